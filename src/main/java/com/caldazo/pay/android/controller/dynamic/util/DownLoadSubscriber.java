/*
 * An RxJava Subscriber of DownLoadFile whose three callbacks are all empty, so every event it
 * receives is dropped.
 */
package com.caldazo.pay.android.controller.dynamic.util;

import rx.Subscriber;

public class DownLoadSubscriber extends Subscriber<DownLoadFile> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(DownLoadFile downLoadFile) {

    }
}
