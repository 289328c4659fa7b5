/*
 * A small floating video window that inflates its data-bound layout and plays a stream through a
 * pull-streaming player. The user can drag it within its parent, or tap it to open the full watch
 * screen for the stored live id. play clears the poster image, hands the URL to the player and
 * hides the mute button until the player reports onPrepared. The mute button toggles the player
 * and the bound hasMute flag together. The host passes lifecycle events to the player through
 * onResume, onPause and onDestroy.
 */
package com.caldazo.pay.android.controller.core.live.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.ClickUtils;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.pull.IPullStreaming;
import com.caldazo.pay.android.controller.core.live.pull.PullStreamListener;
import com.caldazo.pay.android.controller.core.live.pull.QiniuPullStreaming;
import com.caldazo.pay.android.databinding.LayoutLiveWindowBinding;

public class LiveWindow extends FrameLayout implements ClickBinder {

    /**
     * These status values are pushed into the layout binding through setStatus, and play sets
     * STATUS_PLAY itself.
     */
    public static final int STATUS_NO_LIVE = 0;
    public static final int STATUS_NEED_PAY = 1;
    public static final int STATUS_PLAY = 2;

    /**
     * Screen coordinates are used because the view moves while it is being dragged, which would
     * shift any view-relative coordinates. The last pair tracks each move, and the down pair is
     * kept for tap detection.
     */
    private int mLastX;
    private int mLastY;
    private int mDownX;
    private int mDownY;

    private String liveId;
    private IPullStreaming mIPullStreaming;
    private LayoutLiveWindowBinding mDataBinding;

    public LiveWindow(Context context) {
        this(context, null);
    }

    public LiveWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_live_window, this, true);
        ClickUtils.invokeClick(this, mDataBinding);
        mIPullStreaming = new QiniuPullStreaming();
        mIPullStreaming.init(mDataBinding.pullView);
        // The mute button appears only after the player is prepared. play hides it again for every
        // new URL.
        mIPullStreaming.setPullStreamListener(new PullStreamListener() {
            @Override
            public void onPrepared() {
                mDataBinding.muteBtn.setVisibility(VISIBLE);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = (int) event.getRawX();
                mLastY = (int) event.getRawY();
                mDownX = (int) event.getRawX();
                mDownY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is measured from the previous event, not from ACTION_DOWN, so the
                // window follows the finger step by step. Example: window at x=100, finger moving
                // from raw x 300 to 320 gives left = 120.
                int dx = (int) event.getRawX() - mLastX;
                int dy = (int) event.getRawY() - mLastY;
                int left = (int) getX() + dx;
                int top = (int) getY() + dy;
                // keep the window inside its parent
                if (left < 0) {
                    left = 0;
                }
                // Example: with a parent 1080 px wide and a window 300 px wide, left is capped at
                // 780, so the right edge never passes the parent's right edge.
                if (left > ((ViewGroup) getParent()).getWidth() - getWidth()) {
                    left = ((ViewGroup) getParent()).getWidth() - getWidth();
                }
                if (top < 0) {
                    top = 0;
                }
                if (top > ((ViewGroup) getParent()).getHeight() - getHeight()) {
                    top = ((ViewGroup) getParent()).getHeight() - getHeight();
                }
                // Moves the view to the clamped position by its translation, which a later layout
                // pass of the parent (from the unchanged layout params) keeps.
                setX(left);
                setY(top);
                this.postInvalidate();

                // The last position is reset to the current one, so the next move measures only
                // new movement.
                mLastX = (int) event.getRawX();
                mLastY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                // a release without dragging counts as a tap
                ViewConfiguration configuration = ViewConfiguration.get(getContext());
                int touchSlop = configuration.getScaledTouchSlop();
                // Both axes must stay under the touch slop, measured from the down position.
                // Example: with a slop of 24 px, a release 10 px right and 5 px down opens the
                // watch screen. The activity receives whatever liveId holds, which is null if
                // setLiveId was never called.
                if (Math.abs(event.getRawX() - mDownX) < touchSlop && Math.abs(event.getRawY() - mDownY) < touchSlop) {
                    LiveWatchActivity.openLiveWatchActivity(getContext(), liveId);
                }
                break;
        }
        // Returning true for every event, ACTION_DOWN included, claims the whole gesture, which is
        // what lets this view receive the following move and up events.
        return true;
    }

    public void onResume() {
        if (mIPullStreaming != null) {
            mIPullStreaming.onResume();
        }
    }

    public void onPause() {
        if (mIPullStreaming != null) {
            mIPullStreaming.onPause();
        }
    }

    public void onDestroy() {
        if (mIPullStreaming != null) {
            mIPullStreaming.onDestroy();
        }
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setStatus(int status) {
        mDataBinding.setStatus(status);
    }

    public void play(String url) {
        // The image is cleared before the URL is handed over. The status then switches the layout
        // to playing, and the mute button stays hidden until onPrepared.
        mDataBinding.setImageUrl(null);
        mIPullStreaming.setVideoUrl(url);
        mDataBinding.setStatus(STATUS_PLAY);
        mDataBinding.muteBtn.setVisibility(GONE);
    }

    public void setImage(String url) {
        // A null URL becomes an empty string, so setImage never passes null to the binding. play,
        // by contrast, clears the image with null.
        if (url == null) {
            url = "";
        }
        mDataBinding.setImageUrl(url);
    }

    @BindClick(R.id.mute_btn)
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.mute_btn:
                // The bound flag is read before it is flipped, so the player call matches the old
                // state and the flag then mirrors the new one.
                if (mDataBinding.getHasMute()) {
                    mIPullStreaming.unMute();
                } else {
                    mIPullStreaming.mute();
                }
                mDataBinding.setHasMute(!mDataBinding.getHasMute());
                break;
            default:
                break;
        }
    }
}
