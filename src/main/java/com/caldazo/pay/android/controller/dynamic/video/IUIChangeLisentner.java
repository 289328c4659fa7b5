/*
 * Callbacks through which MediaManager reports state, progress, video size and buffering to the
 * view that owns playback.
 */
package com.caldazo.pay.android.controller.dynamic.video;

public interface IUIChangeLisentner extends IState{
    void onStateChange(int currentSate);

    void onProgressChange(int progress, String currentSa,String totalTime);

    void onVideoSizeChange(int width, int height);

    void onBufferingUpdate(int percent);

    String getTotalTime();
}
