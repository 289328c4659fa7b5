/*
 * Shows the order confirmation screen: the cart items passed in the intent, the totals, a delivery
 * address and a choice of payment method, and then submits the order. The address comes from the
 * view model's default address at start, or from AddressManageActivity when the user picks one,
 * and setMerchantAddressInfo stores its id in mAddressId. Submitting requires that id and goes
 * through PayHelper with the platform that matches selectedIndex. The payment adapter changes
 * selectedIndex. PayHelper's callbacks finish the screen and open the order list.
 */
package com.sollazo.beibei.ui.store.product

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.ICommandExecutor
import com.sollazo.base.ext.format2Decimals
import com.sollazo.base.view.BaseScrollView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.server.OrderApis
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.address.MerchantAddress
import com.sollazo.beibei.model.cart.CartItem
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.model.store.type.Payment
import com.sollazo.beibei.module.pay.PayHelper
import com.sollazo.beibei.module.pay.SelfPay
import com.sollazo.beibei.ui.store.address.AddressManageActivity
import com.sollazo.beibei.ui.store.cart.adapter.CartAdapter
import com.sollazo.beibei.ui.store.fragment.BalanceShowFragment
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.ui.store.order.OrderListActivity
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.pay.AbsPayPlatform
import com.sollazo.pay.alipay.AliPay
import com.sollazo.pay.wx.WXPay
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.alert
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

/**
 * Also takes commands through ICommandExecutor, and VERIFY_IDENTITY opens a verification dialog.
 */
class ConfirmOrderMsgActivity : BaseActivity(), ICommandExecutor {

