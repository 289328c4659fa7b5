/*
 * Screen width and dip conversion from the application context's display metrics.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;

import com.caldazo.pay.android.base.GPApplication;

/**
 * Screen measures through the application context.
 */
public class UIUtils {

    public static Context getContext() {
        return GPApplication.shareInstance();
    }

    public static int getScreenWidth() {
        return getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3 dip at density 1.5 gives 5.
        return (int) (dip * density + 0.5f);
    }
}
