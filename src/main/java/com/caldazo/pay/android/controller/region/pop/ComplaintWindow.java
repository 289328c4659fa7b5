/*
 * Shows a small dropdown menu of four choices and reports which one was tapped. The constructor
 * inflates the layout, sizes the popup to its content, makes it focusable and dismissable by an
 * outside touch, and tags each choice view with its index from 0 to 3. One shared click handler
 * closes the popup and forwards the view and its tag to the listener, if one is set. Both show
 * methods toggle the popup: they show it below the anchor when it is hidden and close it when it
 * is open.
 */
package com.caldazo.pay.android.controller.region.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;

public class ComplaintWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener onItemClickListener;
    private View conentView;

    @SuppressLint("InflateParams")
    public ComplaintWindow(Activity context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_complaint_window, null, false);
        conentView = dataBinding.getRoot();
        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); //设置默认宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A fully transparent background. A non-null background is what lets outside touches and
        // Back dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View selectTvOne = conentView.findViewById(R.id.select_tv_one);
        // The tag is the index that onClick reads back and passes to the listener, so each of the
        // four views must carry a distinct Integer tag.
        selectTvOne.setTag(0);
        selectTvOne.setOnClickListener(this);
        View selectTvTwo = conentView.findViewById(R.id.select_tv_two);
        selectTvTwo.setTag(1);
        selectTvTwo.setOnClickListener(this);
        View selectTvThree = conentView.findViewById(R.id.select_tv_three);
        selectTvThree.setTag(2);
        selectTvThree.setOnClickListener(this);
        View selectTvAll = conentView.findViewById(R.id.select_tv_all);
        selectTvAll.setTag(3);
        selectTvAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The popup closes before the listener runs, so it still closes when no listener has been
        // set.
        dismiss();
        int index = (Integer) v.getTag();
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(v, index);
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int p);
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    /**
     * Same toggle as showPopupWindow, but it also shifts the dropdown by xOff and yOff from the
     * anchor's lower left corner.
     */
    public void showAtBottom(View anchor, int xOff, int yOff) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor, xOff, yOff);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
