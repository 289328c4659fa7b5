/*
 * Toggles view visibility and builds a state-dependent rounded background from a
 * CustomBackgroundConfig. generateCustomBackground adds a pressed and a disabled GradientDrawable
 * to a StateListDrawable only when the config gives a colour for that state, then adds a catch-all
 * normal drawable. generateGradientDrawable supplies the shared radii, fill and stroke, which each
 * state entry then overrides with its own colours.
 */
package com.sollazo.base.ext

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

import com.sollazo.base.view.config.CustomBackgroundConfig

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visibleOrGone(visible: Boolean) {
    if (visible) visible() else gone()
}

fun View.visibleOrInvisible(visible: Boolean) {
    if (visible) visible() else invisible()
}

fun View.generateCustomBackground(config: CustomBackgroundConfig) {
    val stateListDrawable = StateListDrawable()
    // A pressed entry is added only if a pressed fill or stroke colour exists, and whichever is
    // null falls back to its normal colour.
    if (config.solidColorStatePressed != null || config.strokeColorStatePressed != null) {
        intArrayOf(android.R.attr.state_pressed).apply {
            val drawable = generateGradientDrawable(config).apply {
                setColor(config.solidColorStatePressed ?: config.solidColorStateNormal)
                setStroke(
                    config.strokeWidth,
                    config.strokeColorStatePressed ?: config.strokeColorStateNormal,
                    config.dashWidth,
                    config.dashGap,
                )
            }
            stateListDrawable.addState(this, drawable)
        }
    }

    if (config.solidColorStateDisabled != null || config.strokeColorStateDisabled != null) {
        // The negated attribute matches when the view is not enabled.
        intArrayOf(-android.R.attr.state_enabled).apply {
            val drawable =  generateGradientDrawable(config).apply {
                setColor(config.solidColorStateDisabled ?: config.solidColorStateNormal)
                setStroke(
                    config.strokeWidth,
                    config.strokeColorStateDisabled ?: config.strokeColorStateNormal,
                    config.dashWidth,
                    config.dashGap,
                )
            }
            stateListDrawable.addState(this, drawable)
        }
    }
    // StateListDrawable uses the first entry that matches, so this empty state set must come last,
    // because added earlier it would match every state.
    stateListDrawable.addState(intArrayOf(), generateGradientDrawable(config))
    background = stateListDrawable
}

private fun generateGradientDrawable(config: CustomBackgroundConfig) = GradientDrawable().apply {
    setColor(config.solidColorStateNormal)
    // Corner order expected by GradientDrawable: top-left, top-right, bottom-right, bottom-left
    cornerRadii = floatArrayOf(
        config.radiusTopLeft,
        config.radiusTopLeft,
        config.radiusTopRight,
        config.radiusTopRight,
        config.radiusBottomRight,
        config.radiusBottomRight,
        config.radiusBottomLeft,
        config.radiusBottomLeft,
    )
    // A dash width of 0 gives a solid stroke.
    setStroke(
        config.strokeWidth,
        config.strokeColorStateNormal,
        config.dashWidth,
        config.dashGap
    )
}
