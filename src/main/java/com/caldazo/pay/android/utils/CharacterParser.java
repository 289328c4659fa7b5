package com.caldazo.pay.android.utils;

import android.icu.text.Transliterator;

/**
 * Turns Chinese characters into pinyin (the ICU Han-Latin transliteration, tone marks removed).
 */
public class CharacterParser {
    private static CharacterParser sInstance;
    private final Transliterator mTransliterator;

    private CharacterParser() {
        mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
    }

    public static synchronized CharacterParser getInstance() {
        if (sInstance == null) {
            sInstance = new CharacterParser();
        }
        return sInstance;
    }

    /**
     * Pinyin of each character run together, e.g. "张三" gives "zhangsan"; other text stays.
     */
    public String getSelling(String chs) {
        if (chs == null || chs.isEmpty()) {
            return "";
        }
        return mTransliterator.transliterate(chs).replace(" ", "");
    }
}
