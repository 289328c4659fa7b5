/*
 * Crops bitmaps taller than 1.2 times their width to a vertically centered band of exactly that
 * ratio, as a Glide transformation; other bitmaps pass through unchanged. The band is drawn into a
 * pooled bitmap when a pool is set, else cut from the source, then wrapped in a BitmapResource
 * tied to that pool.
 */
package com.talrirel.extension.glide.transformations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

/**
 * Crops images that are more than 1.2 times as tall as they are wide to a vertically centered
 * region of that height ratio; other images are returned unchanged.
 */
class AutoSizeTransformation : Transformation<Bitmap> {
    var mBitmapPool: BitmapPool? = null

    /**
     * Fixed string with no parameters, since the crop ratio is constant.
     */
    override fun getId(): String {
        return "AutoSizeTransformation()"
    }

    constructor(context: Context) : this(Glide.get(context).bitmapPool)
    constructor(bitmapPool: BitmapPool) {
        mBitmapPool = bitmapPool
    }

    override fun transform(resource: Resource<Bitmap>?, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        (resource?.get() as Bitmap).let { source ->
            val srcWidth = source.width
            val srcHeight = source.height
            val aspectRatio: Float = (srcHeight.toFloat()) / srcWidth
            // Example: a 100x200 source gives ratio 2.0, so height 120 and y 40, keeping rows 40
            // to 159.
            if (aspectRatio > 1.2f) {
                val width = srcWidth
                val height = (width * 1.2f).toInt()
                val y = (source.height - height) / 2
                // Drawing at -y shifts the source up so the kept band lands at the pooled bitmap's
                // top.
                val bitmap = mBitmapPool?.get(width, height, Bitmap.Config.ARGB_8888)
                        ?.also { Canvas(it).drawBitmap(source, 0f, -y.toFloat(), null) }
                        ?: Bitmap.createBitmap(source, 0, y, width, height)
                return BitmapResource.obtain(bitmap, mBitmapPool)
            } else return resource
        }
    }

}
