/*
 * Center-crops a bitmap to a configured width-to-height ratio as a Glide transformation,
 * defaulting to 1 for a square. The crop keeps the full height when the source is wider than the
 * ratio and the full width when it is taller; the region is then drawn into a pooled bitmap or cut
 * out directly, and wrapped in a BitmapResource tied to the pool.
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
 * Crops the image around its center to the given aspect ratio (width / height).
 */
class CropRectTransformation constructor(bitmapPool: BitmapPool, aspectRatio: Float) :
        Transformation<Bitmap> {
    /**
     * Includes the ratio so crops with different ratios get distinct ids.
     */
    override fun getId(): String? {
        return "CropRectTransformation(aspectRatio=$mAspectRatio)"
    }

    var mAspectRatio: Float = aspectRatio
    var mBitmapPool: BitmapPool? = bitmapPool

    constructor(context: Context) : this(Glide.get(context).bitmapPool, 1f)
    constructor(bitmapPool: BitmapPool) : this(bitmapPool, 1f)
    constructor(context: Context, aspectRatio: Float) : this(Glide.get(context).bitmapPool, aspectRatio = aspectRatio)


    override fun transform(resource: Resource<Bitmap>?, outWidth: Int, outHeight: Int): Resource<Bitmap>? {
        (resource?.get() as Bitmap).let { source ->
            val viewAspectRatio = source.width.toFloat() / source.height
            var x: Int
            var y: Int
            var targetWidth: Int
            var targetHeight: Int

            // Example with ratio 1: a 400x200 source keeps height 200, width 200 and x 100; a
            // 200x400 source keeps width 200, height 200 and y 100.
            if (viewAspectRatio > mAspectRatio) {
                targetWidth = (source.height * mAspectRatio).toInt()
                targetHeight = source.height
                x = (source.width - targetWidth) / 2
                y = 0
            } else if (viewAspectRatio < mAspectRatio) {
                targetWidth = source.width
                targetHeight = (source.width / mAspectRatio).toInt()
                x = 0
                y = (source.height - targetHeight) / 2
            } else {
                x = 0
                y = 0
                targetWidth = source.width
                targetHeight = source.height
            }

            // Negative offsets shift the source so the chosen region starts at the pooled bitmap's
            // origin; without a pool, createBitmap cuts the same region.
            val bitmap = mBitmapPool?.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
                    ?.also { Canvas(it).drawBitmap(source, -x.toFloat(), -y.toFloat(), null) }
                    ?: Bitmap.createBitmap(source, x, y, targetWidth, targetHeight)
            return BitmapResource.obtain(bitmap, mBitmapPool)
        }

    }
}
