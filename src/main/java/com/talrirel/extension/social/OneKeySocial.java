/*
 * Picks a login channel by SocialType and keeps it in static state, so a later onActivityResult
 * reaches that same channel's handler. login must therefore run before any results arrive.
 */
package com.talrirel.extension.social;

import android.app.Activity;
import android.content.Intent;

import com.talrirel.extension.social.type.SocialType;

public final class OneKeySocial {
    private OneKeySocial() {
    }

    static {
        INSTANCE = new OneKeySocial();
    }

    public final static OneKeySocial INSTANCE;
    private static BaseSocial mSocial = null;

    public final BaseSocial getMSocial() {
        return mSocial;
    }

    public final void setMSocial(BaseSocial baseSocial) {
        mSocial = baseSocial;
    }

    public final void login(Activity activity, SocialType socialType) {
        switch (socialType) {
            case QQ:
                mSocial = QQSocial.INSTANCE;
                break;
            case WECHAT:
                mSocial = WeChatSocial.INSTANCE;
                break;
            case FACEBOOK:
                mSocial = FacebookSocial.INSTANCE;
                break;
            case WEIBO:
                mSocial = WeiboSocial.INSTANCE;
                break;
            default:
                // Any other type clears the current channel, so later activity results are
                // dropped.
                mSocial = null;
                break;
        }
        if (mSocial != null) {
            mSocial.login(activity);
        }
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing when no channel has been chosen.
        if (mSocial != null) {
            mSocial.onActivityResult(requestCode,resultCode,data);
        }
    }
}