    /**
     * Holds the adapter position of the checked payment row. reqSaveOrder maps it to a platform
     * and also sends it as payType.
     */
    private var selectedIndex = 0
    /**
     * The first delegate callback opens the order list with status "1", the second with "0". Both
     * finish this screen.
     */
    private val mPayHelper: PayHelper by lazy {
        PayHelper(this).apply {
            setPayDelegate(
                { jumpOrderList(true) },
                { jumpOrderList(false) })
        }
    }
    private val mProductVM: ProductVM by lazy { ProductVM() }
    private var mAddressId: String = ""
    /**
     * Requires the caller to put a List of CartItem under "cartItemList". The cast is unchecked,
     * and because it is lazy it is first read when the currency is built in initWidgets.
     */
    private val mCartItemList: List<CartItem> by lazy {
        intent.getSerializableExtra("cartItemList") as List<CartItem>
    }
    /**
     * Takes the currency of the first product of the first cart item. If either list is empty or
     * null, it falls back to an empty string, so the totals show no currency prefix.
     */
    private val mCurrency: String by lazy {
        mCartItemList.getOrNull(0)?.product?.getOrNull(0)?.currency ?: ""
    }
    private val mAdapter by lazy {
        object : CartAdapter(true) {
            override fun onStoreClick(merchantId: String) {
                startActivity<StoreDetailActivity>(
                    "merchantId" to merchantId
                )
            }

            override fun onProductClick(product: Product) {
                // 点击进入商品详情
                startActivity<ProductDetailActivity>("productId" to product.id)
            }

            override fun onProductLongClick(product: Product) {

            }

            // 更新总价
            override fun onSelectChanged(isAllSelected: Boolean, totalPrice: Float, number: Int) {
                findViewById<TextView>(R.id.order_total_money_tv).text = Html.fromHtml("共" + number + "件商品" + "," + "合计：" + "<font " + "color= '#FF4F20'" + ">" + "￥" + totalPrice + "</font>")
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_confirm_order_msg

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // Scrolls back to the top so the screen opens at the address section.
        findViewById<BaseScrollView>(R.id.scrollView_iv).smoothScrollTo(0, 0)
        findViewById<BaseTitleBar>(R.id.confirm_title_bar).setTitleBarDelegate({
            finish()
        })
        // One click handler serves all three views. Request codes 100 and 200 both open address
        // management in pick mode and are handled the same way on return.
        this.setViewClick(R.id.add_address_tv, R.id.item_receive_address, R.id.submit_order_tv) {
            when (it) {
                R.id.add_address_tv -> {
                    startActivityForResult<AddressManageActivity>(100, "checkedAddress" to true)
                }
                R.id.item_receive_address -> {
                    startActivityForResult<AddressManageActivity>(200, "checkedAddress" to true)
                }
                R.id.submit_order_tv -> {
                    // An order cannot be submitted until an address has set mAddressId. Only after
                    // that does the confirm dialog appear.
                    if (TextUtils.isEmpty(mAddressId)) {
                        toast("请选择地址")
                    } else {
                        alert("确认提交订单?") {
                            positiveButton(android.R.string.yes) {
                                reqSaveOrder()
                            }
                            negativeButton(android.R.string.cancel) {}
                        }.show()
                    }
                }
            }
        }

        // A missing or non-numeric extra gives null here instead of an exception.
        val totalAmount = intent.getStringExtra("totalAmt")?.toFloatOrNull()?.format2Decimals()
        val totalPostage = intent.getStringExtra("totalPostage")?.toFloatOrNull()?.format2Decimals()
        findViewById<TextView>(R.id.sum_money_tv)?.text = Html.fromHtml("合计：" + "<font " + "color= '#FF4F20'" + ">" + mCurrency + " " + totalAmount + "(邮费: " + mCurrency + " " + totalPostage + " )</font>")
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Asks for the default address first. The answer arrives in a callback, so the address
        // views can change after the lists are bound.
        reqDefaultAddress()
        findViewById<RecyclerView>(R.id.recycler_view_cart_item).adapter = mAdapter
        mAdapter.setCartData(mCartItemList)

        findViewById<RecyclerView>(R.id.recycler_view_payment).adapter = mPaymentAdapter
        // Lists every Payment value except ITEM_TWO and ITEM_THREE. The row positions that remain
        // are what selectedIndex refers to.
        mPaymentAdapter.setNewData(Payment.values().toList().filter { it != Payment.ITEM_TWO && it != Payment.ITEM_THREE })

        // Puts BalanceShowFragment into the fragment_balance container through the framework
        // fragment manager.
        fragmentManager.beginTransaction().replace(R.id.fragment_balance, BalanceShowFragment()).commit()

    }

    private fun reqSaveOrder() {
        // Flattens the products of all cart items into one list. A cart item with a null product
        // list adds nothing. For example, items with 2 and 1 products give 3 entries.
        val list = ArrayList<Product>().apply {
            mCartItemList.forEach {
                addAll(it.product ?: listOf())
            }
        }
        // Position 1 selects AliPay, 2 selects WXPay, and any other position, including 0, selects
        // SelfPay.
        val payPlatform: AbsPayPlatform = when (selectedIndex) {
            1 -> AliPay(this)
            2 -> WXPay(this)
            else -> SelfPay(this)
        }
        mPayHelper.pay(
            OrderApis.SAVE_ORDER,
            mutableMapOf(
                "productList" to list.map {
                    // Each product becomes a map of strings. The numeric buyNum and postageNum are
                    // converted with toString.
                    mapOf(
                            "productId" to it.productId,
                            "styleId" to it.styleId,
                            "buyNum" to it.buyNum.toString(),
                            "postageNum" to it.postageNum.toString())
                },
                "addressId" to mAddressId,
                "payType" to selectedIndex.toString()),
                payPlatform)
    }

    /**
     * Passes the result to OrderListActivity as "1" or "0" and closes this screen so the user does
     * not return to the submitted order.
     */
    private fun jumpOrderList(isSuccess: Boolean) {
        val status = if (isSuccess) {
            "1"
        } else {
            "0"
        }
        startActivity<OrderListActivity>("status" to status)
        finish()
    }

    @SuppressLint("WrongConstant")
    private fun reqDefaultAddress() {
        // The second callback argument may be null. setMerchantAddressInfo then shows the
        // add-address prompt.
        mProductVM.defaultAddress { _, merchantAddress ->
            setMerchantAddressInfo(merchantAddress)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMerchantAddress(merchantAddress: MerchantAddress) {
        findViewById<TextView>(R.id.receiver_name_tv).text = "收货人：" + merchantAddress.receivedPeople
        findViewById<TextView>(R.id.phone_tv).text = merchantAddress.phone
        findViewById<TextView>(R.id.default_address_tv).text = "收货地址：" + merchantAddress.address
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK result carrying a "merchantAddress" extra updates the address. A
        // cancelled pick leaves the current one in place.
        if (resultCode == Activity.RESULT_OK) {
            // 更新地址、手机、收货人
            when (requestCode) {
                100, 200 -> {
                    (data?.getSerializableExtra("merchantAddress") as MerchantAddress?)?.let {
                        setMerchantAddressInfo(it)
                    }
                }
            }
        }
    }

    private fun setMerchantAddressInfo(merchantAddress: MerchantAddress?) {
        // With no address, the add button is shown and the address row hidden. mAddressId keeps
        // any earlier value.
        if (merchantAddress == null) {
            findViewById<TextView>(R.id.add_address_tv).visibility = View.VISIBLE
            findViewById<View>(R.id.item_receive_address).visibility = View.GONE
        } else {
            // Storing the id here is what enables submit. The edit controls in the address row are
            // hidden because this screen only displays the chosen address.
            mAddressId = merchantAddress.id
            findViewById<TextView>(R.id.add_address_tv).visibility = View.GONE
            findViewById<View>(R.id.item_receive_address).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.layout_address_edit).visibility = View.GONE
            setMerchantAddress(merchantAddress)
        }
    }

    override fun onReceiveCommand(command: Command, data: Any?) {
        when (command) {
            Command.VERIFY_IDENTITY -> {
                // Loads the dialog class by name at run time and builds it with this activity and
                // the current mAddressId. The as? cast means it is shown only if the instance is a
                // Dialog.
                val dialog = Class.forName("com.caldazo.pay.android.controller.region.purchase.VerifyDialog").getConstructor(Context::class.java, String::class.java).newInstance(this, mAddressId) as? Dialog
                dialog?.show()
            }
            else -> {}
        }
    }

    // ######### Adapter #########

    private val mPaymentAdapter: BaseQuickAdapter<Payment, BaseViewHolder> =
        object : BaseQuickAdapter<Payment, BaseViewHolder>(R.layout.list_item_payment) {
            @SuppressLint("RestrictedApi")
            override fun convert(holder: BaseViewHolder, item: Payment) {
                // Binds each row's icon and the text from I18nPref for the payment's i18n code.
                holder.itemView.apply {
                    findViewById<ImageView>(R.id.iv_payment_icon).setImageResource(item.image)
                    findViewById<TextView>(R.id.tv_payment_name).text = I18nPref.codeText(item.paymentI18nCode)
                    findViewById<CheckedTextView>(R.id.iv_payment_checked).isChecked = item.isChecked
                    // The check mark follows selectedIndex, so exactly one row, the one at that
                    // adapter position, appears checked.
                    findViewById<CheckedTextView>(R.id.iv_payment_checked).isChecked = selectedIndex == holder.adapterPosition

                    // Tapping either the check mark or the whole row selects that position.
                    // notifyDataSetChanged rebinds every row so the previous check mark clears.
                    findViewById<CheckedTextView>(R.id.iv_payment_checked).setOnClickListener {
                        selectedIndex = holder.adapterPosition
                        notifyDataSetChanged()
                    }
                    setOnClickListener {
                        selectedIndex = holder.adapterPosition
                        notifyDataSetChanged()
                    }
                }
            }
        }

}
