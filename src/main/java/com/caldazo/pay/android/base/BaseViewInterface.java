/*
 * Hooks a screen implements: layout and style ids, view setup, and reading its incoming argument
 * Bundle.
 */
package com.caldazo.pay.android.base;

import android.os.Bundle;

public interface BaseViewInterface {

    /**
     * 返回当前View对应的layout
     */
    public int getLayoutID();

    /**
     * @return 返回当前View的style
     */
    public int getStyleID();

    /**
     * 初始化View
     */
    public void initContentView();

    public void initDataBundle(Bundle mBundle);

}
