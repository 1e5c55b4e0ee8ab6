package com.talvavel.krushiindia.utils;

import android.util.Log;

/**
 * Error-level log under the owning screen's name.
 */
public class LogUtils {

    private String tag;

    public LogUtils(String tag) {
        this.tag = tag;
    }

    public void LOGE(String msg) {
        Log.e(tag, msg);
    }
}
