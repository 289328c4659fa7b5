/*
 * Touch listener for a RecyclerView that slides one row sideways by scrolling the row view itself,
 * between 0 and a range the Callback gives per row. onInterceptTouchEvent records the touched row
 * on down and claims the gesture once a mostly horizontal move passes the touch slop; onTouchEvent
 * then follows the finger and on release animates fully open or shut. mTargetView is the row being
 * dragged or left open; while mAnimator runs, all touches are swallowed.
 */
package com.caldazo.pay.android.common.view.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a list row slide left to uncover its menu (the part of the row beyond the screen, as wide
 * as the Callback's horizontal range). A row opens or closes on release by the half-way mark;
 * touching another row, or the list, closes the open one.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {
    private static final int ANIMATION_DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTargetView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    private ValueAnimator mAnimator;

    /**
     * Supplies the row under a point, the holder of a row view, and how far that row may slide;
     * the one-argument constructor uses SimpleItemSlideCallback.
     */
    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ItemSlideHelper(RecyclerView recyclerView) {
        this(recyclerView.getContext(), new SimpleItemSlideCallback(recyclerView));
    }

    /**
     * A missing holder or a negative range both give 0, which keeps the row from sliding.
     */
    private int getRange(View view) {
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(view);
        return holder == null ? 0 : Math.max(0, mCallback.getHorizontalRange(holder));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Swallows every event while a slide animates, so no new gesture starts on a moving row.
        if (mAnimator != null && mAnimator.isRunning()) {
            return true;
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = mLastX = x;
                mDownY = y;
                mIsDragging = false;
                View view = mCallback.findTargetView(x, y);
                // A scroll x other than 0 means that row is at least partly open.
                if (mTargetView != null && mTargetView != view && mTargetView.getScrollX() != 0) {
                    // another row is open: close it and take this touch
                    smoothScrollTo(mTargetView, 0);
                    mTargetView = null;
                    return true;
                }
                // For a row starting at the list's left edge, x left of width minus scroll x falls
                // on the content, not the menu; e.g. width 1080 and scroll 240 put the menu from x
                // 840 on, so a touch at 500 closes the row while one at 900 passes to the menu.
                if (mTargetView != null && mTargetView == view && mTargetView.getScrollX() != 0
                        && x < mTargetView.getWidth() - mTargetView.getScrollX()) {
                    // touch on the content of the open row closes it
                    smoothScrollTo(mTargetView, 0);
                    return true;
                }
                // Otherwise this row becomes the target and the touch is not claimed, so taps
                // still reach the row.
                mTargetView = view;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mTargetView == null || getRange(mTargetView) == 0) {
                    return false;
                }
                float dx = x - mDownX;
                float dy = y - mDownY;
                // A drag starts only once the finger has gone past the touch slop and more
                // sideways than vertically, leaving vertical moves to the list's scrolling.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mIsDragging = true;
                    // Resetting mLastX here makes the first drag step start from this point, so
                    // the row does not jump by the slop distance.
                    mLastX = x;
                    // Keeps parent views from taking the gesture once the row is being dragged.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        int range = getRange(mTargetView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                if (!mIsDragging) {
                    return;
                }
                // Moving left gives a positive step and widens the scroll, uncovering the menu;
                // the result is held within 0..range. Example: range 240, scroll 200, 60 px
                // further left gives 240.
                float dx = mLastX - e.getX();
                mLastX = e.getX();
                int scroll = (int) Math.max(0, Math.min(range, mTargetView.getScrollX() + dx));
                mTargetView.scrollTo(scroll, 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (mIsDragging) {
                    // Snaps by the half-way mark: with range 240, a scroll of 130 opens fully and
                    // one of 120 closes.
                    smoothScrollTo(mTargetView, mTargetView.getScrollX() > range / 2 ? range : 0);
                }
                mIsDragging = false;
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void smoothScrollTo(final View view, int to) {
        int from = view.getScrollX();
        // Nothing to animate when already there; mAnimator is left as it is.
        if (from == to) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the field ends the touch swallowing in onInterceptTouchEvent.
                mAnimator = null;
            }
        });
        mAnimator.start();
    }
}
