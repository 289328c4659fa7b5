package com.talrirel.extension.android.graphics.drawable

/**
 * Passed to GradientDrawable.setStroke; a dashWidth of 0 draws a solid line.
 */
class Stroke {
    var width: Int = 0
    var color: Int = 0
    var dashWidth: Float = 0f
    var dashGap: Float = 0f
}
