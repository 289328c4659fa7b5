package com.caldazo.pay.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay screens' text field with a clear button: the shared one of the UI layer under the name
 * that these layouts and screens use.
 */
public class ClearableEditText extends com.talrirel.ui.base.view.clearable.ClearableEditText {

    public ClearableEditText(Context context) {
        super(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
