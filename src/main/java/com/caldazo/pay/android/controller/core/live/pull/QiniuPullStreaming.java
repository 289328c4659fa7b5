/*
 * Implements IPullStreaming on top of the Qiniu PLVideoTextureView player. init must run first,
 * because it casts the given view, sets the decoder and a 10000 ms prepare timeout, keeps the
 * screen on and hooks the prepared event; every other method uses that view. Lifecycle calls map
 * to start, pause and stopPlayback, and mute state is kept in a local flag.
 */
package com.caldazo.pay.android.controller.core.live.pull;

import android.view.View;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class QiniuPullStreaming implements IPullStreaming {

    private PLVideoTextureView mPullView;
    private PullStreamListener mListener;
    /**
     * Starts false, without any volume call, so it only reflects mute and unMute calls made since.
     */
    private boolean isMuted;

    @Override
    public void init(View pullView) {
        AVOptions options = new AVOptions();
        //解码方式
        options.setInteger(AVOptions.KEY_MEDIACODEC, 2);
        //设置播放时连接的超时时间，单位为 ms
        options.setInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10 * 1000);

        //准备 view
        mPullView = (PLVideoTextureView) pullView;
        //设置参数到 view
        mPullView.setAVOptions(options);
        //屏幕常亮
        mPullView.setScreenOnWhilePlaying(true);
        // 设置视频画面缩放模式
        mPullView.setDisplayAspectRatio(2);

        // 设置播放准备监听事件
        mPullView.setOnPreparedListener(new PLOnPreparedListener() {
            @Override
            public void onPrepared(int i) {
                // The listener is read when the event fires, so it may be set before or after
                // init.
                if (mListener != null) {
                    mListener.onPrepared();
                }
            }
        });

    }

    @Override
    public void setLoadingView(View loadingView) {
        mPullView.setBufferingIndicator(loadingView);
    }

    @Override
    public void setVideoUrl(String url) {
        mPullView.setVideoPath(url);
    }

    @Override
    public void onResume() {
        mPullView.start();
    }

    @Override
    public void onPause() {
        mPullView.pause();
    }

    @Override
    public void onDestroy() {
        mPullView.stopPlayback();
    }

    @Override
    public boolean hasMuted() {
        return isMuted;
    }

    @Override
    public void mute() {
        mPullView.setVolume(0, 0);
        isMuted = true;
    }

    @Override
    public void unMute() {
        // Unmuting sets both channels to half volume rather than full.
        mPullView.setVolume(0.5f, 0.5f);
        isMuted = false;
    }

    @Override
    public void setPullStreamListener(PullStreamListener listener) {
        this.mListener = listener;
    }
}
