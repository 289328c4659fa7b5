/*
 * Button subclass that centers its content and takes its text and hint from localized codes set as
 * XML attributes. The one- and two-argument constructors chain to the three-argument one, which
 * sets gravity and then reads the attributes only when an AttributeSet was given.
 */
package com.sollazo.wallet.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.sollazo.base.view.MButton
import com.sollazo.beibei.R
import com.sollazo.wallet.common.ext.i18nHint
import com.sollazo.wallet.common.ext.i18nText

/**
 *
 *
 * @Description: 国际化文字 M 按钮
 */
class I18nMButton : MButton {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER
        attrs?.let { initAttrs(it) }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.I18nMButton).run {
            val textCode = getInt(R.styleable.I18nMButton_m_i18n_textCode, 0)
            // A code of 0 or less, including an absent attribute, leaves the text unchanged; the
            // hint check below works the same way.
            if (textCode > 0) {
                // getString returns null when the default attribute is missing, so an empty string
                // becomes the fallback.
                i18nText(textCode, getString(R.styleable.I18nMButton_m_i18n_textDefault) ?: "")
            }
            val hintCode = getInt(R.styleable.I18nMButton_m_i18n_hintCode, 0)
            if (hintCode > 0) {
                i18nHint(hintCode, getString(R.styleable.I18nMButton_m_i18n_hintDefault) ?: "")
            }
            recycle()
        }
    }
}
