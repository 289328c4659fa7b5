package com.caldazo.pay.android.utils;

/**
 * Pinyin of Chinese text, for sorting names by letter.
 */
public class Pinyin4jUtil {

    /**
     * The text in Latin letters (Chinese characters as pinyin, without tones); "" for empty text.
     */
    public static String getLetterString(String text) {
        return CharacterParser.getInstance().getSelling(text);
    }
}
