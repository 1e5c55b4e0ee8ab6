/*
 * Drives the app's start-up screens under Robolectric: where the splash screen routes, the sign-in
 * form's checks and failures, logging out, and Back and swipes on the main screens of both account
 * types. Each test builds an activity, acts on it through helpers inherited from AppTest such as
 * signIn, click and type, and reads the outcome from nextIntent, next, toast, dialog or the stored
 * IS_LOGIN flag. Timed steps are reached by advancing the main looper's clock, so no test waits in
 * real time for the splash.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;

import com.talvavel.krushiindia.activity.ActivityLogin;
import com.talvavel.krushiindia.activity.ActivitySplash;
import com.talvavel.krushiindia.activity.admin.MainActivity_Admin;
import com.talvavel.krushiindia.activity.dealer.MainActivity_dealer;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.PrefUtils;
import com.talvavel.krushiindia.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Splash routing, signing in, logging out and Back on the main screens.
 */
public class StartTest extends AppTest {

    /**
     * Builds the splash screen and advances the main looper by two seconds so any step it posted
     * within that time runs. It then returns the screen the splash started; callers check only
     * that screen's type.
     */
    private static Activity splashDestination() {
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        return next(splash);
    }

    @Test
    public void splashOpensLoginWithoutStoredLogin() {
        // With no stored sign-in, the splash must route to the login screen.
        assertTrue(splashDestination() instanceof ActivityLogin);
    }

    @Test
    public void signedInUsersSkipLoginByType() {
        // The second sign-in must replace the stored admin login, or the second splash would still
        // route to the admin screen.
        signIn("krushi", "krushi123");
        assertTrue(splashDestination() instanceof MainActivity_Admin);
        signIn("ramesh", "ramesh123");
        assertTrue(splashDestination() instanceof MainActivity_dealer);
    }

    @Test
    public void splashOfflineShowsDialogAndStays() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the shadow's active network makes the device look offline to the splash screen.
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        Activity splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Three seconds is longer than the two that splashDestination waits, so the null intent
        // below shows that the splash stayed where it was, not that it had not yet moved on.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertTrue(dialog().isShowing());
        assertNull(nextIntent(splash));
    }

    @Test
    public void loginChecksFieldsBeforeSending() {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        // With both fields empty, the press must stop at the first check.
        click(login, R.id.btnSignIn);
        assertEquals("Please Enter Email or Name", toast());
        type(login, R.id.edEmail, "krushi");
        // A password of only spaces must be reported as missing, just as an empty one is.
        type(login, R.id.edPassword, "   ");
        click(login, R.id.btnSignIn);
        assertEquals("Please Enter Password", toast());
        // A null dialog is how this test checks that nothing was sent.
        assertNull(dialog());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.edEmail, "krushi");
        type(login, R.id.edPassword, "wrong");
        click(login, R.id.btnSignIn);
        // The test waits for the server's message to appear as a toast instead of asserting at
        // once, because the reply comes back asynchronously.
        waitFor(() -> "Invalid user name or password".equals(toast()));
        assertNull(nextIntent(login));
        // A failed sign-in must not set IS_LOGIN; the false passed here is only the default for an
        // absent key.
        assertFalse(new PrefUtils(login).getBoolean(Constants.IS_LOGIN, false));
    }

    @Test
    public void forgotPasswordOpensNothingWithoutSignIn() {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        click(login, R.id.txtFPassword);
        assertNull(nextIntent(login));
    }

    @Test
    public void serverErrorShowsMessageAndStays() throws Exception {
        // With serverErrors in place, the sign-in is expected to show HTTP 500 in its toast and to
        // stay on the login screen.
        serverErrors();
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.edEmail, "krushi");
        type(login, R.id.edPassword, "krushi123");
        click(login, R.id.btnSignIn);
        // toast() is checked for null first, because contains would throw while no toast has been
        // shown yet.
        waitFor(() -> toast() != null && toast().contains("HTTP 500"));
        assertNull(nextIntent(login));
    }

    @Test
    public void adminAndDistributorSignInToTheirScreens() {
        // These names differ in case or form from the krushi and ramesh used elsewhere, so the
        // test expects sign-in to accept them too.
        Activity admin = signIn("Krushi", "krushi123");
        assertTrue(admin instanceof MainActivity_Admin);
        // The stored login details must carry the full name from the server's reply; for the
        // distributor, 3 is the UID the test expects.
        assertEquals("Krushi India", Utils.getLoginDetail(admin).getData().getUserFullName());
        Activity dealer = signIn("Ramesh Traders", "ramesh123");
        assertTrue(dealer instanceof MainActivity_dealer);
        assertEquals(3, Utils.getLoginDetail(dealer).getData().getUID());
    }

    @Test
    public void logoutAsksThenClearsLogin() {
        // Runs the same confirm-then-logout checks for an admin and for a distributor account.
        for (String[] user : new String[][]{{"krushi", "krushi123"}, {"suresh", "suresh123"}}) {
            Activity main = signIn(user[0], user[1]);
            click(main, R.id.ltLogout);
            // Cancelling the confirm dialog must keep the user signed in and on the same screen.
            press(DialogInterface.BUTTON_NEGATIVE);
            assertNull(nextIntent(main));
            assertTrue(new PrefUtils(main).getBoolean(Constants.IS_LOGIN, false));
            click(main, R.id.ltLogout);
            // Confirming must open the login screen and clear IS_LOGIN.
            press(DialogInterface.BUTTON_POSITIVE);
            assertTrue(next(main) instanceof ActivityLogin);
            assertFalse(new PrefUtils(main).getBoolean(Constants.IS_LOGIN, false));
        }
    }

    @Test
    public void backReturnsToFirstPage() {
        for (String[] user : new String[][]{{"krushi", "krushi123"}, {"ramesh", "ramesh123"}}) {
            Activity main = signIn(user[0], user[1]);
            ViewPager pager = main.findViewById(R.id.vpPager);
            // Tapping Expense moves the pager to page 1 and changes the title.
            click(main, R.id.ltExpense);
            assertEquals(1, pager.getCurrentItem());
            assertEquals("Expense", text(main, R.id.txtTitle));
            // Back on any page but the first must return to page 0 without finishing the activity.
            main.onBackPressed();
            assertEquals(0, pager.getCurrentItem());
            assertEquals("Home", text(main, R.id.txtTitle));
            assertFalse(main.isFinishing());
            // Only Back on the first page finishes the activity.
            main.onBackPressed();
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void pagerIgnoresSwipes() {
        Activity main = signIn("krushi", "krushi123");
        ViewPager pager = main.findViewById(R.id.vpPager);
        // Builds a leftward drag at y 200: a down at x 300, a move every 20 pixels from 280 to 20,
        // then an up at 20. Event times rise from 20 ms to 300 ms, so 280 pixels pass in 300 ms,
        // fast enough to read as a swipe.
        long time = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 200, 0));
        for (int x = 280; x >= 20; x -= 20) {
            pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 300 - x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 20, 200, 0));
        // idle lets any settling scroll run before the page is checked.
        idle();
        // A pager that accepted swipes would now be on page 1.
        assertEquals(0, pager.getCurrentItem());
    }
}
