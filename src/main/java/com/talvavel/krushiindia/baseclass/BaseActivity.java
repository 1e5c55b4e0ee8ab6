/*
 * Gives each screen subclass shared helpers that are built in onCreate: the API client, a
 * preferences wrapper, a logger tagged with the subclass name, and a Gson instance. A subclass
 * must call super.onCreate before touching these public fields, which are null until then.
 * showToolBar needs the content view already set. One progress dialog is created lazily and
 * reused, so showDialog and dismissDialog act on the same instance.
 */
package com.talvavel.krushiindia.baseclass;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.retrofit.RequestAPI;
import com.talvavel.krushiindia.retrofit.RetrofitClient;
import com.talvavel.krushiindia.utils.LogUtils;
import com.talvavel.krushiindia.utils.PrefUtils;

/**
 * Common base of every screen: the API client, stored preferences, the log, the toolbar set-up
 * and the small dialogs and toasts the screens share.
 */
public class BaseActivity extends AppCompatActivity {

    public RequestAPI requestAPI;
    public PrefUtils pref;
    public LogUtils log;
    public Gson gson;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAPI = RetrofitClient.getRequestAPI();
        pref = new PrefUtils(this);
        // getClass() resolves to the running subclass, so a subclass named Foo logs under the tag
        // "Foo", not "BaseActivity".
        log = new LogUtils(getClass().getSimpleName());
        gson = new Gson();
    }

    public Context getActivity() {
        return this;
    }

    /**
     * Installs the layout's toolbar as the action bar with its title in txtTitle, and shows the
     * Up arrow when asked.
     */
    public void showToolBar(boolean showBack, String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would not return this
        // toolbar. Both ids must exist in the layout set by setContentView; otherwise a null
        // lookup ends in a NullPointerException.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(showBack);
        ((TextView) findViewById(R.id.txtTitle)).setText(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the Up arrow that showToolBar enables. It is routed to
        // onBackPressed so Up acts like the back key, and returning true marks the tap as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setTitle("No Internet")
                .setMessage("Please check your internet connection.")
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * A long toast when isLong is true, else a short one.
     */
    public void showToast(String msg, boolean isLong) {
        Toast.makeText(this, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        // Built once and reused, so repeated calls show the same dialog instead of stacking new
        // ones. The user cannot cancel it, so every showDialog needs a matching dismissDialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
