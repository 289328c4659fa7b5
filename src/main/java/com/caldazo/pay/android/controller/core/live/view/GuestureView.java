/*
 * Turns a finished touch gesture into a vertical swipe callback. The down event stores screen
 * coordinates. On release, the move counts as a swipe only when the vertical distance is strictly
 * larger than the horizontal one. Its sign then picks up or down.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class GuestureView extends View {
    /**
     * Screen-based (raw) position of the last down event, so scrolling or moving the view does not
     * skew the swipe.
     */
    private int mDownX;
    private int mDownY;
    private SlideListener mSlideListener;

    public GuestureView(Context context) {
        super(context);
    }

    public GuestureView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public GuestureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = (int) event.getRawX();
                mDownY = (int) event.getRawY();
                // Returning true claims the gesture, so this view also receives the matching up
                // event.
                return true;

            case MotionEvent.ACTION_UP:
                int endX = (int) event.getRawX();
                int endY = (int) event.getRawY();
                // A tie, or a mostly sideways move, fires nothing. For example, from (100, 100) to
                // (130, 300), dx 30 < dy 200, which counts as a slide down.
                if (Math.abs(endX - mDownX) < Math.abs(endY - mDownY)) {
                    if (endY > mDownY) {
                        if (mSlideListener != null) {
                            mSlideListener.onSlideDown();
                        }
                    } else {
                        if (mSlideListener != null) {
                            mSlideListener.onSlideUp();
                        }
                    }
                }
                break;

            default:
                break;
        }
        // Up and other events still reach the default View handling.
        return super.onTouchEvent(event);
    }

    public void setSlideListener(SlideListener slideListener) {
        mSlideListener = slideListener;
    }

    public interface SlideListener {
        void onSlideUp();

        void onSlideDown();
    }
}
