/*
 * An EditText that shows its right compound drawable as a clear button only while it has focus and
 * holds text, and paints a 1dp strip in underlineColor along its bottom edge. Each constructor
 * installs a TextWatcher and a focus listener that update mHasText and mHasFocus and then call
 * setClearDrawable, which puts mRightDrawable into the right slot or takes it out. mRightDrawable
 * is captured only by setCompoundDrawablesWithIntrinsicBounds, so the icon must be supplied
 * through that method. Releasing a touch over the icon empties the text and drops focus.
 */
package com.talrirel.ui.base.view.clearable

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import org.jetbrains.anko.dip

/**
 * 带删除按钮的EditText
 */
open class ClearableEditText : EditText {

    /**
     * All three constructors repeat the same wiring. Because onFocusChangeListener is assigned
     * here, a listener set later replaces this one and the icon stops following focus.
     */
    constructor(context: Context?) : super(context) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Checks the view's whole current text rather than the changed span, so deleting
                // the last character hides the icon.
                mHasText = text.toString().isNotEmpty()
                setClearDrawable()
            }

        })

        onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                mHasFocus = hasFocus
                setClearDrawable()
            }
        }

        mPaint = Paint()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mHasText = text.toString().isNotEmpty()
                setClearDrawable()
            }

        })

        onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                mHasFocus = hasFocus
                setClearDrawable()
            }
        }

        mPaint = Paint()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mHasText = text.toString().isNotEmpty()
                setClearDrawable()
            }

        })

        onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                mHasFocus = hasFocus
                setClearDrawable()
            }
        }

        mPaint = Paint()
    }

    private var mRightDrawable: Drawable? = null

    /**
     * The other three slots are passed back unchanged. setCompoundDrawables keeps each drawable's
     * current bounds, which setCompoundDrawablesWithIntrinsicBounds already sized.
     */
    internal fun setClearDrawable() {
        val drawables = compoundDrawables

        when {
            mHasFocus && mHasText ->
                setCompoundDrawables(drawables[0], drawables[1], mRightDrawable, drawables[3])

            else -> setCompoundDrawables(drawables[0], drawables[1], null, drawables[3])
        }

    }

    private var mHasFocus = false

    private var mHasText = false


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Slot 2 is the right slot. It holds the icon only while setClearDrawable shows it, so
        // touches made while the icon is hidden go straight to super.
        val clearDrawable = compoundDrawables[2]


        if (clearDrawable != null && event != null) {
            //删除图标左边界：宽度减去右内边距、图标宽度和图标间距
            val drawableWidth = clearDrawable.bounds.width()
            // Example: with width 600, paddingEnd 20, icon width 48 and compoundDrawablePadding 8,
            // drawableRight is 580 and drawableLeft is 524. A release at x 530 clears the text,
            // and one at x 500 does not.
            val drawableRight = width - paddingEnd
            val drawableLeft = drawableRight - drawableWidth - compoundDrawablePadding
            if (event.action == MotionEvent.ACTION_UP && event.x > drawableLeft) {
                // setText("") and clearFocus both trigger setClearDrawable, which hides the icon.
                // The event is then turned into a cancel so that super does not also handle the
                // release as a tap inside the text.
                setText("")
                clearFocus()
                event.action = MotionEvent.ACTION_CANCEL
            }
        }

        return super.onTouchEvent(event)
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

        // A null right keeps the icon stored earlier. setClearDrawable then decides whether it is
        // shown.
        if (right != null) {
            mRightDrawable = right
        }

        setClearDrawable()
    }

    private var mPaint: Paint? = null

    /**
     * The value 0 is a fully transparent ARGB colour, so the strip is invisible until
     * setUnderlineColor is called. The colour is read only in onDraw.
     */
    private var underlineColor: Int = 0


    fun setUnderlineColor(color: Int) {
        underlineColor = color
    }


    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (mPaint == null) {
            return
        }

        //填充方式为实心填充
        mPaint!!.style = Paint.Style.FILL
        //设置画笔颜色为下划线颜色
        mPaint!!.color = underlineColor

        // Fills a full-width band from height minus 1dp down to height. For example, on a screen
        // where dip(1) is 3 and height is 120, the band covers y 117 to 120.
        canvas?.drawRect(0f, (height - dip(1)).toFloat(), width.toFloat(), height.toFloat(), mPaint)
    }

}
