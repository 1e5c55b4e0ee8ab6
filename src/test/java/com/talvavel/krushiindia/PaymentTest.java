/*
 * Drives the payments tab through the real screens for the admin account and a distributor
 * account, against a backend whose stored payments the tests also read and change directly. Each
 * test starts with open, which signs in, switches to the payments tab and keeps the activity and
 * its list in the two fields that total and the assertions read. Writes go through the add, edit
 * and delete dialogs. Each write is checked by waiting for its toast and the recomputed total,
 * since both arrive after the request returns. Paging is checked by scrolling to the end and
 * waiting for rows beyond the first page of ten.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvavel.krushiindia.adapter.DistributorPaymentListAdapter;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Payments between the admin and distributors: the admin's payments page and the distributor's
 * payment history.
 */
public class PaymentTest extends AppTest {

    private Activity main;
    private RecyclerView list;

    /**
     * Signing in comes first because openTab works on the activity it returns; calling open again,
     * as the add test does, replaces both fields with the second account's screen.
     */
    private void open(String user, String password) {
        main = signIn(user, password);
        list = openTab(main, R.id.ltDealer);
    }

    /**
     * Reads the total from whichever page is currently shown, so it follows the tab open selected.
     */
    private String total() {
        return text(visiblePage(main), R.id.txtTotal);
    }

    /**
     * The first page holds ten rows. Opening and cancelling the edit dialog of row 4 must leave
     * the list usable, so the end scroll still loads the eleventh row.
     */
    @Test
    public void adminListPagesWithTotal() {
        open("krushi", "krushi123");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 29500", total());
        assertEquals("Ramesh Traders", text(row(list, 0), R.id.txtCategoryName));
        assertEquals("Admin Name : Krushi India", text(row(list, 0), R.id.txtAdmin));
        swipeAction(list, 4, R.id.lnlEdit);
        click(dialogView().findViewById(R.id.btnCancel));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * A dealer filter narrows the list to four rows totalling 8500. Pull-to-refresh drops the
     * filter and restores all ten rows and 29500.
     */
    @Test
    public void adminFilterAndRefresh() {
        open("krushi", "krushi123");
        menu(main, R.id.Date);
        Dialog filter = dialog();
        select(dialogView(), R.id.sprFDealerBy, 2);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(" 8500", total());
        pullToRefresh(visiblePage(main));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 29500", total());
        menu(main, R.id.Date);
        filter = dialog();
        select(dialogView(), R.id.sprFAdmin, 2);
        select(filter.getWindow().getDecorView(), R.id.sprFDealerBy, 1);
        click(filter.findViewById(R.id.btnFilter));
        // A filter that matches nothing reports it by toast and leaves the dialog open so the
        // choices can be changed.
        waitFor(() -> "No Data Found".equals(toast()));
        assertTrue(filter.isShowing());
    }

    /**
     * Each press of the add button stops at the first unfilled field, in the order distributor,
     * receipt date, payment mode, amount, so each toast appears only once the earlier fields are
     * set.
     */
    @Test
    public void adminAddsPaymentAfterChecksAndDistributorSeesIt() {
        open("krushi", "krushi123");
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        View add = dialogView();
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Distributor", toast());
        select(add, R.id.sprdealer, 1);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Receipt Date", toast());
        pickDate(add, R.id.txtDate, 2026, 12, 15);
        select(add, R.id.sprPaymentMode, 0);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Payment Mode", toast());
        // Modes 2 and 1 both go straight to the amount check here, with no extra fields asked for.
        select(add, R.id.sprPaymentMode, 2);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Amount", toast());
        select(add, R.id.sprPaymentMode, 1);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Amount", toast());
        type(add, R.id.edAmount, "2500");
        type(add, R.id.edRemark, "December");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> "Saved successfully".equals(toast()));
        // The saved 2500 lifts the admin total from 29500 to 32000.
        waitFor(() -> " 32000".equals(total()));

        // The distributor sees the same payment at the top of its history, with the admin's name
        // in the name column and the amount with a rupee sign.
        open("ramesh", "ramesh123");
        assertEquals(" 23500", total());
        assertEquals("Krushi India", text(row(list, 0), R.id.txtCategoryName));
        assertEquals("₹ 2500", text(row(list, 0), R.id.txtPrimary));
    }

