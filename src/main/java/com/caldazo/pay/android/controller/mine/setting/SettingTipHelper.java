package com.caldazo.pay.android.controller.mine.setting;

import com.caldazo.pay.android.preference.I18nPreference;

public class SettingTipHelper implements ISettingType {

    public static String getSuccessTips(int type) {
        switch (type) {
            case 1:
                return I18nPreference.getText("1882");
            case 2:
                return I18nPreference.getText("1881");
            case 3:
                return I18nPreference.getText("1557");
            case 4:
                return I18nPreference.getText("1557");
        }
        return "";
    }

    public static String getTitle(int type) {
        switch (type) {
            case 1:
                return I18nPreference.getText("1100");
            case 2:
                return I18nPreference.getText("1699");
            case 3:
                return I18nPreference.getText("1556");
            case 4:
                return I18nPreference.getText("1742");
        }
        return "";
    }
}
