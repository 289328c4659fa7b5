/*
 * Kotlin DSL builders for GradientDrawable. shapeDrawable creates one and runs a block on it. Each
 * nested helper fills a small holder object, lets its block change it, and then passes the values
 * to the matching GradientDrawable setter.
 */
package com.talrirel.extension.android.graphics.drawable

import android.graphics.drawable.GradientDrawable

inline fun shapeDrawable(block: GradientDrawable.() -> Unit): GradientDrawable {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.block()
    return gradientDrawable
}

/**
 * The block runs before setColor, so the color used is the last one the block assigns; if the
 * block never sets it, the color is 0.
 */
inline fun GradientDrawable.solid(block: Solid.() -> Unit) {
    val solid = Solid()
    solid.block()
    setColor(solid.color)
}

inline fun GradientDrawable.stroke(block: Stroke.() -> Unit) {
    val stroke = Stroke()
    stroke.block()
    setStroke(stroke.width, stroke.color, stroke.dashWidth, stroke.dashGap)
}

fun GradientDrawable.radius(cornerRadius: Int = 0) {
    val radius = CornerRadius(cornerRadius)
    setCornerRadii(floatArrayOf(radius.topLeft.toFloat(), radius.topLeft.toFloat(), radius.topRight.toFloat(), radius.topRight.toFloat(), radius.bottomLeft.toFloat(), radius.bottomLeft.toFloat(), radius.bottomRight.toFloat(), radius.bottomRight.toFloat()))
}

inline fun GradientDrawable.radius(cornerRadius: Int = 0, block: CornerRadius.() -> Unit) {
    val radius = CornerRadius(cornerRadius)
    radius.block()
    // setCornerRadii takes eight floats, an x and a y radius per corner, in the order top-left,
    // top-right, bottom-right, bottom-left; for example, topLeft = 8 gives 8f, 8f in the first two
    // slots.
    setCornerRadii(floatArrayOf(radius.topLeft.toFloat(), radius.topLeft.toFloat(), radius.topRight.toFloat(), radius.topRight.toFloat(), radius.bottomRight.toFloat(), radius.bottomRight.toFloat(), radius.bottomLeft.toFloat(), radius.bottomLeft.toFloat()))

}

fun GradientDrawable.size(size: Int = 0) {
    val temp = Size(size)
    setSize(temp.width, temp.height)
}

inline fun GradientDrawable.size(size: Int = 0, block: Size.() -> Unit) {
    val temp = Size(size)
    temp.block()
    setSize(temp.width, temp.height)
}
