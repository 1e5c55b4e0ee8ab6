/*
 * Opens the report screens, either directly or from the distributor's home, and checks their
 * totals, rows, paging, search and detail screens against stored backend data. Every wait goes
 * through rows, which takes the refresh indicator turning off as the end of a load. As a result,
 * open, search and openRow each return only after their request finishes. search drives the
 * toolbar search item and the keyboard submit as a user would, and openRow follows a row click to
 * the activity it starts.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.talvavel.krushiindia.activity.outstanding.CommissionReport;
import com.talvavel.krushiindia.activity.outstanding.CustomerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.DealerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.ItemStock;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Outstanding, item stock and commission reports with their search and detail screens.
 */
public class ReportsTest extends AppTest {

    /**
     * Waits on the refresh indicator rather than on the row count, so it also covers loads that
     * return no rows.
     */
    private static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> !((SwipeRefreshLayout) screen.findViewById(R.id.lvSwipe)).isRefreshing());
        return list;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        rows(activity);
        return activity;
    }

    /**
     * Opens the search from the toolbar item, types the query and submits it from the keyboard.
     */
    private static void search(Activity screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        MaterialSearchView searchView = screen.findViewById(R.id.search_view);
        assertTrue(searchView.isSearchOpen());
        // The query field is taken as the search view's first child, so this depends on that
        // layout.
        EditText field = (EditText) searchView.getChildAt(0);
        field.setText(query);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        rows(screen);
    }

    private static Activity openRow(Activity screen, int position) {
        click(row(rows(screen), position).findViewById(R.id.rawItem));
        // next returns the activity started by the click, which must then finish its own first
        // load.
        Activity detail = next(screen);
        rows(detail);
        return detail;
    }

    /**
     * The outstanding figure is the total less what was received: 69900 - 20500 = 49400. Twelve
     * customers load over two pages.
     */
    @Test
    public void customerOutstandingPagesWithTotals() {
        signIn("krushi", "krushi123");
        Activity screen = open(CustomerOutstanding.class);
        RecyclerView list = rows(screen);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("69900", text(screen, R.id.txtTOutstanding));
        assertEquals("20500", text(screen, R.id.txtTReceive));
        assertEquals("49400", text(screen, R.id.txtOutstanding));
        assertEquals("Anil Patil", text(row(list, 0), R.id.customerName));
        assertEquals("Wai,9822001000", text(row(list, 0), R.id.txtVillage));
        assertEquals("₹ 1700", text(row(list, 0), R.id.outstanding));
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * A query with no match shows the empty view and a zero outstanding, and an empty query
     * restores the full first page.
     */
    @Test
    public void customerSearchSubmitsAndBackClosesSearchFirst() {
        signIn("krushi", "krushi123");
        Activity screen = open(CustomerOutstanding.class);
        RecyclerView list = rows(screen);
        search(screen, "wai");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ganesh Kale", text(row(list, 1), R.id.customerName));
        search(screen, "nobody");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoRecordFound).getVisibility());
        assertEquals("0", text(screen, R.id.txtOutstanding));
        search(screen, "");
        assertEquals(10, list.getAdapter().getItemCount());
        search(screen, "wai");
        // The first back press only closes the open search; the screen finishes only on the second
        // press.
        screen.onBackPressed();
        assertFalse(((MaterialSearchView) screen.findViewById(R.id.search_view)).isSearchOpen());
        assertFalse(screen.isFinishing());
        pullToRefresh(screen.getWindow().getDecorView());
        assertEquals(10, list.getAdapter().getItemCount());
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * The first customer's ledger has four rows. Its last running balance, 1700, equals the
     * outstanding shown for that customer in the list.
     */
    @Test
    public void customerRowOpensDetailWithDateFilter() {
        signIn("krushi", "krushi123");
        Activity detail = openRow(open(CustomerOutstanding.class), 0);
        assertEquals("Anil Patil", text(detail, R.id.txtTitle));
        RecyclerView list = rows(detail);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("₹ 3000 Dr.", text(row(list, 0), R.id.txtdebit));
        assertEquals("₹ 1700", text(row(list, 3), R.id.txtoutstanding));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgShare).getVisibility());
        menu(detail, R.id.Date);
        View filter = dialogView();
        // Restricting to December leaves two rows, with the running balance on the first
        // recomputed to 2200.
        pickDate(filter, R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter, R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("₹ 2200", text(row(list, 0), R.id.txtoutstanding));
        filterShowsNoRecords(detail, list);
    }

    /**
     * The added customer's mobile number lacks the query, which checks that the second page still
     * carries the search term. Waiting for at least twelve rows and then asserting exactly twelve
     * would catch extra rows from an unfiltered page.
     */
    @Test
    public void searchResultsPageWithTheirTerm() {
        Backend.Customer other = new Backend.Customer();
        other.id = 22;
        other.name = "Zed Mane";
        other.type = "Sales";
        other.dealerId = 3;
        other.mobileNo = "7000000000";
        server.backend().customers.add(other);
        signIn("krushi", "krushi123");
        Activity screen = open(CustomerOutstanding.class);
        RecyclerView list = rows(screen);
        search(screen, "9822001");
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() >= 12);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Nitin Salunkhe", text(row(list, 11), R.id.customerName));
    }

    /**
     * Stopping the server makes the page request at the end scroll fail. After a restart, the next
     * scroll must ask for that page again and reach twelve rows.
     */
    @Test
    public void failedPageIsAskedForAgain() throws Exception {
        signIn("krushi", "krushi123");
        Activity screen = open(CustomerOutstanding.class);
        RecyclerView list = rows(screen);
        server.stop();
        scrollToEnd(list);
        waitFor(() -> true);
        restartServer();
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * The distributor reaches both reports from its home screen and sees eight customers. Its own
     * outstanding screen opens straight on its ledger, whose first row is the opening balance.
     */
    @Test
    public void distributorSeesOwnCustomersOnly() {
        Activity main = signIn("ramesh", "ramesh123");
        click(main, R.id.customer_outstanding);
        Activity screen = next(main);
        RecyclerView list = rows(screen);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("31200", text(screen, R.id.txtOutstanding));
        click(main, R.id.distributor_outstanding);
        Activity own = next(main);
        assertEquals("Ramesh Traders", text(own, R.id.txtTitle));
        RecyclerView detail = rows(own);
        assertEquals("Opening Balance", text(row(detail, 0), R.id.txtnarration));
    }

    @Test
    public void dealerOutstandingSearchAndDetail() {
        signIn("krushi", "krushi123");
        Activity screen = open(DealerOutstanding.class);
        RecyclerView list = rows(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("₹ 25700", text(row(list, 0), R.id.outstanding));
        assertEquals("₹ 17500", text(row(list, 0), R.id.txtcustomerReceive));
        Activity ramesh = openRow(screen, 0);
        RecyclerView own = rows(ramesh);
        assertEquals(10, own.getAdapter().getItemCount());
        // Picking a from date and then cancelling must leave the ledger unfiltered, so paging goes
        // past ten rows and the opening balance stays first.
        menu(ramesh, R.id.Date);
        View cancelled = dialogView();
        pickDate(cancelled, R.id.txtFromDate, 2026, 12, 1);
        click(cancelled.findViewById(R.id.btnCancel));
        scrollToEnd(own);
        waitFor(() -> own.getAdapter().getItemCount() > 10);
        assertEquals("Opening Balance", text(row(own, 0), R.id.txtnarration));
        // Search runs on the list screen underneath, which is still open, and narrows it to one
        // dealer whose ledger has nine rows, six of them in December.
        search(screen, "sur");
        assertEquals(1, list.getAdapter().getItemCount());
        Activity detail = openRow(screen, 0);
        assertEquals("Suresh Agencies", text(detail, R.id.txtTitle));
        RecyclerView rows = rows(detail);
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals("₹ 9700", text(row(rows, 8), R.id.txtoutstanding));
        menu(detail, R.id.Date);
        View filter = dialogView();
        pickDate(filter, R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter, R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
    }

    @Test
    public void itemStockListsPacksAndSearches() {
        signIn("krushi", "krushi123");
        Activity screen = open(ItemStock.class);
        RecyclerView list = rows(screen);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("DAP", text(row(list, 0), R.id.itemName));
        assertEquals("Current Stock : 56", text(row(list, 0), R.id.currentStock));
        assertEquals("Current Stock : 0", text(row(list, 2), R.id.currentStock));
        // Rebinding the zero-stock holder with row 0's item checks that a reused holder shows a
        // stocked item in the primary text colour, whatever colour it had for the zero-stock row.
        RecyclerView.ViewHolder zero = list.findViewHolderForAdapterPosition(2);
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(zero, 0);
        assertEquals(ContextCompat.getColor(screen, R.color.primaryText),
                ((TextView) zero.itemView.findViewById(R.id.currentStock)).getCurrentTextColor());
        search(screen, "urea");
        assertEquals(2, list.getAdapter().getItemCount());
        pullToRefresh(screen.getWindow().getDecorView());
        assertEquals(4, list.getAdapter().getItemCount());
        // With the network off and the indicator forced on, the test passes as long as a pull to
        // refresh completes without throwing.
        offline();
        ((SwipeRefreshLayout) screen.findViewById(R.id.lvSwipe)).setRefreshing(true);
        pullToRefresh(screen.getWindow().getDecorView());
    }

    /**
     * Remaining is the total less what was paid: 980 - 300 = 680. The Suresh detail has five rows,
     * four of them in December, with a December total of 290.
     */
    @Test
    public void commissionReportAndDetail() {
        signIn("krushi", "krushi123");
        Activity screen = open(CommissionReport.class);
        RecyclerView list = rows(screen);
        assertEquals("₹ 980", text(screen, R.id.txtTotal));
        assertEquals("₹ 300", text(screen, R.id.txtPay));
        assertEquals("₹ 680", text(screen, R.id.txtRemain));
        assertEquals("₹ 490", text(row(list, 0), R.id.amount));
        assertEquals("R", text(row(list, 0), R.id.txtSingleChar));
        search(screen, "nobody");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llNoRecordFound).getVisibility());
        search(screen, "suresh");
        assertEquals(1, list.getAdapter().getItemCount());
        Activity detail = openRow(screen, 0);
        assertEquals("Suresh Agencies", text(detail, R.id.txtTitle));
        assertEquals("₹ 190", text(detail, R.id.txtRemain));
        RecyclerView rows = rows(detail);
        assertEquals(5, rows.getAdapter().getItemCount());
        menu(detail, R.id.Date);
        View filter = dialogView();
        pickDate(filter, R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter, R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> "₹ 290".equals(text(detail, R.id.txtTotal)));
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
