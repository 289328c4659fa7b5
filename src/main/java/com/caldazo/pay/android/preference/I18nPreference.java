package com.caldazo.pay.android.preference;

import android.text.TextUtils;

import com.sollazo.beibei.common.pref.I18nPref;

import java.util.Map;

public class I18nPreference {

    public static String getText(String code) {
        return getText(code, "");
    }

    public static String getText(String code, String unmatched) {
        int codeInt;
        try {
            codeInt = Integer.parseInt(code);
        } catch (Exception e) {
            codeInt = 0;
            e.printStackTrace();
        }
        return I18nPref.INSTANCE.codeText(codeInt, unmatched);
    }

    /**
     * Version of the text pack stored for the current language; "" when none is stored.
     */
    public static String getVersion() {
        return I18nPref.INSTANCE.getVersion();
    }

    /**
     * Whether a text pack (with its version) was ever stored for the current language.
     */
    public static boolean hasAtLeastInitOneVersion() {
        return !TextUtils.isEmpty(getVersion());
    }

    public static void saveI18n(Map<String, String> data) {
        I18nPref.INSTANCE.saveI18n(data);
    }
}
