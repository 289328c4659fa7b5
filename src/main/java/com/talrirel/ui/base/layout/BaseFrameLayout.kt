/*
 * Base FrameLayout that takes its content from an overridden onlyAddedView or, failing that, a
 * positive onlyAddedViewId inflated into this layout when XML inflation finishes. After the
 * content is added it runs ReflectUtils.invokeClickEvents and then initViews, so subclasses can
 * look up child views in initViews. It also ties an RxBusManager to the window attach and detach
 * lifecycle.
 */
package com.talrirel.ui.base.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.caldazo.pay.android.common.rxbus.RxBusManager
import com.talrirel.utils.ReflectUtils

/**
 * @desc FrameLayout基类
 * 注意:1.重载 onlyAddedView 或 onlyAddedViewId 添加内容
 *     2.可使用 setViewClick 设置点击事件
 *     3.内部完成RxBusManager的register/unregister
 */
open class BaseFrameLayout : FrameLayout {

    private var mRxBusManager: RxBusManager? = null

    constructor(context: Context?) : this(context, null, 0)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    open val onlyAddedView: View?
        get() = null

    open val onlyAddedViewId: Int
        get() = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A non-null view wins over the id, and an id of 0 or less adds nothing.
        if (onlyAddedView != null) {
            addView(onlyAddedView)
        } else if (onlyAddedViewId > 0) {
            LayoutInflater.from(context).inflate(onlyAddedViewId, this)
        }
        ReflectUtils.invokeClickEvents(this)
        initViews()
    }


    open fun initViews() {}

    /**
     * 点击事件
     */
    protected fun setViewClick(ids: IntArray, closure: (Int) -> Unit) {
        for (item in ids) {
            findViewById<View>(item).setOnClickListener(object : OnClickListener {
                override fun onClick(v: View) {
                    closure(item)
                }
            })
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A new manager is created on every attach, so a view that is detached and re-attached
        // registers again after the unregister in onDetachedFromWindow.
        mRxBusManager = RxBusManager(this)
        mRxBusManager?.register()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mRxBusManager?.unregister()
    }
}
