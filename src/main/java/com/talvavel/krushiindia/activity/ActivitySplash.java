/*
 * Shows the splash layout and starts crash reporting. It then routes a connected device, after two
 * seconds, to the admin home, the dealer home or the login screen. The choice depends on the
 * stored login flag and the user type of the saved login detail.
 */
package com.talvavel.krushiindia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.talvavel.krushiindia.R;
import com.talvavel.krushiindia.activity.admin.MainActivity_Admin;
import com.talvavel.krushiindia.activity.dealer.MainActivity_dealer;
import com.talvavel.krushiindia.baseclass.BaseActivity;
import com.talvavel.krushiindia.utils.Constants;
import com.talvavel.krushiindia.utils.Utils;

import io.fabric.sdk.android.Fabric;

public class ActivitySplash extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crash reporting is set up before the layout, so failures during startup are reported
        // too.
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.splash_screen);

        if (Utils.isInternetConnected(this)) {
            redirect();
        } else {
            // Offline, no redirect is scheduled, so the splash stays until that dialog is dealt
            // with.
            showNoInternetDialog();
        }

    }

    private void redirect() {
        // Created on the main thread, so the delayed Runnable runs there after 2000 ms and can
        // start activities.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pref.getBoolean(Constants.IS_LOGIN, false)) {
                    // Uses the same case-insensitive admin test as the login screen; any other
                    // type goes to the dealer home.
                    if (Utils.getLoginDetail(getActivity()).getData().getUserType().equalsIgnoreCase(Constants.Admin)) {

                        Intent intent = new Intent(getActivity(), MainActivity_Admin.class);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        Intent intent = new Intent(getActivity(), MainActivity_dealer.class);
                        startActivity(intent);
                        finishAffinity();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), ActivityLogin.class);
                    startActivity(intent);
                    finishAffinity();
                }
            }
        }, 2000);
    }
}
