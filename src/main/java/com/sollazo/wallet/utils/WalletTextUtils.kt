/*
 * Makes one substring of a text tappable and recolored, and uses this for the agreement line,
 * where tapping the terms phrase opens the privacy policy web page. generateAgreement builds the
 * localized sentence and passes the terms phrase on, so generateClickableText can find it by
 * searching the full text.
 */
package com.sollazo.wallet.utils

import android.graphics.Color
import android.support.annotation.ColorInt
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sollazo.wallet.common.ext.I18nExt
import com.sollazo.wallet.modle.type.WalletPreConfiguredWeb
import com.sollazo.wallet.ui.WalletWebActivity

object WalletTextUtils {
    fun generateClickableText(
        text: CharSequence,
        clickableText: CharSequence,
        @ColorInt clickableTextColor: Int = Color.parseColor("#1161FF"),
        onClick: (View) -> Unit
    ): CharSequence {
        val startIndex = text.indexOf(clickableText.toString())
        if (startIndex == -1) {
            // If there is no match, the plain text is returned unchanged with no span.
            return text
        }
        val spannable = SpannableString(text)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The given color replaces the default link color, and the underline is
                    // removed.
                    ds.color = clickableTextColor
                    ds.isUnderlineText = false
                }
            },
            startIndex, startIndex + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun generateAgreement():CharSequence {
        val agreement = I18nExt.toI18nText(6189, "服务及隐私条款")
        // The terms phrase goes at the end after a space, so the clickable part sits at the tail
        // of the sentence.
        val agreeText = I18nExt.toI18nText(6188, "我已仔细阅读并同意") + " " + agreement

        return generateClickableText(
            agreeText,
            agreement,
            onClick = {
                WalletWebActivity.jump(it.context, WalletPreConfiguredWeb.PRIVACY_POLICY)
            }
        )
    }
}
