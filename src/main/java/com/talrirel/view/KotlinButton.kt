/*
 * Builds a styled Button from XML attributes: dp text size, label text, white text color and a
 * rounded rectangle background whose fill follows the disabled and pressed states. init does all
 * of this from one TypedArray and runs only when an AttributeSet is given, so a button built in
 * code keeps the platform defaults.
 */
package com.talrirel.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import com.caldazo.pay.android.R
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText
import org.jetbrains.anko.dip
import org.jetbrains.anko.textColor
import com.talrirel.extension.android.graphics.drawable.Solid
import com.talrirel.extension.android.graphics.drawable.ViewState
import com.talrirel.extension.android.graphics.drawable.radius

@SuppressLint("AppCompatCustomView")
class KotlinButton :Button{
    constructor(context: Context?) : this(context,null,0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context? ,attrs: AttributeSet? ,defStyleAttr: Int):super(context, attrs, defStyleAttr){
        attrs?.let {
            init(it)
        }
    }
    fun  init(attrs: AttributeSet){
        val ta = context.obtainStyledAttributes(attrs, R.styleable.KotlinButton)
        // A missing dp_size reads as -1, which leaves the inherited text size untouched.
        var txtSize = ta.getInt(R.styleable.KotlinButton_dp_size, -1)
        if (txtSize>-1){
            setDpTextSize(txtSize)
        }
        // The layout preview shows a placeholder or text_value, while at runtime only i18n_text is
        // read.
        if (isInEditMode){
            text = "按钮"


            val textValue = ta.getString(R.styleable.KotlinButton_text_value)
            if (textValue != null) {
                text = textValue
            }
        }
        else{
            var text = ta.getString(R.styleable.KotlinButton_i18n_text)
            if (text!==null){
                setI18nText(text)
            }
        }
        var textColor = ta.getColor(R.styleable.KotlinButton_text_color, Color.WHITE)
        if (textColor==Color.WHITE){
            this.textColor = Color.WHITE
        }

        var fillet=ta.getInt(R.styleable.KotlinButton_fillet,0)
        // Anko's dip converts the fillet dp value to pixels, e.g. fillet 8 at density 2.0 gives a
        // 16 px radius, and the default 0 gives square corners.
        var radiusSize = dip( fillet)
        // StateListDrawable picks the first matching entry, so the disabled and pressed fills must
        // be added before the NORMAL one.
        val normal = android.graphics.drawable.StateListDrawable()
        normal.addState(arrayOf(ViewState.DISABLED).map { it.state }.toIntArray(), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            radius(radiusSize)
            setColor(Solid().apply { color = ta.getColor(R.styleable.KotlinButton_color_default, Color.parseColor("#e0e0e0")) }.color)
        })
        normal.addState(arrayOf(ViewState.PRESSED).map { it.state }.toIntArray(), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            radius(radiusSize)
            setColor(Solid().apply { color = ta.getColor(R.styleable.KotlinButton_color_pressed, Color.parseColor("#df4d4d")) }.color)
        })
        normal.addState(arrayOf(ViewState.NORMAL).map { it.state }.toIntArray(), GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            radius(radiusSize)
            setColor(Solid().apply { color = Color.parseColor("#ef4d4d") }.color)
        })
        background = normal
        // Every ta read, including those inside the apply blocks, has already run by this point,
        // so the TypedArray can be recycled here.
        ta.recycle()

        gravity=Gravity.CENTER
        maxLines=1
        ellipsize=TextUtils.TruncateAt.END

    }
}
