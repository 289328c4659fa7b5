/*
 * Copies a TextView's trimmed text to the clipboard as an unlabeled plain clip, and does nothing
 * if no ClipboardManager is returned.
 */
package com.sollazo.base.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView

fun TextView.copyTextToClipboard() {
    (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.run {
        val clipData = ClipData.newPlainText("", text.trim().toString())
        setPrimaryClip(clipData)
    }
}
