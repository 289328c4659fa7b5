package com.caldazo.pay.android.preference;

import com.sollazo.beibei.common.pref.I18nPref;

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
}
