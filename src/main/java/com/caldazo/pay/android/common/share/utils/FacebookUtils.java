/*
 * Opens the Facebook share dialog for a link built from ShareContent and reports the outcome to
 * the listener held by OneKeyShare. share initializes the SDK only when needed and creates one
 * static CallbackManager, then registers a fresh callback on a new dialog. The hosting activity
 * must pass its results through onActivityResult, which hands them to that manager. Results that
 * arrive before the first share are dropped, because the manager is still null.
 */
package com.caldazo.pay.android.common.share.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.data.SharePlatform;

public class FacebookUtils {
    /**
     * Created on the first share and kept for the life of the process, so every dialog registers
     * with the same manager that onActivityResult feeds.
     */
    private static CallbackManager mCallbackManager;

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public static void share(Activity activity, final ShareContent content) {
        // Initializing on demand lets share be called without any prior setup, and it uses the
        // application context rather than the passed activity.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(activity.getApplicationContext());
        }

        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }

        ShareLinkContent shareContent = new ShareLinkContent.Builder()
                .setContentTitle(content.getTitle())
                .setContentDescription(content.getDescription())
                .setImageUrl(Uri.parse(content.getImageUrl()))
                .setContentUrl(Uri.parse(content.getUrl()))
                .build();

        ShareDialog shareDialog = new ShareDialog(activity);
        // Each callback looks up the listener when it fires, not when share is called, so a
        // listener set or cleared in between is the one notified. When no listener is set, the
        // outcome is dropped, although errors are still printed.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<com.facebook.share.Sharer.Result>() {
            @Override
            public void onCancel() {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareCancel(SharePlatform.FACEBOOK);
                }
            }

            @Override
            public void onError(FacebookException error) {
                error.printStackTrace();
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareFail(SharePlatform.FACEBOOK);
                }
            }

            @Override
            public void onSuccess(com.facebook.share.Sharer.Result result) {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareSuccess(SharePlatform.FACEBOOK);
                }
            }
        });
        // AUTOMATIC leaves the choice of dialog form to the SDK.
        shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
    }
}
