/*
 * Covers the purchase-party report, each party's detail and the admin outstanding screen.
 * openReport() signs in, builds the report activity and waits for its rows; openDetail() taps a
 * report row and waits for the detail it starts to fill. Some tests first add purchases or
 * payments, either in the backend's lists or through the payment screen, and then check that
 * report and detail figures follow. Pending is amount minus received: 29500 − 13000 = 16500.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.talvavel.krushiindia.activity.admin.OutstandingAdmin;
import com.talvavel.krushiindia.activity.admin.PurchasePartyActivity;
import com.talvavel.krushiindia.activity.admin.PurchasePartyReportActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import standin.Backend;

import static org.junit.Assert.assertEquals;

/**
 * The purchase-party report and its detail, and the admin outstanding screen.
 */
public class PartyReportTest extends AppTest {

    private Activity report;
    private RecyclerView rows;

    private void openReport() {
        signIn("krushi", "krushi123");
        report = Robolectric.buildActivity(PurchasePartyReportActivity.class).setup().get();
        rows = report.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    /**
     * Uses the report field, so openReport() must run first.
     */
    private Activity openDetail(int position) {
        click(row(rows, position).findViewById(R.id.rawItem));
        Activity detail = next(report);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return detail;
    }

    @Test
    public void reportShowsTotalsAndOneRowPerParty() {
        openReport();
        assertEquals("₹ 29500", text(report, R.id.txtTotalAmount));
        assertEquals("₹ 13000", text(report, R.id.txtTotalReceive));
        assertEquals("₹ 16500", text(report, R.id.txtTotalPending));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Agro Central", text(row(rows, 0), R.id.customerName));
        assertEquals("₹ 12500", text(row(rows, 0), R.id.outstanding));
    }

    /**
     * Admin 2 narrows the totals to 20000 with 12000 pending. Removing every party of type
     * "Purchase" and refreshing leaves no rows, a "₹ 0.00" total with decimals unlike the other
     * figures, and the empty notice.
     */
    @Test
    public void reportFilterByAdmin() {
        openReport();
        menu(report, R.id.Date);
        select(dialogView(), R.id.sprFAdmin, 2);
        click(dialogView().findViewById(R.id.btnFilter));
        waitFor(() -> "₹ 20000".equals(text(report, R.id.txtTotalAmount)));
        assertEquals("₹ 12000", text(report, R.id.txtTotalPending));
        server.backend().customers.removeIf(party -> "Purchase".equals(party.type));
        pullToRefresh(report.getWindow().getDecorView());
        assertEquals("₹ 0.00", text(report, R.id.txtTotalAmount));
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, report.findViewById(R.id.llNoRecordFound).getVisibility());
    }

    /**
     * Agro Central's detail has 3 rows, and its running outstanding ends on its report figure of
     * 12500.
     */
    @Test
    public void rowOpensPartyDetail() {
        openReport();
        Activity detail = openDetail(0);
        assertEquals("Agro Central", text(detail, R.id.txtTitle));
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("₹ 12500 Cr.", text(row(list, 0), R.id.txtcredit));
        assertEquals("₹ 2500", text(row(list, 1), R.id.txtoutstanding));
        assertEquals("₹ 12500", text(row(list, 2), R.id.txtoutstanding));
    }

    /**
     * Ten 250 purchases for party 50 are dated 10–19 Nov. The first report row's detail then has
     * 13 rows over two pages and ends on 12500 + 2500 = 15000. A December-only filter leaves one
     * row whose outstanding is still 15000, so the earlier rows still count toward the running
     * figure.
     */
    @Test
    public void detailDateFilterAndPaging() {
        for (int i = 0; i < 10; i++) {
            Backend.Purchase purchase = new Backend.Purchase();
            purchase.id = 100 + i;
            purchase.date = "1" + i + "/11/2026";
            purchase.partyId = 50;
            purchase.adminId = 1;
            purchase.packId = 1;
            purchase.qty = 1;
            purchase.amount = 250;
            server.backend().purchases.add(purchase);
        }
        openReport();
        Activity detail = openDetail(0);
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        scrollToEnd(list);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("₹ 15000", text(row(list, 12), R.id.txtoutstanding));
        menu(detail, R.id.Date);
        View filter = dialogView();
        pickDate(filter, R.id.txtFromDate, 2026, 12, 1);
        pickDate(filter, R.id.txtToDate, 2026, 12, 31);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("₹ 15000", text(row(list, 0), R.id.txtoutstanding));
        filterShowsNoRecords(detail, list);
    }

    /**
     * A 2500 payment to the first party brings the payment screen's total to 15500. It also cuts
     * that party's report outstanding from 12500 to 10000 and adds a fourth detail row.
     */
    @Test
    public void paymentShowsInReportAndDetail() {
        signIn("krushi", "krushi123");
        Activity payments = Robolectric.buildActivity(PurchasePartyActivity.class).setup().get();
        click(payments, R.id.flotiAdd);
        View add = dialogView();
        select(add, R.id.sprCustomer, 1);
        pickDate(add, R.id.txtDate, 2026, 12, 15);
        type(add, R.id.edAmount, "2500");
        click(add.findViewById(R.id.btnAdd));
        waitFor(() -> " ₹ 15500".equals(text(payments, R.id.txtAmount)));
        openReport();
        assertEquals("₹ 10000", text(row(rows, 0), R.id.outstanding));
        RecyclerView list = openDetail(0).findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("₹ 10000", text(row(list, 3), R.id.txtoutstanding));
    }

    /**
     * The admin outstanding list has two admins, with Krushi India in row 1. A refresh must reload
     * the same two rows and stop the spinner.
     */
    @Test
    public void adminOutstandingHasOneRowPerAdmin() {
        signIn("krushi", "krushi123");
        Activity screen = Robolectric.buildActivity(OutstandingAdmin.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvOutstanding);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View krushi = row(list, 1);
        assertEquals("Krushi India", text(krushi, R.id.adminName));
        assertEquals("₹ 25700", text(krushi, R.id.txtOutstanding));
        assertEquals("₹ 16500", text(krushi, R.id.txtPartyOutstanding));
        assertEquals(" ₹ 51900", text(krushi, R.id.txtBalance));
        pullToRefresh(screen.getWindow().getDecorView());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(false, ((SwipeRefreshLayout) screen.findViewById(R.id.lvSwipe)).isRefreshing());
    }
}
