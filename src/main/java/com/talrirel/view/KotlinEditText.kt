/*
 * Sets up an EditText from XML attributes: a dp text size, then either placeholder text and hint
 * in the layout preview or translated text and hint at runtime, and finally makes it focusable by
 * touch.
 */
package com.talrirel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import com.caldazo.pay.android.R
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nHint
import com.talrirel.extension.android.view.setI18nText

@SuppressLint("AppCompatCustomView")
class KotlinEditText:EditText {
    constructor(context: Context?) : this(context,null,0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context? ,attrs: AttributeSet? ,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        attrs?.let {
            init(it)
        }
        // Focusability is set after init and even when no attributes are given, so every instance
        // can take focus, including from touch.
        setFocusable(true)
        setFocusableInTouchMode(true)
    }
    fun  init(attrs: AttributeSet){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KotlinEditText)
        // The raw value is passed even when dp_size is absent, so setDpTextSize receives -1 in
        // that case.
        setDpTextSize( ta.getInt(R.styleable.KotlinEditText_dp_size, -1))
        if (isInEditMode){
            hint="输入框"

            var hintText = ta.getString(R.styleable.KotlinEditText_dp_editText_hint)
            if (hintText !==null){
                hint= hintText
            }
            val textValue = ta.getString(R.styleable.KotlinEditText_dp_editText_value)
            if (textValue != null) {
                setText(textValue)
            }
        }
        else{
            var textI18n = ta.getString(R.styleable.KotlinEditText_dp_text_i18n)
            if (textI18n !==null){
                setI18nText( textI18n)
            }
            var hintI18n = ta.getString(R.styleable.KotlinEditText_dp_editText_hint_i18n)
            if (hintI18n !==null){
                setI18nHint(hintI18n)
            }
        }

        ta.recycle()
    }

}
