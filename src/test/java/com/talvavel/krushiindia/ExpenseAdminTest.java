/*
 * Drives the admin's expense tab through the app's own screens against the test server. It checks
 * what the list and totals show and what the server's backend holds afterwards. Each test signs in
 * as the admin and opens the tab first, then works through dialogs, swipe actions and refresh. The
 * seed data gives 13 expense rows, of which the first page shows 10, with totals of 2200 income
 * and 25550 expense; the worked figures below start from those.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvavel.krushiindia.adapter.Expense_AdminListAdapter;
import com.talvavel.krushiindia.pojo.getexpense.GetExpenseResponse;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The admin's expense page: list, paging, refresh, filter, add, edit and delete.
 */
public class ExpenseAdminTest extends AppTest {

    /**
     * Set by open(), which every test calls before touching the page.
     */
    private Activity main;
    private RecyclerView list;

    private void open() {
        main = signIn("krushi", "krushi123");
        list = openTab(main, R.id.ltExpense);
    }

    /**
     * Read from the visible page's header, not from the list rows; the expected strings keep a
     * leading space.
     */
    private String income() {
        return text(visiblePage(main), R.id.txtIncome);
    }

    private String outcome() {
        return text(visiblePage(main), R.id.txtExpense);
    }

    /**
     * The first page holds 10 of the 13 seeded rows; scrolling to the end must fetch the remaining
     * 3.
     */
    @Test
    public void listShowsFirstPageWithTotalsThenNextPage() {
        open();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 2200", income());
        assertEquals(" 25550", outcome());
        assertEquals("Other Income", text(row(list, 0), R.id.txtCategoryName));
        assertEquals("₹ 700", text(row(list, 0), R.id.txtAmount));
        assertEquals("14 Dec 2026", text(row(list, 0), R.id.txtDate));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
    }

    /**
     * Category 2 with 1–15 Dec leaves 2 rows totalling 850, and a pull to refresh must drop the
     * filter and bring back the unfiltered first page and totals. The second filter spans enough
     * dates to need a second page, and the count of 11 distinct IDs checks that paging under a
     * filter appends new rows rather than repeating ones already shown.
     */
    @Test
    public void filterByCategoryAndDatesThenRefreshClearsIt() {
        open();
        menu(main, R.id.Date);
        View filter = dialogView();
        select(filter, R.id.sprFCategory, 2);
        pickDate(filter, R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter, R.id.txtToDate, 2026, 12, 15);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(" 850", outcome());
        pullToRefresh(visiblePage(main));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 25550", outcome());
        menu(main, R.id.Date);
        filter = dialogView();
        pickDate(filter, R.id.txtFromDate, 2026, 10, 14);
        pickDate(filter, R.id.txtToDate, 2026, 12, 15);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertEquals(11, ((Expense_AdminListAdapter) list.getAdapter()).getArray().stream()
                .mapToInt(GetExpenseResponse.Data.List_data::getExpenseID).distinct().count());
    }

    /**
     * When nothing matches, the dialog stays open for another try and the list keeps its earlier
     * 10 rows.
     */
    @Test
    public void filterWithNoMatchKeepsDialogOpen() {
        open();
        menu(main, R.id.Date);
        View filter = dialogView();
        select(filter, R.id.sprFExpenseBy, 4);
        select(filter, R.id.sprFPaymentMode, 2);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> "No Data Found".equals(toast()));
        assertTrue(dialog().isShowing());
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Payment mode 2 reveals the cheque fields. The new row lands at index 13 of the backend list,
     * after the 13 seeded ones, and its 450 moves the expense total from 25550 to 26000.
     */
    @Test
    public void addsChequeExpense() {
        open();
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        View add = dialogView();
        select(add, R.id.sprCategory, 2);
        pickDate(add, R.id.txtDate, 2026, 12, 15);
        select(add, R.id.sprPaymentMode, 2);
        assertEquals(View.VISIBLE, add.findViewById(R.id.lvCheque).getVisibility());
        type(add, R.id.edChequeNo, "123456");
        pickDate(add, R.id.txtChequeDate, 2026, 12, 16);
        type(add, R.id.edAmount, "450");
        type(add, R.id.edRemark, "Diesel");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> "Saved successfully".equals(toast()));
        waitFor(() -> " 26000".equals(outcome()));
        assertEquals("Fuel", text(row(list, 0), R.id.txtCategoryName));
        assertEquals("Diesel", text(row(list, 0), R.id.txtDif));
        assertEquals("123456", server.backend().expenses.get(13).chequeNo);
    }

    /**
     * Each press of Add names the first field still missing, in the order category, distributor,
     * date, payment mode, amount; category 1 brings in the distributor picker. With payment mode 2
     * and the cheque fields blank the message is still about the amount, so the amount is checked
     * before them. Nothing reaches the backend, which keeps its 13 rows.
     */
    @Test
    public void addDialogChecksEachField() {
        open();
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        Dialog dialog = dialog();
        View add = dialogView();
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Category", toast());
        select(add, R.id.sprCategory, 1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.lvExpenseBy).getVisibility());
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Distributor", toast());
        select(add, R.id.sprExpenseBy, 1);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Date", toast());
        pickDate(add, R.id.txtDate, 2026, 12, 15);
        select(add, R.id.sprPaymentMode, 0);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Payment Mode", toast());
        select(add, R.id.sprPaymentMode, 2);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Amount", toast());
        select(add, R.id.sprPaymentMode, 1);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Amount", toast());
        assertTrue(dialog.isShowing());
        assertEquals(13, server.backend().expenses.size());
    }

    /**
     * Row 6 was entered for another user; raising its amount from 400 to 450 moves the total from
     * 25550 to 25600, and the row must keep its category and "By" name.
     */
    @Test
    public void editsAnotherUsersFuelRowFromItsSwipe() {
        open();
        assertEquals("By : Agro Central", text(row(list, 6), R.id.txtName));
        swipeAction(list, 6, R.id.lnlEdit);
        View edit = dialogView();
        assertEquals("400", text(edit, R.id.edAmount));
        assertEquals("21/11/2026", text(edit, R.id.txtDate));
        type(edit, R.id.edAmount, "450");
        click(edit.findViewById(R.id.btnAdd));
        waitFor(() -> "Updated successfully".equals(toast()));
        waitFor(() -> " 25600".equals(outcome()));
        assertEquals("Fuel", text(row(list, 6), R.id.txtCategoryName));
        assertEquals("₹ 450", text(row(list, 6), R.id.txtAmount));
        assertEquals("By : Agro Central", text(row(list, 6), R.id.txtName));
    }

    /**
     * Cancelling the confirmation leaves all 13 rows and confirming removes one. Row 0 is the 700
     * "Other Income" entry, so income drops from 2200 to 1500.
     */
    @Test
    public void deletesRowAfterConfirmation() {
        open();
        swipeAction(list, 0, R.id.lnlDelete);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(13, server.backend().expenses.size());
        swipeAction(list, 0, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Delete Successfully".equals(toast()));
        assertEquals(12, server.backend().expenses.size());
        waitFor(() -> " 1500".equals(income()));
    }
}
