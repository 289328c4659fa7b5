/*
 * Wraps the library Banner so that each slide is a BaseImageView that loads BannerData.imgPath,
 * stretched with FIT_XY. A click on a slide first calls the data delegate with the whole item,
 * then the id delegate with its id; either delegate may be unset. An optional width-to-height
 * ratio from XML attributes sets the measured height from the width. setBannerData hands the list
 * to the banner and starts it, and auto-play stops when the view leaves the window.
 */
package com.sollazo.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.sollazo.base.R
import com.youth.banner.Banner
import com.youth.banner.loader.ImageLoaderInterface

class BaseBanner : Banner {
    /**
     * Slide item. This class reads only imgPath and id. The class is open so callers can subclass
     * it and still pass it here.
     */
    open class BannerData(
            var id: String = "",
            var title: String = "",
            var imgPath: String = "",
            var type: String = ""
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
      : super(context, attrs, defStyleAttr) {
        /**
         * Attributes are read only when the view is inflated with attrs. Without them the ratio
         * stays null and measuring is left to Banner.
         */
        attrs?.let {
            initAttrs(attrs)
        }
        setImageLoader(object : ImageLoaderInterface<BaseImageView> {
            override fun createImageView(ctx: Context): BaseImageView {
                val imageView = BaseImageView(ctx)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                return imageView
            }

            override fun displayImage(ctx: Context, data: Any, imageView: BaseImageView) {
                // Items that are not BannerData are skipped: no image is loaded and no click
                // listener is set.
                if (data is BannerData) {
                    imageView.loadImage(data.imgPath)
                    imageView.setOnClickListener {
                        this@BaseBanner.mOnBannerDataItemClickDelegate?.invoke(data)
                        this@BaseBanner.mOnBannerItemClickDelegate?.invoke(data.id)
                    }
                }
            }
        })
    }

    /**
     * Null unless the XML attribute is present, in which case onMeasure passes the specs through
     * unchanged.
     */
    private var widthHeightRatio: Float? = null

    private fun initAttrs(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BaseBanner)
        typeArray.apply {
            if (hasValue(R.styleable.BaseBanner_bbanner_widthHeightRatio)) {
                this@BaseBanner.widthHeightRatio = getFloat(R.styleable.BaseBanner_bbanner_widthHeightRatio, 0f)
            }
        }
        // The typed array is recycled only after the ratio has been copied out of it.
        typeArray.recycle()
    }

    @SuppressLint("WrongConstant")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is the width divided by the ratio, and both specs are forced to EXACTLY. For
        // example, a width of 1080 with a ratio of 2 gives 540.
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

    // 数据给接口
    fun setBannerData(list: List<BannerData>) {
        // The list is handed over as is, and start() follows so the banner builds its slides from
        // it.
        setImages(list)
        start()
    }

    /**
     * Called with the clicked item's id, after the data delegate has run.
     */
    private var mOnBannerItemClickDelegate: ((String) -> Unit)? = null
    fun setOnBannerItemClickDelegate(delegate: (String) -> Unit) {
        mOnBannerItemClickDelegate = delegate
    }

    /**
     * Called first on a click, with the full BannerData of the clicked slide.
     */
    private var mOnBannerDataItemClickDelegate: ((BannerData) -> Unit)? = null
    fun setOnBannerDataItemClickDelegate(data: (BannerData) -> Unit) {
        mOnBannerDataItemClickDelegate = data
    }

    /**
     * Auto-play is stopped before the superclass detaches, so the banner does not keep cycling
     * while off screen.
     */
    override fun onDetachedFromWindow() {
        stopAutoPlay()
        super.onDetachedFromWindow()
    }
}
