package com.talvavel.krushiindia;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;

import com.talvavel.krushiindia.activity.ActivityLogin;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.baseclass.BaseFragment;
import com.talvavel.krushiindia.retrofit.RequestAPI;
import com.talvavel.krushiindia.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import com.sun.net.httpserver.HttpServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import standin.StandInServer;

/**
 * Runs each test against a fresh stand-in server on a free port, with the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StandInServer server;

    /**
     * Every screen and page the app has created in this test; each sends requests through its own
     * client.
     */
    private static final List<Object> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        screens.clear();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(
                (Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(AppTest.class.getClassLoader(),
                        new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                            if (method.getName().equals("onActivityCreated")) {
                                track((FragmentActivity) args[0]);
                            }
                            return null;
                        }));
        server = StandInServer.start(0, StandInServer.DEFAULT_SEED);
        Constants.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
        // ButterKnife ignores clicks until the main looper re-enables them; a looper reset
        // between tests can drop that message.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    @After
    public void stopServer() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    private HttpServer failing;

    /**
     * Points the screens made from now on at a server that answers every request with HTTP 500.
     */
    protected void serverErrors() throws IOException {
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        Constants.BASE_URL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
    }

    /**
     * Starts the server again on its port, after a step that found it stopped.
     */
    protected void restartServer() throws IOException {
        int port = server.port();
        server.stop();
        server = StandInServer.start(port, StandInServer.DEFAULT_SEED);
    }

    protected static void offline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static void track(FragmentActivity activity) {
        screens.add(activity);
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager manager, Fragment fragment, Bundle state) {
                        screens.add(fragment);
                    }
                }, true);
    }

    /**
     * Runs the main looper until every request the app has sent is answered and its reply
     * handled, and the condition holds; so no test depends on which of two replies comes first.
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !(settled() && condition.getAsBoolean()); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        if (!(settled() && condition.getAsBoolean())) {
            throw new AssertionError("condition not reached");
        }
    }

    /**
     * Whether, after running the main looper, no request is running and no reply waits on it.
     */
    private static boolean settled() {
        idle();
        for (Object screen : screens) {
            RequestAPI api = screen instanceof BaseActivity ? ((BaseActivity) screen).requestAPI
                    : screen instanceof BaseFragment ? ((BaseFragment) screen).requestAPI : null;
            Dispatcher dispatcher = api == null ? null : dispatcher(api);
            if (dispatcher != null && dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0) {
                return false;
            }
        }
        return Shadows.shadowOf(Looper.getMainLooper()).isIdle();
    }

    private static Dispatcher dispatcher(RequestAPI api) {
        try {
            Object handler = Proxy.getInvocationHandler(api);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Signs in on the login screen as the program does and returns the main screen it opens.
     */
    protected static Activity signIn(String user, String password) {
        Activity login = Robolectric.buildActivity(ActivityLogin.class).setup().get();
        type(login, R.id.edEmail, user);
        type(login, R.id.edPassword, password);
        click(login, R.id.btnSignIn);
        waitFor(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);
        return AppStart.next(login);
    }

    /**
     * Opens the activity that the given one started last.
     */
    protected static Activity next(Activity current) {
        Activity opened = AppStart.next(current);
        if (opened == current) {
            throw new AssertionError("no activity was started");
        }
        return opened;
    }

    /**
     * The page of the main screen's pager that is of the given class.
     */
    protected static <T extends Fragment> T fragment(Activity main, Class<T> type) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Opens the main screen's tab and waits for its list to arrive.
     */
    protected static RecyclerView openTab(Activity main, int tab) {
        click(main, tab);
        RecyclerView list = visiblePage(main).findViewById(R.id.rvExpense);
        waitFor(() -> !((SwipeRefreshLayout) list.getParent()).isRefreshing());
        return list;
    }

    /**
     * The view of the pager page shown now.
     */
    protected static View visiblePage(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Scrolls the list from its top to its end, as a user does to load the next page.
     */
    protected static void scrollToEnd(RecyclerView list) {
        row(list, 0);
        list.scrollBy(0, 100000);
        idle();
    }

    /**
     * Runs the list's swipe refresh, as pulling the list down does.
     */
    protected static void pullToRefresh(View page) {
        SwipeRefreshLayout swipe = page.findViewById(R.id.lvSwipe);
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitFor(() -> !swipe.isRefreshing());
    }

    /**
     * Filters the screen's list to a day with no records and checks that none are shown.
     */
    protected static void filterShowsNoRecords(Activity screen, RecyclerView list) {
        menu(screen, R.id.Date);
        View filter = dialogView();
        pickDate(filter, R.id.txtFromDate, 2025, 1, 1);
        click(filter.findViewById(R.id.btnFilter));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        if (screen.findViewById(R.id.llNoRecordFound).getVisibility() != View.VISIBLE) {
            throw new AssertionError("no-record view not shown");
        }
    }

    /**
     * The row view at the position, laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Swipes the row open and taps one of its actions.
     */
    protected static void swipeAction(RecyclerView list, int position, int action) {
        View row = row(list, position);
        ((SwipeLayout) row.findViewById(R.id.swipe)).open();
        click(row.findViewById(action));
    }

    protected static void select(View root, int spinner, int position) {
        ((Spinner) root.findViewById(spinner)).setSelection(position);
        idle();
    }

    /**
     * Taps the date field and picks the day in the date picker it opens.
     */
    protected static void pickDate(View root, int field, int year, int month, int day) {
        click(root.findViewById(field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * The root view of the dialog shown last.
     */
    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    protected static void menu(Activity activity, int item) {
        Shadows.shadowOf(activity).clickMenuItem(item);
        idle();
    }

    protected static Intent nextIntent(Activity current) {
        return Shadows.shadowOf(current).peekNextStartedActivity();
    }

    /**
     * Clicks the view and lets the main looper run what the click posted.
     */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void press(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }
}
