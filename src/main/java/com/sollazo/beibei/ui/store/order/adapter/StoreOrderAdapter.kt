/*
 * Binds store orders into list rows and, from each order's status and whether the viewer is the
 * seller, decides which action buttons the row shows. Button actions either open another screen or
 * ask for confirmation and then call the order view model. After a successful cancel or receipt
 * the list is not edited here; a STORE_ORDER_STATUS_CHANGED command is broadcast instead. Paging
 * runs through setDataEasy and the abstract onLoadMore. Payment takes two steps: pay opens a
 * chooser for a result, and the host activity must forward its onActivityResult here so that
 * reqPay can start the chosen platform.
 */
package com.sollazo.beibei.ui.store.order.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.View
import android.widget.TextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.ext.format2Decimals
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.api.server.OrderApis
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.I18nTextView
import com.sollazo.beibei.model.order.StoreOrder
import com.sollazo.beibei.module.pay.PayHelper
import com.sollazo.beibei.module.pay.SelfPay
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.store.order.DispatchActivity
import com.sollazo.beibei.ui.store.order.OrderDetailActivity
import com.sollazo.beibei.ui.store.order.ShareOrderActivity
import com.sollazo.beibei.ui.store.product.ChoosePaymentActivity
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.sollazo.beibei.ui.store.publish.type.StoreRequestCode
import com.sollazo.beibei.viewmodel.OrderVM
import com.sollazo.pay.AbsPayPlatform
import com.sollazo.pay.alipay.AliPay
import com.sollazo.pay.wx.WXPay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

/**
 * When isDetail is true, a row click opens the product rather than the order, and load-more is
 * never registered.
 */
abstract class StoreOrderAdapter(private val activity: Activity, private val isSeller: Boolean, private val isDetail: Boolean = false) : BaseQuickAdapter<StoreOrder, BaseViewHolder>(R.layout.list_item_store_order){
    
    /**
     * Created lazily, so the view model exists only once a cancel or receipt is confirmed.
     */
    private val mOrderVM by lazy { OrderVM() }
    
    /**
     * Receives the count of rows the adapter already holds when the user scrolls to the end.
     */
    abstract fun onLoadMore(dataSize: Int)
    
    /**
     * 简单设置数据列表
     */
    fun setDataEasy(startNo: Int, respState: RespState, list: List<StoreOrder>){
        // On a failed response the current rows are kept and only the footer switches to its
        // failed state.
        if(respState == RespState.OK){
            
            // A startNo of 0 means a fresh first page, so the old rows are replaced rather than
            // appended to.
            if(startNo == 0){
                setNewData(list)
            }
            else{
                addData(list)
            }
            
            val size = list.size
            
            // A page shorter than a full page ends paging. With pageSize 20, a list of 12 calls
            // loadMoreEnd, while a list of 20 calls loadMoreComplete and allows another request.
            if(size < AppPref.pageSize){
                loadMoreEnd()
            }
            else{
                loadMoreComplete()
            }
        }
        else{
            loadMoreFail()
        }
    }
    
