/*
 * Text view subclass that fills its text and hint from localized codes given in XML attributes.
 * Every constructor ends in the three-argument one, and attribute reading happens there only when
 * an AttributeSet is present, so views created in code are left as MTextView set them.
 */
package com.sollazo.wallet.common.view

import android.content.Context
import android.util.AttributeSet
import com.sollazo.base.view.MTextView
import com.sollazo.beibei.R
import com.sollazo.wallet.common.ext.i18nHint
import com.sollazo.wallet.common.ext.i18nText

/**
 *
 *
 * @Description: 国际化文字 M 文字
 */
class I18nMTextView : MTextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let { initAttrs(it) }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.I18nMTextView).run {
            val textCode = getInt(R.styleable.I18nMTextView_m_i18n_textCode, 0)
            // A positive code is required; an absent attribute reads as 0 and the text is left
            // unchanged.
            if (textCode > 0) {
                // When the default attribute is missing, getString gives null and an empty string
                // is used instead.
                i18nText(textCode, getString(R.styleable.I18nMTextView_m_i18n_textDefault) ?: "")
            }
            val hintCode = getInt(R.styleable.I18nMTextView_m_i18n_hintCode, 0)
            if (hintCode > 0) {
                i18nHint(hintCode, getString(R.styleable.I18nMTextView_m_i18n_hintDefault) ?: "")
            }
            recycle()
        }
    }
}
