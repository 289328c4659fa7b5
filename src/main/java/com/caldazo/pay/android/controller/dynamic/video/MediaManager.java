/*
 * Keeps one process-wide MediaPlayer behind a lazily created singleton and sends its callbacks to
 * whichever IUIChangeLisentner last asked to play. palyOrPause compares listener identity to
 * choose between a fresh preparation and a pause/start toggle. onPrepared starts playback and
 * posts countProgressRunnable, which reports progress every 900 ms on the main looper while the
 * player runs. Every state change goes through changeState so the listener hears it, and relase or
 * onError tear everything down.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import com.caldazo.pay.android.common.view.OnlyToast;

public class MediaManager implements IMediaLisentner {
    private MediaPlayer mediaPlayer;
    private String currentPlayUrl;
    private int currentState;
    private IUIChangeLisentner uiChangeLisentner;
    private static MediaManager instance;
    /**
     * Set by callers and checked by isCurrentPlay and getState(url, tag); relase does not clear
     * it.
     */
    private String palyTag;
    private Surface displaySurface;

    public static MediaManager getInstance() {
        if (instance == null) {
            synchronized (MediaManager.class) {
                if (instance == null) {
                    instance = new MediaManager();
                }
            }
        }
        return instance;
    }

    private MediaManager() {

    }


    /**
     * Releases any previous player first, then builds a new one with every callback pointed at
     * this object and the screen kept on while playing.
     */
    private void initMediaPlayer() {
        if (mediaPlayer != null) {
            relaseMp(mediaPlayer);
        }

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    /**
     * changeState(NORMAL) runs while the listener is still set, so the view hears NORMAL before it
     * is dropped.
     */
    public void relase() {
        if (mediaPlayer != null) {
            relaseMp(mediaPlayer);
            mediaPlayer = null;
        }
        changeState(NORMAL);
        currentPlayUrl = null;
        uiChangeLisentner = null;
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * Release runs on a new thread, so the caller does not wait for the player to shut down.
     */
    void relaseMp(final MediaPlayer player) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                player.release();
            }
        }.start();

    }

    void setIUIChangeLisentner(IUIChangeLisentner uiChangeLisentner) {
        this.uiChangeLisentner = uiChangeLisentner;
    }

    /**
     * A listener different from the current one starts a fresh preparation, even for the same URL.
     * The previous listener is first told NORMAL so its view resets. The same listener toggles
     * between pause and start. Setup errors are reported as ERROR, as playback errors are.
     */
    void palyOrPause(String url, IUIChangeLisentner lisentner) {
        if (TextUtils.isEmpty(url)) {
            OnlyToast.show("无效的播放地址");
            return;
        }
        if (uiChangeLisentner != lisentner) {
            handler.removeCallbacksAndMessages(null);
            if (uiChangeLisentner != null) {
                uiChangeLisentner.onStateChange(NORMAL);
            }
            uiChangeLisentner = lisentner;
            currentPlayUrl = url;
            changeState(PREPAREING);
            try {
                initMediaPlayer();
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
                // Routing setup failures through onError releases the new player, and the new
                // listener, which already heard PREPAREING, then hears NORMAL and ERROR.
                onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        } else {
            if (mediaPlayer.isPlaying()) {
                this.pause();
            } else {
                this.start();
            }
        }
    }


    public void pause() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            changeState(PAUSE);
        }
    }

    /**
     * Only a PAUSE state resumes the player; from any other state this just restarts the progress
     * loop, which stops itself if nothing is playing. Because onCompletion leaves the state at
     * PAUSE after seeking to 0, start() after a finished video replays it from the beginning.
     */
    public void start() {
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer == null) {
            return;
        }
        if (currentState == PAUSE) {
            mediaPlayer.start();
            changeState(PLAYING);

        }
        handler.post(countProgressRunnable);

    }

    /**
     * A null or invalid surface detaches output; the surface is remembered either way so that
     * clearDisplay can compare against it.
     */
    void setDisplay(Surface surface) {
        displaySurface = surface;
        if (mediaPlayer != null && surface != null && surface.isValid()) {
            mediaPlayer.setSurface(surface);
        } else if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
    }

    /**
     * Detaches video output only while the given surface is the one last set.
     */
    void clearDisplay(Surface surface) {
        if (surface == displaySurface) {
            setDisplay(null);
        }
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (uiChangeLisentner != null) {
            uiChangeLisentner.onBufferingUpdate(percent);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Listeners see COMPLETE, but the stored state then becomes PAUSE without a notification.
        mp.seekTo(0);
        this.changeState(COMPLETE);
        currentState = PAUSE;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d("mediapalyer", "onError() called with " + "mp = [" + mp + "], what = [" + what + "], extra = [" + extra + "]");
        // The listener is captured first because relase clears it. Returning true marks the error
        // as handled, so MediaPlayer does not also call onCompletion.
        IUIChangeLisentner errorLisentner = uiChangeLisentner;
        this.relase();
        currentPlayUrl = null;
        uiChangeLisentner = null;
        handler.removeCallbacksAndMessages(null);
        currentState = ERROR;
        if (errorLisentner != null) {
            errorLisentner.onStateChange(ERROR);
        }
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // PREPAREED and PLAYING are reported back to back, and any older progress loop is
        // cancelled before a new one is posted.
        this.changeState(PREPAREED);
        mp.start();
        this.changeState(PLAYING);
        handler.removeCallbacksAndMessages(null);
        handler.post(countProgressRunnable);
    }


    @Override
    public void onSeekComplete(MediaPlayer mp) {
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        if (uiChangeLisentner != null) {
            uiChangeLisentner.onVideoSizeChange(mp.getVideoWidth(), mp.getVideoHeight());
        }
    }

    public void setPalyTag(String palyTag) {
        this.palyTag = palyTag;
    }

    public boolean isCurrentPlay(String tag) {
        return mediaPlayer != null && tag != null && tag.equals(palyTag);
    }

    /**
     * Returns the live state only when both the URL and the tag match the current ones; a null
     * tag, an empty URL or any mismatch reads as NORMAL.
     */
    int getState(String currentPalyUrl, String palyTag) {
        if (palyTag == null) {
            return NORMAL;
        }
        if (TextUtils.isEmpty(currentPalyUrl)) {
            return NORMAL;
        }
        if (!currentPalyUrl.equals(this.currentPlayUrl)) {
            return NORMAL;
        }

        if (!palyTag.equals(this.palyTag)) {
            return NORMAL;
        }

        return currentState;
    }

    /**
     * When paused, this also pushes one progress update to the listener.
     */
    int getState() {
        if (currentState == PAUSE) {
            resetPauseProgress();
        }
        return currentState;
    }


    private void changeState(int currentState) {
        this.currentState = currentState;
        if (uiChangeLisentner != null) {
            uiChangeLisentner.onStateChange(currentState);
        }
    }

    private String totalTime;

    private String getTotalTime() {
        if (uiChangeLisentner != null) {
            totalTime = uiChangeLisentner.getTotalTime();
        }
        return totalTime;
    }

    private void resetPauseProgress() {
        if (mediaPlayer != null&&uiChangeLisentner!=null) {
            int currentPosition = mediaPlayer.getCurrentPosition();
            int duration = mediaPlayer.getDuration();
            // Progress is a whole percent of the duration in milliseconds: 45000 of 180000 gives
            // 25, and a zero duration divides by 1. A listener total of 00:00 is replaced by the
            // formatted player duration.
            int progress = currentPosition * 100 / (duration == 0 ? 1 : duration);
            String cuurentTime = PlayMediaUtil.stringForTime(currentPosition);
            String tempTotalTime = getTotalTime();
            if (TextUtils.equals(tempTotalTime, "00:00")) {
                tempTotalTime = PlayMediaUtil.stringForTime(duration);
            }
            uiChangeLisentner.onProgressChange(progress,cuurentTime,tempTotalTime);
        }
    }

    void setProgress(int progress) {
        if (mediaPlayer != null) {
            int allTime = mediaPlayer.getDuration();
            // Maps a percent back to milliseconds, so 40 percent of 200000 seeks to 80000.
            int time = allTime * progress / 100;
            mediaPlayer.seekTo(time);
        }
    }

    boolean isSameUrl(String url) {
        return !TextUtils.isEmpty(url) && url.equals(currentPlayUrl);
    }

    /**
     * Runs on the main looper so that progress reaches the listener on the UI thread; each
     * removeCallbacksAndMessages(null) here clears all of its pending work.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable countProgressRunnable = new Runnable() {
        String cuurentTime = "00:00";
        String tempTotalTime = "00:00";


        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying() && uiChangeLisentner != null) {
                int currentPosition = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                int progress = currentPosition * 100 / (duration == 0 ? 1 : duration);
                cuurentTime = PlayMediaUtil.stringForTime(currentPosition);
                tempTotalTime = getTotalTime();
                if (TextUtils.equals(tempTotalTime, "00:00")) {
                    tempTotalTime = PlayMediaUtil.stringForTime(duration);
                }
                uiChangeLisentner.onProgressChange(progress, cuurentTime, tempTotalTime);
                // Reschedules itself every 900 ms while the player runs and a listener is set; the
                // first failed check clears the queue and ends the loop.
                handler.postDelayed(this, 900);

            } else {
                handler.removeCallbacksAndMessages(null);
            }
        }


    };

    String getPalyTag() {
        return palyTag;
    }

    public boolean isPlaying() {

        return mediaPlayer != null && mediaPlayer.isPlaying();
    }
}
