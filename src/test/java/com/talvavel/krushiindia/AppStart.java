/*
 * A Robolectric run with one test: it starts the splash activity, follows each activity that gets
 * started by building it from the intent that started it, and prints the visible texts of every
 * screen reached. AppTest reuses next to open started activities. Constants.BASE_URL is set before
 * any screen is built, because RetrofitClient reads it at each getRequestAPI call.
 */
package com.talvavel.krushiindia;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talvavel.krushiindia.activity.ActivitySplash;
import com.talvavel.krushiindia.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * Starts the app the way this machine can: ActivitySplash under Robolectric against the stand-in
 * server (started here on port 8080 when none answers there), then prints each screen reached.
 * With -Duser=... -Dpassword=... it also signs in on the login screen.
 * Run: mvn -q test -Dtest=AppStart [-Duser=krushi -Dpassword=krushi123]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // A POST to /Login answered with 200 means a server already runs on port 8080, so no
        // second one is started there.
        if (!answers("http://127.0.0.1:8080/Login")) {
            StandInServer.start(8080, StandInServer.DEFAULT_SEED);
        }
        Constants.BASE_URL = "http://127.0.0.1:8080/";
        Activity screen = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        print(screen);
        // Advances the main looper's clock by two seconds, so messages posted with a delay within
        // that span run and may start the next activity.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        screen = next(screen);
        print(screen);
        String user = System.getProperty("user");
        // Sign-in runs only when a user was given and the screen reached has the email field.
        if (user != null && screen.findViewById(R.id.edEmail) != null) {
            ((TextView) screen.findViewById(R.id.edEmail)).setText(user);
            ((TextView) screen.findViewById(R.id.edPassword)).setText(System.getProperty("password", ""));
            screen.findViewById(R.id.btnSignIn).performClick();
            Activity login = screen;
            // Polls up to 500 times, 10 ms apart, about five seconds in all: the sleep lets the
            // network thread answer, idle() runs the callback posted to the main thread, and next
            // returns a new activity once one has been started.
            for (int i = 0; i < 500 && screen == login; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                screen = next(login);
            }
            // About one more second of the same loop, so the new screen's first requests can be
            // answered and shown before printing.
            for (int i = 0; i < 100; i++) {
                Thread.sleep(10);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            print(screen);
        }
    }

    /**
     * The activity the given one started, created and shown, or the same one when it started none.
     */
    static Activity next(Activity current) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is opened only once.
        android.content.Intent intent = Shadows.shadowOf(current).getNextStartedActivity();
        if (intent == null) {
            return current;
        }
        // Building with that same intent lets its extras reach the new activity; setup() runs it
        // through creation until it is resumed and visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                activityClass(intent), intent);
        return controller.setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(android.content.Intent intent) {
        try {
            // The intent must name a component; an implicit intent would fail here.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Prints the text on a single line; when the text is empty the hint is printed in
            // brackets instead, and a field with neither adds nothing.
            if (text.length() > 0) {
                texts.append("\n  ").append(text.toString().replace('\n', ' '));
            } else if (hint != null) {
                texts.append("\n  [").append(hint).append("]");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // A pager lays its other pages out beside the one shown.
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    // With 480-pixel pages and page 1 shown, scrollX is 480, so only the child
                    // whose left edge is 480 is read.
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }

    /**
     * A refused connection, the 500 ms connect timeout or any other exception counts as no answer,
     * and so does any reply code other than 200.
     */
    private static boolean answers(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(500);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // Closing the empty output stream sends the POST with no body.
            connection.getOutputStream().close();
            return connection.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
