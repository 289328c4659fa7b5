/*
 * Shows a popup menu of five buttons, built from a data-bound layout and dropped below an anchor
 * view. The constructor tags the buttons 0 to 4 and sends every click to onClick. onClick closes
 * the popup and then passes the clicked view and its tag to the listener set by
 * setOnItemClickListener, if one is set. showPopupWindow and showAtBottom both toggle: a call made
 * while the popup is showing closes it instead of opening it again.
 */
package com.caldazo.pay.android.common.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;

public class HomeAddWindow extends PopupWindow implements View.OnClickListener
{

    // 弹出popWindow的布局view
    private       View                 conentView;
    /**
     * Stays null until setOnItemClickListener is called; until then a click only closes the popup.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * @param activity activity
     */
    @SuppressLint("InflateParams")
    public HomeAddWindow(final Activity activity) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewDataBinding bindingView=
                DataBindingUtil.inflate(inflater, R.layout.layout_home_add, null, false);
        conentView = bindingView.getRoot();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);

        // With setFocusable(true) above, a touch outside the popup dismisses it.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();


        // 实例化一个透明的ColorDrawable
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(colorDrawable);

        // 每个按钮的tag即回调中的position
        View btnScanning = conentView.findViewById(R.id.btn_layout_01);
        // The tag is the position passed to the listener: btn_layout_01 is 0, btn_layout_02 is 1,
        // and so on up to btn_layout_05, which is 4.
        btnScanning.setTag(0);
        btnScanning.setOnClickListener(this);

        View btnPay = conentView.findViewById(R.id.btn_layout_02);
        btnPay.setTag(1);
        btnPay.setOnClickListener(this);

        View btnTopUp = conentView.findViewById(R.id.btn_layout_03);
        btnTopUp.setTag(2);
        btnTopUp.setOnClickListener(this);

        View btn_layout_04 = conentView.findViewById(R.id.btn_layout_04);
        btn_layout_04.setTag(3);
        btn_layout_04.setOnClickListener(this);

        View btn_layout_05 = conentView.findViewById(R.id.btn_layout_05);
        btn_layout_05.setTag(4);
        btn_layout_05.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // The popup is dismissed before the callback, so it is already closed whatever the
        // listener does.
        dismiss();
        // Only the five buttons tagged in the constructor register this listener, so the tag is
        // always an Integer from 0 to 4.
        int tag = (int) v.getTag();
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(v, tag);
    }

    /**
     * 显示popupWindow
     *
     * @param parent parent
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle: the first call shows the popup under the anchor's bottom-left corner,
        // and the next call closes it.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }


    /**
     * Same toggle as showPopupWindow, but offset in pixels from the anchor's bottom-left corner;
     * for example, yoff 10 places the popup 10 pixels lower.
     */
    public void showAtBottom(View parent, int xoff, int yoff) {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            this.showAsDropDown(parent, xoff, yoff);
        }
    }

    public void setOnItemClickListener(OnItemClickListener li) {
        this.onItemClickListener = li;
    }

    public interface OnItemClickListener {
        /**
         * @param view     clicked view
         * @param position tag of the clicked view
         */
        void onItemClick(View view, int position);
    }

}
