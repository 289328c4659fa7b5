/*
 * Opens the in-app web page screen, passing the URL as its "url" extra; any exception while
 * starting it is printed and otherwise ignored.
 */
@file:JvmName("WebIntentExt")

package com.talrirel.ext.intent

import android.content.Context
import com.talrirel.ui.base.activity.WebPageActivity
import org.jetbrains.anko.internals.AnkoInternals

fun Context.appBrowser(srcUrl: String) {
    try {
        AnkoInternals.internalStartActivity(this, WebPageActivity::class.java, arrayOf("url" to srcUrl))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
