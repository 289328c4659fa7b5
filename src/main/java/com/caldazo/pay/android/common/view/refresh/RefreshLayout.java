/*
 * FrameLayout that moves its content child vertically to reveal a header above or a footer below
 * it. onInterceptTouchEvent claims a gesture when the finger passes the touch slop toward an edge
 * the child cannot scroll past; onTouchEvent then shifts the child by half the finger distance,
 * lets the header or footer react, and on release either settles at the header height and starts a
 * refresh or load, or springs back. While either runs no new pull starts; the finish methods
 * animate the child back and hide both views.
 */
package com.caldazo.pay.android.common.view.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.caldazo.pay.android.common.view.refresh.utils.DensityUtil;

/**
 * Wraps one scrolling view. Pulling it down at its top past the header height starts a refresh,
 * pulling it up at its end past the footer height starts a load of more; the listener is told,
 * and the header or footer stays shown until finishRefreshing or finishLoadmore.
 */
public class RefreshLayout extends FrameLayout {
    /**
     * The child moves half as far as the finger, e.g. a 200 px pull shifts it 100 px.
     */
    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mChildView;
    private IHeaderView mHeaderView;
    private IBottomView mBottomView;
    /**
     * Threshold and settled offset for both header and footer, while mMaxPull caps the shift; both
     * come from DensityUtil.dp2px with 60 and 150.
     */
    private final float mHeaderHeight;
    private final float mMaxPull;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    /**
     * Set in onInterceptTouchEvent, they route the rest of the gesture to the pull handling in
     * onTouchEvent and are cleared on release.
     */
    private boolean mPullingDown;
    private boolean mPullingUp;
    /**
     * True from a successful release until the matching finish call; while set, touches go
     * straight to the child.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private OnRefreshListener mRefreshListener;
    private ValueAnimator mAnimator;

    /**
     * Both calls do nothing unless overridden.
     */
    public static abstract class OnRefreshListener {
        public void onRefresh(RefreshLayout refreshLayout) {
        }

        public void onLoadMore(RefreshLayout refreshLayout) {
        }
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHeaderHeight = DensityUtil.dp2px(context, 60);
        mMaxPull = DensityUtil.dp2px(context, 150);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read before the header and footer are added, so index 0 is still the inflated content.
        mChildView = getChildAt(0);
        if (mHeaderView == null) {
            // Header and footer both default to spinners unless set before inflation finishes.
            setHeaderView(new ProgressHeader(getContext()));
        }
        if (mBottomView == null) {
            setBottomView(new ProgressHeader(getContext()));
        }
    }

    public void setHeaderView(IHeaderView headerView) {
        if (mHeaderView != null) {
            // The previous header is removed so only one is attached.
            removeView(mHeaderView.getView());
        }
        mHeaderView = headerView;
        // Added at index 0 so it is drawn beneath the content, which uncovers it by its
        // translation; hidden until a pull starts.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeaderHeight, Gravity.TOP);
        View view = headerView.getView();
        view.setVisibility(GONE);
        addView(view, 0, lp);
    }

