/*
 * Builds a solid rounded-rectangle drawable from a color string and sets it as the view's
 * background.
 */
package com.talrirel.extension.android.view

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import org.jetbrains.anko.backgroundDrawable

/**
 * 设置圆角背景
 */
fun View.setRoundRectBackground(fillColor: String, cornerRadius: Float){
    // RoundRectShape reads eight radii, an x and y pair for each corner, so repeating one value
    // gives four equal circular corners.
    val r = floatArrayOf(cornerRadius, cornerRadius,cornerRadius, cornerRadius,cornerRadius, cornerRadius,cornerRadius, cornerRadius)
    val shapeDrawable = ShapeDrawable(RoundRectShape(r,null,null))
    // parseColor throws IllegalArgumentException for a string it cannot parse.
    shapeDrawable.paint.color = Color.parseColor(fillColor)
    shapeDrawable.paint.style = Paint.Style.FILL
    backgroundDrawable = shapeDrawable
}
