/*
 * Base fragment that inflates the subclass layout in onCreateView, then calls initWidgets and
 * initData once the view exists. Fragments that implement ICommandExecutor stay registered with
 * CommandClient from onCreate until onDestroy. The loading dialog is built by reflection on first
 * use, and it is only shown or dismissed while userVisibleHint is true.
 */
package com.sollazo.beibei.common.components

import android.app.Fragment
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollazo.base.command.CommandClient
import com.sollazo.base.command.ICommandExecutor

abstract class BaseFragment : Fragment() {

    abstract fun getLayoutId(): Int

    // Loading dialog is looked up by class name and created on first use
    private val mProgressDialog: ProgressDialog by lazy {
        Class.forName("com.caldazo.pay.android.common.dialog.LoadingDialog")
            .getDeclaredConstructor(Context::class.java).newInstance(activity) as ProgressDialog
    }

    fun showProgress() {
        if (userVisibleHint) {
            mProgressDialog.show()
        }
    }

    fun dismissProgress() {
        if (userVisibleHint) {
            mProgressDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this is ICommandExecutor) {
            CommandClient.addCommandExecutor(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Unlike BaseActivity, the layout id is not checked here; attachToRoot is false because
        // the fragment framework attaches the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidgets(savedInstanceState)
        initData(savedInstanceState)
    }

    open fun initWidgets(savedInstanceState: Bundle?) {}

    open fun initData(savedInstanceState: Bundle?) {}

    override fun onDestroy() {
        if (this is ICommandExecutor) {
            CommandClient.removeCommandExecutor(this)
        }
        // Reading isShowing creates the dialog even if it was never used.
        if (mProgressDialog.isShowing) mProgressDialog.dismiss()
        super.onDestroy()
    }

    @JvmName("setViewClickVararg")
    fun setViewClick(vararg ids: Int, closure: (Int) -> Unit) = setViewClick(ids, closure)

    fun setViewClick(ids: IntArray, closure: (id: Int) -> Unit) {
        ids.forEach { id ->
            view?.apply {
                findViewById<View?>(id)?.setOnClickListener {
                    closure(id)
                }
            }
        }
    }
}
