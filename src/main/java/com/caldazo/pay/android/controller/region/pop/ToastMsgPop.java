/*
 * Shows a text message in a full-width popup that closes when the user touches outside it. The
 * constructor keeps the context and builds everything in init, so the message is fixed once the
 * popup is created.
 */
package com.caldazo.pay.android.controller.region.pop;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.databinding.PopToastMsgBinding;

public class ToastMsgPop extends PopupWindow {

    private Context mContext;
    private PopToastMsgBinding mDataBinding;

    public ToastMsgPop(Context context, String msg) {
        mContext = context;
        init(msg);
    }

    private void init(String msg) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.pop_toast_msg, null, false);
        // Done before the content view is set, on the same binding that becomes the content.
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        mDataBinding.showMsgTv.setText(msg);
        // The popup spans the screen width and its height fits the text.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // An empty drawable gives the popup a non-null background, as outside-touch and Back
        // dismissal need on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Outside touches close the popup and are consumed. Returning false for every
                // other event leaves those touches to the popup's own views.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
