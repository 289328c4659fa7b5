/*
 * Search-list base built on the shared frame: it inflates a RecyclerView layout and wires up an
 * adapter that hands item layout, item binding and filter texts to hooks of the subclass.
 * Subclasses supply the item layout ids, the item binding and a layout manager, and may add an
 * item decoration and filter texts. filter passes a query straight to the adapter.
 */
package com.talrirel.ui.base.activity

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.global.pay.android.R
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter

abstract class BaseKotlinSearchListActivity<T> : BaseKotlinActivity() {

    protected var mAdapter: KotlinRecyclerAdapter<T>? = null

    override fun setWidgets() {
        // Runs first so that activity_base, and with it base_container, is already in place for
        // the inflate below.
        super.setWidgets()
        LayoutInflater.from(this).inflate(R.layout.layout_base_search_list, findViewById<FrameLayout>(com.caldazo.pay.android.R.id.base_container), true)

        mAdapter = object : KotlinRecyclerAdapter<T>() {
            override fun getItemLayoutId(position: Int, item: T): Int {
                return this@BaseKotlinSearchListActivity.getRecyclerItemLayoutId(position, item)
            }

            override fun convertView(itemView: View, itemLayoutId: Int, position: Int, item: T) {
                // The adapter's own binding runs before the subclass's binding.
                super.convertView(itemView, itemLayoutId, position, item)
                this@BaseKotlinSearchListActivity.convertRecyclerItemView(itemView, itemLayoutId, position, item)
            }

            override fun getItemFilterTexts(item: T): List<String>? {
                return this@BaseKotlinSearchListActivity.getFilterTexts(item)
            }

        }
        findViewById<RecyclerView>(com.caldazo.pay.android.R.id.base_recycler_view).adapter = mAdapter
        findViewById<RecyclerView>(com.caldazo.pay.android.R.id.base_recycler_view).layoutManager = createRecyclerLayoutManager()
        // The decoration is optional; with the default null, nothing is added.
        var itemDecoration = createRecyclerItemDecoration()
        if (itemDecoration != null) {
            findViewById<RecyclerView>(com.caldazo.pay.android.R.id.base_recycler_view).addItemDecoration(itemDecoration)
        }
    }

    /**
     * 绑定布局
     */
    abstract fun getRecyclerItemLayoutId(position: Int, item: T): Int

    /**
     * 布局转换
     */
    abstract fun convertRecyclerItemView(itemView: View, itemLayoutId: Int, position: Int, item: T)

    /**
     * 创建布局管理器
     */
    abstract fun createRecyclerLayoutManager(): RecyclerView.LayoutManager

    /**
     * 创建 RecyclerView item间隔
     */
    open fun createRecyclerItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    /**
     * 获取过滤字符数据
     */
    open fun getFilterTexts(item: T): List<String>? {
        return null
    }

    /**
     * 触发过滤
     */
    fun filter(text: String?) {
        // Does nothing until setWidgets has created the adapter.
        mAdapter?.filter(text)
    }

}
