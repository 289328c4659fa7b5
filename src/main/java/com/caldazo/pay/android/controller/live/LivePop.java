/*
 * Shows a full-width popup with two choices, live and video, and reports the tapped one through
 * OnLiveOrVideoSelectedListener before closing itself. Callers construct it, set the listener and
 * then show it. A touch outside the content also closes it, but without notifying the listener.
 */
package com.caldazo.pay.android.controller.live;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.databinding.PopLiveBinding;

/**
 * 直播/视频选择pop
 */

public class LivePop extends PopupWindow implements ClickBinder {
    private Context mContext;
    private PopLiveBinding mDataBinding;
    private OnLiveOrVideoSelectedListener mOnLiveOrVideoSelectedListener;

    /**
     * Builds the content view and popup settings once; the listener is attached afterwards through
     * setOnLiveOrVideoSelectedListener.
     */
    public LivePop(Context context) {
        mContext = context;
        init();
    }

    private void init() {
        // Inflated with no parent, so the popup's size comes from the width and height set below,
        // not from the layout root.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.pop_live, null, false);
        ClickUtils.invokeClick(this, mDataBinding);
        setContentView(mDataBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // PopupWindow on older platform versions only turns outside touches and back presses into
        // dismissal when a background is set, and an empty BitmapDrawable supplies one without
        // drawing anything.
        setBackgroundDrawable(new BitmapDrawable());
        setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_OUTSIDE arrives because outside-touchable is on, and that event is
                // consumed after dismissing. Every other event returns false, so the two option
                // views still receive their clicks.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @BindClick({R.id.live_tv, R.id.video_tv})
    @Override
    public void onClickView(View v) {
        // Either option notifies the listener only if one is set and then dismisses, so a popup
        // without a listener still closes on tap.
        if (v.getId() == R.id.live_tv) {
            if (mOnLiveOrVideoSelectedListener != null) {
                mOnLiveOrVideoSelectedListener.onLiveSelected();
            }
            dismiss();
        } else if (v.getId() == R.id.video_tv) {
            if (mOnLiveOrVideoSelectedListener != null) {
                mOnLiveOrVideoSelectedListener.onVideoSelected();
            }
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained onto the constructor.
     */
    public LivePop setOnLiveOrVideoSelectedListener(
            OnLiveOrVideoSelectedListener listener) {
        mOnLiveOrVideoSelectedListener = listener;
        return this;
    }

    public interface OnLiveOrVideoSelectedListener {
        void onLiveSelected();

        void onVideoSelected();
    }
}
