package com.caldazo.pay.android.common.click;

import android.content.Context;

import com.caldazo.pay.android.base.UserCenter;
import com.sollazo.beibei.common.pref.LoginPref;

/**
 * Guards actions that need a session.
 */
public class ClickChecker {

    /**
     * True when signed in; otherwise opens the login screen and returns false.
     */
    public static boolean checkLogin(Context context) {
        if (UserCenter.shareInstance().isLogin()) {
            return true;
        }
        LoginPref.INSTANCE.toLogin();
        return false;
    }
}
