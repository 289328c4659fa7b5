/*
 * Base screen that requests portrait orientation, inflates the subclass layout and then runs the
 * initWidgets and initData hooks. Subclasses that implement ICommandExecutor are registered with
 * CommandClient in onCreate and removed in onDestroy. A loading dialog is built by reflection on
 * first use, and showProgress and dismissProgress only touch it while the activity is not
 * destroyed.
 */
package com.sollazo.beibei.common.components

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.sollazo.base.command.CommandClient
import com.sollazo.base.command.ICommandExecutor

abstract class BaseActivity : Activity() {

    abstract fun getLayoutId(): Int

    // Loading dialog is looked up by class name and created on first use
    private val mProgressDialog: ProgressDialog by lazy {
        Class.forName("com.caldazo.pay.android.common.dialog.LoadingDialog")
            .getDeclaredConstructor(Context::class.java).newInstance(this@BaseActivity) as ProgressDialog
    }

    fun showProgress() {
        if (!isDestroyed) {
            mProgressDialog.show()
        }
    }

    fun dismissProgress() {
        if (!isDestroyed) {
            mProgressDialog.dismiss()
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        // A layout id of 0 or less skips inflation and initWidgets, but initData still runs.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId())
            initWidgets(savedInstanceState)
        }
        initData(savedInstanceState)
        if (this is ICommandExecutor) {
            CommandClient.addCommandExecutor(this)
        }
    }

    open fun initWidgets(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        if (this is ICommandExecutor) {
            CommandClient.removeCommandExecutor(this)
        }
        // Reading isShowing creates the lazy dialog if no earlier call has.
        if (mProgressDialog.isShowing) mProgressDialog.dismiss()
        super.onDestroy()
    }

    /**
     * The JvmName stops this vararg overload from clashing on the JVM with the IntArray version,
     * since both compile to the same signature.
     */
    @JvmName("setViewClickVararg")
    fun setViewClick(vararg ids: Int, closure: (Int) -> Unit) = setViewClick(ids, closure)

    fun setViewClick(ids: IntArray, closure: (id: Int) -> Unit) {
        ids.forEach { id ->
            findViewById<View?>(id)?.setOnClickListener {
                closure(id)
            }
        }
    }
}
