/*
 * Reads screen size and density from the application's display metrics via
 * GPApplication.shareInstance(), so most helpers need no Context, and converts between dp and px.
 */
package com.caldazo.pay.android.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.caldazo.pay.android.base.GPApplication;

import java.lang.reflect.Field;

public class DensityUtils {

    public static int getScreenWidth() {
        DisplayMetrics dm = GPApplication.shareInstance().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        DisplayMetrics dm = GPApplication.shareInstance().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dimenToPx(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Looks up the internal status_bar_height dimension id by reflection; any failure on
            // the way is logged and 0 is returned.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;

    }


    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(float dpValue) {
        final float scale = GPApplication.shareInstance().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */

    public static int px2dip(float pxValue) {
        final float scale =GPApplication.shareInstance().getResources().getDisplayMetrics().density;
        // Uses the same rounding in reverse: 100px at density 3.0 gives 33.33 + 0.5, so 33.
        return (int) (pxValue / scale + 0.5f);
    }
}