    init {
        
        if(!isDetail){
            setOnLoadMoreListener {
                mData.size.let {
                    // More is requested only once at least one full page is loaded. With pageSize
                    // 20 and 8 rows, scrolling to the end does nothing.
                    if(it >= AppPref.pageSize){
                        onLoadMore(it)
                    }
                }
            }
        }
        
        // getItem yields null for a position outside the data, in which case the click is ignored.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { item ->
                if(isDetail){
                    activity.startActivity<ProductDetailActivity>("productId" to item.productId)
                }
                else{
                    activity.startActivity<OrderDetailActivity>("orderId" to item.id, "isSeller" to isSeller)
                }
            }
        }
    }
    
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: StoreOrder) {
        
        with(holder.itemView){
            /** 订单号 */
            findViewById<TextView>(R.id.list_item_store_order_number)?.let {
                it.text = item.orderNo
            }
            
            /** 状态 */
            findViewById<I18nTextView>(R.id.list_item_store_order_status)?.let {
                // Maps the order status to a translation code. Any status outside 0 to 5 passes
                // -1.
                val code = when(item.status){
                    0 -> 6009 //待付款
                    1 -> 6010 //待发货
                    2 -> 2206
                    3 -> 6011 //待收货
                    4 -> 6012 //待评价
                    5 -> 3381
                    else -> -1
                }
                it.textI18nCode(code)
            }
            
            /** 图片 */
            findViewById<BaseImageView>(R.id.list_item_store_order_image)?.let {
                it.loadImage(item.styleImage)
            }
            
            /** 商品名称 */
            findViewById<TextView>(R.id.list_item_store_order_name)?.let {
                it.text = item.productName
            }
            
            /** 颜色 */
            findViewById<TextView>(R.id.list_item_store_order_color)?.let {
                it.text = "${I18nPref.codeText(6042, "颜色")}: ${item.color}"
            }
            
            /** 尺寸 */
            findViewById<TextView>(R.id.list_item_store_order_size)?.let {
                it.text = "${I18nPref.codeText(6094, "尺寸")}: ${item.size}"
            }
            
            /** 价格 */
            findViewById<TextView>(R.id.list_item_store_order_price)?.let {
                it.text = item.currency + " " + item.productPrice.format2Decimals()
            }
            
            /** 假价 */
            findViewById<BaseTextView>(R.id.list_item_store_order_false_price)?.let {
                // The text is set even when the view is hidden, so a recycled row never shows a
                // stale value once it becomes visible again.
                it.visibleOrGone(item.falsePrice > 0)
                it.text = item.currency + " " + item.falsePrice.format2Decimals()
            }

            /** 购买数量 */
            findViewById<TextView>(R.id.list_item_store_order_buy_number)?.let {
                it.text = "×${item.productQty}"
            }
            
            /** 邮费 */
            findViewById<TextView>(R.id.list_item_store_order_postage)?.let {
                // Postage appears only when it is above zero. Its "邮费" label is hard-coded, unlike
                // the translated labels above.
                it.visibleOrGone(item.totalPostage > 0)
                it.text = "邮费：${item.currency} ${item.totalPostage.format2Decimals()}"
            }
            
            /** 合计 */
            findViewById<TextView>(R.id.list_item_store_order_total_price)?.let {
                
                // The total is rendered as HTML so that currency and amount show in the accent
                // color. amt is printed as given, without format2Decimals.
                it.text = Html.fromHtml("${I18nPref.codeText(3367, "合计")}: <font color='#FF4F20'>${item.currency} ${item.amt}</font>")
            }
            
            /** 用户左侧按钮 */
            val visible1: Boolean = when(item.status){
                0 -> !isSeller
                else -> false
            }
            
            // Captured into a local so the click lambdas keep this row's id even after the holder
            // is rebound.
            val orderId = item.id
            
            val cancelView = findViewById<I18nTextView?>(R.id.list_item_store_order_cancel)
            cancelView?.visibleOrGone(visible1)
            // The listener is set whatever the visibility, because rows are recycled and a hidden
            // button then simply cannot be tapped.
            cancelView?.setOnClickListener {
                cancel(orderId)
            }
    
            /** 右侧按钮 */
            val code2: Int
            // Holds the right-button action, and null hides the button. Status 0 lets the buyer
            // pay, 1 lets the seller dispatch, 3 lets the buyer confirm receipt and 4 lets the
            // buyer show the order. Status 2, status 5 and the other role get no action.
            val dialog: (() -> Unit)?
            when(item.status){
                0 -> {
                    code2 = 1182
                    dialog = if(!isSeller){ { pay(orderId) } } else null
                }
                1 -> {
                    code2 = 3156
                    dialog = if(isSeller){ { dispatch(orderId, item.orderNo) } } else null
                }
                3 -> {
                    code2 = 3418
                    dialog = if(!isSeller){ { confirmReceive(orderId) } } else null
                }
                4 -> {
                    code2 = 3355
                    dialog = if(!isSeller){ { showOrder(orderId, item.productId, item.styleImage) } } else null
                }
                else -> {
                    code2 = 0
                    dialog = null
                }
            }
            
            val dealView = findViewById<I18nTextView?>(R.id.list_item_store_order_deal)
            // Visibility follows dialog alone, so when code2 is 0 the button is already gone.
            dealView?.visibleOrGone(dialog != null)
            dealView?.textI18nCode(code2)
            dealView?.setOnClickListener {
                dialog?.invoke()
            }
        }
        
    }
    
    private fun pay(orderId: String){
        EasyDialog(activity).setTitleI18nCode(6044)
                .setConfirm {
                    // The chosen payment type returns through onActivityResult under
                    // SELECT_PAY_TYPE, carrying the orderId back with it.
                    activity.startActivityForResult<ChoosePaymentActivity>(
                            StoreRequestCode.SELECT_PAY_TYPE,
                            "orderId" to orderId
                    )
                }
                .show()
    }
    
    private fun cancel(orderId: String){
        EasyDialog(activity).setTitleI18nCode(2494)
                .setConfirm {
                    // Only an OK response broadcasts the change; any other state is dropped
                    // without feedback.
                    mOrderVM.cancelOrder(orderId){ respState ->
                        if(respState == RespState.OK){
                            CommandClient.sendCommand(Command.STORE_ORDER_STATUS_CHANGED)
                        }
                    }
                }
                .show()
    }
    
    private fun dispatch(orderId: String, orderNo: String){
        // Opens the dispatch screen straight away, with no confirmation dialog.
        activity.startActivity<DispatchActivity>(
                "orderId" to orderId,
                "orderNo" to orderNo
        )
    }
    
    private fun confirmReceive(orderId: String){
        EasyDialog(activity).setTitleI18nCode(6047)
                .setConfirm {
                    mOrderVM.receiptOrder(orderId) { respState ->
                        if(respState == RespState.OK){
                            CommandClient.sendCommand(Command.STORE_ORDER_STATUS_CHANGED)
                        }
                    }
                }
                .show()
    }
    
    private fun showOrder(orderId: String, productId: String, productImage: String){
        activity.startActivity<ShareOrderActivity>(
                "orderId" to orderId,
                "productId" to productId,
                "productImage" to productImage
        )
    }
    
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        
        // A cancelled chooser or a missing intent leaves the order untouched.
        if(resultCode != Activity.RESULT_OK || data == null){
            return
        }
        when(requestCode){
            StoreRequestCode.SELECT_PAY_TYPE -> {
                // A missing orderId extra becomes an empty string, and a missing payType becomes
                // 0.
                reqPay(data.getStringExtra("orderId") ?: "", data.getIntExtra("payType", 0))
            }
        }
    }
    
    private fun reqPay(orderId: String, payType: Int){
    
        // payType 1 selects AliPay and 2 selects WXPay. Anything else, including the default 0,
        // falls back to SelfPay.
        val platform: AbsPayPlatform = when(payType){
            1 -> AliPay(activity)
            2 -> WXPay(activity)
            else -> SelfPay(activity)
        }
    
        // Resumes payment of an existing order through CONTINUE_ORDER, sending payType as a
        // string.
        mPayHelper.pay(OrderApis.CONTINUE_ORDER, mutableMapOf(
                "orderId" to orderId,
                "payType" to payType.toString()), platform)
    }
    
    /**
     * Built on the first reqPay. The lambda given to setPayDelegate broadcasts the status-changed
     * command whenever PayHelper invokes it.
     */
    private val mPayHelper by lazy {
        PayHelper(activity).apply {
            setPayDelegate({
                CommandClient.sendCommand(Command.STORE_ORDER_STATUS_CHANGED)
            })
        }
    }
    
}
