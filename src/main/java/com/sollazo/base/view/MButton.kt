/*
 * A Button that centers its text and, when m_background_isCustom is true, builds a state-aware
 * background from XML attributes. initAttrs checks that flag and passes the open TypedArray to
 * initCustomBackground. That method gathers radii, colors and stroke settings into a
 * CustomBackgroundConfig for the generateCustomBackground extension, and the array is recycled
 * only after that call returns. Without the flag, the button keeps whatever background the super
 * constructor applied.
 */
package com.sollazo.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import com.sollazo.base.R
import com.sollazo.base.ext.generateCustomBackground
import com.sollazo.base.view.config.CustomBackgroundConfig

open class MButton : Button {


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Set after super, so it overrides any gravity given in XML.
        gravity = Gravity.CENTER
        attrs?.let {
            initAttrs(it)
        }

    }

    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MButton).apply {
            if (getBoolean(R.styleable.MButton_m_background_isCustom, false)) {
                initCustomBackground(this)
            }
        }.recycle()
    }

    /**
     * Each corner falls back to the shared radius; for example, radius 8 with radiusTopLeft 0
     * gives a square top-left corner and 8 elsewhere. The normal fill defaults to gray and the
     * normal stroke color to 0. The stroke width is truncated to whole pixels, while dash width
     * and gap stay as floats.
     */
    private fun initCustomBackground(array: TypedArray) {
        val radius = array.getDimension(R.styleable.MButton_m_background_radius, 0f)
        val solidColor =
            array.getColor(R.styleable.MButton_m_background_solidColor, Color.GRAY)
        val strokeColor = array.getColor(R.styleable.MButton_m_background_strokeColor, 0)
        generateCustomBackground(CustomBackgroundConfig(
            radiusTopLeft = array.getDimension(
                R.styleable.MButton_m_background_radiusTopLeft, radius),
            radiusTopRight = array.getDimension(
                R.styleable.MButton_m_background_radiusTopRight, radius),
            radiusBottomLeft = array.getDimension(
                R.styleable.MButton_m_background_radiusBottomLeft, radius),
            radiusBottomRight = array.getDimension(
                R.styleable.MButton_m_background_radiusBottomRight, radius),
            solidColorStateNormal = solidColor,
            solidColorStatePressed = if (array.hasValue(R.styleable.MButton_m_background_solidColorPressed)) {
                // Each state color is null when its attribute is absent, so the config can tell an
                // unset state from a real color. The 0 default here is never used, because
                // hasValue was checked first.
                array.getColor(R.styleable.MButton_m_background_solidColorPressed, 0)
            } else {
                null
            },
            solidColorStateDisabled = if (array.hasValue(R.styleable.MButton_m_background_solidColorDisabled)) {
                array.getColor(R.styleable.MButton_m_background_solidColorDisabled, 0)
            } else {
                null
            },
            strokeColorStateNormal = strokeColor,
            strokeColorStatePressed = if (array.hasValue(R.styleable.MButton_m_background_strokeColorPressed)) {
                array.getColor(R.styleable.MButton_m_background_strokeColorPressed, 0)
            } else {
                null
            },
            strokeColorStateDisabled = if (array.hasValue(R.styleable.MButton_m_background_strokeColorDisabled)) {
                array.getColor(R.styleable.MButton_m_background_strokeColorDisabled, 0)
            } else {
                null
            },
            strokeWidth = array.getDimension(R.styleable.MButton_m_background_strokeWidth, 0f).toInt(),
            dashWidth = array.getDimension(R.styleable.MButton_m_background_dashWidth, 0f),
            dashGap = array.getDimension(R.styleable.MButton_m_background_dashGap, 0f)
        ))
    }
}