    /**
     * Editing row 0 from 1000 to 1200 moves the total from 29500 to 29700. Row 10, loaded with the
     * second page, must open its edit dialog with its own amount and date.
     */
    @Test
    public void adminEditsRowsOfEveryPage() {
        open("krushi", "krushi123");
        swipeAction(list, 0, R.id.lnlEdit);
        View edit = dialogView();
        assertEquals("1000", text(edit, R.id.edAmount));
        type(edit, R.id.edAmount, "1200");
        click(edit.findViewById(R.id.btnAdd));
        waitFor(() -> "Updated successfully".equals(toast()));
        waitFor(() -> " 29700".equals(total()));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        swipeAction(list, 10, R.id.lnlEdit);
        assertEquals("3000", text(dialogView(), R.id.edAmount));
        assertEquals("08/10/2026", text(dialogView(), R.id.txtDate));
    }

    /**
     * The first row's amount is 1000, as the edit test reads, so confirming its delete with the
     * positive button brings 29500 down to 28500.
     */
    @Test
    public void adminDeletesAfterConfirmation() {
        open("krushi", "krushi123");
        swipeAction(list, 0, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Delete Successfully".equals(toast()));
        waitFor(() -> " 28500".equals(total()));
        // Ten stored payments remain, showing the delete reached the backend and not just the
        // list.
        assertEquals(10, server.backend().dealerPayments.size());
    }

    /**
     * Adds five payments of 100 for dealer 3, dated 01/09/2026 to 05/09/2026. The day is built by
     * prefixing 0, so this forms valid days only for up to nine entries.
     */
    @Test
    public void distributorHistoryPagesFiltersAndRefreshes() {
        for (int i = 0; i < 5; i++) {
            Backend.Payment payment = new Backend.Payment();
            payment.id = 100 + i;
            payment.date = "0" + (i + 1) + "/09/2026";
            payment.adminId = 1;
            payment.dealerId = 3;
            payment.amount = 100;
            payment.payMode = "Cash";
            payment.entryDate = payment.date;
            server.backend().dealerPayments.add(payment);
        }
        // The five extra payments make twelve rows in the distributor's history, of which the
        // first page shows ten.
        open("ramesh", "ramesh123");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 21500", total());
        assertEquals("13 Dec 2026", text(row(list, 0), R.id.txtDate));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        menu(main, R.id.Date);
        Dialog filter = dialog();
        // Starting at 2 September drops only the 01/09/2026 payment, so the total falls by 100 to
        // 21400 and eleven rows remain.
        pickDate(dialogView(), R.id.txtFromDate, 2026, 9, 2);
        pickDate(filter.getWindow().getDecorView(), R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(" 21400", total());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        DistributorPaymentListAdapter adapter = (DistributorPaymentListAdapter) list.getAdapter();
        // Eleven distinct transaction ids across both pages show the second filtered page did not
        // repeat rows from the first.
        assertEquals(11, IntStream.range(0, 11).map(i -> adapter.getItem(i).getAdminTransID()).distinct().count());
        // Refresh clears the date filter, returning to ten rows and 21500.
        pullToRefresh(visiblePage(main));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 21500", total());
    }

    /**
     * The distributor's own payments are removed before sign-in so the page opens on the
     * placeholder, then restored before filtering.
     */
    @Test
    public void distributorFilterShowsRowsAfterAnEmptyList() {
        List<Backend.Payment> own = server.backend().dealerPayments.stream()
                .filter(payment -> payment.dealerId == 3).collect(Collectors.toList());
        server.backend().dealerPayments.removeAll(own);
        open("ramesh", "ramesh123");
        assertEquals(View.VISIBLE, visiblePage(main).findViewById(R.id.llPlaceHolder).getVisibility());
        server.backend().dealerPayments.addAll(own);
        menu(main, R.id.Date);
        Dialog filter = dialog();
        pickDate(dialogView(), R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter.getWindow().getDecorView(), R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Once a filter finds rows, the list container must become visible again rather than
        // staying hidden behind the placeholder.
        assertEquals(View.VISIBLE, visiblePage(main).findViewById(R.id.lvSwipe).getVisibility());
    }
}
