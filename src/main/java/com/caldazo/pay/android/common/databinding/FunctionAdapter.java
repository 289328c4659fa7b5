package com.caldazo.pay.android.common.databinding;

import android.databinding.BindingAdapter;
import android.view.View;

import com.caldazo.pay.android.widget.SwitchView;

/**
 * Binding adapters for plain view states.
 */
public class FunctionAdapter {

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    @BindingAdapter("visibility")
    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter("selected")
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    @BindingAdapter("switchState")
    public static void setSwitchViewState(SwitchView view, boolean open) {
        view.setState(open);
    }
}
