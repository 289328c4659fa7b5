/*
 * Base fragment that inflates the layout from getLayoutId. Once the view exists it runs
 * setWidgets, initData and click binding, in that order. Clicks can be bound in two ways. A
 * subclass that implements ClickBinder has its onClickView(View) method called by reflection for
 * each id listed in its BindClick annotation. Otherwise, code can call setViewClick with ids and a
 * closure that receives the clicked id.
 */
package com.talrirel.ui.base.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.caldazo.pay.android.common.click.ClickBinder
import com.caldazo.pay.android.common.click.annotation.BindClick

/**
 * @desc 基类Fragment K
 */
abstract class KotlinFragment : Fragment() {

    /**
     * Inflates without attaching to the container (false), because the framework attaches the
     * returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setWidgets()
        initData()
        invokeClick()
    }


    /**
     * 注册点击事件
     */
    private fun invokeClick() {
        // The subclass itself must declare onClickView(View) with BindClick, since
        // getDeclaredMethod looks only at methods declared on the runtime class, not inherited
        // ones.
        if (this is ClickBinder) {
            val method = javaClass.getDeclaredMethod("onClickView", View::class.java)
            val ids = method.getAnnotation(BindClick::class.java).value
            for (id in ids) {
                view.findViewById<View>(id).setOnClickListener(
                    object : View.OnClickListener {
                        override fun onClick(v: View) {
                            method.invoke(this@KotlinFragment, v)
                        }
                    }
                )
            }
        }
    }

    /**
     * 获取布局ID
     */
    abstract fun getLayoutId(): Int

    /**
     * 设置控件
     */
    open fun setWidgets() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 点击事件
     */
    @JvmName("setViewClickVararg")
    protected fun setViewClick(vararg ids: Int, closure: (Int) -> Unit) = setViewClick(ids, closure)

    protected fun setViewClick(ids: IntArray, closure: (Int) -> Unit) {
        for (item in ids) {
            view?.findViewById<View>(item)?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    closure(item)
                }
            })
        }
    }
}
