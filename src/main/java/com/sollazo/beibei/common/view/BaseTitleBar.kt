/*
 * A RelativeLayout title bar that inflates layout_title_bar into itself and sets up its left icon,
 * title, right text and two right icons from XML attributes. Click listeners installed during
 * setup call the nullable delegate fields, so setTitleBarDelegate can be called at any time after
 * construction and the new callbacks take effect on the next click. Child views are looked up by
 * id on each access rather than held in fields. A title can be set as plain text or as a code that
 * I18nTextView turns into text.
 */
package com.sollazo.beibei.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R

/**
 * 标题栏
 */

class BaseTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0): RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * The delegates are read when a click happens; while a delegate is null, that click does
     * nothing.
     */
    private var mOnClickLeftDelegate : (() -> Unit)? = null
    private var mOnClickRightDelegate : (() -> Unit)? = null
    private var mOnClickRightSecondaryDelegate : (() -> Unit)? = null
    private var mOnClickRightTextDelegate : (() -> Unit)? = null

    init {
        // Inflation must come before initAttrs, because initAttrs looks up the inflated children
        // by id.
        View.inflate(context, R.layout.layout_title_bar, this)

        attrs?.let {
            initAttrs(it)
        }
    }

    @SuppressLint("WrongConstant")
    private fun initAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar).apply {
            // Without a background attribute, the bar is white.
            val rootView = findViewById(R.id.base_title_bar_root_view) as RelativeLayout
            rootView.background = getDrawable(R.styleable.BaseTitleBar_titleBar_background) ?: ColorDrawable(Color.WHITE)

            // When hideLeft is true, the left icon is GONE and gets no click listener.
            if (getBoolean(R.styleable.BaseTitleBar_titleBar_hideLeft, false)) {
                (findViewById(R.id.base_title_bar_left) as ImageView).visibility = View.GONE
            }else {
                val leftDrawable = getDrawable(R.styleable.BaseTitleBar_titleBar_leftDrawable)
                        ?: ContextCompat.getDrawable(context, R.drawable.detail_back_slide)
                (findViewById(R.id.base_title_bar_left) as ImageView).setImageDrawable(leftDrawable)

                (findViewById(R.id.base_title_bar_left) as ImageView).setOnClickListener { mOnClickLeftDelegate?.invoke() }
            }

            // In the layout editor, plain text is used and editModeText fills in when no titleText
            // is given. I18n codes are skipped here, and textI18nCode would do nothing in edit
            // mode anyway.
            if (isInEditMode) {
                val viewTxt = getString(R.styleable.BaseTitleBar_titleBar_titleText)
                        ?: getString(R.styleable.BaseTitleBar_titleBar_editModeText)

                (findViewById(R.id.base_title_bar_title) as I18nTextView).text = viewTxt ?: ""

                // In edit mode the right text is set but its visibility is left as the layout has
                // it.
                getString(R.styleable.BaseTitleBar_titleBar_editModeRightText)?.let { setTitleTextRight(it) }
            } else {
                getString(R.styleable.BaseTitleBar_titleBar_titleText)?.let { setTitleText(it) }
                // Outside edit mode, the right title is made visible only when right text is
                // supplied.
                getString(R.styleable.BaseTitleBar_titleBar_titleTextRight)?.let {
                    (findViewById(R.id.base_title_bar_right_title) as I18nTextView).visibility = View.VISIBLE
                    setTitleTextRight(it)
                }

                // The code is applied after the plain titleText, so when both are set the text
                // from the code wins. The default 0 is never used, because hasValue guards it.
                if (hasValue(R.styleable.BaseTitleBar_titleBar_titleTextI18nCode)) {
                    setTitleTextI18nCode(getInt(R.styleable.BaseTitleBar_titleBar_titleTextI18nCode, 0))
                }

                if (hasValue(R.styleable.BaseTitleBar_titleBar_rightTextI18nCode)) {
                    (findViewById(R.id.base_title_bar_right_title) as I18nTextView).visibility = View.VISIBLE
                    setRightTextI18nCode(getInt(R.styleable.BaseTitleBar_titleBar_rightTextI18nCode, 0))
                }
            }

            // The title color falls back to default_title_color when no attribute is given.
            val colorList = getColorStateList(R.styleable.BaseTitleBar_titleBar_titleTextColor)
                    ?: ContextCompat.getColorStateList(context, R.color.default_title_color)
            (findViewById(R.id.base_title_bar_title) as I18nTextView).setTextColor(colorList)

            // The right icon is shown and given a listener only when a drawable attribute is
            // present; otherwise setRightImg can do the same later.
            getDrawable(R.styleable.BaseTitleBar_titleBar_rightDrawable)?.let {
                (findViewById(R.id.base_title_bar_right) as BaseImageView).setImageDrawable(it)
                (findViewById(R.id.base_title_bar_right) as BaseImageView).visibility = View.VISIBLE

                (findViewById(R.id.base_title_bar_right) as BaseImageView).setOnClickListener {
                    mOnClickRightDelegate?.invoke()
                }
            }

            getDrawable(R.styleable.BaseTitleBar_titleBar_rightSecondaryDrawable)?.let {
                (findViewById(R.id.base_title_bar_right_secondary) as ImageView).setImageDrawable(it)
                (findViewById(R.id.base_title_bar_right_secondary) as ImageView).visibility = View.VISIBLE

                (findViewById(R.id.base_title_bar_right_secondary) as ImageView).setOnClickListener {
                    mOnClickRightSecondaryDelegate?.invoke()
                }
            }

            (findViewById(R.id.base_title_bar_right_title) as I18nTextView?)?.setOnClickListener {
                mOnClickRightTextDelegate?.invoke()
            }

            // The hasValue guard means the fallback color 0 is never applied.
            if (hasValue(R.styleable.BaseTitleBar_titleBar_rightTextColor)) {
                (findViewById(R.id.base_title_bar_right_title) as I18nTextView?)?.setTextColor(getColor(R.styleable.BaseTitleBar_titleBar_rightTextColor, 0))
            }

        }.recycle()
    }

    /**
     * The getter counts only VISIBLE as shown, so an INVISIBLE icon reads false. The setter hides
     * the icon with GONE.
     */
    var isShowLeft: Boolean
        get() = (findViewById(R.id.base_title_bar_left) as ImageView).visibility == View.VISIBLE
        @SuppressLint("WrongConstant")
        set(value) {
            (findViewById(R.id.base_title_bar_left) as ImageView).visibility = if (value) View.VISIBLE else View.GONE
        }

    var isShowRight: Boolean
        get() = (findViewById(R.id.base_title_bar_right) as BaseImageView).visibility == View.VISIBLE
        @SuppressLint("WrongConstant")
        set(value) {
            (findViewById(R.id.base_title_bar_right) as BaseImageView).visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * 设置标题
     */
    fun setTitleText(text: String) {
        (findViewById(R.id.base_title_bar_title) as I18nTextView).text = text
    }

    /**
     * Each call makes the right icon visible and installs a new listener that calls the current
     * right delegate.
     */
    @SuppressLint("WrongConstant")
    fun setRightImg(@DrawableRes resId: Int) {
        (findViewById(R.id.base_title_bar_right) as BaseImageView).setImageResource(resId)
        (findViewById(R.id.base_title_bar_right) as BaseImageView).visibility = View.VISIBLE

        (findViewById(R.id.base_title_bar_right) as BaseImageView).setOnClickListener {
            mOnClickRightDelegate?.invoke()
        }
    }

    /**
     * 设置标题(多语言)
     */
    fun setTitleTextI18nCode(code: Int) {
        (findViewById(R.id.base_title_bar_title) as I18nTextView?)?.textI18nCode(code)
    }
    /**
     * Setting the code does not change the right title's visibility; it stays hidden unless the
     * XML or other code made it visible.
     */
    fun setRightTextI18nCode(code: Int) {
        (findViewById(R.id.base_title_bar_right_title) as I18nTextView?)?.textI18nCode(code)
    }

    /**
     * 设置右侧的标题
     */
    fun setTitleTextRight(text: String) {
        (findViewById(R.id.base_title_bar_right_title) as I18nTextView).text = text
    }
    /**
     * Reads whatever text the right title shows now, including text that came from a code.
     */
    val titleTextRight get() = (findViewById(R.id.base_title_bar_right_title) as I18nTextView).text.toString()

    /**
     * 标题栏的"左/右"按钮的事件代理
     */
    fun setTitleBarDelegate(onClickLeft: (() -> Unit)? = null,
                            onClickRight: (() -> Unit)? = null,
                            onClickRightText: (() -> Unit)? = null,
                            onClickRightSecondary: (() -> Unit)? = null) {
        // All four fields are replaced on each call, so any argument left out clears that callback
        // to null.
        mOnClickLeftDelegate = onClickLeft
        mOnClickRightDelegate = onClickRight
        mOnClickRightTextDelegate = onClickRightText
        mOnClickRightSecondaryDelegate = onClickRightSecondary
    }

    /**
     * 设置右侧按钮的角标数字
     */
    fun setRightBadge(count: Int) {
        (findViewById(R.id.base_title_bar_right) as BaseImageView).setBadgeNumber(count)
    }
}
