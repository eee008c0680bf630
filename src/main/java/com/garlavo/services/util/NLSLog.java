/*
 * Debug-only logging: lines go out at debug level under one fixed tag, prefixed by the caller's
 * tag. The static flag starts false, so nothing is logged until setDebugLog(true) is called.
 */
package com.garlavo.services.util;

import android.util.Log;

import java.util.Map;

public class NLSLog {

    private static final String TAG = "NLS";
    private static boolean debugLog;

    public static void setDebugLog(boolean enable) {
        debugLog = enable;
    }

    public static void d(String tag, String msg) {
        if (debugLog) {
            Log.d(TAG, tag + ": " + msg);
        }
    }

    public static void url(String url) {
        d("url", url);
    }

    public static void url(String url, Map<String, String> params) {
        d("url", url + " " + params);
    }
}
