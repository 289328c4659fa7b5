package com.caldazo.pay.android.base;

import android.text.TextUtils;

import com.caldazo.pay.android.entity.User;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;
import com.caldazo.pay.android.preference.LoginPreference;

/**
 * The signed-in session: the login answer (token and member) and the login form's user. Kept in
 * memory; after a restart it is read back from LoginPreference, where the login screen saves it.
 */
public class UserCenter {
    private static UserCenter sInstance;

    private UserInfo userInfo;
    private User user;

    private UserCenter() {
    }

    public static synchronized UserCenter shareInstance() {
        if (sInstance == null) {
            sInstance = new UserCenter();
        }
        return sInstance;
    }

    /**
     * Never null: without a session the token is empty and the member carries empty fields.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            UserInfo info = new UserInfo();
            info.token = LoginPreference.getToken();
            info.memberInfo = LoginPreference.getUserInfo();
            if (!LoginPreference.hasLogin()) {
                return info;
            }
            userInfo = info;
        }
        if (userInfo.memberInfo == null) {
            userInfo.memberInfo = new MemberInfo();
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getUserInfo().token);
    }

    public static String getUserId() {
        return shareInstance().getUserInfo().memberInfo.id;
    }

    public static String getUserAvater() {
        return shareInstance().getUserInfo().memberInfo.avatar;
    }

    public static String getUserCover() {
        return shareInstance().getUserInfo().memberInfo.cover;
    }
}
