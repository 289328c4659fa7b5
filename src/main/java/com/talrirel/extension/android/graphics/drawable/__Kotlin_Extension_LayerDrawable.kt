/*
 * Stacks the given drawables in one LayerDrawable, with the first argument drawn at the bottom.
 */
package com.talrirel.extension.android.graphics.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable

fun layerDrawable(vararg drawables: Drawable): LayerDrawable {
    return LayerDrawable(drawables)
}
