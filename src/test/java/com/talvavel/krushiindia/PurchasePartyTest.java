/*
 * Checks the purchase-party payments screen, started directly after signing in, against payments
 * the backend stores and the tests change. open waits for the first rows because loading finishes
 * after setup returns, and every test reads the two fields it fills. The main account goes through
 * the add, edit and delete paths, each checked through the amount header. Another admin sees the
 * same list with the add button and row swipe actions hidden. Totals carry a rupee sign and
 * surrounding spaces, so comparisons use the exact formatted text.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvavel.krushiindia.activity.admin.PurchasePartyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Purchase-party payments: the list, its filter, and the writes offered to the main account.
 */
public class PurchasePartyTest extends AppTest {

    private Activity screen;
    private RecyclerView list;

    /**
     * The signed-in account decides what the screen shows, so sign-in must come before the
     * activity is built.
     */
    private void open(String user, String password) {
        signIn(user, password);
        screen = Robolectric.buildActivity(PurchasePartyActivity.class).setup().get();
        list = screen.findViewById(R.id.rvParty);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /**
     * Adds count payments of 100 to party 51. Days are built as 0 plus the number, which gives
     * valid two-digit days only for counts up to nine.
     */
    private static void addPayments(Backend backend, int count) {
        for (int i = 0; i < count; i++) {
            Backend.Payment payment = new Backend.Payment();
            payment.id = 100 + i;
            payment.date = "0" + (i + 1) + "/09/2026";
            payment.adminId = 1;
            payment.partyId = 51;
            payment.amount = 100;
            payment.payMode = "Cash";
            backend.partyPayments.add(payment);
        }
    }

    /**
     * Nine added payments of 100 raise the base 13000 to 13900. Together with the two stored rows
     * that refresh shows elsewhere, they make eleven, so the first page shows ten and the end
     * scroll brings the eleventh.
     */
    @Test
    public void listPagesWithTotal() {
        addPayments(server.backend(), 9);
        open("krushi", "krushi123");
        assertEquals(" Purchase Party Payment ", text(screen, R.id.txtTitle));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(" ₹ 13900", text(screen, R.id.txtAmount));
        assertEquals("Party : Green Seeds Co", text(row(list, 0), R.id.txtCustomerName));
        assertEquals("Krushi India", text(row(list, 0), R.id.txtAdminName));
        click(screen, R.id.flotiAdd);
        click(dialogView().findViewById(R.id.btnCancel));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
    }

    /**
     * Party 1 alone has one payment of 10000. Refresh drops the filter and shows both stored rows,
     * totalling 13000.
     */
    @Test
    public void filterByPartyThenRefresh() {
        open("krushi", "krushi123");
        menu(screen, R.id.Date);
        Dialog filter = dialog();
        select(dialogView(), R.id.sprFExpenseBy, 1);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> " ₹ 10000".equals(text(screen, R.id.txtAmount)));
        assertEquals(1, list.getAdapter().getItemCount());
        pullToRefresh(screen.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(" ₹ 13000", text(screen, R.id.txtAmount));
        menu(screen, R.id.Date);
        filter = dialog();
        select(dialogView(), R.id.sprFPaymentMode, 2);
        select(filter.getWindow().getDecorView(), R.id.sprFExpenseBy, 2);
        click(filter.findViewById(R.id.btnFilter));
        // No match keeps the filter dialog open and reports it by toast.
        waitFor(() -> "No Data Found".equals(toast()));
        assertTrue(filter.isShowing());
    }

    /**
     * The add button validates in order: customer, receipt date and payment mode. For mode 2 it
     * then asks for a cheque number and a cheque date before the amount.
     */
    @Test
    public void mainAccountAddsAfterChecks() {
        open("krushi", "krushi123");
        click(screen, R.id.flotiAdd);
        View add = dialogView();
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Customer", toast());
        select(add, R.id.sprCustomer, 2);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Receipt Date", toast());
        pickDate(add, R.id.txtDate, 2026, 12, 15);
        select(add, R.id.sprPaymentMode, 0);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Payment Mode", toast());
        select(add, R.id.sprPaymentMode, 2);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Cheque Number", toast());
        type(add, R.id.edChequeNo, "778899");
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Select Cheque Date", toast());
        pickDate(add, R.id.txtChequeDate, 2026, 12, 15);
        click(add.findViewById(R.id.btnAdd));
        assertEquals("Enter Amount", toast());
        type(add, R.id.edAmount, "1500");
        click(add.findViewById(R.id.btnAdd));
        // The new 1500 payment lifts 13000 to 14500 and appears first in the list with its cheque
        // number.
        waitFor(() -> " ₹ 14500".equals(text(screen, R.id.txtAmount)));
        assertEquals("Cheque Number : 778899", text(row(list, 0), R.id.txtChequeNumber));
    }

    /**
     * Raising row 0 from 3000 to 3500 gives 13500, and deleting that same row then leaves 10000.
     */
    @Test
    public void mainAccountEditsAndDeletes() {
        open("krushi", "krushi123");
        swipeAction(list, 0, R.id.lnlEdit);
        View edit = dialogView();
        assertEquals("3000", text(edit, R.id.edAmount));
        type(edit, R.id.edAmount, "3500");
        click(edit.findViewById(R.id.btnAdd));
        waitFor(() -> " ₹ 13500".equals(text(screen, R.id.txtAmount)));
        swipeAction(list, 0, R.id.lnlDelete);
        press(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "Delete Successfully".equals(toast()));
        waitFor(() -> " ₹ 10000".equals(text(screen, R.id.txtAmount)));
        assertEquals(2, server.backend().partyPayments.size());
    }

    /**
     * A different admin sees a total of 8000 and no way to add, edit or delete.
     */
    @Test
    public void otherAdminSeesListWithoutWrites() {
        open("agro", "agro123");
        assertEquals(View.GONE, screen.findViewById(R.id.flotiAdd).getVisibility());
        assertEquals(" ₹ 8000", text(screen, R.id.txtAmount));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.lnlswip).getVisibility());
    }

    /**
     * Emptying the backend before the screen is built makes it open on the placeholder. Restoring
     * the rows before filtering checks that a filter result replaces the placeholder with the
     * list.
     */
    @Test
    public void filterShowsRowsAfterAnEmptyList() {
        List<Backend.Payment> all = new ArrayList<>(server.backend().partyPayments);
        server.backend().partyPayments.clear();
        // The screen is built here rather than through open, because open would wait for rows that
        // the emptied backend cannot return.
        signIn("krushi", "krushi123");
        screen = Robolectric.buildActivity(PurchasePartyActivity.class).setup().get();
        waitFor(() -> screen.findViewById(R.id.llPlaceHolder).getVisibility() == View.VISIBLE);
        server.backend().partyPayments.addAll(all);
        menu(screen, R.id.Date);
        Dialog filter = dialog();
        select(dialogView(), R.id.sprFExpenseBy, 1);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> " ₹ 10000".equals(text(screen, R.id.txtAmount)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lvSwipe).getVisibility());
    }
}
