/*
 * Shows a short or long toast with the given text.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Toasts must be made on a thread with a Looper, normally the main thread.
     */
    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
