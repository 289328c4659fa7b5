/*
 * Glide bitmap transformation that centre-crops the source to a square whose side is its shorter
 * edge, via ThumbnailUtils, and returns it wrapped for the bitmap pool.
 */
package com.caldazo.pay.android.common.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

/**
 * Crops the image to a centred square with the shorter side as edge.
 */
public class CropSquareTransformation implements Transformation<Bitmap> {
    private final BitmapPool mBitmapPool;
    private int mWidth;
    private int mHeight;

    public CropSquareTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }

    public CropSquareTransformation(BitmapPool pool) {
        this.mBitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int size = Math.min(source.getWidth(), source.getHeight());
        // The crop offsets of the latest transform are stored for getId, e.g. a 300x200 source
        // stores 50 and 0.
        mWidth = (source.getWidth() - size) / 2;
        mHeight = (source.getHeight() - size) / 2;
        // With the target as large as the shorter side, extractThumbnail only crops and does not
        // shrink.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(source, size, size);
        return BitmapResource.obtain(bitmap, mBitmapPool);
    }

    @Override
    public String getId() {
        return "CropSquareTransformation(width=" + mWidth + ", height=" + mHeight + ")";
    }
}
