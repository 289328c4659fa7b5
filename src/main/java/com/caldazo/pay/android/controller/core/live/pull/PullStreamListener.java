/*
 * Callback fired once the pulled stream is ready to play.
 */
package com.caldazo.pay.android.controller.core.live.pull;

public interface PullStreamListener {

    void onPrepared();
}
