/*
 * An ImageView that loads images through Glide, with placeholder, error, thumbnail and circle-crop
 * options read once from XML, and that can force its height from its width by a fixed ratio. The
 * constructor fills the option fields from the styleable. loadImage rewrites the URL through
 * finalUrl and copies the options that are set onto a Glide request, and onMeasure applies the
 * ratio on every layout pass.
 */
package com.sollazo.base.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.sollazo.base.R
import com.sollazo.base.view.transform.CircleTransform
import com.bumptech.glide.Glide

/**
 * 图片加载，暂仅支持Glide
 *
 * 如果具有非常常用的图片样式，请在此添加
 */
class MImageView : ImageView {
    companion object {

        private const val TRANSFORM_NONE = 0 //不转换
        private const val TRANSFORM_CIRCLE = 1 //转换为圆形

    }

    private var mWidthHeightRatio: Float? = null //宽高比
    private var mThumbnail: Float? = null //缩略图加载的比例

    private var mPlaceholderDrawable: Drawable? = null
    private var mErrorDrawable: Drawable? = null

    /**
     * Only TRANSFORM_CIRCLE changes the request; any other value read from XML loads the image
     * untransformed.
     */
    private var mTransform: Int = TRANSFORM_NONE


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.MImageView).apply {
                initAttrs(this)
            }.recycle()
        }
    }

    private fun initAttrs(array: TypedArray) {
        mPlaceholderDrawable = array.getDrawable(R.styleable.MImageView_m_image_placeholderRes)
        mErrorDrawable = array.getDrawable(R.styleable.MImageView_m_image_errorRes)
        // The thumbnail and ratio stay null unless they are set in XML, which keeps thumbnail
        // loading and ratio sizing off by default.
        if (array.hasValue(R.styleable.MImageView_m_image_thumbnail)) {
            mThumbnail = array.getFloat(R.styleable.MImageView_m_image_thumbnail, 1f)
        }
        if (array.hasValue(R.styleable.MImageView_m_image_widthHeightRatio)) {
            mWidthHeightRatio = array.getFloat(R.styleable.MImageView_m_image_widthHeightRatio, 1f)
        }
        mTransform = array.getInt(R.styleable.MImageView_m_image_transform, TRANSFORM_NONE)
    }

    fun loadImage(url: String?) {
        val requestBuilder = Glide.with(context).load(finalUrl(url))
        mPlaceholderDrawable?.let {
            requestBuilder.placeholder(it)
        }
        mErrorDrawable?.let {
            requestBuilder.error(it)
        }
        mThumbnail?.let {
            // Glide treats this float as a size multiplier for a smaller preview request.
            requestBuilder.thumbnail(it)
        }
        when (mTransform) {
            TRANSFORM_CIRCLE -> requestBuilder.transform(CircleTransform(context))
        }
        // All options are applied to the builder before into, which starts the load into this
        // view.
        requestBuilder.into(this)
    }

    /**
     * 如果图片url满足规范，则加载指定大小的图片
     */
    private fun finalUrl(url: String?): String {
        if (!url.isNullOrEmpty()) {
            if (url.startsWith("http")) {
                val s = "_(\\d+)_(\\d+).jpg"
                val find = Regex(s).find(url)?.groupValues
                // groupValues holds the whole match plus the two groups, so size 3 means both
                // numbers were found.
                if (find != null && find.size == 3) {
                    val reallyWidth = find[1].toInt()
                    val reallyHeight = find[2].toInt()
                    // Widths over 1440 are scaled down while keeping the aspect ratio: a name
                    // ending _2880_1920.jpg gives scale 0.5 and appends !t1440x960.jpg, while 800
                    // by 600 keeps scale 1 and appends !t800x600.jpg.
                    val scaleRatio = if (reallyWidth > 1440) 1440.toFloat() / reallyWidth else 1f
                    return "${url}!t${(scaleRatio * reallyWidth).toInt()}x${(scaleRatio * reallyHeight).toInt()}.jpg"
                }
                return url
            }
        }
        // Non-http URLs come back unchanged, and null becomes an empty string.
        return url ?: ""
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidthHeightRatio != null) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            // Height is width divided by the ratio, for example width 1080 with ratio 2 gives 540.
            // Both specs become EXACTLY whatever the incoming mode was.
            val height = (width.toFloat() / mWidthHeightRatio!!).toInt()
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
        } else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
