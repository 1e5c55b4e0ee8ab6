/*
 * Checks the admin and dealer home pages: the figures they show once the dashboard reply arrives,
 * the screens and tabs their tiles lead to, how figures follow later changes to the backend, error
 * toasts, and replies that arrive after a screen is gone. home() signs in and waits for the first
 * figure, so the assertions after it read loaded values. Tile tests read the next started
 * activity's intent from Robolectric's shadow of the activity instead of running the target
 * screen.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.talvavel.krushiindia.activity.admin.MainActivity_Admin;
import com.talvavel.krushiindia.activity.admin.OutstandingAdmin;
import com.talvavel.krushiindia.activity.admin.PurchasePartyActivity;
import com.talvavel.krushiindia.activity.admin.PurchasePartyReportActivity;
import com.talvavel.krushiindia.activity.outstanding.CommissionReport;
import com.talvavel.krushiindia.activity.outstanding.CommissionReportDetail;
import com.talvavel.krushiindia.activity.outstanding.CustomerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.DealerOutstanding;
import com.talvavel.krushiindia.activity.outstanding.DealerOutstandingDetail;
import com.talvavel.krushiindia.activity.outstanding.ItemStock;
import com.talvavel.krushiindia.activity.dealer.MainActivity_dealer;
import com.talvavel.krushiindia.fragment.admin.FragmentHomeAdmin;
import com.talvavel.krushiindia.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

import static org.junit.Assert.assertEquals;

/**
 * The admin and dealer home pages: figures from /DashBoard and the tiles.
 */
public class HomeTest extends AppTest {

    /**
     * Waits until the customer outstanding figure starts with the rupee sign, which shows the
     * dashboard figures have been filled in.
     */
    private static Activity home(String user, String password) {
        Activity main = signIn(user, password);
        waitFor(() -> text(main, R.id.txtCustOutAmt).startsWith("₹"));
        return main;
    }

    /**
     * Also signs in as a second user, whose payment report tile is labelled for purchase parties
     * instead.
     */
    @Test
    public void adminHomeShowsSeedFigures() {
        Activity main = home("krushi", "krushi123");
        assertEquals("Krushi India", text(main, R.id.txtUserName));
        assertEquals("Agro Central Payment \n Report", text(main, R.id.payment_report));
        // 12 customers' openings 12000 + sales 57900 - receipts 20500
        assertEquals("₹ 49400", text(main, R.id.txtCustOutAmt));
        // openings 7000 + sales 57900 - payments 29500
        assertEquals("₹ 35400", text(main, R.id.txtDistOutAmt));
        assertEquals("₹ 680", text(main, R.id.txtComiReportAmt));
        assertEquals("₹ 1", text(main, R.id.txtItemStockAmt));
        assertEquals("₹ 25550", text(main, R.id.txtTotalExpense));
        // The cash and bank balances match the balances of the two ledgers on the ledger page.
        assertEquals("₹ 13900", text(main, R.id.txtCashBal));
        assertEquals("₹ 38000", text(main, R.id.txtBankbal));
        assertEquals("₹ 15600", text(main, R.id.txtCurrCustOut));
        assertEquals("₹ 9800", text(main, R.id.txtCurrDistOut));
        assertEquals("₹ 8350", text(main, R.id.txtCurrExp));
        assertEquals("Purchase Party Payment \n Report",
                text(home("agro", "agro123"), R.id.payment_report));
    }

    /**
     * The dealer's credit of 3500 and debit of 550 match the income and expense totals on that
     * user's expense page.
     */
    @Test
    public void dealerHomeShowsOwnFigures() {
        Activity main = home("ramesh", "ramesh123");
        assertEquals("Ramesh Traders", text(main, R.id.txtUserName));
        assertEquals("₹ 31200", text(main, R.id.txtCustOutAmt));
        assertEquals("₹ 25700", text(main, R.id.txtDistOutAmt));
        assertEquals("₹ 490", text(main, R.id.txtComiReportAmt));
        assertEquals("₹ 17500", text(main, R.id.txtCustReceipt));
        assertEquals("8", text(main, R.id.txtTotalCust));
        assertEquals("₹ 3500", text(main, R.id.txtCreditAmt));
        assertEquals("₹ 550", text(main, R.id.txtDebitAmt));
        assertEquals("₹ 100000", text(main, R.id.txtCreditLimit));
    }

