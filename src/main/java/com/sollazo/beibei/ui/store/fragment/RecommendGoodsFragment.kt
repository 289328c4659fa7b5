/*
 * Shows hot products. initData creates a ProductListAdapter and binds it to
 * recommend_recycler_view. initWidgets requests the list from ProductVM with 0 as the argument and
 * feeds the result into that adapter.
 */
package com.sollazo.beibei.ui.store.fragment

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.ui.store.adapter.ProductListAdapter
import com.sollazo.beibei.viewmodel.ProductVM

/**
 * 推荐商品
 */
class RecommendGoodsFragment : BaseFragment() {

    /**
     * This is nullable because it is assigned only in initData, not at construction.
     */
    private var mAdapter: ProductListAdapter? = null
    private val mProductVm by lazy {
        ProductVM()
    }

    override fun getLayoutId(): Int{
        return R.layout.fragment_recommend_goods
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        reqGetHotProductList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        mAdapter = object : ProductListAdapter(this) {
            override fun onLoadMore(itemCount: Int) {
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recommend_recycler_view).adapter = mAdapter

    }

    private fun reqGetHotProductList() {
        // The safe call discards the result if the callback arrives while mAdapter is still null.
        mProductVm.getHotProductList(0) { _, list ->
            mAdapter?.setNewData(list)
        }
    }
}
