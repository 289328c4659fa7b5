/*
 * A BadgeTextView whose text and hint can be given as integer codes, in XML or at runtime, that
 * I18nPref.codeText turns into strings.
 */
package com.sollazo.beibei.common.view

import android.content.Context
import android.util.AttributeSet
import com.sollazo.base.view.badge.BadgeTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref

/**
 * 多语言的View.
 */
class I18nTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : BadgeTextView(context, attrs, defStyleAttr) {
    init {
        attrs?.let {
            initAttrs(it)
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.I18nTextView).apply {
            // The hasValue guard leaves the XML text alone when no code attribute is set.
            if (hasValue(R.styleable.I18nTextView_i18n_tv_textCode)) {
                textI18nCode(getInt(R.styleable.I18nTextView_i18n_tv_textCode, 0))
            }

            if (hasValue(R.styleable.I18nTextView_i18n_tv_hintCode)) {
                hintI18nCode(getInt(R.styleable.I18nTextView_i18n_tv_hintCode, 0))
            }
        }.recycle()
    }

    fun textI18nCode(code: Int) {
        // The lookup is skipped in the layout editor, so a preview keeps the plain XML text and
        // does not call I18nPref.
        if (!isInEditMode) {
            text = I18nPref.codeText(code)
        }
    }

    fun hintI18nCode(code: Int) {
        // Same rule as the text: in edit mode the hint is left unchanged.
        if (!isInEditMode) {
            hint = I18nPref.codeText(code)
        }
    }
}
