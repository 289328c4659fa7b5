/*
 * Shows the details of one order: the receiver's address, the order itself as a one-item list in
 * the shared order adapter, and a logistics section. Data is fetched once in initData and fetched
 * again whenever a STORE_ORDER_STATUS_CHANGED command is received, such as the one
 * DispatchActivity sends after shipping. Activity results are passed on to the adapter so actions
 * started from its rows get their replies.
 */
package com.sollazo.beibei.ui.store.order

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.ICommandExecutor
import com.sollazo.base.ext.formatDate
import com.sollazo.base.ext.visible
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.store.order.adapter.StoreOrderAdapter
import com.sollazo.beibei.viewmodel.OrderVM

class OrderDetailActivity : BaseActivity(), ICommandExecutor {

    /**
     * Lazy, so the intent is read only on first use; a missing extra becomes an empty id.
     */
    private val mOrderId: String by lazy { intent.getStringExtra("orderId") ?: "" }
    private val isSeller: Boolean by lazy { intent.getBooleanExtra("isSeller", false) }

    private val mOrderVM: OrderVM by lazy { OrderVM() }
    private var mAdapter: StoreOrderAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        findViewById<BaseTitleBar>(R.id.order_detail_title_bar)?.setTitleBarDelegate(onClickLeft = { finish() }, onClickRight = { toChat() })

        // onLoadMore does nothing here, since the list only ever holds the single order set in
        // reqGetOrderDetail.
        mAdapter = object : StoreOrderAdapter(this, isSeller, true) {
            override fun onLoadMore(dataSize: Int) {
            }
        }

        findViewById<RecyclerView>(R.id.order_detail_rv)?.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqGetOrderDetail()
    }

    @SuppressLint("SetTextI18n")
    private fun reqGetOrderDetail() {
        // Views change only when the state is OK and the detail is non-null; any other result
        // leaves the screen as it was.
        mOrderVM.orderDetail(mOrderId) { respState: RespState, orderDetail->
            if (respState == RespState.OK && orderDetail != null) {


                val address = orderDetail.address
                findViewById<LinearLayout>(R.id.order_detail_address_layout)?.visible()
                findViewById<TextView>(R.id.order_detail_address_receiver)?.text = I18nPref.codeText(3391, "收货人") + ": ${address.receivedPeople}"
                findViewById<TextView>(R.id.order_detail_address_phone)?.text = orderDetail.address.phone
                findViewById<TextView>(R.id.order_detail_address_text)?.text = I18nPref.codeText(6019, "收货地址") + ": ${orderDetail.address.address}"
                // The single order is wrapped in a one-element list so the list adapter can render
                // it.
                mAdapter?.setNewData(listOf(orderDetail.order))


                val logistics = orderDetail.order

                // The section is shown only when the status is greater than 2 (3 shows it, 2 hides
                // it), but its text views are filled in either way.
                findViewById<LinearLayout>(R.id.order_detail_logistics_layout)?.visibleOrGone(logistics.status > 2)
                findViewById<TextView>(R.id.order_detail_logistics_name)?.text = I18nPref.codeText(3159, "物流名称") + ": ${logistics.ppoName}"
                findViewById<TextView>(R.id.order_detail_logistics_no)?.text = I18nPref.codeText(1133, "物流单号") + ": ${logistics.ppoNo}"
                findViewById<TextView>(R.id.order_detail_logistics_date)?.text = I18nPref.codeText(2696, "时间") + ": ${logistics.ppoDate.formatDate()}"
                // A null remark is shown as the label followed by nothing.
                findViewById<TextView>(R.id.order_detail_logistics_remark)?.text = I18nPref.codeText(1032, "备注") + ": ${logistics.ppoRemark ?: ""}"
                findViewById<BaseImageView>(R.id.order_detail_logistics_remark_image)?.loadImageOverrideSize(logistics.ppoImage)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so that activities launched from adapter rows deliver their results there.
        mAdapter?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onReceiveCommand(command: Command, data: Any?) {
        when (command) {
            // Re-fetching keeps the address, order row and logistics section in step with the new
            // status; all other commands are ignored.
            Command.STORE_ORDER_STATUS_CHANGED -> {
                reqGetOrderDetail()
                return
            }
            else -> {}
        }
    }

    private fun toChat() {
    }

}
