/*
 * Converts dip values to pixels, shrinking them on some screen densities, and applies the result
 * as view padding. Every View helper goes through Context.autoDip. The single-side setters keep
 * the other three current padding values.
 */
package com.talrirel.extension.android.commons

import android.content.Context
import android.view.View
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.verticalPadding

// On 2x, 3x and 4x densities the dip value is scaled down to 80%.
fun Context.autoDip(value: Int): Int {
    val density = this.resources.displayMetrics.density
    return when (density) {
        // Density is compared exactly, so 1.5 or 2.75 get no reduction. Integer math truncates: 10
        // dip at density 3.0 is 30 px, times 4 is 120, divided by 5 gives 24.
        2.0f, 3.0f, 4.0f -> this.dip(value) * 4 / 5
        else -> this.dip(value)
    }
}

fun View.autoDip(value: Int) = context.autoDip(value)

fun View.autoDipPadding(value: Int) {
    val size = autoDip(value)
    setPadding(size, size, size, size)
}

fun View.autoDipPaddingStart(value: Int) {
    // setPadding takes left, top, right, bottom, so "Start" sets left padding and "End" sets right
    // padding even in right-to-left layouts.
    setPadding(autoDip(value), paddingTop, paddingRight, paddingBottom)
}

fun View.autoDipPaddingTop(value: Int) {
    setPadding(paddingLeft, autoDip(value), paddingRight, paddingBottom)
}

fun View.autoDipPaddingEnd(value: Int) {
    setPadding(paddingLeft, paddingTop, autoDip(value), paddingBottom)
}

fun View.autoDipPaddingBottom(value: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, autoDip(value))
}

fun View.autoDipVerticalPadding(value: Int) {
    verticalPadding = autoDip(value)
}

fun View.autoDipHorizontalPadding(value: Int) {
    horizontalPadding = autoDip(value)
}
