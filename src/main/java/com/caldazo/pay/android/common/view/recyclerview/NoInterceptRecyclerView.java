/*
 * RecyclerView that decides interception from how far the finger has moved since the last down
 * event. Horizontal travel past the touch slop leaves the gesture to child views, and vertical
 * travel past it is taken by the list. Any other case falls back to RecyclerView's own rule.
 * Horizontal travel is tested first, so it wins when both directions exceed the slop.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Description:<br>
 * 解决在滑动过程中触摸事件冲突的问题。</br>
 */
public class NoInterceptRecyclerView extends RecyclerView {
    private int mTouchSlop;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, kept across calls for the moves that follow.
     */
    private float mDownX;
    private float mDownY;

    public NoInterceptRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoInterceptRecyclerView(Context context) {
        super(context);
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getRawY();
                mDownX = e.getRawX();
            // ACTION_DOWN falls through to here with both deltas at 0, so it reaches the break and
            // super still receives the down.
            case MotionEvent.ACTION_MOVE:
                float deltaY = Math.abs(e.getRawY() - mDownY);
                float deltaX = Math.abs(e.getRawX() - mDownX);
                if (deltaX > mTouchSlop) {
                    //横向滑动不拦截, 交给子view处理
                    return false;
                } else if (deltaY > mTouchSlop) {
                    //纵向滑动由自身拦截
                    return true;
                }
                break;
        }

        return super.onInterceptTouchEvent(e);
    }
}
