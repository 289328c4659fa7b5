/*
 * Shows one of four lists (buyer orders, seller orders, buyer complaints or seller complaints),
 * chosen from the intent's "orderManageType" extra. setWidgets sets up the top bar,
 * pull-to-refresh and the recycler view. onResume, pull-to-refresh and the complaint filter popup
 * all call refreshData, which picks the matching API request and hands it to one of two
 * subscription helpers. The helpers run the request on the IO scheduler, replace the adapter's
 * items on the main thread and stop the refresh indicator in onFinally. Tapping a row opens a
 * detail screen with the entity and a flag for whether the viewer is on the buyer side.
 */
package com.talrirel.ui.shop.order

import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.Resp
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration
import com.caldazo.pay.android.common.view.refresh.RefreshLayout
import com.caldazo.pay.android.controller.region.model.ComplaintEntity
import com.caldazo.pay.android.controller.region.model.OrderEntity
import com.caldazo.pay.android.controller.region.order.ComplaintDetailsActivity
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity
import com.caldazo.pay.android.controller.region.pop.ComplaintWindow
import com.talrirel.extension.android.commons.*
import com.talrirel.extension.android.view.I18nStatusType
import com.talrirel.extension.android.view.setI18nStatusText
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.ui.base.activity.KotlinActivity
import com.talrirel.ui.shop.order.type.OrderManageType
import com.talrirel.view.TopBar
import com.talrirel.view.list.KotlinAdapter

import org.jetbrains.anko.startActivity

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Lists the buyer's or seller's orders or complaints, depending on the "orderManageType" extra.
 */
