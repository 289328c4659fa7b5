// Stand-in for PLDroidPlayer's PLVideoTextureView (com.pili.pldroid.player.widget): a video view on
// the stand-in PLMediaPlayer. Setting a path starts preparing (with the buffering indicator shown);
// start before prepared plays as soon as it is.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoTextureView extends FrameLayout {
    private PLMediaPlayer mPlayer;
    private AVOptions mOptions = new AVOptions();
    private PLOnPreparedListener mOnPreparedListener;
    private View mBufferingIndicator;
    private boolean mStartWhenPrepared;
    private int mAspectRatio;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        setKeepScreenOn(screenOn);
    }

    /**
     * The ratio is stored and a layout is requested, but no measuring reads it, so unlike
     * PLDroidPlayer the video is never scaled.
     */
    public void setDisplayAspectRatio(int ratio) {
        mAspectRatio = ratio;
        requestLayout();
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setVideoPath(String path) {
        if (mPlayer != null) {
            mPlayer.release();
        }
        // The player is never given a surface, so nothing is rendered, unlike PLDroidPlayer's
        // view.
        mPlayer = new PLMediaPlayer(getContext(), mOptions);
        mPlayer.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int preparedTime) {
                showBuffering(false);
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(preparedTime);
                }
                if (mStartWhenPrepared) {
                    mPlayer.start();
                }
            }
        });
        mPlayer.setDataSource(path);
        showBuffering(true);
        mPlayer.prepareAsync();
    }

    public void start() {
        mStartWhenPrepared = true;
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
        showBuffering(false);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The volumes never reach the player here, while PLDroidPlayer sets them on it.
     */
    public void setVolume(float left, float right) {
        mLeftVolume = left;
        mRightVolume = right;
    }

    private void showBuffering(boolean show) {
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
