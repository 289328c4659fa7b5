package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;

/**
 * Turns message text into the Spannable the chat views show. The app ships no emoticon set, so
 * the text keeps its characters as they are.
 */
public class EaseSmileUtils {
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    public static Spannable getSmiledText(Context context, CharSequence text) {
        return spannableFactory.newSpannable(text == null ? "" : text);
    }
}
