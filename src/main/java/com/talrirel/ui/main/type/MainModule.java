/*
 * Lists the home-page module entries, each pairing an i18n code with an icon drawable and a
 * background color. The colors are parsed once, when the enum class initializes, so a malformed
 * color string there fails class initialization. The code for LIVE matches the "1813" key that
 * LiveModuleView passes to setI18nText.
 */
package com.talrirel.ui.main.type;

import android.graphics.Color;

import com.global.pay.android.R;

public enum  MainModule {
    LIVE("1813", R.drawable.icon_main_module_live, Color.parseColor("#f111f9")),
    /**
     * Placed second, so anything that walks values() in order meets SCAN right after LIVE.
     */
    SCAN("1487", R.drawable.icon_main_home_scan, Color.parseColor("#8a2293")),//首页添加的扫码按钮
    DYNAMIC("2707", R.drawable.icon_main_module_dynamic, Color.parseColor("#08d0ea")),
    CHAT("1367", R.drawable.icon_main_module_chat, Color.parseColor("#08e275")),
    MERCHANT("1823", R.drawable.icon_main_module_merchant, Color.parseColor("#ffac0c")),
    PAY("2747", R.drawable.icon_main_module_pay, Color.parseColor("#e53c33")),
    GLOBAL_ORDER("1851", R.drawable.icon_main_module_global_order, Color.parseColor("#f15612")),
    APP_STORE("3336", R.drawable.app_stroe_icon, Color.parseColor("#f15612"));

    private final String i18nCode;
    private final int imgResId;
    private final int bgColor;

    MainModule(String i18nCode, int imgResId, int bgColor) {
        this.i18nCode = i18nCode;
        this.imgResId = imgResId;
        this.bgColor = bgColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getI18nCode() {
        return i18nCode;
    }

    public int getImgResId() {
        return imgResId;
    }
}
