/*
 * Shows product results for a search term passed in by SearchActivity, and lets the user change
 * the term, filter type and sort order. Every request goes through reqProductList, which sends the
 * current mType, isAsc and searchText to ProductVM.findProduct with a start offset. A new search
 * or a filter change starts at 0, while the adapter's load-more passes the count it already holds.
 */
package com.sollazo.beibei.ui.store.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo

import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.ui.store.adapter.ProductListAdapter
import com.sollazo.beibei.viewmodel.ProductVM

import kotlinx.android.synthetic.main.activity_search_detail.*

import org.jetbrains.anko.toast

class SearchDetailActivity: BaseActivity() {

    private val mProductVm by lazy {
        ProductVM()
    }
    private var mAdapter: ProductListAdapter?  = null
    /**
     * Filter type and sort order set by the type layout and reused by every later request,
     * including paging.
     */
    private var mType = 0
    private var searchText =  ""
    private var isAsc = true

    override fun getLayoutId(): Int {
        return R.layout.activity_search_detail
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // SearchActivity always puts this extra when it opens this screen.
        searchText = intent.getStringExtra("searchText")
        search_detail_edit.setText(searchText)
        search_detail_edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //数据查询
                searchMsg()
            }
            true
        }
        search_detail_delete?.setOnClickListener {
            search_detail_edit.setText("")
        }
        cancel_detail_tv?.setOnClickListener {
            finish()
        }

        //筛选逻辑
        search_detail_type_layout?.setTypeSelectDelegate { type: Int, asc: Boolean ->
            mType = type
            isAsc = asc
            // A filter change reloads from the first result.
            reqProductList(0)
        }

        mAdapter = object : ProductListAdapter(this) {
            override fun onLoadMore(count: Int) {
                reqProductList(count)
            }
        }
        mAdapter?.bindToRecyclerView(search_detail_rv)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        searchMsg()
    }

    private fun searchMsg() {
        // Stored in the field so that later load-more pages query the same text as this search.
        searchText = search_detail_edit.text.toString().trim()
        if (searchText.isEmpty()) {
            toast("请输入要搜索的词")
        }else{
            reqProductList(0)
        }
    }

    private fun reqProductList(startNo: Int) {
        mProductVm.findProduct(mType.toString(), isAsc, startNo, searchText) { respState, data ->
            if (respState == RespState.OK) {
                mAdapter?.setDataEasy(startNo, data)
            } else {
                // Any failed response is reported to the adapter as a failed load-more, even for a
                // request starting at 0.
                mAdapter?.loadMoreFail()
            }
        }
    }
}