    public void setBottomView(IBottomView bottomView) {
        if (mBottomView != null) {
            removeView(mBottomView.getView());
        }
        mBottomView = bottomView;
        // The footer uses the header height too and is likewise placed beneath the content, at the
        // bottom edge.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, (int) mHeaderHeight, Gravity.BOTTOM);
        View view = bottomView.getView();
        view.setVisibility(GONE);
        addView(view, 0, lp);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void finishRefreshing() {
        // Returns early when no refresh runs, so extra calls repeat neither onFinish nor the
        // animation.
        if (!mRefreshing) {
            return;
        }
        mRefreshing = false;
        mHeaderView.onFinish();
        animateTo(0);
    }

    public void finishLoadmore() {
        if (!mLoadingMore) {
            return;
        }
        mLoadingMore = false;
        mBottomView.onFinish();
        animateTo(0);
    }

    private boolean canChildScrollUp() {
        return mChildView != null && mChildView.canScrollVertically(-1);
    }

    private boolean canChildScrollDown() {
        return mChildView != null && mChildView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // No new pull while a refresh or load runs, when disabled, or without a child; plain
        // FrameLayout handling applies.
        if (mChildView == null || mRefreshing || mLoadingMore || !isEnabled()) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mPullingDown = mPullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // canScrollVertically(-1) is false once the child is at its top, so a downward
                // move past the slop there becomes a pull-down; an upward one at the bottom
                // becomes a pull-up.
                if (dy > mTouchSlop && !canChildScrollUp()) {
                    mPullingDown = true;
                } else if (dy < -mTouchSlop && !canChildScrollDown()) {
                    mPullingUp = true;
                }
                if (mPullingDown || mPullingUp) {
                    mLastY = ev.getY();
                    // Claiming the gesture sends the following events to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Outside a pull, ordinary FrameLayout handling.
        if (!mPullingDown && !mPullingUp) {
            return super.onTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                // Stops any return animation so it does not fight the finger; cancelling fires
                // onAnimationEnd, which may hide the views that are made visible again just below.
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Measured from the down point, scaled, then clamped to 0..mMaxPull for pull-down
                // or -mMaxPull..0 for pull-up. Example: with mMaxPull 450 px, a 1000 px pull gives
                // 500, cut to 450.
                float offset = (e.getY() - mDownY) * DRAG_RATE;
                if (mPullingDown) {
                    offset = Math.max(0, Math.min(mMaxPull, offset));
                    mHeaderView.getView().setVisibility(VISIBLE);
                    mHeaderView.onPullingDown(offset, mMaxPull, mHeaderHeight);
                } else {
                    offset = Math.min(0, Math.max(-mMaxPull, offset));
                    mBottomView.getView().setVisibility(VISIBLE);
                    // The footer receives a positive distance.
                    mBottomView.onPullingUp(-offset, mMaxPull, mHeaderHeight);
                }
                mChildView.setTranslationY(offset);
                mLastY = e.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The last applied translation decides the outcome.
                float offset = mChildView.getTranslationY();
                if (mPullingDown) {
                    mHeaderView.onPullReleasing(offset, mMaxPull, mHeaderHeight);
                    // Example: with a header height of 180 px, a release at 200 refreshes and
                    // settles at 180, while one at 150 springs back to 0.
                    if (offset >= mHeaderHeight) {
                        mRefreshing = true;
                        mHeaderView.startAnim(mMaxPull, mHeaderHeight);
                        // Settles at the header height so the header stays shown; the state is set
                        // before the listener runs, so the listener may call finishRefreshing at
                        // once.
                        animateTo(mHeaderHeight);
                        if (mRefreshListener != null) {
                            mRefreshListener.onRefresh(this);
                        }
                    } else {
                        animateTo(0);
                    }
                } else {
                    mBottomView.onPullReleasing(-offset, mMaxPull, mHeaderHeight);
                    if (-offset >= mHeaderHeight) {
                        mLoadingMore = true;
                        mBottomView.startAnim(mMaxPull, mHeaderHeight);
                        // The negative target keeps the footer uncovered below the content.
                        animateTo(-mHeaderHeight);
                        if (mRefreshListener != null) {
                            mRefreshListener.onLoadMore(this);
                        }
                    } else {
                        animateTo(0);
                    }
                }
                // Cleared so the next gesture starts again in onInterceptTouchEvent.
                mPullingDown = mPullingUp = false;
                return true;
            }
            default:
                // Any other action during a pull is consumed.
                return true;
        }
    }

    private void animateTo(float to) {
        // Only one animation runs at a time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mChildView == null) {
            return;
        }
        // Starts from wherever the child currently is.
        mAnimator = ValueAnimator.ofFloat(mChildView.getTranslationY(), to);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mChildView.setTranslationY((Float) animation.getAnimatedValue());
            }
        });
        // Only a return to 0 hides the header and footer, both at once, when the animation ends;
        // settling at the header height leaves them shown.
        final boolean hide = to == 0;
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hide) {
                    mHeaderView.getView().setVisibility(GONE);
                    mBottomView.getView().setVisibility(GONE);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Default header and footer: a spinner shown while pulling and working.
     */
    private static class ProgressHeader implements IHeaderView, IBottomView {
        private final ProgressBar mProgressBar;

        ProgressHeader(Context context) {
            mProgressBar = new ProgressBar(context);
            mProgressBar.setIndeterminate(true);
        }

        @Override
        public View getView() {
            return mProgressBar;
        }

        @Override
        public void onPullingDown(float pullDownY, float maxPullDown, float headerHeight) {
            // Fades the spinner in with the pull, e.g. 90 px of a 180 px height gives alpha 0.5,
            // full from the height on.
            mProgressBar.setAlpha(Math.min(1f, pullDownY / headerHeight));
        }

        @Override
        public void onPullingUp(float pullUpY, float maxPullUp, float footerHeight) {
            mProgressBar.setAlpha(Math.min(1f, pullUpY / footerHeight));
        }

        /**
         * Releasing and finishing need no change to the spinner.
         */
        @Override
        public void onPullReleasing(float pullY, float maxPull, float height) {
        }

        @Override
        public void startAnim(float pullY, float maxPull) {
            // Fully opaque while working.
            mProgressBar.setAlpha(1f);
        }

        @Override
        public void onFinish() {
        }
    }
}
