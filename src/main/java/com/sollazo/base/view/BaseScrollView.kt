/*
 * A ScrollView that takes over touch events once a finger drags vertically past the system touch
 * slop, and reports after every scroll change whether it rests at the top or the bottom. Each
 * constructor reads the slop from ViewConfiguration, onInterceptTouchEvent compares raw screen Y
 * positions against it, and onScrollChanged feeds the two optional callbacks that
 * setScrollDelegate stores.
 */
package com.sollazo.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView

class BaseScrollView : ScrollView {

    private var isScrolledToTopDelegate: ((Boolean) -> Unit)? = null
    private var isScrolledToBottomDelegate: ((Boolean) -> Unit)? = null

    /* 最小移动值 */
    private var mTouchSlop: Int
    /* y坐标*/
    private var downY = 0

    constructor(context: Context) : super(context) {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val configuration = ViewConfiguration.get(context)
        mTouchSlop = configuration.scaledTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                //记录y坐标
                downY = ev.rawY.toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val moveY = ev.rawY.toInt()
                // rawY is in screen coordinates, so the distance is measured from the Y saved on
                // ACTION_DOWN; past the slop, returning true takes the gesture away from the child
                // views.
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        var isTop = false
        var isBottom = false
        if (scrollY == 0) {
            Log.d("scrollView", "isTop")
            isTop = true
        } else if (scrollY + height - paddingTop - paddingBottom == getChildAt(0).height) {
            Log.d("scrollView", "isBottom")
            isBottom = true
        }
        // Both callbacks fire on every scroll change, and top is checked first, so at scrollY 0
        // the bottom callback gets false.
        isScrolledToTopDelegate?.invoke(isTop)
        isScrolledToBottomDelegate?.invoke(isBottom)
    }

    /**
     * Passing null, or leaving an argument out, clears that callback.
     */
    fun setScrollDelegate(
        isScrolledToTop: ((Boolean) -> Unit)? = null,
        isScrolledToBottom: ((Boolean) -> Unit)? = null
    ) {
        this.isScrolledToTopDelegate = isScrolledToTop
        this.isScrolledToBottomDelegate = isScrolledToBottom
    }
}
