/*
 * A Glide bitmap transformation that cuts the centred square out of the source and paints it
 * through a circular mask. The target bitmap is taken from Glide's pool, or created when the pool
 * has none of that size. The result is always size by size, the shorter side of the source, and
 * outWidth and outHeight are not used.
 */
package com.sollazo.base.view.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Crops the image to the largest centred circle; the corners outside it are transparent.
 */
class CircleTransform(context: Context) : BitmapTransformation(context) {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val size = Math.min(toTransform.width, toTransform.height)
        // These offsets centre the square: a 300x200 source gives size 200, x 50 and y 0.
        val x = (toTransform.width - size) / 2
        val y = (toTransform.height - size) / 2
        val squared = Bitmap.createBitmap(toTransform, x, y, size, size)
        val result = pool.get(size, size, Bitmap.Config.ARGB_8888)
                ?: Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // A pooled bitmap may hold an earlier image.
        result.eraseColor(Color.TRANSPARENT)
        val paint = Paint().apply {
            isAntiAlias = true
            shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        // The centre and the radius are both half the side, so the circle touches all four edges.
        val r = size / 2f
        Canvas(result).drawCircle(r, r, r, paint)
        return result
    }

    /**
     * Glide keys cached results by this id, so it has to stay unique to this transformation.
     */
    override fun getId(): String = "com.sollazo.base.view.transform.CircleTransform"
}
