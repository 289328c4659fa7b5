/*
 * Configures a RadioButton from XML attributes, with a dp text size and either placeholder label
 * text in the layout preview or translated text at runtime.
 */
package com.talrirel.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import com.caldazo.pay.android.R
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText

@SuppressLint("AppCompatCustomView")
class KotlinRadioButton :RadioButton{
    constructor(context: Context?) : this(context,null,0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * init runs only when attributes are supplied, so a radio button created in code keeps the
     * default text size and an empty label.
     */
    constructor(context: Context? ,attrs: AttributeSet? ,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        attrs?.let {
            init(it)
        }
    }
    fun  init(attrs: AttributeSet){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KotlinRadioButton)
        val txtSize = ta.getInt(R.styleable.KotlinRadioButton_dp_text_size,-1)
        // -1 is the default for a missing dp_text_size, and the size is applied only when the
        // attribute is 0 or more.
        if (txtSize>-1) {
            setDpTextSize( txtSize)
        }
        if (isInEditMode){
            text = "单选按钮"
            val textValue = ta.getString(R.styleable.KotlinRadioButton_radioText_value)
            if (textValue != null) {
                text = textValue
            }
        }
        else{
            var text = ta.getString(R.styleable.KotlinRadioButton_text_i18n_radioText)
            if (text != null) {
                setI18nText( text)
            }
        }
        ta.recycle()
    }


}
