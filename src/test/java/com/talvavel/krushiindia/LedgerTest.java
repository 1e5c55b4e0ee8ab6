/*
 * Covers the admin's ledger list and a single ledger's detail screen. openCashLedger() signs in,
 * taps the first ledger, takes the detail activity that starts and waits for its rows, and the
 * detail and rows fields it sets are what later helpers and assertions use. filter() drives the
 * detail's date dialog and waits until the refresh spinner stops, so assertions read settled rows.
 * Balances are running totals: the cash ledger opens at 10000 and ends at 13900.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.talvavel.krushiindia.activity.admin.LedgerDetail;
import com.talvavel.krushiindia.fragment.admin.FragmentLedgerTransaction;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * The admin's ledger page and a ledger's detail.
 */
public class LedgerTest extends AppTest {

    private Activity detail;
    private RecyclerView rows;

    private void openCashLedger() {
        Activity main = signIn("krushi", "krushi123");
        RecyclerView list = openTab(main, R.id.ltLadger);
        click(row(list, 0).findViewById(R.id.rawItem));
        detail = next(main);
        rows = detail.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    /**
     * A fromDay of 0 or less applies the filter with no dates picked; toDay is used only together
     * with a positive fromDay.
     */
    private void filter(int fromDay, int toDay) {
        menu(detail, R.id.Date);
        View filter = dialogView();
        if (fromDay > 0) {
            pickDate(filter, R.id.txtFromDate, 2026, 12, fromDay);
            pickDate(filter, R.id.txtToDate, 2026, 12, toDay);
        }
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) detail.findViewById(R.id.lvSwipe)).isRefreshing());
    }

    /**
     * Cash is 10000 opening + 11500 in − 7600 out = 13900. Filtering by admin 2 changes the
     * opening to 5000, and refresh restores 10000 and resets the dialog's spinner to position 0.
     * The last steps choose admin 2 again and resume the page before applying, and the filter must
     * still take effect.
     */
    @Test
    public void listsTheAdminsLedgersAndFiltersByAdmin() {
        Activity main = signIn("krushi", "krushi123");
        RecyclerView list = openTab(main, R.id.ltLadger);
        assertEquals(2, list.getAdapter().getItemCount());
        View cash = row(list, 0);
        assertEquals("Cash", text(cash, R.id.customerName));
        assertEquals("₹ 10000", text(cash, R.id.txtOpeningBalance));
        assertEquals("₹ 11500", text(cash, R.id.txtInward));
        assertEquals("₹ 7600", text(cash, R.id.txtOutward));
        assertEquals("₹ 13900", text(cash, R.id.txtBalance));
        assertEquals("₹ 38000", text(row(list, 1), R.id.txtBalance));
        menu(main, R.id.Date);
        select(dialogView(), R.id.sprFDealerBy, 2);
        click(dialogView().findViewById(R.id.btnFilter));
        waitFor(() -> "₹ 5000".equals(text(row(list, 0), R.id.txtOpeningBalance)));
        pullToRefresh(visiblePage(main));
        assertEquals("₹ 10000", text(row(list, 0), R.id.txtOpeningBalance));
        menu(main, R.id.Date);
        assertEquals(0, ((Spinner) dialogView().findViewById(R.id.sprFDealerBy)).getSelectedItemPosition());
        select(dialogView(), R.id.sprFDealerBy, 2);
        fragment(main, FragmentLedgerTransaction.class).onResume();
        click(dialogView().findViewById(R.id.btnFilter));
        waitFor(() -> "₹ 5000".equals(text(row(list, 0), R.id.txtOpeningBalance)));
    }

    /**
     * Row 1 is a 500 expense paid out, which takes the running balance from 10000 to 9500.
     */
    @Test
    public void ledgerOpensItsDetailWithItsName() {
        openCashLedger();
        assertEquals("Cash", text(detail, R.id.txtTitle));
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Opening", text(row(rows, 0), R.id.txtVType));
        assertEquals("₹ 10000 Dr.", text(row(rows, 0), R.id.txtDebitCredit));
        assertEquals("Expense", text(row(rows, 1), R.id.txtVType));
        assertEquals("₹ 500 Cr.", text(row(rows, 1), R.id.txtDebitCredit));
        assertEquals("₹ 9500", text(row(rows, 1), R.id.txtBalance));
    }

    /**
     * With the server stopped the first scroll fails. After a restart a second scroll must still
     * fetch the last 2 rows, and the 12th row's balance matches the list page's 13900.
     */
    @Test
    public void detailLoadsFurtherPagesOnScroll() throws Exception {
        openCashLedger();
        server.stop();
        scrollToEnd(rows);
        waitFor(() -> true);
        restartServer();
        scrollToEnd(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("₹ 13900", text(row(rows, 11), R.id.txtBalance));
    }

    /**
     * Dates 1–15 Dec leave 5 rows ending on 13900, and no dates bring back all 10 from the opening
     * row. 16–31 Dec has nothing, so the empty notice shows and the list is hidden.
     */
    @Test
    public void dateFilterBranches() {
        openCashLedger();
        filter(1, 15);
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("02/12/2026", text(row(rows, 0), R.id.txtDate));
        assertEquals("₹ 13900", text(row(rows, 4), R.id.txtBalance));
        filter(0, 0);
        assertEquals(10, rows.getAdapter().getItemCount());
        assertEquals("Opening", text(row(rows, 0), R.id.txtVType));
        filter(16, 31);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals(View.GONE, rows.getVisibility());
    }

    /**
     * A 700 dealer payment dated 16 Dec, added on the dealer tab, must appear in the cash ledger's
     * detail and take its balance from 13900 to 14600.
     */
    @Test
    public void detailShowsExpensesAndPaymentsRecordedLater() {
        openCashLedger();
        Activity main = signIn("krushi", "krushi123");
        openTab(main, R.id.ltDealer);
        click(visiblePage(main).findViewById(R.id.flotiAdd));
        View add = dialogView();
        select(add, R.id.sprdealer, 2);
        pickDate(add, R.id.txtDate, 2026, 12, 16);
        type(add, R.id.edAmount, "700");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> "Saved successfully".equals(toast()));
        // Built directly with ledgerId 1 and its name, so the detail loads after the payment has
        // been saved.
        Intent intent = new Intent(main, LedgerDetail.class).putExtra("ledgerId", 1).putExtra("ledgerName", "Cash");
        detail = Robolectric.buildActivity(LedgerDetail.class, intent).setup().get();
        rows = detail.findViewById(R.id.recyclerView);
        filter(16, 16);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Suresh Agencies", text(row(rows, 0), R.id.txtName));
        assertEquals("₹ 14600", text(row(rows, 0), R.id.txtBalance));
    }
}
