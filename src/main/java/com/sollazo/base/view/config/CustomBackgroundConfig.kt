package com.sollazo.base.view.config

/**
 * Background configuration: corner radii, solid and stroke colors for the normal,
 * pressed and disabled states, stroke width and dash pattern.
 */
data class CustomBackgroundConfig(
    val radiusTopLeft: Float,
    val radiusTopRight: Float,
    val radiusBottomLeft: Float,
    val radiusBottomRight: Float,
    val solidColorStateNormal: Int,
    val solidColorStatePressed: Int?,
    val solidColorStateDisabled: Int?,
    val strokeColorStateNormal: Int,
    val strokeColorStatePressed: Int?,
    val strokeColorStateDisabled: Int?,
    val strokeWidth: Int,
    val dashWidth: Float,
    val dashGap: Float,
)
