/*
 * Extends TextView so that layout XML can give i18n keys for the text and the hint, which are
 * resolved through setI18nText and setI18nHint while the view is built.
 */
package com.talrirel.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.caldazo.pay.android.R
import com.talrirel.extension.android.view.setI18nHint
import com.talrirel.extension.android.view.setI18nText

class BaseTextView : TextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.BaseTextView)
            // The keys are not applied in the layout editor's edit mode; the TypedArray is still
            // recycled in both cases.
            if (!isInEditMode) {
                // index 0: i18n text key, index 1: i18n hint key
                ta.getString(0)?.also {
                    setI18nText(it)
                }
                ta.getString(1)?.also {
                    setI18nHint(it)
                }
            }
            ta.recycle()
        }
    }

}
