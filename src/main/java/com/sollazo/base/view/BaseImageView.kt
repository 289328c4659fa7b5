/*
 * An ImageView that loads images through Glide, using placeholder, error and thumbnail settings
 * from XML attributes. It can also draw a red count badge in its top-right corner. For http URLs
 * containing a _<w>_<h>.jpg pattern, finalUrl appends a size suffix before loading, and
 * loadImageOverrideSize also resizes the layout to screen width at that aspect. An optional
 * width-to-height ratio fixes the measured height from the width. setBadgeNumber stores the count
 * and requests a redraw, and onDraw paints the badge over the image.
 */
package com.sollazo.base.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.sollazo.base.R
import com.bumptech.glide.Glide

import org.jetbrains.anko.dip

class BaseImageView : ImageView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Badge margins and padding all default to 5 dp in pixels. The thumbnail scale starts at 1
        // and may be replaced from XML in initAttrs.
        val distance = context.dip(5)
        mBadgeVerticalMargin = distance.toFloat()
        mBadgeHorizontalMargin = distance.toFloat()
        mBadgePadding = distance.toFloat()
        mThumbnail = 1f
        attrs?.let {
            initAttrs(it)
        }
    }

    private var placeholderRes: Drawable? = null
    var errorRes: Drawable? = null
    private var widthHeightRatio: Float? = null

    private fun initAttrs(attrs: AttributeSet) {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.BaseImageView)
        typeArray.apply {
            // getDrawable returns null when the attribute is absent, so Glide is then given no
            // placeholder or error image.
            placeholderRes = getDrawable(R.styleable.BaseImageView_m_image_placeholderRes)
            errorRes = getDrawable(R.styleable.BaseImageView_m_image_errorRes)
            if (hasValue(R.styleable.BaseImageView_m_image_widthHeightRatio)) {
                this@BaseImageView.widthHeightRatio = getFloat(R.styleable.BaseImageView_m_image_widthHeightRatio, 0f)
            }
            // Fraction handed to Glide's thumbnail(); it is 1 when the attribute is not set.
            mThumbnail = getFloat(R.styleable.BaseImageView_m_image_thumbnail, 1f)
        }
        typeArray.recycle()
    }

    /**
     * Height is the width divided by the ratio, and both specs are forced to EXACTLY. For example,
     * 720 px wide at a ratio of 1.6 gives 450. Without a ratio the specs pass through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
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
     * Takes the source width and height from the URL name and sets the layout to the screen width
     * by the scaled height. For example, a 1080 px screen with _800_600.jpg gives 1080 by 810
     * (1080*600/800, integer division). URLs without the pattern keep their layout, and the image
     * is loaded either way.
     */
    fun loadImageOverrideSize(url: String?) {
        val metrics = resources.displayMetrics
        val screenW = metrics.widthPixels
        val regex = Regex("_(\\d+)_(\\d+).jpg")
        val values = regex.find(url ?: "")?.groupValues
        // A match always gives three groups (the whole match plus two numbers), so this check only
        // tests whether the pattern was found.
        if (values?.size == 3) {
            val w = values[1].toInt()
            val h = values[2].toInt()
            val newH = (screenW * h / w)
            val params = layoutParams
            params.width = screenW
            params.height = newH
            layoutParams = params
        }
        loadImage(url)
    }

    /**
     * Loads the rewritten URL into this view with the placeholder, error drawable and thumbnail
     * scale taken from the attributes.
     */
    fun loadImage(url: String?) {
        Glide.with(context)
                .load(finalUrl(url))
                .placeholder(placeholderRes)
                .error(errorRes)
                .thumbnail(mThumbnail)
                .into(this)
    }

    private var mThumbnail: Float = 1f

    // For http urls named like "_<w>_<h>.jpg", requests a resized copy capped at 1440 px wide
    private fun finalUrl(url: String?): String {
        var tempUrl = url
        // Null, empty or non-http URLs skip the rewrite, and a null comes back as an empty string.
        if (!TextUtils.isEmpty(tempUrl) && url!!.startsWith("http"))  {
            val regex = Regex("_(\\d+)_(\\d+).jpg")
            val match = regex.find(url)
            val values = match?.groupValues
            if (values?.size == 3) {
                val w = values[1].toInt()
                val h = values[2].toInt()
                val wd = 1440             // largest requested width in pixels
                var ratio = 1f
                // Wider images are scaled down to 1440 while keeping their aspect. For example,
                // _2880_1920.jpg gives a ratio of 0.5 and the suffix !t1440x960.jpg, while
                // _800_600.jpg keeps !t800x600.jpg.
                if (w > wd) ratio = (wd / w.toFloat())
                tempUrl = "$tempUrl!t${(w * ratio).toInt()}x${(h * ratio).toInt()}.jpg"
            }
        }
        return tempUrl ?: ""
    }
    /**
     * The badge is drawn after the image so it sits on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBadge(canvas)
    }

    /**
     * Badge count; zero or less hides the badge.
     */
    private var mBadgeNumber: Int = 0
    /**
     * Created on the first badge draw and then reused. Its color is switched from red to white
     * within each draw.
     */
    private val mBadgePaint: Paint by lazy {
        var paint = Paint()
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = context.dip(8).toFloat()
        paint
    }
    private var mBadgeVerticalMargin: Float = 0f
    private var mBadgeHorizontalMargin: Float = 0f
    private var mBadgePadding: Float = 0f

    public fun setBadgeNumber(number: Int) {
        mBadgeNumber = number
        // postInvalidate may be called from any thread and schedules onDraw, which repaints the
        // badge.
        this.postInvalidate()
    }

    private fun drawBadge(canvas: Canvas) {
        if (mBadgeNumber > 0) {
            // Counts of 100 or more show as 99+.
            val badgeW: String = if (mBadgeNumber < 100) mBadgeNumber.toString() else "99+"
            val bounds = Rect()
            mBadgePaint.getTextBounds(badgeW, 0, badgeW.length, bounds)
            // The radius is the padding plus half the text width, and the centre sits r in from
            // the right and top margins. For example, 5 px padding with text 10 px wide gives r =
            // 10.
            val r = mBadgePadding + bounds.width() / 2
            val x = (width - mBadgeHorizontalMargin - r)
            val y = mBadgeVerticalMargin + r
            // The baseline is moved down by half the text height so the digits sit roughly centred
            // in the circle.
            val baseline = y + bounds.height() / 2
            mBadgePaint.color = Color.RED
            canvas.drawCircle(x, y, r, mBadgePaint)
            mBadgePaint.color = Color.WHITE
            canvas.drawText(badgeW, x, baseline, mBadgePaint)
        }
    }
}
