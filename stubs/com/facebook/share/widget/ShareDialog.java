// Stand-in for the Facebook SDK's ShareDialog (com.facebook.share.widget): no Facebook app or site
// can be reached here, so a share reports failure to the registered callback.
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    private FacebookCallback<Sharer.Result> mCallback;

    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        mCallback = callback;
    }

    public void show(ShareLinkContent content, Mode mode) {
        if (mCallback != null) {
            mCallback.onError(new FacebookException(content.getContentUrl() == null
                    ? "Nothing to share" : "Facebook is not available"));
        }
    }

    public enum Mode {
        AUTOMATIC
    }
}
