/*
 * Base activity with a fixed setup order in onCreate: the content view from getLayoutId when that
 * id is positive, then setWidgets, initData, annotation-driven click binding and RxBusManager
 * registration. A lazily created loading dialog backs showProgress and dismissProgress. On destroy
 * the bus is unregistered and the dialog is dismissed if it is showing.
 */
package com.talrirel.ui.base.activity

import android.app.Activity
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View

import com.caldazo.pay.android.common.click.ClickBinder
import com.caldazo.pay.android.common.click.annotation.BindClick
import com.caldazo.pay.android.common.dialog.LoadingDialog
import com.caldazo.pay.android.common.rxbus.RxBusManager

abstract class KotlinActivity : Activity() {
    private val mProgressDialog: ProgressDialog by lazy { LoadingDialog(this) }

    private val mRxBusManager by lazy { RxBusManager(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A layout id of zero or less skips setContentView, leaving the subclass to set its
        // content itself.
        if (getLayoutId() > 0)
            setContentView(getLayoutId())
        setWidgets()
        initData()
        invokeClick()
        mRxBusManager.register()
    }

    /**
     * 反射处理
     */
    private fun invokeClick() {
        // Applies only to ClickBinder implementations. onClickView must be declared on the runtime
        // class itself, because getDeclaredMethod ignores inherited methods. Each id in its
        // BindClick annotation then forwards clicks to it by reflection.
        if (this is ClickBinder) {
            val method = this.javaClass.getDeclaredMethod("onClickView", View::class.java)
            val ids = method.getAnnotation(BindClick::class.java).value
            for (id in ids) findViewById<View>(id).setOnClickListener { view ->

                method.invoke(this, view)

            }
        }
    }

    abstract fun getLayoutId(): Int

    /**
     * 初始化控件
     */
    open fun setWidgets() {

    }

    /**
     * 点击事件
     */
    @JvmName("setViewClickVararg")
    protected fun setViewClick(vararg ids: Int, closure: (Int) -> Unit) = setViewClick(ids, closure)

    protected fun setViewClick(ids: IntArray, closure: (Int) -> Unit) {
        for (id in ids) findViewById<View>(id).setOnClickListener { view -> closure(id) }
    }

    /**
     * 初始化数据
     */
    open fun initData() {

    }

    override fun onDestroy() {
        mRxBusManager.unregister()
        if (mProgressDialog.isShowing) mProgressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * 显示进度
     */
    fun showProgress() {
        // Guarded by isDestroyed so that a late call after teardown does not touch the dialog.
        if (!isDestroyed) mProgressDialog.show()
    }

    /**
     * 关闭进度
     */
    fun dismissProgress() {
        if (!isDestroyed) mProgressDialog.dismiss()
    }

}
