/*
 * A ScrollView that leaves horizontal drags to its children and takes vertical ones for itself. It
 * records the raw down position and, on each move, compares both offsets with the system touch
 * slop.
 */
package com.caldazo.pay.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoInterceptScorllView extends ScrollView {
    private float mDownX;
    private float mDownY;
    private int mTouchSlop;

    public NoInterceptScorllView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getRawY();
                mDownX = ev.getRawX();
                return super.onInterceptTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                float val = Math.abs(ev.getRawY() - mDownY);
                float xval = Math.abs(ev.getRawX() - mDownX);
                // The horizontal test runs first, so a sideways move past the slop is left to the
                // child even when the vertical move is larger. With a slop of 8, dx 10 and dy 20
                // go to the child, while dx 3 and dy 20 are intercepted.
                if (xval > mTouchSlop)
                    return false;
                else if (val > mTouchSlop)
                    return true;
                else
                    return super.onInterceptTouchEvent(ev);

            default:
                return super.onInterceptTouchEvent(ev);
        }
    }

}
