/*
 * Shows a paged order list filtered by the "status" extra, on the seller or buyer side depending
 * on "isSeller". Every load goes through reqGetOrderList. Pull-to-refresh, the first data load and
 * status-change commands start from offset 0, while the adapter's load-more passes its current
 * item count as the next offset. The OrderVM callback stops the refresh spinner and hands the
 * adapter the page together with startNo and the response state.
 */
package com.sollazo.beibei.ui.store.order

import android.content.Intent
import android.os.Bundle
import com.sollazo.base.command.Command
import com.sollazo.base.command.ICommandExecutor
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.ui.store.order.adapter.StoreOrderAdapter
import com.sollazo.beibei.viewmodel.OrderVM
import kotlinx.android.synthetic.main.activity_order_list.*

/**
 * 订单列表页面：卖家或买家公用。
 */
class OrderListActivity : BaseActivity(), ICommandExecutor {
    // A missing extra becomes an empty string, which gets the default title and is still sent as
    // the status filter.
    private val mListStatus by lazy { intent.getStringExtra("status") ?: "" }
    private val isSeller by lazy { intent.getBooleanExtra("isSeller", false) }
    private val mOrderVM by lazy { OrderVM() }
    private var mAdapter: StoreOrderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_list
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // 标题栏：按订单状态选择多语言标题编码
        order_list_title_bar?.apply {
            // Each status maps to an i18n title code, e.g. "2" gives 2206 and any unlisted value
            // gives 6008.
            val titleRes = when (mListStatus) {
                "0" -> 6009
                "1" -> 6010
                "2" -> 2206
                "3" -> 6011
                "4" -> 6012
                else -> 6008
            }
            setTitleTextI18nCode(titleRes)
            setTitleBarDelegate({ finish() })
        }

        // 下拉刷新
        refresh_layout?.setOnRefreshListener {
            reqGetOrderList(0)
        }

        // 列表
        mAdapter = object : StoreOrderAdapter(this, isSeller, false) {
            override fun onLoadMore(dataSize: Int) {
                reqGetOrderList(dataSize)
            }
        }
        order_list_recycler_view?.apply {
            adapter = mAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqGetOrderList(0)
    }

    private fun reqGetOrderList(startNo: Int) {
        mOrderVM.getOrderList(startNo, mListStatus, isSeller) { respState, data ->
            refresh_layout?.isRefreshing = false
            mAdapter?.setDataEasy(startNo, respState, data)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mAdapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onReceiveCommand(command: Command, data: Any?) {
        when (command) {
            Command.STORE_ORDER_STATUS_CHANGED -> {
                // Reloads from offset 0 so the list reflects the changed order status.
                reqGetOrderList(0)
            }
            else -> {}
        }
    }
}
