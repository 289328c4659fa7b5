package com.caldazo.pay.android.common.share.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.d.b.c_2;
import com.facebook.d.c.a_2;
import com.facebook.e_2;
import com.facebook.h;
import com.facebook.j;
import com.facebook.n;
import com.caldazo.pay.android.common.share.OneKeyShare;
import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.data.SharePlatform;

/**
 * Shares one link to Facebook. The callback manager is static, so every share uses the same one.
 */
public class FacebookUtils {
    private static e_2 mCallbackManager;

    /**
     * The host activity must forward its results here, or the callbacks registered in share never
     * run. Before the first share the manager is null and results are ignored.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mCallbackManager != null) {
            mCallbackManager.a(requestCode, resultCode, data);
        }
    }

    public static void share(Activity activity, final ShareContent content) {
        // The setup call gets the application context, not the activity, and runs only when this
        // check returns false.
        if (!n.a()) {
            n.a(activity.getApplicationContext());
        }

        // Created once and kept, so onActivityResult passes later results to the same manager each
        // dialog registers with.
        if (mCallbackManager == null) {
            mCallbackManager = e_2.a_2.a();
        }

        c_2 shareContent = new c_2.a_2()
                .d(content.getTitle())
                .c(content.getDescription())
                .b(Uri.parse(content.getImageUrl()))
                .a(Uri.parse(content.getUrl()))
                .a();

        a_2 shareDialog = new a_2(activity);
        shareDialog.a(mCallbackManager, new h<com.facebook.d.a_2.a_3>() {
            @Override
            public void onCancel() {
                // The listener is read when the result arrives, not when the share starts. If none
                // is set, the outcome is dropped.
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareCancel(SharePlatform.FACEBOOK);
                }
            }

            @Override
            public void onError(j error) {
                error.printStackTrace();
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareFail(SharePlatform.FACEBOOK);
                }
            }

            @Override
            public void onSuccess(com.facebook.d.a_2.a_3 result) {
                OneKeyShare.OnShareResultListener onShareResultListener = OneKeyShare.getOnShareResultListener();
                if (onShareResultListener != null) {
                    onShareResultListener.onShareSuccess(SharePlatform.FACEBOOK);
                }
            }
        });
        shareDialog.a(shareContent, a_2.b_2.AUTOMATIC);
    }
}
