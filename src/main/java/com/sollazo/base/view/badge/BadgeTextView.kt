/*
 * Draws a filled circle holding a count near the top-right corner of an ordinary TextView. The
 * constructor fills one BadgeSettings with density-scaled defaults, then replaces each value that
 * the XML attributes supply. setBadgeNumber stores the count and requests a redraw, and onDraw
 * reads the settings and the count on every pass. A single Paint draws both the circle and the
 * text, so its colour is set again before each of the two draws.
 */
package com.sollazo.base.view.badge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView

import com.sollazo.base.R
import com.sollazo.base.view.badge.config.BadgeSettings

/**
 * TextView with a round count badge in its top-right corner, styled by the badge_tv_* attributes.
 */
open class BadgeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextView(context, attrs, defStyleAttr) {

    /**
     * Filled in init and read by onDraw; every size here is in pixels, already multiplied by the
     * screen density.
     */
    private val mSettings: BadgeSettings
    private var mBadgeNumber: Int = 0
    private val mBadgePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        textAlign = Paint.Align.CENTER
    }

    init {
        // Without attributes: a red badge with white 8dp text, 5dp padding and margins.
        val density = context.resources.displayMetrics.density
        // On a density of 2 these defaults come to 16 px text and 10 px padding and margins, and
        // each one is only a fallback for the matching attribute below.
        mSettings = BadgeSettings(Color.RED, 8 * density, Color.WHITE, 5 * density, 5 * density, 5 * density)
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BadgeTextView).apply {
                mSettings.backgroundColor = getColor(R.styleable.BadgeTextView_badge_tv_badge_bg_color, mSettings.backgroundColor)
                mSettings.textColor = getColor(R.styleable.BadgeTextView_badge_tv_badge_text_color, mSettings.textColor)
                // getDimension returns pixels, so an XML value such as 10sp arrives already
                // scaled, just like the density-multiplied default it replaces.
                mSettings.textSize = getDimension(R.styleable.BadgeTextView_badge_tv_badge_text_size, mSettings.textSize)
                mSettings.padding = getDimension(R.styleable.BadgeTextView_badge_tv_badge_padding, mSettings.padding)
                mSettings.verticalMargin = getDimension(R.styleable.BadgeTextView_badge_tv_badge_vertical_margin, mSettings.verticalMargin)
                mSettings.horizontalMargin = getDimension(R.styleable.BadgeTextView_badge_tv_badge_horizontal_margin, mSettings.horizontalMargin)
            }.recycle()
        }
    }

    fun setBadgeNumber(number: Int) {
        mBadgeNumber = number
        // postInvalidate may be called from any thread; the new count appears on the next onDraw.
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero or negative numbers hide the badge, and 100 or more shows "99+".
        if (mBadgeNumber > 0) {
            val badgeText = if (mBadgeNumber < 100) mBadgeNumber.toString() else "99+"
            mBadgePaint.textSize = mSettings.textSize
            val bounds = Rect()
            mBadgePaint.getTextBounds(badgeText, 0, badgeText.length, bounds)
            // The radius grows with the text. For a 12 px wide "42" and 10 px padding, r = 10 + 6
            // = 16. bounds.width() / 2 is integer division, so an odd width loses half a pixel.
            val r = mSettings.padding + bounds.width() / 2
            // The centre sits r plus the horizontal margin in from the right edge, so the circle's
            // right side lies exactly one margin from that edge.
            val x = width - mSettings.horizontalMargin - r
            val y = mSettings.verticalMargin + r
            mBadgePaint.color = mSettings.backgroundColor
            canvas.drawCircle(x, y, r, mBadgePaint)
            mBadgePaint.color = mSettings.textColor
            // With CENTER alignment x is the text's horizontal middle, and moving the baseline
            // down by half the measured height centres the glyphs vertically on y.
            canvas.drawText(badgeText, x, y + bounds.height() / 2, mBadgePaint)
        }
    }
}
