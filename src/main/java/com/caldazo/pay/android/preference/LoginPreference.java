/*
 * Persists the signed-in member's session and profile in a private SharedPreferences file.
 * saveInfo writes the token and member fields after login, getUserInfo rebuilds a MemberInfo from
 * them, and saveAuthenticationMsg overwrites only the verification fields. A non-empty customer id
 * marks a user as logged in. The remembered user name and its checkbox flag sit beside the session
 * data, and logout restores them after clearing everything else.
 */
package com.caldazo.pay.android.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

public class LoginPreference {

    private static final String SP_NAME = "LoginPreference";

    private static final String CUSTOMER_ID = "customerId";
    private static final String AVATOR = "avatar";
    private static final String TOKEN = "token";
    private static final String USERNAMER = "userName";
    private static final String ISCHECKED = "isChecked";
    private static final String ACCOUNT = "account";
    private static final String FROM_LOCATION_ID = "fromLocationId";
    private static final String ISADMIN                = "isAdmin";
    private static final String CHECKCARDTYPE = "checkCardType";
    private static final String CHECKCARDNAME = "checkCardName";
    private static final String CHECKCARDNO = "checkCardNo";

    private static final String CHECKPHONE = "checkPhone";
    private static final String CHECKCARDTYPENAME = "checkCardTypeName";



    private static final String NICK_NAME = "nickname";

    private static final String MOBILE = "mobile";


    private static SharedPreferences getSharedPreferences() {
        return GPApplication.shareInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getCustomerId() {
        // Returns an empty string when nobody has logged in, or after logout has cleared the file.
        return getSharedPreferences().getString(CUSTOMER_ID, "");
    }

    public static String getToken() {
        return getSharedPreferences().getString(TOKEN, "");
    }

    public static boolean hasLogin() {
        // Logged in means only that a customer id is stored; the token is not checked.
        return !TextUtils.isEmpty(getCustomerId());
    }

    public static void logout() {
        // Both values are read before clear() wipes the file and are written back afterwards, so
        // the remembered name and checkbox survive logout.
        String name = LoginPreference.getUserName();
        boolean isChecked = LoginPreference.getIsChecked();

        getSharedPreferences().edit().clear().commit();

        LoginPreference.saveUserName(name, isChecked);
    }

    public static void saveInfo(UserInfo anInfo) {
        // anInfo.memberInfo must be non-null, because its fields are dereferenced throughout the
        // chain below.
        MemberInfo user = anInfo.memberInfo;
        // All fields go into one editor and a single commit(), so they are stored together rather
        // than one by one.
        getSharedPreferences().edit()
                .putString(TOKEN, anInfo.token)
                .putString(CUSTOMER_ID, user.id)
                .putString(NICK_NAME, user.nickname)
                .putString(MOBILE, user.phone)
                .putString(AVATOR, user.avatar)
                .putString(ACCOUNT, user.account)
                .putString(ISADMIN, user.isAdmin)
                .putString(ISADMIN, user.isAdmin)
                .putString(CHECKCARDTYPE, user.getCheckCardType())
                .putString(CHECKCARDTYPENAME, user.getCheckCardTypeName())
                .putString(CHECKCARDNO, user.getCheckCardNo())
                .putString(CHECKCARDNAME, user.getCheckCardName())
                .putString(CHECKPHONE, user.getCheckPhone())
                .putString(FROM_LOCATION_ID, user.fromLocationId)
                .commit();
    }

    public static MemberInfo getUserInfo() {
        SharedPreferences sp = getSharedPreferences();
        MemberInfo userInfo = new MemberInfo();
        // Every field falls back to an empty string, so a logged-out read yields a MemberInfo with
        // empty fields rather than nulls. fromLocationId is not restored here; it is read through
        // getNationId instead.
        userInfo.id = sp.getString(CUSTOMER_ID, "");
        userInfo.nickname = sp.getString(NICK_NAME, "");
        userInfo.phone = sp.getString(MOBILE, "");
        userInfo.avatar = sp.getString(AVATOR, "");
        userInfo.account = sp.getString(ACCOUNT, "");
        userInfo.isAdmin = sp.getString(ISADMIN, "");
        userInfo.checkCardType = sp.getString(CHECKCARDTYPE, "");
        userInfo.checkCardTypeName = sp.getString(CHECKCARDTYPENAME, "");
        userInfo.checkCardNo = sp.getString(CHECKCARDNO, "");
        userInfo.checkCardName = sp.getString(CHECKCARDNAME, "");
        userInfo.checkPhone = sp.getString(CHECKPHONE, "");

        return userInfo;
    }

    public static void saveAuthenticationMsg(String checkCardType, String checkCardTypeName, String checkCardNo, String checkCardName, String checkPhone) {
        // Updates only the five verification fields and leaves the token and profile entries
        // untouched.
        getSharedPreferences().edit()
                .putString(CHECKCARDTYPE, checkCardType)
                .putString(CHECKCARDTYPENAME, checkCardTypeName)
                .putString(CHECKCARDNO, checkCardNo)
                .putString(CHECKCARDNAME, checkCardName)
                .putString(CHECKPHONE, checkPhone)
                .commit();
    }


    public static String getUserName() {
        return getSharedPreferences().getString(USERNAMER, "");
    }

    /**
     * Returns the stored location id, dropping a fractional part such as ".0".
     */
    public static String getNationId() {
        String temp = getSharedPreferences().getString(FROM_LOCATION_ID, "");
        if (temp.contains(".")) {
            // Parsing as a float and casting to int truncates, so "86.0" becomes "86" and "86.7"
            // also becomes "86".
            temp = String.valueOf((int) Float.parseFloat(temp));
        }
        return temp;
    }

    public static void saveUserName(String userName, boolean isChecked) {
        getSharedPreferences().edit()
                .putBoolean(ISCHECKED, isChecked)
                .putString(USERNAMER, userName)
                .commit();
    }

    /**
     * Keeps only whether a payment password is set, which is all its readers check; the password
     * itself is not stored.
     */
    public static void savePayPassword(String payPassword) {
        // An empty or null password is stored as given; anything else is stored as the marker
        // "set", e.g. "abc" is saved as "set".
        getSharedPreferences().edit()
                .putString("payPassword", TextUtils.isEmpty(payPassword) ? payPassword : "set")
                .commit();
    }

    public static String getPayPassWord() {
        // Returns an empty string both when no password was ever saved and after an empty one was
        // saved.
        return getSharedPreferences().getString("payPassword", "");
    }

    public static boolean getIsChecked() {
        // Defaults to true, so the checkbox starts checked for a user who has never saved a name.
        return getSharedPreferences().getBoolean(ISCHECKED, true);
    }

    public static void clearData() {
        // Unlike logout, this forgets the remembered name and unchecks the box, while leaving the
        // session data in place.
        getSharedPreferences().edit()
                .putBoolean(ISCHECKED, false)
                .putString(USERNAMER, "")
                .commit();
    }
}
