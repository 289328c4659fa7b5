/*
 * Configures a TextView from XML attributes: a dp text size from font_size, then either preview
 * text in the layout editor or translated text at runtime, all read from one TypedArray that is
 * recycled at the end.
 */
package com.talrirel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.caldazo.pay.android.R
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText

@SuppressLint("AppCompatCustomView")
class KotlinTextView :TextView{
    constructor(context: Context?) : this(context,null,0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context? ,attrs: AttributeSet? ,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        attrs?.let {
            init(it)
        }
    }
    fun  init(attrs: AttributeSet){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KotlinTextView)
        setDpTextSize(ta.getInt(R.styleable.KotlinTextView_font_size, -1))
        // In the preview the placeholder stands until text_value overrides it. Outside the preview
        // only i18n_text can set the text, and the text stays unset if that attribute is absent.
        if (isInEditMode){
            text = "文字"
            val textValue = ta.getString(R.styleable.KotlinTextView_text_value)
            if (textValue != null) {
                text = textValue
            }
        }
        else{
            var text = ta.getString(R.styleable.KotlinTextView_i18n_text)
            if (text!==null){
                setI18nText(text)
            }
        }

        ta.recycle()


    }
}
