/*
 * Looks up localized strings by integer code through I18nPref.codeText, falling back to a given
 * default, and applies them to a TextView's text or hint.
 */
package com.sollazo.wallet.common.ext

import android.widget.TextView
import com.sollazo.beibei.common.pref.I18nPref

fun TextView.i18nText(code: Int, default: String = "") {
    // In layout editor preview isInEditMode is true, so the default is shown without reading
    // I18nPref.
    setText(if (isInEditMode) default else I18nPref.codeText(code, default))
}

fun TextView.i18nHint(code: Int, default: String = "") {
    setHint(if (isInEditMode) default else I18nPref.codeText(code, default))
}

fun Int.toI18nText(default: String = ""): String =
    I18nPref.codeText(this, default)

/**
 * The same helpers for callers that name them through the object.
 */
object I18nExt {
    fun toI18nText(code: Int, default: String = ""): String = code.toI18nText(default)

    fun i18nText(tv: TextView, code: Int, default: String = "") = tv.i18nText(code, default)
}
