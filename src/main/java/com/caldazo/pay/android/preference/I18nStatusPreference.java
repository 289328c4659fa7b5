/*
 * Looks up status texts by type and code in a bundled JSON asset of nested maps, which is parsed
 * on first use and then cached in a static field for the rest of the process. Version reads go to
 * a SharedPreferences file chosen by the current language id.
 */
package com.caldazo.pay.android.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldazo.pay.android.base.GPApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrirel.utils.LocalJsonUtils;

import java.util.Map;

public class I18nStatusPreference {
    private static final String VERSION = "version";

    private static SharedPreferences getSharedPreferences() {
        int languageId = CommonPreference.getLanguageId();
        // Uses one file per language, e.g. language id 3 uses "status_3".
        return GPApplication.shareInstance().getSharedPreferences("status_" + languageId, Context.MODE_PRIVATE);
    }

    public static void saveI18nStatus(Map<String, Map<String, String>> data) {
    }

    public static String getText(String type, String code) {
        return getStatusFromMap(type, code);
    }

    public static String getVersion() {
        return getSharedPreferences().getString(VERSION, "");
    }


    private static Map<String, Map<String, String>> i18nStatus;

    // Lazily loads the status texts from the bundled asset on first use.
    private static String getStatusFromMap(String type, String code) {
        // The cache is filled only once and is not reloaded when the language changes.
        if (i18nStatus == null) {
            String allStatusString = LocalJsonUtils.getAssertsJsonString("i18n/i18nStatus.json");
            i18nStatus = new Gson().<Map<String, Map<String, String>>>fromJson(allStatusString, new TypeToken<Map<String, Map<String, String>>>() {
            }.getType());
        }
        String text = i18nStatus.get(type).get(code);
        // A code missing under a type that exists yields an empty string.
        if (text == null) {
            text = "";
        }
        return text;
    }
}
