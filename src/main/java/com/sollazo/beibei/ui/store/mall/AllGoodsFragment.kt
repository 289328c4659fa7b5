/*
 * Shows a paged list of hot stores with a recommended-goods fragment above it. The first load,
 * pull-to-refresh and load-more all go through reqGetHotStoreList. That method asks StoreVM for
 * stores from a given offset and passes either the page or a failure to the adapter.
 */
package com.sollazo.beibei.ui.store.mall

import android.os.Bundle

import com.sollazo.base.components.EasyFragment
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.ui.store.adapter.StoreListAdapter
import com.sollazo.beibei.ui.store.fragment.RecommendGoodsFragment
import com.sollazo.beibei.viewmodel.StoreVM

import kotlinx.android.synthetic.main.fragment_all_goods.*

class AllGoodsFragment : EasyFragment() {

    private val mStoreVM by lazy { StoreVM() }

    private var mAdapter: StoreListAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_goods
    }

    override fun initViews(args: Bundle?) {
        refresh_layout.setOnRefreshListener {
            reqGetHotStoreList(0)
        }

        // Pull-to-refresh is allowed only while the app bar is fully expanded (offset 0), so a
        // downward drag on a collapsed bar scrolls instead of refreshing.
        all_stores_app_bar_layout?.addOnOffsetChangedListener { _, i ->
            refresh_layout?.isEnabled = i == 0
        }

        mAdapter = object : StoreListAdapter(this) {
            override fun onLoadMore(itemCount: Int) {
                reqGetHotStoreList(itemCount)
            }
        }.apply { bindToRecyclerView(all_goods_list) }

        childFragmentManager.beginTransaction()
            .replace(R.id.recommend_goods_container, RecommendGoodsFragment())
            .commit()
    }

    override fun initData(args: Bundle?) {
        refresh_layout?.isRefreshing = true
        reqGetHotStoreList(0)
    }

    /**
     * 获取热门店铺列表,可用于分页
     */
    fun reqGetHotStoreList(startNo: Int) {
        mStoreVM.getHotStoreList(startNo) { respState, list ->
            refresh_layout?.isRefreshing = false
            if (respState == RespState.OK) {
                mAdapter?.setDataEasy(startNo, list)
            } else {
                mAdapter?.loadMoreFail()
            }
        }
    }
}
