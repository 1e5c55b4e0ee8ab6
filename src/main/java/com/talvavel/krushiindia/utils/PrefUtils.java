/*
 * Wraps one SharedPreferences file, opened by a fixed name in private mode, so every PrefUtils
 * instance reads and writes the same values. Each put and clear saves through apply(), which
 * updates memory at once and writes to disk in the background. clear() removes every key, the
 * login flag included.
 */
package com.talvavel.krushiindia.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored settings: the login flag and the stored login reply.
 */
public class PrefUtils {

    private static final String PREF_NAME = "krushiindia";
    private SharedPreferences preferences;

    public PrefUtils(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
