/*
 * Base Fragment that defers data loading: initData runs only once the view exists and the fragment
 * is visible, with visibility tracked through setUserVisibleHint and onHiddenChanged. By default
 * it runs on the first such moment for each created view. Subclasses can reload on every
 * visibility through isLoadDataOnVisible, or trigger a load with forceLoad. Subclasses that
 * implement ICommandExecutor stay registered with CommandClient from onCreate until onDestroy.
 */
package com.sollazo.base.components

import android.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sollazo.base.command.CommandClient
import com.sollazo.base.command.ICommandExecutor

/**
 * 懒加载的Fragment
 */
abstract class EasyFragment : Fragment() {

    private val TAG = this.javaClass.simpleName

    private var isPrepared = false
    /**
     * 是否为第一次加载，加载过一次后就不再去请求数据了
     */
    private var isFirstLoad = true
    private var isForceLoad = false
    private var isFragmentVisible = false

    /**
     * fragment是否在每次可见时都加载数据
     */
    open fun isLoadDataOnVisible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so commands can reach the fragment while its
        // view is destroyed or hidden.
        if (this is ICommandExecutor) {
            CommandClient.addCommandExecutor(this)
        }
    }

    override fun onDestroy() {
        if (this is ICommandExecutor) {
            CommandClient.removeCommandExecutor(this)
        }
        super.onDestroy()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {

            onFragmentVisible()
        } else {
            onFragmentInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // fragment关闭或开启
        if (hidden) {
            onFragmentInvisible()
        } else {
            onFragmentVisible()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resetting isFirstLoad here makes a recreated view load its data again. If the fragment
        // became visible before the view existed, the deferred load happens now.
        this.isFirstLoad = true
        this.isPrepared = true
        initViews(arguments)
        if (isFragmentVisible) {
            lazyLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.isPrepared = false
    }

    /**
     * 获取layoutID
     */
    abstract fun getLayoutId(): Int

    /**
     * 加载布局文件之后，用于初始化视图
     */
    abstract fun initViews(args: Bundle?)

    /**
     * 视图初始化之后，用于加载数据
     */
    abstract fun initData(args: Bundle?)

    private fun onFragmentVisible() {
        isFragmentVisible = true
        lazyLoad()
    }
    private fun onFragmentInvisible() {
        isFragmentVisible = false
    }

    /**
     * 懒加载，仅当用户可见且view初始化结束后才会执行
     */
    private fun lazyLoad() {
        // setUserVisibleHint can arrive before onCreateView; returning here leaves the load to
        // onViewCreated.
        if (!isPrepared || !isFragmentVisible) {
            return
        }
        //填充各控件的数据
        if (isLoadDataOnVisible() || isFirstLoad || isForceLoad) {
            isFirstLoad = false
            Log.d(TAG, "initData")
            initData(arguments)
        }
    }

    /**
     * 主动调用该方法，initData会被执行
     */
    fun forceLoad() {
        // The flag holds only for this call: if the fragment is not prepared and visible, nothing
        // loads and the request is dropped.
        isForceLoad = true
        lazyLoad()
        isForceLoad = false
    }

    /**
     * 设置view的监听
     */
    @JvmName("setViewClickVararg")
    fun setViewClick(vararg ids: Int, closure: (Int) -> Unit) = setViewClick(ids, closure)

    fun setViewClick(ids: IntArray, closure: (Int) -> Unit) {
        for (id in ids) {
            // Uses the current view, so calling this before onCreateView or after onDestroyView
            // binds nothing.
            view?.findViewById<View>(id)?.setOnClickListener {
                closure(id)
            }
        }
    }

}
