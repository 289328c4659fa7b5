/*
 * Input filter that counts ASCII characters as 1 and all others as 2. It cuts typed or pasted text
 * so the field's total never exceeds the limit, and returns null to accept input that fits whole.
 */
package com.caldazo.pay.android.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits a name's length, counting a Chinese (non-ASCII) character as two and others as one.
 */
public class NameLengthFilter implements InputFilter {
    private final int mMax;

    public NameLengthFilter(int max) {
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Width of the text that stays: dest before dstart plus dest after dend.
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = mMax - kept;
        int i = start;
        while (i < end) {
            int w = width(source.charAt(i));
            // For example, max 10 with 4 ASCII characters kept leaves room 6: three Chinese
            // characters fit, and a fourth is cut.
            if (room < w) {
                break;
            }
            room -= w;
            i++;
        }
        if (i == end) {
            return null;
        }
        return source.subSequence(start, i);
    }

    private static int length(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            n += width(s.charAt(i));
        }
        return n;
    }

    private static int width(char c) {
        return c < 128 ? 1 : 2;
    }
}
