package com.caldazo.pay.android.common.click;

import android.view.View;

/**
 * Receives the clicks of the views named in the @BindClick on onClickView.
 */
public interface ClickBinder {
    void onClickView(View view);
}
