/*
 * Shares a link to QQ through the Tencent SDK and forwards the outcome to OneKeyShare's listener.
 * share creates the Tencent instance once, stores a new IUiListener in a static field and starts
 * the share. The activity must then pass its results to this class's onActivityResult, which hands
 * the data and the most recent listener to the SDK. Nothing is forwarded until a first share has
 * created the instance.
 */
package com.caldazo.pay.android.common.share.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.data.SharePlatform;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class QQShareUtils {
    private static Tencent mTencent;
    /**
     * Replaced on every share, so only the latest share's listener receives a result passed
     * through onActivityResult.
     */
    private static IUiListener mIUiListener;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
    }

    public static void share(Activity activity, ShareContent content) {
        if (mTencent == null) {
            // Created once with the application object instead of the passed activity, then reused
            // by later shares.
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", GPApplication.shareInstance());
        }

        // The bundle carries the title, description, URL and image URL from ShareContent, and
        // req_type is sent as the fixed value 1.
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", content.getTitle());
        bundle.putString("summary", content.getDescription());
        bundle.putString("targetUrl", content.getUrl());
        bundle.putString("imageUrl", content.getImageUrl());

         mIUiListener = new IUiListener()        {
            public void onComplete(Object o) {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareSuccess(SharePlatform.QQ);
                }
            }

            public void onError(UiError uiError) {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareFail(SharePlatform.QQ);
                }
            }

            public void onCancel() {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareCancel(SharePlatform.QQ);
                }
            }
        };
        mTencent.shareToQQ(activity, bundle,mIUiListener);
    }
}
