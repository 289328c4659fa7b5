/*
 * Shows the merchants of one category in a paged list with pull-to-refresh, plus a
 * recommended-goods fragment. The first load, a pull-to-refresh and the adapter's load-more
 * request all go through reqGetMerchantListByType, which takes a start offset. Its callback always
 * stops the refresh spinner, then passes the result to the adapter or reports a load failure.
 * Pull-to-refresh is only allowed while the app bar is fully expanded.
 */
package com.sollazo.beibei.ui.store.product

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.store.SubConstant
import com.sollazo.beibei.ui.store.adapter.StoreListAdapter
import com.sollazo.beibei.ui.store.fragment.RecommendGoodsFragment
import com.sollazo.beibei.viewmodel.StoreVM

class CategoryDetailActivity : BaseActivity() {

    /** 店铺信息存储 */
    private val mStoreVM by lazy { StoreVM() }
    /**
     * Read lazily from the launching intent's "subConstant" extra; the cast throws if that extra
     * is missing or of another type. Its dictName becomes the title, and its id is sent with every
     * list request.
     */
    private val mSubConstant by lazy { intent.getSerializableExtra("subConstant") as SubConstant }
    /** 餐厅列表的适配器 */
    private var mAdapter: StoreListAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_category_detail

    /** 初始化view */
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        //设置标题
        val titleBar = findViewById<BaseTitleBar>(R.id.category_detail_title_bar)
        titleBar.setTitleText(mSubConstant.dictName)
        titleBar.setTitleBarDelegate({ finish() })

        // 监听toolbar收缩状态，更改下拉刷新生效状态
        val appbarLayout = findViewById<AppBarLayout>(R.id.category_detail_app_bar_layout)
        appbarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 only while the app bar is fully expanded. Any collapse gives
                // a negative offset and disables the swipe, so a downward drag expands the header
                // instead of starting a refresh.
                findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isEnabled = (verticalOffset == 0)
            }
        })

        // 下拉刷新监听
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        refreshLayout?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // A refresh always restarts from offset 0.
                reqGetMerchantListByType(0)
            }
        })

        // 餐厅列表
        mAdapter = object : StoreListAdapter(this) {
            // The adapter supplies the next start offset, which the response callback passes back
            // to setDataEasy.
            override fun onLoadMore(startNo: Int) {
                reqGetMerchantListByType(startNo)
            }
        }
        mAdapter?.bindToRecyclerView(findViewById(R.id.category_detail_list))

    }

    /** 初始化data */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // 初始化【人气商店】
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        reqGetMerchantListByType(0)

        // 初始化【套餐推荐】
        fragmentManager.beginTransaction().replace(R.id.recommend_cate_container, RecommendGoodsFragment()).commit()
    }

    /** 请求接口，获取饭店列表 */
    private fun reqGetMerchantListByType(startNo: Int) {
        // startNo is passed unchanged to setDataEasy together with the returned data.
        mStoreVM.getMerchantListByType(startNo, mSubConstant.id) { respState, data ->

            findViewById<SwipeRefreshLayout>(R.id.refresh_layout)?.isRefreshing = false

            // 处理数据
            if (respState == RespState.OK) {
                mAdapter?.setDataEasy(startNo, data)
            } else {
                // Any state other than OK is reported as a load-more failure, even a failed
                // refresh at offset 0.
                mAdapter?.loadMoreFail()
            }
        }
    }

}
