package com.caldazo.pay.android.controller.dynamic.video;

import java.util.Locale;

/**
 * Formatting helpers of the player.
 */
public class PlayMediaUtil {

    /**
     * A play position in milliseconds as "mm:ss" ("h:mm:ss" from one hour on); a negative time is 00:00.
     */
    public static String stringForTime(int timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
