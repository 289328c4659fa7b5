/*
 * Player-independent contract for showing a pulled live video stream, with lifecycle, loading view
 * and mute control.
 */
package com.caldazo.pay.android.controller.core.live.pull;

import android.view.View;

public interface IPullStreaming {

    void init(View pullView);

    void setLoadingView(View loadingView);

    void setPullStreamListener(PullStreamListener listener);

    void setVideoUrl(String url);

    void onResume();

    void onPause();

    void onDestroy();

    boolean hasMuted();

    void mute();

    void unMute();

}
