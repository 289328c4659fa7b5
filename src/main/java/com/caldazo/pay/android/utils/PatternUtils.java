/*
 * Checks text as an email address after trimming, requiring a top-level part of two or more
 * letters.
 */
package com.caldazo.pay.android.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PatternUtils {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }
}