    /**
     * Each tile must start the activity at the same index in screens, so both arrays must keep the
     * same length and order.
     */
    @Test
    public void adminTilesOpenTheirScreens() {
        Activity main = home("krushi", "krushi123");
        int[] tiles = {R.id.customer_outstanding, R.id.distributor_outstanding, R.id.commission_report,
                R.id.item_stock, R.id.lnAdminOutstanding, R.id.lnAdminReport, R.id.lnPurPartyReport};
        Class<?>[] screens = {CustomerOutstanding.class, DealerOutstanding.class, CommissionReport.class,
                ItemStock.class, OutstandingAdmin.class, PurchasePartyActivity.class, PurchasePartyReportActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    /**
     * The dealer's report tiles pass the user's own id 3 or name. The receipt and purchase-party
     * tiles switch pages of the main pager instead of starting activities, and the home tab is
     * pressed between them to return to the home page first.
     */
    @Test
    public void dealerTilesOpenOwnReportsAndTabs() {
        Activity main = home("ramesh", "ramesh123");
        click(main, R.id.customer_outstanding);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerOutstanding.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("customerId", 0));
        click(main, R.id.distributor_outstanding);
        intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(DealerOutstandingDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ramesh Traders", intent.getStringExtra("dealerName"));
        click(main, R.id.commission_report);
        intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CommissionReportDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("dealerId", 0));
        ViewPager pager = main.findViewById(R.id.vpPager);
        click(main, R.id.lnCustReceipt);
        assertEquals(3, pager.getCurrentItem());
        click(main, R.id.ltHome);
        click(main, R.id.lnPurPartyReport);
        assertEquals(2, pager.getCurrentItem());
    }

    /**
     * A 40000 cheque expense drops the bank balance from 38000 to -2000, turning its colour from
     * colorPrimary to red, and raises total expenses from 25550 to 65550.
     */
    @Test
    public void figuresFollowDataAndNegativeOnesAreRed() {
        Activity main = home("krushi", "krushi123");
        TextView bank = main.findViewById(R.id.txtBankbal);
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), bank.getCurrentTextColor());
        Backend.Expense rent = new Backend.Expense();
        rent.id = 99;
        rent.date = "15/12/2026";
        rent.categoryId = 3;
        rent.expBy = 1;
        rent.entryBy = 1;
        rent.amount = 40000;
        rent.payMode = "Cheque";
        server.backend().expenses.add(rent);
        // Coming back from any screen resumes the page, which asks for the figures again.
        fragment(main, FragmentHomeAdmin.class).onResume();
        waitFor(() -> text(main, R.id.txtBankbal).equals("₹ -2000"));
        assertEquals(ContextCompat.getColor(main, R.color.red), bank.getCurrentTextColor());
        assertEquals("₹ 65550", text(main, R.id.txtTotalExpense));
    }

    /**
     * Resetting the toast record first keeps an earlier toast from satisfying the wait.
     */
    private static void showsServerError(Runnable step) {
        ShadowToast.reset();
        step.run();
        waitFor(() -> toast() != null && toast().contains("HTTP 500"));
    }

    /**
     * With server errors switched on, each screen and tab opened in a step must show a toast
     * containing "HTTP 500".
     */
    @Test
    public void serverErrorsShowAMessageOnEveryPage() throws Exception {
        signIn("krushi", "krushi123");
        serverErrors();
        // The one-element array lets the lambda store the built activity for the tab clicks that
        // follow.
        Activity[] admin = new Activity[1];
        showsServerError(() -> admin[0] = Robolectric.buildActivity(MainActivity_Admin.class).setup().get());
        for (int tab : new int[]{R.id.ltExpense, R.id.ltDealer, R.id.ltLadger}) {
            showsServerError(() -> click(admin[0], tab));
        }
        showsServerError(() -> Robolectric.buildActivity(PurchasePartyActivity.class).setup());
        // The old base URL is kept so it can be put back. The URL points at the running server
        // only while the dealer signs in, and the dealer's pages then meet errors again.
        String errors = Constants.BASE_URL;
        Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        signIn("ramesh", "ramesh123");
        Constants.BASE_URL = errors;
        Activity[] dealer = new Activity[1];
        showsServerError(() -> dealer[0] = Robolectric.buildActivity(MainActivity_dealer.class).setup().get());
        for (int tab : new int[]{R.id.ltExpense, R.id.ltDealer}) {
            showsServerError(() -> click(dealer[0], tab));
        }
    }

    /**
     * Each main activity is built and torn down while the test holds the backend's lock, so a
     * server that takes that lock can answer only after the screen is destroyed. waitFor then lets
     * those late replies be handled, and the test passes if handling them throws nothing.
     */
    @Test
    public void repliesAfterLeavingAreDropped() {
        signIn("krushi", "krushi123");
        synchronized (server.backend()) {
            Robolectric.buildActivity(MainActivity_Admin.class).setup().pause().stop().destroy();
        }
        waitFor(() -> true);
        signIn("ramesh", "ramesh123");
        synchronized (server.backend()) {
            Robolectric.buildActivity(MainActivity_dealer.class).setup().pause().stop().destroy();
        }
        waitFor(() -> true);
    }
}
