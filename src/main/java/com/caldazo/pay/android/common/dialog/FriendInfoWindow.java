/*
 * A drop-down popup of seven buttons from layout_friend_info_add that reports the tapped one by
 * index. Each button is tagged with its position, 0 to 6, and handled by onClick, which closes the
 * popup and forwards the view and index to the listener. hideDelete removes the third and fourth
 * buttons and the view3 and view4 views. showPopupWindow toggles between showing the popup below
 * the anchor and dismissing it.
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

public class FriendInfoWindow extends PopupWindow implements View.OnClickListener {


    private View conentView;
    private OnItemClickListener onItemClickListener;


    @SuppressLint("InflateParams")
    public FriendInfoWindow(Activity context) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);

        conentView = layoutInflater.inflate(R.layout.layout_friend_info_add, null);
        // The returned binding is not kept; all view lookups below go through conentView.
        DataBindingUtil.bind(conentView);


        setContentView(conentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Tags follow the button order, from btn_layout_01 as 0 up to btn_layout_07 as 6, and
        // onClick casts the tag back to int.
        View view_1 = conentView.findViewById(R.id.btn_layout_01);
        view_1.setTag(0);
        view_1.setOnClickListener(this);


        View view_2 = conentView.findViewById(R.id.btn_layout_02);
        view_2.setTag(1);
        view_2.setOnClickListener(this);

        View view_3 = conentView.findViewById(R.id.btn_layout_03);
        view_3.setTag(2);
        view_3.setOnClickListener(this);

        View view_4 = conentView.findViewById(R.id.btn_layout_04);
        view_4.setTag(3);
        view_4.setOnClickListener(this);

        View view_5 = conentView.findViewById(R.id.btn_layout_05);
        view_5.setTag(4);
        view_5.setOnClickListener(this);

        View view_6 = conentView.findViewById(R.id.btn_layout_06);
        view_6.setTag(5);
        view_6.setOnClickListener(this);

        View view_7 = conentView.findViewById(R.id.btn_layout_07);
        view_7.setTag(6);
        view_7.setOnClickListener(this);

    }


    /**
     * Hidden buttons keep their tags, so the visible ones still report 0, 1, 4, 5 and 6. GONE also
     * removes the space the hidden views took.
     */
    public void hideDelete(){
        conentView.findViewById(R.id.btn_layout_03).setVisibility(View.GONE);
        conentView.findViewById(R.id.btn_layout_04).setVisibility(View.GONE);
        conentView.findViewById(R.id.view3).setVisibility(View.GONE);
        conentView.findViewById(R.id.view4).setVisibility(View.GONE);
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
        // A second call while the popup is showing closes it, so one anchor view can both open and
        // close it.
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
