/*
 * Shows the shopping cart list and lets the user select, buy or delete items. On each resume,
 * ProductVM loads the cart, and the screen switches between the item list and a recommended-goods
 * panel depending on whether the cart is empty. The title bar's right text acts as the state of an
 * edit toggle that swaps the submit button for a delete button. Every delete path goes through a
 * confirmation dialog, then a delete request, then a reload of the list. Selection totals come
 * back from the adapter through onSelectChanged.
 */
package com.sollazo.beibei.ui.store.cart

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import com.sollazo.base.view.BaseScrollView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.App
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.store.cart.adapter.CartAdapter
import com.sollazo.beibei.ui.store.fragment.RecommendGoodsFragment
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.ui.store.product.ConfirmOrderMsgActivity
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.sollazo.beibei.viewmodel.OrderVM
import com.sollazo.beibei.viewmodel.ProductVM
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 购物车
 */
class CartActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_cart

    private val mProductVM: ProductVM by lazy { ProductVM() }
    private val mOrderVM: OrderVM by lazy { OrderVM() }

    /**
     * The anonymous CartAdapter subclass sends its row events back into this activity: store and
     * product taps open detail screens, a long press asks to delete that one product, and
     * selection changes update the footer.
     */
    private val mAdapter by lazy {
        object : CartAdapter(false) {
            override fun onStoreClick(merchantId: String) {
                // 跳转到店铺详情
                startActivity<StoreDetailActivity>("merchantId" to merchantId)
            }

            @SuppressLint("WrongConstant")
            override fun onSelectChanged(isAllSelected: Boolean, totalPrice: Float, number: Int) {
                // Keeps the select-all box in step with the adapter, so deselecting any single row
                // also unchecks it.
                findViewById<CheckBox>(R.id.all_checked_box).isChecked = isAllSelected
                // The total is built as HTML so that only the price is coloured; for example,
                // totalPrice 12.5 renders as "合计：￥12.5" with the amount in the accent colour.
                findViewById<TextView>(R.id.total_tv).text = Html.fromHtml("合计：" + "<font color= '#FF4F20'>￥" + totalPrice + "</font>")
                // The item-count summary is shown only when every item is selected; in other cases
                // it is hidden, although its text is still refreshed below.
                if (isAllSelected) {
                    findViewById<TextView>(R.id.total_money_tv).setVisibility(View.VISIBLE)
                } else {
                    findViewById<TextView>(R.id.total_money_tv).setVisibility(View.GONE)
                }
                // For example, number 3 and totalPrice 12.5 give "共3件商品,合计：￥12.5".
                findViewById<TextView>(R.id.total_money_tv).text = Html.fromHtml("共" + number + "件商品,合计：" + "<font color= '#FF4F20'>￥" + totalPrice + "</font>")
            }

            override fun onProductClick(product: Product) {
                // 跳转到商品详情
                startActivity<ProductDetailActivity>("productId" to product.productId)
            }

            override fun onProductLongClick(product: Product) {
                // Deletion uses the product's id field, while opening the detail screen uses
                // productId, so these two fields are not interchangeable.
                isDelProduct(listOf(product.id))
            }
        }
    }

    private val mDivider: HorizontalDividerItemDecoration by lazy {
        HorizontalDividerItemDecoration.Builder(this).color(resources.getColor(R.color.app_bg))
                .size(dip(10))
                .build()
    }

    @SuppressLint("WrongConstant")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        // The right text is compared against its two literal values to decide the mode, so any
        // other text, such as the empty string set for an empty cart, makes a tap do nothing.
        findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleBarDelegate({ finish() }
                , onClickRightText = {
            if ("编辑全部" == findViewById<BaseTitleBar>(R.id.cart_title_bar).titleTextRight) {
                // Entering edit mode hides the total and the submit button and shows the delete
                // button instead.
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleTextRight("完成")
                findViewById<TextView>(R.id.total_tv).setVisibility(View.GONE)
                findViewById<BaseTextView>(R.id.submit_order_tv).setVisibility(View.GONE)
                findViewById<BaseTextView>(R.id.delete_order_tv).setVisibility(View.VISIBLE)
            } else if ("完成" == findViewById<BaseTitleBar>(R.id.cart_title_bar).titleTextRight) {
                // Leaving edit mode restores the total and the submit button and hides the delete
                // button.
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleTextRight("编辑全部")
                findViewById<TextView>(R.id.total_tv).setVisibility(View.VISIBLE)
                findViewById<BaseTextView>(R.id.submit_order_tv).setVisibility(View.VISIBLE)
                findViewById<BaseTextView>(R.id.delete_order_tv).setVisibility(View.GONE)
            }
        })
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Adapter
        findViewById<RecyclerView>(R.id.cart_recycler_view).apply {
            adapter = mAdapter
        }
        // A single handler serves the go-shopping, submit and delete buttons, branching on the
        // clicked view id.
        setViewClick(R.id.submit_order_tv, R.id.go_buy_tv, R.id.delete_order_tv) {
            if (it == R.id.go_buy_tv) {
                // 回到首页
                App.instance.backToMain()
            } else if (it == R.id.submit_order_tv) {
                // An empty selection stops here with a toast, so prepareOrder is never called with
                // no products.
                val cartItems = mAdapter.getSelectedCartItems()
                if (cartItems.isEmpty()) {
                    toast("请选择购买产品")
                    return@setViewClick
                }
                // 提交确认信息
                mOrderVM.prepareOrder(cartItems.flatMap { item -> item.product.orEmpty() }) { productAmt, totalPostage, totalAmt ->
                    startActivity<ConfirmOrderMsgActivity>("cartItemList" to cartItems, "productAmt" to productAmt,
                            "totalPostage" to totalPostage, "totalAmt" to totalAmt)
                }
            } else if (it == R.id.delete_order_tv) {
                // Like the long press, this goes through isDelProduct, so a confirmation is always
                // shown before any request is sent.
                val productIdList = mAdapter.getSelectedProductIdList()
                if (productIdList.isEmpty()) {
                    toast("请选择要删除的产品")
                    return@setViewClick
                }
                isDelProduct(productIdList)
            }
        }

        //全选中
        findViewById<CheckBox>(R.id.all_checked_box).setOnClickListener {
            // The listener runs after the box has toggled, so isChecked already holds the new
            // state that is pushed to the adapter.
            mAdapter.setSelectAll(findViewById<CheckBox>(R.id.all_checked_box).isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here means that changes made on other screens, such as after an order, appear
        // when the user returns.
        refreshList()
    }

    @SuppressLint("WrongConstant")
    private fun reqGetShoppingCartList() {
        // The first callback argument is ignored and only the list size decides which view is
        // shown.
        mProductVM.getShoppingCartList { _, list ->
            if (list.size < 1) {
                // For an empty cart, the recommendation scroll view is shown, the edit toggle is
                // disabled by clearing its text, and a fresh RecommendGoodsFragment replaces the
                // container on every reload.
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleText("购物车")
                findViewById<LinearLayout>(R.id.frame_recommend_goods).setVisibility(View.GONE)
                findViewById<BaseScrollView>(R.id.recommend_scrollView).setVisibility(View.VISIBLE)
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleTextRight("")
                fragmentManager.beginTransaction().replace(R.id.recommend_goods_container,
                        RecommendGoodsFragment()).commit()
            } else {
                mAdapter.setCartData(list)
                // For a non-empty cart, the title shows the number of entries in the list, and the
                // edit toggle is reset to its non-editing text.
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleText("购物车(${list.size})")
                findViewById<LinearLayout>(R.id.frame_recommend_goods).setVisibility(View.VISIBLE)
                findViewById<BaseScrollView>(R.id.recommend_scrollView).setVisibility(View.GONE)
                findViewById<BaseTitleBar>(R.id.cart_title_bar).setTitleTextRight("编辑全部")
            }
        }
    }

    internal fun reqDeleteShoppingCart(cartId: List<String>) {
        mProductVM.deleteShoppingCart(cartId) { respState ->
            if (respState == RespState.OK) {
                toast("删除成功")
                refreshList()
            } else {
                toast("删除失败")
            }
        }
    }

    // 刷新列表
    private fun refreshList() {
        reqGetShoppingCartList()
    }

    fun isDelProduct(id: List<String>) {
        // Confirming sends the delete request; cancelling closes the dialog without doing anything
        // else.
        alert("是否删除该商品？") {
            positiveButton(android.R.string.yes) {
                reqDeleteShoppingCart(id)
            }
            negativeButton(android.R.string.no) {}
        }.show()
    }

}
