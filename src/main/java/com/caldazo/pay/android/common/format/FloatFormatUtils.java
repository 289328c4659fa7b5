package com.caldazo.pay.android.common.format;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts as text with two decimals.
 */
public class FloatFormatUtils {

    /**
     * 0 for empty text or text that is no number.
     */
    public static float parseFloat(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0f;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Rounded half up, e.g. 12.345 gives "12.35".
     */
    public static String formatTwoDecimal(float value) {
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String formatTwoDecimal(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
            } catch (NumberFormatException e) {
                // not plain decimal text; parsed as float below
            }
        }
        return formatTwoDecimal(parseFloat(value));
    }
}
