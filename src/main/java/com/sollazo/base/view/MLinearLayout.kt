/*
 * A LinearLayout that can draw a custom rounded, stroked background described in XML. When
 * m_background_isCustom is true, initAttrs passes the open TypedArray to initCustomBackground.
 * That method builds a CustomBackgroundConfig from the radii, colors and stroke values and hands
 * it to generateCustomBackground, and the array is recycled only after that returns. With the flag
 * false or no attributes, the layout keeps the background the super constructor set.
 */
package com.sollazo.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.sollazo.base.R
import com.sollazo.base.ext.generateCustomBackground
import com.sollazo.base.view.config.CustomBackgroundConfig

class MLinearLayout : LinearLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (attrs != null) {
            initAttrs(attrs)
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MLinearLayout).apply {
            if (getBoolean(R.styleable.MLinearLayout_m_background_isCustom, false)) {
                initCustomBackground(this)
            }
        }.recycle()
    }

    /**
     * Each corner radius falls back to the shared radius; for example, radius 12 with
     * radiusBottomLeft 0 leaves only the bottom-left corner square. Fill and stroke colors default
     * to transparent, and the stroke width is truncated to whole pixels.
     */
    private fun initCustomBackground(array: TypedArray) {
        val radius =
            array.getDimension(R.styleable.MLinearLayout_m_background_radius, 0f)
        val solidColor = array.getColor(
            R.styleable.MLinearLayout_m_background_solidColor, Color.TRANSPARENT)
        val strokeColor = array.getColor(
            R.styleable.MLinearLayout_m_background_strokeColor, Color.TRANSPARENT)
        // Only the normal-state colors are given; the pressed and disabled slots are null.
        generateCustomBackground(CustomBackgroundConfig(
            radiusTopLeft = array.getDimension(
                R.styleable.MLinearLayout_m_background_radiusTopLeft, radius),
            radiusTopRight = array.getDimension(
                R.styleable.MLinearLayout_m_background_radiusTopRight, radius),
            radiusBottomLeft = array.getDimension(
                R.styleable.MLinearLayout_m_background_radiusBottomLeft, radius),
            radiusBottomRight = array.getDimension(
                R.styleable.MLinearLayout_m_background_radiusBottomRight, radius),
            solidColorStateNormal = solidColor,
            solidColorStatePressed = null,
            solidColorStateDisabled = null,
            strokeColorStateNormal = strokeColor,
            strokeColorStatePressed = null,
            strokeColorStateDisabled = null,
            strokeWidth = array.getDimension(
                R.styleable.MLinearLayout_m_background_strokeWidth, 0f).toInt(),
            dashWidth = array.getDimension(
                R.styleable.MLinearLayout_m_background_dashWidth, 0f),
            dashGap = array.getDimension(
                R.styleable.MLinearLayout_m_background_dashGap, 0f)
        ))
    }
}
