/*
 * Wraps android.util.Log so i, d and e output happens only while the public isDebug flag, false by
 * default, is true; the one-argument forms use the tag "TAG".
 */
package com.caldazo.pay.android.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "TAG";
    public static boolean isDebug = false;

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String TAG, String msg) {
        if (isDebug) {
            Log.i(TAG, msg);
        }
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String TAG, String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String TAG, String msg) {
        if (isDebug) {
            Log.e(TAG, msg);
        }
    }

}
