// Stand-in for PLDroidPlayer's PLMediaPlayer (com.pili.pldroid.player): decoding and rendering are
// native code and a device, so this is a plain player: it opens any non-empty source, reports
// prepared, rendering and completion-free playback on the main thread, and keeps the play clock
// (a live stream, so no known duration).
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

public class PLMediaPlayer {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final AVOptions mOptions;
    private PLOnPreparedListener mOnPreparedListener;
    private PLOnErrorListener mOnErrorListener;
    private PLOnInfoListener mOnInfoListener;
    private String mDataSource;
    private SurfaceHolder mDisplay;
    private boolean mLooping;
    private boolean mPrepared;
    private boolean mPlaying;
    /** Position in ms at the last start, pause or seek, and when that was. */
    private long mPosition;
    private long mClockAt;
    /** Bumped on each new source, so a late report for an old source is dropped. */
    private int mGeneration;

    public PLMediaPlayer(Context context, AVOptions options) {
        mOptions = options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setDataSource(String path) {
        mDataSource = path;
        mPrepared = false;
        mPlaying = false;
        mPosition = 0;
        mGeneration++;
    }

    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    public void prepareAsync() {
        final int generation = mGeneration;
        final long startedAt = SystemClock.elapsedRealtime();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != mGeneration) {
                    return;
                }
                if (TextUtils.isEmpty(mDataSource)) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
                    }
                    return;
                }
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared((int) (SystemClock.elapsedRealtime() - startedAt));
                }
            }
        });
    }

    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        mPlaying = true;
        mClockAt = SystemClock.elapsedRealtime();
        if (mOnInfoListener != null) {
            final PLOnInfoListener listener = mOnInfoListener;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    public void pause() {
        if (mPlaying) {
            mPosition = getCurrentPosition();
            mPlaying = false;
        }
    }

    public void stop() {
        pause();
        mPrepared = false;
        mPosition = 0;
    }

    public void seekTo(long position) {
        mPosition = Math.max(0, position);
        mClockAt = SystemClock.elapsedRealtime();
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public long getCurrentPosition() {
        return mPlaying ? mPosition + SystemClock.elapsedRealtime() - mClockAt : mPosition;
    }

    /** A live stream has no duration: 0. */
    public long getDuration() {
        return 0;
    }

    public void release() {
        stop();
        mGeneration++;
        mOnPreparedListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }
}
