/*
 * Wraps android.util.Log with methods for error, warn, info, debug and verbose output that are
 * filtered by level. Each method writes only when LOG_LEVEL is strictly greater than its own level
 * constant. With LOG_LEVEL 3, error and warn calls pass (3 > 1, 3 > 2) while info, debug and
 * verbose calls are dropped. Overloads differ mainly in where the tag comes from: an explicit tag,
 * the shared TAG, or the runtime class name of a passed object.
 */
package com.caldazo.pay.android.controller.region.util;

import android.util.Log;

/**
 * 只针对官方使用
 *
 */
public class Logs {

    /**
     * Lower numbers mean more severe; because the checks use a strict greater-than, verbose output
     * needs LOG_LEVEL of 6 or more.
     */
    private static final int ERROR = 1;

    private static final int WARN = 2;

    private static final int INFO = 3;

    private static final int DEBUG = 4;

    private static final int VERBOSE = 5;

    /**
     * Public and mutable, so changing it affects every later one-argument d, i, w and e call.
     */
    public static String TAG = "beyond";


    /**
     * Private and only read in this class; at Java's default of 0, every check fails.
     */
    private static int LOG_LEVEL;


    public static void v(String tag, String msg, Throwable e) {
        if (LOG_LEVEL > VERBOSE) {
            Log.v(tag, msg, e);
        }
    }

    public static void d(String tag, String msg, Throwable e) {
        if (LOG_LEVEL > DEBUG) {
            Log.d(tag, msg, e);
        }
    }


    public static void d(String tag, String msg) {
        if (LOG_LEVEL > DEBUG) {
            Log.d(tag, msg);
        }
    }


    /**
     * The int is turned into its decimal text by string concatenation.
     */
    public static void d(String tag, int msg) {
        if (LOG_LEVEL > DEBUG) {
            Log.d(tag, msg + "");
        }
    }

    public static void i(String tag, String msg, Throwable e) {
        if (LOG_LEVEL > INFO) {
            Log.i(tag, msg, e);
        }
    }


    public static void i(String tag, String msg) {
        if (LOG_LEVEL > INFO) {
            Log.i(tag, msg);
        }
    }


    /**
     * Logs the throwable under an empty message.
     */
    public static void w(String tag, Throwable e) {
        if (LOG_LEVEL > WARN) {
            Log.w(tag, "", e);
        }
    }


    public static void w(String tag, String msg, Throwable e) {
        if (LOG_LEVEL > WARN) {
            Log.w(tag, msg, e);
        }
    }


    public static void w(String tag, String msg) {
        if (LOG_LEVEL > WARN) {
            Log.w(tag, msg);
        }
    }


    public static void e(String tag, String msg, Throwable e) {
        if (LOG_LEVEL > ERROR) {
            Log.e(tag, msg, e);
        }
    }

    public static void e(String tag, String msg) {
        if (LOG_LEVEL > ERROR) {
            Log.e(tag, msg);
        }
    }


    public static void v(String msg) {
        if (LOG_LEVEL > VERBOSE) {
            Log.v("", msg);
        }
    }


    public static void d(String msg) {
        if (LOG_LEVEL > DEBUG) {
            Log.d(TAG, msg);
        }
    }


    public static void i(String msg) {
        if (LOG_LEVEL > INFO) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (LOG_LEVEL > WARN) {
            Log.w(TAG, msg);
        }
    }


    public static void e(String msg) {
        if (LOG_LEVEL > ERROR) {
            Log.e(TAG, msg);
        }
    }

    /**
     * The tag is the fully qualified class name of the object; a null component throws
     * NullPointerException, but only when the level check passes, since getClass runs inside it.
     */
    public static void v(Object component, String msg) {
        if (LOG_LEVEL > VERBOSE) {
            Log.v(component.getClass().getName(), msg);
        }
    }

    public static void d(Object component, String msg) {
        if (LOG_LEVEL > DEBUG) {
            Log.d(component.getClass().getName(), msg);
        }
    }

    public static void w(Object component, String msg) {
        if (LOG_LEVEL > WARN) {
            Log.w(component.getClass().getName(), msg);
        }
    }

    public static void e(Object component, String msg) {
        if (LOG_LEVEL > ERROR) {
            Log.e(component.getClass().getName(), msg);
        }
    }

    public static void i(Object component, String msg) {
        if (LOG_LEVEL > INFO) {
            Log.i(component.getClass().getName(), msg);
        }
    }

}
