/*
 * A drop-down popup of seven distance choices from the layout_distance binding, reporting the
 * tapped one by index. The constructor tags each item view with its position, 0 to 6, and routes
 * its click here. onClick closes the popup and passes the view and position to the listener.
 * showPopupWindow toggles: it shows the popup below the anchor when hidden and dismisses it when
 * shown.
 */
package com.caldazo.pay.android.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.databinding.LayoutDistanceBinding;

public class DistanceWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;
    private LayoutDistanceBinding mDataBinding;


    @SuppressLint("InflateParams")
    public DistanceWindow(Activity context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        mDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_distance, null, false);

        setContentView(mDataBinding.getRoot());

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable lets a tap outside the popup or the back key
        // dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // the seven item views have consecutive ids
        for (int i = 0; i < 7; i++) {
            View view = mDataBinding.getRoot().findViewById(R.id.tv_distance_01 + i);
            // The tag carries the index that onClick casts back to int. For example, the view at
            // tv_distance_01 + 3 reports position 3.
            view.setTag(i);
            view.setOnClickListener(this);
        }


    }


    @Override
    public void onClick(View view) {

        // The popup closes first and the tap is reported after. With no listener set, a tap only
        // closes the popup.
        dismiss();

        int position = (int) view.getTag();

        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }

    }


    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);

    }
}
