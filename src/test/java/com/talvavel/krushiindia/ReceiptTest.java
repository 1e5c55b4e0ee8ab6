/*
 * Exercises the distributor's customer receipts tab: listing and paging, filtering, and adding,
 * editing and deleting receipts through dialogs. open signs in as the distributor and switches to
 * the receipts tab, and total reads the figure from the page shown. Changes are checked through
 * the recomputed total and, after an add, through the home screen's outstanding and receipt
 * figures.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvavel.krushiindia.fragment.dealer.FragmentHomeDistributor;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The distributor's customer receipts page.
 */
public class ReceiptTest extends AppTest {

    private Activity main;
    private RecyclerView list;

    private void open() {
        main = signIn("ramesh", "ramesh123");
        list = openTab(main, R.id.ltCustomer);
    }

    private String total() {
        return text(visiblePage(main), R.id.txtTotal);
    }

    /**
     * Row 2 is a cheque receipt, so its cheque block shows with the number. Leaving for home and
     * returning reloads just the first page of ten, and paging works again after that.
     */
    @Test
    public void listPagesWithTotal() {
        open();
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" 17500", total());
        assertEquals("Chandu More", text(row(list, 0), R.id.txtCategoryName));
        assertEquals("11 Dec 2026", text(row(list, 0), R.id.txtReceiptDate));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.lvCheque).getVisibility());
        assertEquals("Cheque Number : 400108", text(row(list, 2), R.id.txtChequeNumber));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        click(main, R.id.ltHome);
        openTab(main, R.id.ltCustomer);
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Deleting a row after the second page has loaded takes the list from eleven back to ten.
        swipeAction(list, 5, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Delete Successfully".equals(toast()));
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * Filtering to customer 1 gives two rows and 2500, and switching tabs keeps that filter; only
     * pull-to-refresh clears it.
     */
    @Test
    public void filterByCustomerThenRefresh() {
        open();
        menu(main, R.id.Date);
        Dialog filter = dialog();
        select(dialogView(), R.id.sprFCustomer, 1);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(" 2500", total());
        click(main, R.id.ltHome);
        openTab(main, R.id.ltCustomer);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(" 2500", total());
        pullToRefresh(visiblePage(main));
        assertEquals(10, list.getAdapter().getItemCount());
        menu(main, R.id.Date);
        filter = dialog();
        select(dialogView(), R.id.sprFCustomer, 8);
        select(filter.getWindow().getDecorView(), R.id.sprFMode, 2);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> "No Data Found".equals(toast()));
        assertTrue(filter.isShowing());
    }

    /**
     * Validation runs in the same order as the payment dialogs: customer, receipt date, payment
     * mode, then amount.
     */
    @Test
    public void addsReceiptAfterChecksAndOutstandingFollows() {
        open();
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        View add = dialogView();
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Customer", toast());
        select(add, R.id.sprCustomer, 3);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Receipt Date", toast());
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
        type(add, R.id.edAmount, "1000");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> "Saved successfully".equals(toast()));
        // The 1000 receipt lifts the total from 17500 to 18500.
        waitFor(() -> " 18500".equals(total()));
        assertEquals("Chandu More", text(row(list, 0), R.id.txtCategoryName));
        // onResume is called by hand so the home fragment asks for its figures again. The 30200
        // equals the 31200 outstanding that ReportsTest reads for this distributor, less the new
        // 1000.
        fragment(main, FragmentHomeDistributor.class).onResume();
        waitFor(() -> "₹ 30200".equals(text(main, R.id.txtCustOutAmt)));
        assertEquals("₹ 18500", text(main, R.id.txtCustReceipt));
    }

    /**
     * Raising row 0 from 300 to 400 gives 17600, and deleting it then takes 400 off, to 17200.
     */
    @Test
    public void editsAndDeletesFromSwipe() {
        open();
        swipeAction(list, 0, R.id.lnlEdit);
        View edit = dialogView();
        assertEquals("300", text(edit, R.id.edAmount));
        type(edit, R.id.edAmount, "400");
        click(edit.findViewById(R.id.btnAdd));
        waitFor(() -> "Updated successfully".equals(toast()));
        waitFor(() -> " 17600".equals(total()));
        swipeAction(list, 0, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> " 17200".equals(total()));
        assertEquals(12, server.backend().receipts.size());
    }
}
