/*
 * Keeps app-wide settings. A notice message id, a live switch, a circle-video switch, public and
 * private start ids and a Stripe key go into a private SharedPreferences file named by SP_NAME,
 * while language and currency pass straight through to AppPref. Each accessor fetches the file
 * afresh through the application instance, and each read falls back to a default when the key was
 * never written.
 */
package com.caldazo.pay.android.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollazo.beibei.common.pref.AppPref;
import com.caldazo.pay.android.base.GPApplication;

public class CommonPreference {
    private static final String SP_NAME = "CommonPreference";
    private static final String SWITCH_LIVE = "switchLive";

    private static final String SWITCH_CIRCLE_VIDEO = "switchCircleVideo";
    private static final String NOTICE_MESSAGE_ID = "NoticeMessageId";


    public static int getNoticeMessageId(){
        return getSharedPreferences().getInt(NOTICE_MESSAGE_ID, 0);
    }
    public static void setNoticeMessageId(int id){
        // commit() writes synchronously on the calling thread, unlike the apply() used for the
        // Stripe key.
        getSharedPreferences().edit().putInt(NOTICE_MESSAGE_ID, id).commit();
    }

    private static SharedPreferences getSharedPreferences() {
        return GPApplication.shareInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // The app's language is the one AppPref holds (the home tab's language switch writes it).
    public static void setLanguage(int anId, String code) {
        // String concatenation turns the int into its decimal text, e.g. 3 becomes "3", because
        // AppPref keeps the id as a string.
        AppPref.INSTANCE.setLanguageId("" + anId);
        AppPref.INSTANCE.setLanguageCode(code);
    }

    public static int getLanguageId() {
        // Integer.parseInt throws NumberFormatException if the stored id is not a decimal integer,
        // for example when it is empty.
        return Integer.parseInt(AppPref.INSTANCE.getLanguageId());
    }

    public static String getLanguageCode() {
        String full = getLanguageCodeFull();
        // Keeps the part before the first hyphen: "en-US" gives "en", and a code with no hyphen
        // such as "fr" is returned whole.
        return full.split("-")[0];
    }

    public static String getLanguageCodeFull() {
        return AppPref.INSTANCE.getLanguageCode();
    }

    public static String getSwitchLive() {
        return getSharedPreferences().getString(SWITCH_LIVE, "");
    }

    public static void setSwitchLive(String live) {
        getSharedPreferences().edit().putString(SWITCH_LIVE, live).commit();
    }

    // The app's currency, too, is the one AppPref holds (the home tab's currency switch writes it).
    public static void setCurrencyCode(String code) {
        AppPref.INSTANCE.setCurrencyCode(code);
    }

    public static void setSymbolCurrencyCode(String code) {
        AppPref.INSTANCE.setCurrencySymbolCode(code);
    }

    public static void setCurrencyId(String code) {
        AppPref.INSTANCE.setCurrencyId(code);
    }

    public static String getCurrencyCode() {
        return AppPref.INSTANCE.getCurrencyCode();
    }

    public static String getSymbolCurrencyCode() {
        return AppPref.INSTANCE.getCurrencySymbolCode();
    }
    public static String getCurrencyId() {
        return AppPref.INSTANCE.getCurrencyId();
    }

    public static String getPublicStartId() {
        // Returns null, not an empty string, when no start id was stored, so callers must check
        // for null.
        return getSharedPreferences().getString("PublicStartId", null);
    }

    public static void setPublicStartId(String startId) {
        getSharedPreferences().edit().putString("PublicStartId", startId).commit();
    }

    public static String getPrivateStartId() {
        return getSharedPreferences().getString("PrivateStartId", null);
    }

    public static void setPrivateStartId(String startId) {
        getSharedPreferences().edit().putString("PrivateStartId", startId).commit();
    }

    public static int getSwitchCircleViedo(){
       // Defaults to 1 when never set, unlike the notice id, which defaults to 0.
       return getSharedPreferences().getInt(SWITCH_CIRCLE_VIDEO, 1);
    }
    public static void setSwitchCircleViedo(int i){
        getSharedPreferences().edit().putInt(SWITCH_CIRCLE_VIDEO, i).commit();
    }

    private static final String STRIPE_KEY = "stripeKey";

    public static String getStripeKey() {
        return getSharedPreferences().getString(STRIPE_KEY, "");
    }
    public static void setStripeKey(String key) {
        // apply() writes to disk asynchronously, so the key is visible in memory at once but may
        // not reach disk before the process dies.
        getSharedPreferences().edit().putString(STRIPE_KEY, key).apply();
    }
}
