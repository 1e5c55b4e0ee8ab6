/*
 * Exercises the distributor's expense tab, signed in as the user whose rows carry id 3 in the
 * backend's expBy and entryBy fields. The seed data gives this user 4 rows, 3500 income and 550
 * expense, and the figures below are worked from those. Some tests reshape the backend's expense
 * list before open() so the page loads a chosen data set; others check what a saved row holds.
 * Unlike on the admin page, the add dialog asks for no distributor, and edit and delete appear
 * only on some rows.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The distributor's expense page: its own rows, paging, refresh, filter, add, edit and delete.
 */
public class ExpenseDealerTest extends AppTest {

    /**
     * Set by open(), which each test calls after any backend changes it needs.
     */
    private Activity main;
    private RecyclerView list;

    private void open() {
        main = signIn("ramesh", "ramesh123");
        list = openTab(main, R.id.ltExpense);
    }

    private String outcome() {
        return text(visiblePage(main), R.id.txtExpense);
    }

    /**
     * Row 0 (1500) has neither edit nor delete, while row 1 has both.
     */
    @Test
    public void listsOwnRowsAndOffersActionsOnlyOnOwnEntries() {
        open();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(" 3500", text(visiblePage(main), R.id.txtIncome));
        assertEquals(" 550", outcome());
        assertEquals("₹ 1500", text(row(list, 0), R.id.txtAmount));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lnlEdit).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lnlDelete).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lnlEdit).getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.lnlDelete).getVisibility());
    }

    /**
     * Eight extra rows of 10 each, dated 1 to 8 Sep, raise the count to 12 and the expense total
     * from 550 to 630, while the first page still shows 10. Opening and cancelling the add dialog
     * before scrolling must not disturb paging. After one row is deleted the total is 620 and the
     * list is back to a first page of 10 of the remaining 11.
     */
    @Test
    public void loadsNextPageOnScroll() {
        for (int i = 0; i < 8; i++) {
            Backend.Expense fuel = new Backend.Expense();
            fuel.id = 100 + i;
            fuel.date = "0" + (i + 1) + "/09/2026";
            fuel.categoryId = 1;
            fuel.expBy = 3;
            fuel.entryBy = 3;
            fuel.amount = 10;
            fuel.payMode = i == 0 ? "Cheque" : "Cash";
            server.backend().expenses.add(fuel);
        }
        open();
        assertEquals(10, list.getAdapter().getItemCount());
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        click(dialogView().findViewById(R.id.btnCancel));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals(" 630", outcome());
        swipeAction(list, 5, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> " 620".equals(outcome()));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    /**
     * Category 1 with 1–15 Dec leaves one 250 row, and refresh brings back all 4. Category 2 finds
     * nothing, and the dialog must stay open.
     */
    @Test
    public void filterThenRefresh() {
        open();
        menu(main, R.id.Date);
        Dialog filter = dialog();
        select(dialogView(), R.id.sprFCategory, 1);
        pickDate(filter.getWindow().getDecorView(), R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter.getWindow().getDecorView(), R.id.txtToDate, 2026, 12, 15);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(" 250", outcome());
        pullToRefresh(visiblePage(main));
        assertEquals(4, list.getAdapter().getItemCount());
        menu(main, R.id.Date);
        filter = dialog();
        select(dialogView(), R.id.sprFCategory, 2);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> "No Data Found".equals(toast()));
        assertTrue(filter.isShowing());
    }

    /**
     * The category spinner holds 5 entries. Validation skips the distributor step and goes
     * category, date, payment mode, amount. The saved row at backend index 13 carries the
     * signed-in user's id 3 in both fields, and its 200 takes the total from 550 to 750.
     */
    @Test
    public void addsExpenseAfterChecks() {
        open();
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        View add = dialogView();
        assertEquals(5, ((android.widget.Spinner) add.findViewById(R.id.sprCategory)).getCount());
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Category", toast());
        select(add, R.id.sprCategory, 1);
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
        type(add, R.id.edAmount, "200");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> "Saved successfully".equals(toast()));
        waitFor(() -> " 750".equals(outcome()));
        Backend.Expense added = server.backend().expenses.get(13);
        assertEquals(3, added.expBy);
        assertEquals(3, added.entryBy);
    }

    /**
     * Editing row 1 from 250 to 350 gives 650; deleting that same row then removes 350, leaving
     * 300 across 3 rows.
     */
    @Test
    public void editsAndDeletesOwnRow() {
        open();
        swipeAction(list, 1, R.id.lnlEdit);
        View edit = dialogView();
        assertEquals("250", text(edit, R.id.edAmount));
        type(edit, R.id.edAmount, "350");
        click(edit.findViewById(R.id.btnAdd));
        waitFor(() -> "Updated successfully".equals(toast()));
        waitFor(() -> " 650".equals(outcome()));
        swipeAction(list, 1, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> " 300".equals(outcome()));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /**
     * Removing every row with expBy 3 makes the page open empty with its placeholder. The rows go
     * back into the backend before filtering, so the filter's results must bring the list back
     * into view.
     */
    @Test
    public void filterShowsRowsAfterAnEmptyList() {
        // Kept so the same objects can be restored to the backend later.
        List<Backend.Expense> own = server.backend().expenses.stream()
                .filter(expense -> expense.expBy == 3).collect(Collectors.toList());
        server.backend().expenses.removeAll(own);
        open();
        assertEquals(View.VISIBLE, visiblePage(main).findViewById(R.id.llPlaceHolder).getVisibility());
        server.backend().expenses.addAll(own);
        menu(main, R.id.Date);
        Dialog filter = dialog();
        pickDate(filter.getWindow().getDecorView(), R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter.getWindow().getDecorView(), R.id.txtToDate, 2026, 12, 15);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, visiblePage(main).findViewById(R.id.lvSwipe).getVisibility());
    }
}
