// Stand-in for the Hyphenate IM SDK: the settings EMClient.init takes.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    /** Whether init signs the last user back in; on by default. */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
