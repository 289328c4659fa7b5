/*
 * A vertical scroll container that decides, gesture by gesture, whether to take the touch stream
 * from its children. The down event records the start point and lets the base class prepare its
 * own drag tracking. Each move then compares the finger's travel since that point, and only a move
 * that is mostly vertical and longer than the touch slop reaches the base interception test. Up,
 * cancel and other actions go straight to the base class.
 */
package com.caldazo.pay.android.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * ScrollView that takes a touch for itself only when the finger moves more vertically than
 * horizontally, so sideways-scrolling children keep their drags.
 */
public class InterceptScrollView extends ScrollView {
    /**
     * Minimum travel in pixels, scaled for the display, before a move can count as a vertical
     * drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    public InterceptScrollView(Context context) {
        this(context, null);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.scrollViewStyle);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // The base call's answer is discarded, but it still sees the down event, so
                // ScrollView can track the gesture if a later move is intercepted.
                super.onInterceptTouchEvent(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Example: with a 16 px slop, a move of 30 px across and 20 px down stays with the
                // child because dx exceeds dy; a move of 10 px across and 20 px down goes to the
                // base test.
                if (dy > mTouchSlop && dy > dx) {
                    return super.onInterceptTouchEvent(ev);
                }
                return false;
            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
