/*
 * Provides an open TextView that can underline its text and build a shape background from XML
 * attributes. Every constructor funnels into the three-argument one, which parses attributes only
 * when an AttributeSet is present. initAttrs first applies the underline flag to the paint, then
 * delegates the background attributes to initCustomBackground, then recycles the array. The
 * background logic mirrors the relative layout, including transparent defaults and null pressed
 * and disabled colors.
 */
package com.sollazo.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.sollazo.base.R
import com.sollazo.base.ext.generateCustomBackground
import com.sollazo.base.view.config.CustomBackgroundConfig

/**
 * text 带下划线的设置
 */
open class MTextView : TextView {

    /**
     * A view created in code gets neither the underline nor the custom background.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Subclasses that chain into this constructor get the same attribute parsing.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // With no XML attributes, the plain TextView setup is left untouched.
        if (attrs != null) {
            initAttrs(attrs)
        }

    }


    private fun initAttrs(attrs: AttributeSet) {
        // The array is shared by the underline read and initCustomBackground, so it stays open
        // until both are done.
        var typeArray = context.obtainStyledAttributes(attrs, R.styleable.MTextView)
        //text设置
        val textUnderline =
            typeArray.getBoolean(R.styleable.MTextView_m_text_style_underline, false)
        // Because the flag is ORed in, any paint flags that are already set are kept.
        if (textUnderline) {
            // This assignment adds the underline flag to the existing paint flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        //背景
        val m_background_isCustom =
            typeArray.getBoolean(R.styleable.MTextView_m_background_isCustom, false)
        // The background flag is independent of the underline, so either one can be used alone.
        if (m_background_isCustom) {
            initCustomBackground(typeArray)
        }

        // Recycling happens only after every read from the array, including the reads inside
        // initCustomBackground.
        typeArray.recycle()

    }


    /**
     * Corners fall back to the shared radius. For example, radius=4px with only
     * radiusBottomRight=12px gives corners 4, 4, 4 and 12.
     */
    private fun initCustomBackground(typedArray: TypedArray) {
        //如果四个角都是一样的，就取这个值
        val radius = typedArray.getDimension(R.styleable.MTextView_m_background_radius, 0f)
        val solidColor: Int = typedArray.getColor(
            R.styleable.MTextView_m_background_solidColor,
            Color.TRANSPARENT
        )


        val strokeColor =
            typedArray.getColor(R.styleable.MTextView_m_background_strokeColor, Color.TRANSPARENT)

        // strokeWidth is truncated to an Int, so 2.7px becomes 2. Dash width and gap default to 0.
        val config = CustomBackgroundConfig(
            radiusTopLeft = typedArray.getDimension(
                R.styleable.MTextView_m_background_radiusTopLeft,
                radius
            ),
            radiusTopRight = typedArray.getDimension(
                R.styleable.MTextView_m_background_radiusTopRight,
                radius
            ),
            radiusBottomLeft = typedArray.getDimension(
                R.styleable.MTextView_m_background_radiusBottomLeft,
                radius
            ),
            radiusBottomRight = typedArray.getDimension(
                R.styleable.MTextView_m_background_radiusBottomRight,
                radius
            ),
            solidColorStateNormal = solidColor,
            strokeColorStateNormal = strokeColor,
            strokeColorStatePressed = null,
            strokeColorStateDisabled = null,
            solidColorStateDisabled = null,
            solidColorStatePressed = null,
            strokeWidth = typedArray.getDimension(
                R.styleable.MTextView_m_background_strokeWidth,
                0f
            ).toInt(),
            dashWidth = typedArray.getDimension(R.styleable.MTextView_m_background_dashWidth, 0f),
            dashGap = typedArray.getDimension(R.styleable.MTextView_m_background_dashGap, 0f)
        )

        // This is called on this view, so the result applies to the text view itself.
        generateCustomBackground(config)

    }


}
