/*
 * A RoundedImageView that loads URLs through Glide, with the placeholder, error drawable and
 * thumbnail scale read from XML attributes. An optional width-to-height ratio attribute fixes the
 * measured height from the width. Unlike BaseImageView, the URL is passed to Glide unchanged and
 * no badge is drawn.
 */
package com.sollazo.base.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.sollazo.base.R
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

class BaseRoundImageView : RoundedImageView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Without attrs the drawables stay null, the thumbnail stays 1 and no ratio is applied.
        attrs?.let {
            initAttrs(attrs)
        }
    }

    private var placeholderRes: Drawable? = null
    private var errorRes: Drawable? = null
    /**
     * Null unless the attribute is present; onMeasure checks this before dividing.
     */
    private var widthHeightRatio: Float? = null

    private fun initAttrs(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BaseRoundImageView)
        typeArray.apply {
            placeholderRes = getDrawable(R.styleable.BaseRoundImageView_m_image_placeholderRes)
            errorRes = getDrawable(R.styleable.BaseRoundImageView_m_image_errorRes)
            if (hasValue(R.styleable.BaseRoundImageView_m_image_widthHeightRatio)) {
                this@BaseRoundImageView.widthHeightRatio = getFloat(R.styleable.BaseRoundImageView_m_image_widthHeightRatio, 0f)
            }
            // Thumbnail scale for Glide, 1 when the attribute is absent.
            thumbnail = getFloat(R.styleable.BaseRoundImageView_m_image_thumbnail, 1f)
        }
        typeArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the width divided by the ratio, with both specs set to EXACTLY. For example,
        // 600 px wide at 1.5 gives 400.
        if (this.widthHeightRatio != null) {
            val newWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            val newHeight =  (newWidth / widthHeightRatio!!).toInt()
            val newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY)
            val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
            super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Set from XML in initAttrs and read on every loadImage call.
     */
    private var thumbnail: Float = 1f
    /**
     * The URL, including null, goes to Glide as given, with no size suffix added.
     */
    fun loadImage(url: String?) {
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(errorRes)
                .thumbnail(thumbnail)
                .into(this)
    }
}
