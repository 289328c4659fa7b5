package com.hyphenate.easeui.utils;

import com.caldazo.pay.android.preference.I18nPreference;

/**
 * The chat widgets' view of the app's i18n text pack: each text is looked up by its numeric code.
 */
public class ITextUtil {

    public static String getText(String key) {
        return I18nPreference.getText(key);
    }

    /**
     * Falls back to def when the pack has no text for the key.
     */
    public static String getText(String key, String def) {
        return I18nPreference.getText(key, def);
    }
}
