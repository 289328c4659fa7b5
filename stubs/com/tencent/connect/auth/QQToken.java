// Stand-in for the QQ open SDK's QQToken (com.tencent.connect.auth): the app id and, once signed
// in, the open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private String expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
    }

    /** Signed in once both an open id and an access token are set. */
    public boolean isSessionValid() {
        return openId != null && accessToken != null;
    }
}
