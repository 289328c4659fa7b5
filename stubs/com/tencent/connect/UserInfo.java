// Stand-in for the QQ open SDK's UserInfo (com.tencent.connect): fetching the profile needs a QQ
// session, which can't be had here, so the listener hears an error.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    /** QQ's error code for a missing or expired session. */
    private static final int ERROR_NOT_SIGNED_IN = 100030;

    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(ERROR_NOT_SIGNED_IN,
                mToken.isSessionValid() ? "QQ is not available" : "Not signed in to QQ", null));
    }
}
