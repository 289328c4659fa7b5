/*
 * Square layout: passing the width spec for both dimensions makes the height follow the same
 * constraints as the width.
 */
package com.talrirel.ui.base.layout

import android.content.Context
import org.jetbrains.anko._FrameLayout

/**
 * 宽高一致
 */
class SquareFrameLayout(ctx: Context) : _FrameLayout(ctx) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
