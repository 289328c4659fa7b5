/*
 * Formats a date as hours and minutes when it falls on the current day, otherwise as
 * year/month/day.
 */
package com.hyphenate.easeui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    public static String formatTimestamp(Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        String dataStr = simpleDateFormat.format(date);

        // Days are compared by their formatted day strings in the default time zone.
        if (dataStr.equals(simpleDateFormat.format(new Date(System.currentTimeMillis())))) {
            simpleDateFormat = new SimpleDateFormat("HH:mm");

            return simpleDateFormat.format(date);
        }

        return dataStr;
    }
}
