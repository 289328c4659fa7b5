/*
 * Formats millisecond longs as date strings and as clock-style durations.
 */
package com.sollazo.base.ext

import android.annotation.SuppressLint
import android.text.format.DateFormat

import java.util.Locale

fun Long.formatDate(format: String = "yyyy-MM-dd HH:mm:ss") =
    DateFormat.format(format, this).toString()

@SuppressLint("DefaultLocale")
fun Long.formatDuration(): String {
    val totalSeconds = (this / 1000).toInt()
    val seconds = totalSeconds % 60
    val minutes = totalSeconds / 60 % 60
    // Hours are not wrapped, so 90061000 ms gives "25:01:01", and under an hour only minutes and
    // seconds show, such as "01:05".
    val hours = totalSeconds / 3600

    return if (hours > 0) {
        String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }
}