class OrderOrComplaintListActivity : KotlinActivity() {
    /**
     * Typed as Any so one adapter can hold either an OrderEntity list or a ComplaintEntity list;
     * convert branches on each item's runtime type.
     */
    private val mAdapter by lazy {
        object : KotlinAdapter<Any>() {
            override fun convert(holder: RecyclerView.ViewHolder, position: Int, item: Any) {
                val itemView = holder.itemView
                // Every field starts empty so that a row without an amount, or an item of neither
                // type, still overwrites text left in a recycled view.
                var orderNo = ""
                var shopName = ""
                var targetHint = ""
                var targetName = ""
                var statusType = I18nStatusType.ACCOUNT_PRODUCE_STATUS
                var status = ""
                var orderDate = ""
                var orderAmt = ""
                if (item is OrderEntity) {
                    // Only BUYER_ORDERS counts as the buyer side here, so SELLER_ORDERS gets the
                    // seller-side hint and name.
                    val isBuyer = orderManageType == OrderManageType.BUYER_ORDERS
                    orderNo = item.merchantOrderNo
                    shopName = item.merchantName
                    targetHint = if (isBuyer) "『2348』:" else "『2347』:"
                    // The buyer sees toCustomerName and the seller sees customerName.
                    targetName = if (isBuyer) item.toCustomerName else item.customerName
                    statusType = I18nStatusType.ACCOUNT_PRODUCE_STATUS
                    // The status is turned into a String because setI18nStatusText takes the
                    // status as text, looked up under the type chosen here.
                    status = item.orderStatus.toString()
                    orderDate = item.orderDate.formatDateTime()
                    // A null amount leaves the field blank; otherwise the field shows the
                    // formatted amount, a space, then the currency.
                    if (item.orderAmt != null) {
                        orderAmt = item.orderAmt.formatTwoDecimal() + " " + item.currency
                    }
                    // The listener is set on every bind because view holders are reused for
                    // different items, and each click must open the item now shown.
                    itemView.setOnClickListener { jumpOrderDetail(item) }
                } else if (item is ComplaintEntity) {
                    // The buyer side for complaints is BUYER_COMPLAINTS, a different enum value
                    // from the one used for orders.
                    val isBuyer = orderManageType == OrderManageType.BUYER_COMPLAINTS
                    orderNo = item.merchantOrderNo
                    shopName = item.merchantName
                    targetHint = if (isBuyer) "『2349』:" else "『2350』:"
                    targetName = if (isBuyer) item.complaintPeopleName else item.complaintCustomerName
                    // Complaint statuses are shown through COMPLAINT_STATUS and come as a String,
                    // so they need no conversion.
                    statusType = I18nStatusType.COMPLAINT_STATUS
                    status = item.status
                    orderDate = item.orderDate.formatDateTime()
                    if (item.orderAmt != null) {
                        orderAmt = item.orderAmt.formatTwoDecimal() + " " + item.currency
                    }
                    itemView.setOnClickListener { jumpComplaintDetail(item) }
                }
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_order_no_text).text = orderNo
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_shop_name_text).text = shopName
                // The hint is an i18n key, so it goes through setI18nText, while the other fields
                // are set as plain text.
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_target_hint).setI18nText(targetHint)
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_target_name).text = targetName
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_status).setI18nStatusText(statusType, status)
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_order_date).text = orderDate
                itemView.findViewById<TextView>(R.id.item_order_or_complaint_order_amount).text = orderAmt
            }

            override fun getLayoutId(position: Int, data: Any): Int {
                return com.global.pay.android.R.layout.item_order_or_complaint
            }
        }
    }

    /**
     * Lazy, so the intent is read on first use, and every later check sees the same mode; callers
     * must put an OrderManageType under this key, or the non-null cast throws.
     */
    private val orderManageType by lazy {
        intent.getSerializableExtra("orderManageType") as OrderManageType
    }

    override fun setWidgets() {
        super.setWidgets()

        val topBar = findViewById<TopBar>(R.id.top_bar)
        // Only the two complaint modes get a filter action; both order modes just get a title.
        when(orderManageType){
            OrderManageType.BUYER_COMPLAINTS,OrderManageType.SELLER_COMPLAINTS -> {
                topBar.i18nTitle = "『1629』"
                topBar.setActionMenus(arrayOf(TopBar.ActionMenu("filter", "『1490』", Color.parseColor("#ffa454"), com.global.pay.android.R.drawable.icon_filter))) {
                    showFilterDialog()
                }
            }
            else -> topBar.i18nTitle = "『2335』"
        }

        // A pull-to-refresh reloads with an empty status, so any status picked in the filter popup
        // is dropped.
        findViewById<RefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : RefreshLayout.OnRefreshListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                super.onRefresh(refreshLayout)
                refreshData("")
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(CommonItemDecoration().dpSize(9).color(Color.TRANSPARENT))
        findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
    }

    /**
     * Reloading on every resume means changes made on a detail screen show up when the user
     * returns; it also resets the complaint filter.
     */
    override fun onResume() {
        super.onResume()
        refreshData("")
    }

    private fun showFilterDialog() {
        val window = ComplaintWindow(this)
        window.setOnItemClickListener(object : ComplaintWindow.OnItemClickListener {
            // The position is sent as the status text itself: position 1 requests status "1",
            // position 0 requests "0".
            override fun onItemClick(view: View, position: Int) {
                // positions above 2 mean no status filter
                refreshData(if (position > 2) "" else "" + position)
            }
        })
        window.showAsDropDown(findViewById<TopBar>(R.id.top_bar), 0, 0, 5)
    }

    /**
     * complaintStatus only reaches the two complaint requests; the order requests take no filter.
     */
    private fun refreshData(complaintStatus: String) {
        when (orderManageType) {
            // also passes each request to the helper for its entity type; the when statement
            // covers all four enum values.
            OrderManageType.BUYER_ORDERS -> RetrofitClient.getApiService().myOrder().also { createOrderObservable(it) }
            OrderManageType.SELLER_ORDERS -> RetrofitClient.getApiService().mySellerOrder().also { createOrderObservable(it) }
            OrderManageType.BUYER_COMPLAINTS -> RetrofitClient.getApiService().myOrderComplaintList(complaintStatus).also { createComplaintObservable(it) }
            OrderManageType.SELLER_COMPLAINTS -> RetrofitClient.getApiService().orderComplaintListMe(complaintStatus).also { createComplaintObservable(it) }
        }
    }

    /**
     * onSuccess replaces the whole list with the server's result, and onFail shows the server
     * message in a toast and leaves the current rows as they are.
     */
    private fun createOrderObservable(observable: Observable<Resp<List<OrderEntity>>>) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<OrderEntity>>() {
                    override fun onSuccess(data: List<OrderEntity>?) {
                        super.onSuccess(data)
                        // A null payload keeps the rows already shown instead of clearing them.
                        data?.also {
                            mAdapter.resetItems(it)
                        }
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        // The refresh indicator is stopped here so it ends whether the request
                        // succeeded or failed, including when a reload came from onResume rather
                        // than a pull.
                        findViewById<RefreshLayout>(R.id.refresh_layout).finishRefreshing()
                    }
                })
    }

    /**
     * Works like createOrderObservable but for complaints; because resetItems replaces the list,
     * choosing a filter shows only the filtered results.
     */
    private fun createComplaintObservable(observable: Observable<Resp<List<ComplaintEntity>>>) {
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<ComplaintEntity>>() {
                    override fun onSuccess(data: List<ComplaintEntity>?) {
                        super.onSuccess(data)
                        data?.also {
                            mAdapter.resetItems(it)
                        }
                    }

                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        findViewById<RefreshLayout>(R.id.refresh_layout).finishRefreshing()
                    }
                })
    }

    override fun getLayoutId(): Int {
        return com.global.pay.android.R.layout.activity_order_or_complaint_list
    }

    /**
     * The order goes under "order_detail" and the side flag under "isBuyer"; OrderDetailsActivity
     * reads these keys, and anko's startActivity needs the entity to be a type an intent extra can
     * hold.
     */
    fun jumpOrderDetail(order: OrderEntity) {
        val isBuyer = orderManageType == OrderManageType.BUYER_ORDERS
        startActivity<OrderDetailsActivity>(
                "order_detail" to order,
                "isBuyer" to isBuyer
        )
    }

    /**
     * Like jumpOrderDetail, but the complaint goes under "order_complaint_detail", and buyer means
     * BUYER_COMPLAINTS.
     */
    fun jumpComplaintDetail(complaint: ComplaintEntity) {
        val isBuyer = orderManageType == OrderManageType.BUYER_COMPLAINTS
        startActivity<ComplaintDetailsActivity>(
                "order_complaint_detail" to complaint,
                "isBuyer" to isBuyer
        )
    }
}
