/*
 * Extends ImageView with Glide loading of remote images, whose look is set by XML attributes or by
 * chained setters. The constructor reads the clip style, the error and placeholder drawables, the
 * thumbnail ratio, the center-crop flag, the corner size and the rect aspect ratio from the styled
 * attributes. Each setter overwrites one of these and returns the view, so calls can be chained.
 * loadUrl reads whatever settings are current, rewrites the URL, builds one Glide request with the
 * matching bitmap transformations and loads it into this view, so settings must be changed before
 * loadUrl is called to take effect.
 */
package com.talrirel.ui.base.view

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.caldazo.pay.android.R
import com.caldazo.pay.android.common.glide.CropCircleTransformation
import com.caldazo.pay.android.common.glide.CropSquareTransformation
import com.caldazo.pay.android.common.glide.RoundedCornersTransformation
import com.talrirel.extension.glide.transformations.AutoSizeTransformation
import com.talrirel.extension.glide.transformations.CropRectTransformation

import java.util.regex.Pattern

class BaseImageView : ImageView {

    /**
     * The constructor's when decodes the integer attribute into this enum: 0 or any unknown value
     * gives NONE, and 1 to 7 give the other constants in declaration order.
     */
    enum class ClipStyle {
        NONE,
        CIRCLE,
        SQUARE,
        RECT,
        ROUND_CORNERS,
        AUTO_SIZE,
        SQUARE_ROUND_CORNERS,
        RECT_ROUND_CORNERS
    }

    /**
     * A resource id of 0 means none, because loadUrl applies the placeholder and error drawables
     * only when their ids are positive.
     */
    private var mPlaceholderId: Int = 0
    private var mErrorResId: Int = 0
    private var mCornerSize: Int = 0
    private var mRectAspectRatio: Float = 1.0f
    /**
     * This is the fraction of full size for a thumbnail request; loadUrl requests a thumbnail only
     * for values below 1, so the default of 1.0 means no thumbnail.
     */
    private var mThumbnail: Float = 1.0f
    private var mCenterCrop: Boolean = false
    private var mClipStyle: ClipStyle = ClipStyle.NONE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseImageView)
            // attribute indexes within R.styleable.BaseImageView
            mClipStyle = when (typedArray.getInt(0, 0)) {
                1 -> ClipStyle.CIRCLE
                2 -> ClipStyle.SQUARE
                3 -> ClipStyle.RECT
                4 -> ClipStyle.ROUND_CORNERS
                5 -> ClipStyle.AUTO_SIZE
                6 -> ClipStyle.SQUARE_ROUND_CORNERS
                7 -> ClipStyle.RECT_ROUND_CORNERS
                else -> ClipStyle.NONE
            }
            mErrorResId = typedArray.getResourceId(1, 0)
            mPlaceholderId = typedArray.getResourceId(2, 0)
            mThumbnail = typedArray.getFloat(3, 1.0f)
            mCenterCrop = typedArray.getBoolean(4, false)
            // getDimension returns pixels for the declared dimension and falls back to 5 when it
            // is absent; the result is truncated to an Int.
            mCornerSize = typedArray.getDimension(5, 5f).toInt()
            mRectAspectRatio = typedArray.getFloat(6, 1f)
            // The TypedArray is recycled only after every attribute has been read, and it must not
            // be touched afterward.
            typedArray.recycle()
        }
    }

    /**
     * Appends a size suffix when the URL has an underscore-separated width and height before a jpg
     * ending: for "a_100_200.jpg" the group is "100_200.jpg", its underscores become x, and the
     * result is "a_100_200.jpg!t100x200.jpg". A null, empty or non-matching URL is returned
     * unchanged.
     */
    private fun finalUrl(url: String?): String? {
        var result = url
        if (!TextUtils.isEmpty(url)) {
            Pattern.compile("_(\\d+_\\d+.jpg)", Pattern.CASE_INSENSITIVE)
                    .matcher(url)
                    .apply {
                        if (find()) {
                            result = "$result!t${group(1).replace("_", "x")}"
                        }
                    }
        }
        return result
    }

    fun centerCrop(crop: Boolean): BaseImageView {
        mCenterCrop = crop
        return this
    }

    fun clipStyle(clipStyle: ClipStyle): BaseImageView {
        mClipStyle = clipStyle
        return this
    }

    fun cornerSize(cornerSize: Int): BaseImageView {
        mCornerSize = cornerSize
        return this
    }

    fun errorResId(errorResId: Int): BaseImageView {
        mErrorResId = errorResId
        return this
    }

    fun loadUrl(url: String?) {
        Glide.with(context).load(finalUrl(url)).apply {
            if (mErrorResId > 0) {
                error(mErrorResId)
            }
            if (mPlaceholderId > 0) {
                placeholder(mPlaceholderId)
            }
            if (mThumbnail < 1f) {
                thumbnail(mThumbnail)
            }
            if (mCenterCrop) {
                centerCrop()
            }
            // With center-crop on, CenterCrop is spread in front of every clip transformation, so
            // the image is cropped to the view before clipping; otherwise the array is empty and
            // only the clip transformations apply.
            val crop = if (mCenterCrop) arrayOf<Transformation<Bitmap>>(CenterCrop(context)) else emptyArray<Transformation<Bitmap>>()
            when (mClipStyle) {
                BaseImageView.ClipStyle.CIRCLE ->
                    bitmapTransform(*crop, CropCircleTransformation(context))
                BaseImageView.ClipStyle.SQUARE ->
                    bitmapTransform(*crop, CropSquareTransformation(context))
                BaseImageView.ClipStyle.RECT ->
                    bitmapTransform(*crop, CropRectTransformation(context, mRectAspectRatio))
                BaseImageView.ClipStyle.ROUND_CORNERS ->
                    bitmapTransform(*crop, RoundedCornersTransformation(context, mCornerSize, 0))
                BaseImageView.ClipStyle.AUTO_SIZE ->
                    bitmapTransform(*crop, AutoSizeTransformation(context))
                // The combined styles run their transformations in order: the shape crop comes
                // first, then the corners of the cropped result are rounded by mCornerSize.
                BaseImageView.ClipStyle.SQUARE_ROUND_CORNERS ->
                    bitmapTransform(*crop, CropSquareTransformation(context), RoundedCornersTransformation(context, mCornerSize, 0))
                BaseImageView.ClipStyle.RECT_ROUND_CORNERS ->
                    bitmapTransform(*crop, CropRectTransformation(context, mRectAspectRatio), RoundedCornersTransformation(context, mCornerSize, 0))
                else ->
                    Unit
            }
            // DiskCacheStrategy.RESULT stores the transformed image on disk rather than the
            // source, and into() starts the request for this view.
            diskCacheStrategy(DiskCacheStrategy.RESULT).into(this@BaseImageView)
        }
    }

    fun placeholderId(placeholderId: Int): BaseImageView {
        mPlaceholderId = placeholderId
        return this
    }

    fun rectAspectRatio(rectAspectRatio: Float): BaseImageView {
        mRectAspectRatio = rectAspectRatio
        return this
    }

    fun thumbnail(thumbnail: Float): BaseImageView {
        mThumbnail = thumbnail
        return this
    }

}
