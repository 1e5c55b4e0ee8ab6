/*
 * Static helpers: a check for an active network connection, and a parse of the stored login reply.
 */
package com.talvavel.krushiindia.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.talvavel.krushiindia.pojo.login.LoginResponse;

public class Utils {

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check turns
        // that into false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The login reply stored by the login screen.
     */
    public static LoginResponse getLoginDetail(Context context) {
        // With no reply stored, the default empty string reaches Gson, which then returns null, so
        // callers must check the result.
        String json = new PrefUtils(context).getString(Constants.LOGIN_RESPONSE, "");
        return new Gson().fromJson(json, LoginResponse.class);
    }
}
