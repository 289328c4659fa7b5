/*
 * Builds a RelativeLayout whose background can be described entirely by XML attributes instead of
 * a separate shape drawable file. Every constructor funnels into the three-argument one, which
 * parses attributes only when an AttributeSet is present. initAttrs reads the custom-background
 * flag and, when it is true, hands the same TypedArray to initCustomBackground before recycling
 * it. initCustomBackground turns radius, color, stroke and dash attributes into a
 * CustomBackgroundConfig and passes it to generateCustomBackground on this view. Only normal-state
 * colors come from XML; pressed and disabled colors are always null.
 */
package com.sollazo.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.sollazo.base.R
import com.sollazo.base.ext.generateCustomBackground
import com.sollazo.base.view.config.CustomBackgroundConfig

/**
 * 主要是可以代码给 background 时使用shape。
 *
 * 这样做的好处可以少写类，这样 xml 里自定义 shape时就无需 单独的写一堆shape文件，而是通过这个 MRelativeLayout 。
 */
class MRelativeLayout : RelativeLayout {

    /**
     * A view created in code has no attributes, so no custom background is applied.
     */
    constructor(context: Context) : this(context, null)

    /**
     * This is the inflation path; a defStyleAttr of 0 means no theme attribute supplies default
     * values.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // A null AttributeSet means there is nothing to parse, so the default background stays in
        // place.
        if (attrs != null) {
            initAttrs(attrs)
        }
    }

    private fun initAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MRelativeLayout)
        //背景
        val m_background_isCustom =
            typedArray.getBoolean(R.styleable.MRelativeLayout_m_background_isCustom, false)
        // The flag defaults to false, so a layout that omits it keeps whatever background the
        // normal attributes set.
        if (m_background_isCustom) {
            initCustomBackground(typedArray)
        }

        // Recycling must come after initCustomBackground because that method reads from this same
        // array.
        typedArray.recycle()

    }

    /**
     * Each corner falls back to the shared radius. For example, radius=8px with radiusTopLeft=0px
     * gives corners 0, 8, 8 and 8.
     */
    private fun initCustomBackground(typedArray: TypedArray) {
        //如果四个角都是一样的，就取这个值
        val radius = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_radius, 0f)

        // Fill and stroke colors default to transparent, so an omitted color draws nothing
        // visible.
        val solidColor: Int =
            typedArray.getColor(R.styleable.MRelativeLayout_m_background_solidColor, Color.TRANSPARENT)


        val strokeColor =
            typedArray.getColor(R.styleable.MRelativeLayout_m_background_strokeColor, Color.TRANSPARENT)


        // strokeWidth is truncated to an Int, so 1.5px becomes 1. Dash width and gap default to 0.
        val config = CustomBackgroundConfig(
            radiusTopLeft = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_radiusTopLeft, radius),
            radiusTopRight = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_radiusTopRight, radius),
            radiusBottomLeft = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_radiusBottomLeft, radius),
            radiusBottomRight = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_radiusBottomRight, radius),
            solidColorStateNormal = solidColor,
            strokeColorStateNormal = strokeColor,
            strokeColorStatePressed = null,
            strokeColorStateDisabled = null,
            solidColorStateDisabled = null,
            solidColorStatePressed = null,
            strokeWidth = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_strokeWidth, 0f).toInt(),
            dashWidth = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_dashWidth, 0f),
            dashGap = typedArray.getDimension(R.styleable.MRelativeLayout_m_background_dashGap, 0f)
        )
        generateCustomBackground(config)

    }

}
