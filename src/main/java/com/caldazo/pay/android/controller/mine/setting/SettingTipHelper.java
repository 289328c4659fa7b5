/*
 * Maps a setting type to a success message and a screen title, each a localized text looked up by
 * key.
 */
package com.caldazo.pay.android.controller.mine.setting;

import com.caldazo.pay.android.preference.I18nPreference;

public class SettingTipHelper implements ISettingType {

    public static String getSuccessTips(int type) {
        switch (type) {
            case SETTING_TYPE_LOGIN_PW:
                return I18nPreference.getText("1882");
            case SETTING_TYPE_PAY_PW:
                return I18nPreference.getText("1881");
            case SETTING_TYPE_PHONE:
                return I18nPreference.getText("1557");
            case SETTING_TYPE_EMAIL:
                // Phone and email changes share one success message key.
                return I18nPreference.getText("1557");
        }
        // Types not listed get an empty string rather than null.
        return "";
    }

    public static String getTitle(int type) {
        switch (type) {
            case SETTING_TYPE_LOGIN_PW:
                return I18nPreference.getText("1100");
            case SETTING_TYPE_PAY_PW:
                return I18nPreference.getText("1699");
            case SETTING_TYPE_PHONE:
                return I18nPreference.getText("1556");
            case SETTING_TYPE_EMAIL:
                return I18nPreference.getText("1742");
        }
        // Unlisted types likewise get an empty title.
        return "";
    }
}
