/*
 * Opens the in-app share dialog; each call builds a new SelfShareDialog for the content and shows
 * it, passing the callback flag unchanged.
 */
package com.caldazo.pay.android.common.share.utils;

import android.content.Context;

import com.caldazo.pay.android.common.share.data.ShareContent;
import com.caldazo.pay.android.common.share.dialog.SelfShareDialog;

/**
 * 内部分享
 */

public class SelfShareUtils {
    public static void share(Context context, ShareContent shareContent, boolean callback) {
        new SelfShareDialog(context, shareContent, callback).show();
    }
}
