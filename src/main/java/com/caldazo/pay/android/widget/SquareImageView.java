package com.caldazo.pay.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square image of the region screens under the name that these layouts and bindings use.
 */
public class SquareImageView extends com.caldazo.pay.android.controller.region.view.SquareImageView {

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
