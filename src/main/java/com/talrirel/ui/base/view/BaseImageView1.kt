/*
 * ImageView that loads a URL through Glide, with optional error and placeholder images, a
 * thumbnail fraction, center crop and one of several clip shapes. Settings come either from XML
 * attributes in the three-argument constructor or from chainable setters that return this. They
 * are read only when loadUrl builds the request, so setters must be called before loadUrl. Before
 * loading, the URL may be rewritten with a size suffix by finalUrl.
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

/**
 * @desc 基类ImageView
 */
class BaseImageView1 : ImageView {

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val ta = (context as Context).obtainStyledAttributes(it, R.styleable.BaseImageView1)
            // Maps the integer attribute to a style; 0 or any unknown value gives NONE.
            mClipStyle = when (ta.getInt(R.styleable.BaseImageView1_biv_clipStyle, 0)) {
                1 -> ClipStyle.CIRCLE
                2 -> ClipStyle.SQUARE
                3 -> ClipStyle.RECT
                4 -> ClipStyle.ROUND_CORNERS
                5 -> ClipStyle.AUTO_SIZE
                6 -> ClipStyle.SQUARE_ROUND_CORNERS
                7 -> ClipStyle.RECT_ROUND_CORNERS
                else -> ClipStyle.NONE
            }
            mErrorResId = ta.getResourceId(R.styleable.BaseImageView1_biv_errorRes, 0)
            mPlaceholderId = ta.getResourceId(R.styleable.BaseImageView1_biv_placeholderRes, 0)
            mThumbnail = ta.getFloat(R.styleable.BaseImageView1_biv_thumbnail, 1F)
            mCenterCrop = ta.getBoolean(R.styleable.BaseImageView1_biv_centerCrop, false)
            // In XML the corner radius defaults to 5, truncated to an int, while views built
            // without attrs keep the field default of 0.
            mCornerSize = ta.getDimension(R.styleable.BaseImageView1_biv_cornerSize, 5F).toInt()
            mRectAspectRatio = ta.getFloat(R.styleable.BaseImageView1_biv_rectAspectRatio, 1F)
            ta.recycle()
        }
    }

    constructor(context: Context?) : this(context, null, 0)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)


    /**
     * These initializers run before the constructor body, so values read from XML override them.
     */
    private var mClipStyle: ClipStyle = ClipStyle.NONE

    private var mRectAspectRatio: Float = 1F

    /**
     * Fraction of the full image to load first as a thumbnail; a value of 1 or more skips the
     * thumbnail.
     */
    private var mThumbnail: Float = 1F

    private var mErrorResId: Int = 0

    private var mPlaceholderId: Int = 0

    private var mCenterCrop: Boolean = false

    private var mCornerSize: Int = 0

    fun clipStyle(clipStyle: ClipStyle): BaseImageView1 {
        mClipStyle = clipStyle
        return this
    }

    fun errorResId(resId: Int): BaseImageView1 {
        mErrorResId = resId
        return this
    }

    fun placeholderId(resId: Int): BaseImageView1 {
        mPlaceholderId = resId
        return this
    }

    fun thumbnail(thumbnail: Float): BaseImageView1 {
        mThumbnail = thumbnail
        return this
    }

    fun centerCrop(centerCrop: Boolean): BaseImageView1 {
        mCenterCrop = centerCrop
        return this
    }

    fun cornerSize(size: Int): BaseImageView1 {
        mCornerSize = size
        return this
    }

    fun rectAspectRatio(aspectRatio: Float): BaseImageView1 {
        mRectAspectRatio = aspectRatio
        return this
    }

    fun loadUrl(imageUrl: String?) {
        val request = Glide.with(context)
                .load(finalUrl(imageUrl))
        // A resource id of 0 or less means no error or placeholder image.
        if (mErrorResId > 0)
            request.error(mErrorResId)
        if (mPlaceholderId > 0)
            request.placeholder(mPlaceholderId)
        if (mThumbnail < 1F)
            request.thumbnail(mThumbnail)
        if (mCenterCrop)
            request.centerCrop()
        // When center crop is on, CenterCrop goes first in the transformation list, so the clip
        // shape is applied to the already cropped bitmap.
        val crop = if (mCenterCrop) arrayOf<Transformation<Bitmap>>(CenterCrop(context)) else emptyArray<Transformation<Bitmap>>()

        when (mClipStyle) {
            ClipStyle.CIRCLE -> request.bitmapTransform(*crop, CropCircleTransformation(context))
            ClipStyle.SQUARE -> request.bitmapTransform(*crop, CropSquareTransformation(context))
            ClipStyle.RECT -> request.bitmapTransform(*crop, CropRectTransformation(context, mRectAspectRatio))
            ClipStyle.ROUND_CORNERS -> request.bitmapTransform(*crop, RoundedCornersTransformation(context, mCornerSize, 0))
            ClipStyle.AUTO_SIZE -> request.bitmapTransform(*crop, AutoSizeTransformation(context))
            // Combined styles chain two transformations: crop to the shape first, then round the
            // corners of that result.
            ClipStyle.SQUARE_ROUND_CORNERS -> request.bitmapTransform(*crop, CropSquareTransformation(context), RoundedCornersTransformation(context, mCornerSize, 0))
            ClipStyle.RECT_ROUND_CORNERS -> request.bitmapTransform(*crop, CropRectTransformation(context, mRectAspectRatio), RoundedCornersTransformation(context, mCornerSize, 0))
            else -> {
            }
        }
        // RESULT caches the transformed bitmap on disk rather than the source image.
        request.diskCacheStrategy(DiskCacheStrategy.RESULT).into(this)
    }

    /**
     * Appends a size suffix when the URL contains an underscore-separated width and height
     * followed by jpg. For example, a_200_300.jpg yields the group 200_300.jpg and becomes
     * a_200_300.jpg!t200x300.jpg. Null, empty and non-matching URLs are returned unchanged.
     */
    private fun finalUrl(url: String?): String? {
        return if (!TextUtils.isEmpty(url)) {
            val pattern = Pattern.compile("_(\\d+_\\d+.jpg)", Pattern.CASE_INSENSITIVE)
            val matcher = pattern.matcher(url!!)

            if (matcher.find()) {
                val size = matcher.group(1)
                url + "!t" + size.replace("_", "x")
            } else url
        } else url
    }

    /**
     * The XML values 1 to 7 map to these constants in declaration order, but through the explicit
     * when in the constructor, not through the ordinal.
     */
    enum class ClipStyle {
        NONE, CIRCLE, SQUARE, RECT, ROUND_CORNERS, AUTO_SIZE, SQUARE_ROUND_CORNERS, RECT_ROUND_CORNERS
    }
}
