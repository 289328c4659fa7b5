// Stand-in for PLDroidPlayer's PLVideoView (com.pili.pldroid.player.widget): a video view on the
// stand-in PLMediaPlayer, with error and completion listeners and a media controller. Setting a
// path starts preparing; start before prepared plays as soon as it is.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoView extends FrameLayout implements IMediaController.MediaPlayerControl {
    public static final int ASPECT_RATIO_PAVED_PARENT = 2;

    private PLMediaPlayer mPlayer;
    private AVOptions mOptions = new AVOptions();
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnCompletionListener mOnCompletionListener;
    private IMediaController mMediaController;
    private boolean mStartWhenPrepared;
    private int mAspectRatio;
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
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

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /** A live stream never completes; the listener is kept for a stopped one. */
    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setMediaController(IMediaController controller) {
        if (mMediaController != null) {
            mMediaController.hide();
        }
        mMediaController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            controller.setAnchorView(this);
            controller.setEnabled(mPlayer != null);
        }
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
                if (mMediaController != null) {
                    mMediaController.setEnabled(true);
                }
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(preparedTime);
                }
                if (mStartWhenPrepared) {
                    mPlayer.start();
                }
            }
        });
        mPlayer.setOnErrorListener(new PLOnErrorListener() {
            @Override
            public boolean onError(int errorCode) {
                return mOnErrorListener != null && mOnErrorListener.onError(errorCode);
            }
        });
        mPlayer.setDataSource(path);
        mPlayer.prepareAsync();
    }

    @Override
    public void start() {
        mStartWhenPrepared = true;
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    public void stopPlayback() {
        mStartWhenPrepared = false;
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

    @Override
    public long getDuration() {
        // The stub player always returns 0, while PLDroidPlayer reports the length of a file it
        // plays.
        return mPlayer != null ? mPlayer.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(long position) {
        if (mPlayer != null) {
            mPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }
}
