/*
 * A TextView that builds its own rounded, optionally stroked background from custom XML attributes
 * and can show a timestamp as formatted text. The three-argument constructor reads the attributes
 * into the fields below through initAttrs. getCustomDrawable then turns those fields into a
 * GradientDrawable that becomes the background. Attribute reading must come first, because the
 * drawable is built once from whatever the fields hold at that moment and is not rebuilt later.
 */
package com.sollazo.base.view

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.TextView
import com.sollazo.base.R

open class BaseTextView : TextView {
    ////////////////////////////
    //      属性变量
    ///////////////////////////
    private var mSolidColor: Int? = null
    /**
     * Null means no stroke is drawn; the width and dash values are only read from XML when this
     * color is set.
     */
    private var mStrokeColor: Int? = null
    private var mStrokeWidth = 0
    private var mDashWidth = 0f
    private var mDashGap = 0f
    private var mCornerRadiusLeftTop = 0f
    private var mCornerRadiusLeftBottom = 0f
    private var mCornerRadiusRightTop = 0f
    private var mCornerRadiusRightBottom = 0f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let { initAttrs(it) }
        // This runs after the super constructor, so it replaces any background applied from XML,
        // even when no custom attributes were given.
        background = getCustomDrawable()
    }

    /**
     * 格式化文本，默认使用 yyyy-MM-dd HH:mm:ss 格式话
     */
    fun date(date: Long, format: String = "yyyy-MM-dd HH:mm:ss") {
        // date is taken as milliseconds, and format uses DateFormat pattern letters.
        text = DateFormat.format(format, date).toString()
    }

    /**
     * 初始化自定义属性
     */
    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.BaseTextView).apply {
            if (hasValue(R.styleable.BaseTextView_btv_solidColor)) {
                mSolidColor = getColor(R.styleable.BaseTextView_btv_solidColor, 0)
            }

            if (hasValue(R.styleable.BaseTextView_btv_strokeColor)) {
                mStrokeColor = getColor(R.styleable.BaseTextView_btv_strokeColor, 0)
                mStrokeWidth = getDimension(R.styleable.BaseTextView_btv_strokeWidth, 0f).toInt()
                mDashWidth = getDimension(R.styleable.BaseTextView_btv_dashWidth, 0f)
                mDashGap = getDimension(R.styleable.BaseTextView_btv_dashGap, 0f)
            }

            // The shared radius fills all four corners first, so each per-corner attribute read
            // after it overrides only its own corner. For example, radius 8 with radiusLeftTop 0
            // leaves the top-left square and the other three corners at 8.
            if (hasValue(R.styleable.BaseTextView_btv_radius)) {
                mCornerRadiusLeftTop =
                    getDimension(R.styleable.BaseTextView_btv_radius, 0f)
                mCornerRadiusLeftBottom = mCornerRadiusLeftTop
                mCornerRadiusRightTop = mCornerRadiusLeftTop
                mCornerRadiusRightBottom = mCornerRadiusLeftTop
            }

            if (hasValue(R.styleable.BaseTextView_btv_radiusLeftTop)) {
                mCornerRadiusLeftTop =
                    getDimension(R.styleable.BaseTextView_btv_radiusLeftTop, 0f)
            }
            if (hasValue(R.styleable.BaseTextView_btv_radiusLeftBottom)) {
                mCornerRadiusLeftBottom =
                    getDimension(R.styleable.BaseTextView_btv_radiusLeftBottom, 0f)
            }
            if (hasValue(R.styleable.BaseTextView_btv_radiusRightTop)) {
                mCornerRadiusRightTop =
                    getDimension(R.styleable.BaseTextView_btv_radiusRightTop, 0f)
            }
            if (hasValue(R.styleable.BaseTextView_btv_radiusRightBottom)) {
                mCornerRadiusRightBottom =
                    getDimension(R.styleable.BaseTextView_btv_radiusRightBottom, 0f)
            }

            if (getBoolean(R.styleable.BaseTextView_btv_strikeThroughText, false)) {
                // This assigns the flags rather than adding to them, so the paint keeps only
                // strike-through and anti-aliasing. Underline below is OR'd in, so both styles can
                // combine.
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }

            if (getBoolean(R.styleable.BaseTextView_btv_underlineText, false)) {
                paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
            }
        }.recycle()
    }

    /**
     * 生成自定义的背景
     */
    private fun getCustomDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        mSolidColor?.let {
            drawable.setColor(it)
        }

        mStrokeColor?.let {
            drawable.setStroke(mStrokeWidth, it, mDashWidth, mDashGap)
        }
        // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, which is why each value appears twice.
        drawable.cornerRadii = floatArrayOf(mCornerRadiusLeftTop, mCornerRadiusLeftTop,
            mCornerRadiusRightTop, mCornerRadiusRightTop, mCornerRadiusRightBottom,
            mCornerRadiusRightBottom, mCornerRadiusLeftBottom, mCornerRadiusLeftBottom)
        return drawable
    }
}
