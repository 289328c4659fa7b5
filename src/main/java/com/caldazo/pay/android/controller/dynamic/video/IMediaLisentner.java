/*
 * Gathers all seven MediaPlayer callbacks that MediaManager registers, plus the IState constants,
 * so that one object can receive them.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.media.MediaPlayer;

interface IMediaLisentner extends
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        IState {
}
