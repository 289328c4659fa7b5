/*
 * Formats the current time with the given pattern, appends a random int and keeps the first length
 * characters.
 */
package com.caldazo.pay.android.pay.alipay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class UtilTools {
    public static String getTimerString(String pattern, int length) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String dt = sdf.format(new Date());

        String time = dt + new Random().nextInt();
        // Example: yyyyMMddHHmmss gives 14 characters, so length 15 keeps one character of the
        // random int, which may be a minus sign.
        return time.substring(0, length);

    }
}
