/*
 * Plays a clip from a local file and downloads the file first when no local path is known yet.
 * setVideo keeps the network address in netVideoUrl and puts the bean's local path into the base
 * class's videoUrl. playOrPause hands off to the base class when that local path is set; otherwise
 * play() starts an Rx download on an io thread. When the download reports progress 100, the path
 * is stored on both the view and the bean, and base playback starts. The single download
 * subscription is shared state: relase and each new play() cancel it.
 */
package com.caldazo.pay.android.controller.dynamic.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.dynamic.util.DownLoadFile;
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.LogUtils;

import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmallVideoView extends VideoView {

    /**
     * Current download subscription, kept so relase and a later play() can cancel it; null until
     * the first download.
     */
    private Subscriber subscriber;
    /**
     * Remote address, kept apart because videoUrl holds the local path in this class; empty after
     * a null bean.
     */
    private String netVideoUrl;

    public SmallVideoView(Context context) {
        super(context);
    }

    public SmallVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        LogUtils.e("VideoView", "stop");
        relase();
    }

    @Override
    public void relase() {
        // The base release runs first, then any unfinished download is cancelled, so a late
        // progress-100 item cannot start playback after the view was released.
        super.relase();
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }

    @Override
    public void playOrPause() {
        // A non-empty videoUrl means the local file is already known, so no download is needed.
        if (!TextUtils.isEmpty(videoUrl)) {
            super.playOrPause();
            return;
        }
        play();
    }

    @Override
    public <T extends IVideoBean> void setVideo(T videoBean) {
        // The base call sets videoUrl to getVideoUrl(); this is then overwritten with the local
        // path, so an empty local path sends playOrPause into play().
        super.setVideo(videoBean);
        if (videoBean == null) {
            // The base call already cleared videoUrl and showed the error state for a null bean.
            netVideoUrl = "";
            return;
        }
        netVideoUrl = videoBean.getVideoUrl();
        this.videoUrl = videoBean.getLocalUrl();
    }

    private void play() {
        if (TextUtils.isEmpty(netVideoUrl)) {
            OnlyToast.show(I18nPreference.getText("2820"));
            return;
        }
        // Cancelling the old subscription keeps two downloads from both reaching 100 and starting
        // playback twice.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        // The download runs on an io thread with up to 100 buffered updates, and sampling passes
        // at most one update per 100 ms window to the main thread.
        UploadUtil.createDownLoadFile(netVideoUrl)
                .onBackpressureBuffer(100)
                .subscribeOn(Schedulers.io())
                .sample(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber = new Subscriber<DownLoadFile>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        showToolView(true, PREPAREING);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("video_debug", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("video_debug", "onError() called with: " + "e = [" + e + "]");
                        showToolView(true, ERROR);
                    }

                    @Override
                    public void onNext(DownLoadFile downLoadFile) {
                        // Only an update with progress exactly 100 starts playback; all earlier
                        // updates are ignored.
                        if (downLoadFile.getProgress() == 100) {
                            SmallVideoView.this.videoUrl = downLoadFile.getLoacalfilePath();
                            // Storing the path on the bean means a later setVideo with the same
                            // bean gets a non-empty local path and skips the download.
                            videoBean.setLocalUrl(SmallVideoView.this.videoUrl);
                            // Calls the base playOrPause directly to play the downloaded
                            // local file.
                            SmallVideoView.super.playOrPause();
                        }
                    }
                });
    }
}
