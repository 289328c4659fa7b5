/*
 * Shows a shopping cart as store header rows, each followed by its product rows, and reports
 * selection totals to a subclass through abstract callbacks. setCartData wraps each CartItem in a
 * CartStoreItem that holds its products as sub items, then expands them, so the adapter's data
 * becomes one flat list with each product after its store. Checkbox and quantity taps change the
 * Product in place, rebind its row and call computeSelect, which sums the checked products and
 * fires onSelectChanged. setSelectAll and the selection getters read the same flat data, and
 * getSelectedCartItems depends on that store-then-products order.
 */
package com.sollazo.beibei.ui.store.cart.adapter

import android.annotation.SuppressLint
import android.view.View
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.model.cart.CartItem
import com.sollazo.beibei.model.cart.CartStoreItem
import com.sollazo.beibei.model.product.Product
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.android.synthetic.main.list_item_shop_cart.view.*
import kotlinx.android.synthetic.main.list_item_shop_cart_product.view.*

abstract class CartAdapter(var mIsOrder : Boolean) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    companion object {
        /**
         * The two view types; each is tied to its layout in init and picked in convert by
         * holder.itemViewType.
         */
        val TYPE_CART_STORE = 0
        val TYPE_CART_PRODUCT = 1
    }

    init {
        addItemType(TYPE_CART_STORE, R.layout.list_item_shop_cart)
        addItemType(TYPE_CART_PRODUCT, R.layout.list_item_shop_cart_product)
        setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            when (item) {
                is Product -> {
                    onProductClick(item)
                }
                is CartStoreItem -> {
                    // Store rows report only the merchant id; other entity types are ignored.
                    onStoreClick(item.merchantId)
                }
            }
        }
        setOnItemLongClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            when (item) {
                is Product -> {
                    onProductLongClick(item)
                }
            }
            // Returning true marks the long press as handled for every row, including store rows
            // that have no long-press action.
            true
        }
    }

    fun setCartData(list: List<CartItem>) {
        setNewData(list.map { cartItem ->
            CartStoreItem(cartItem.merchantId, cartItem.merchantName).apply {
                cartItem.product?.forEach { addSubItem(it) }
            }
        })
        // Expanding puts every product into data right after its store, and computeSelect and the
        // selection getters depend on that order.
        expandAll()
        computeSelect()
    }

    @SuppressLint("SetTextI18n", "WrongConstant")
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        with(holder.itemView) {
            when (holder.itemViewType) {
                TYPE_CART_STORE -> {
                    item as CartStoreItem
                    cart_item_store_name.text = item.merchantName
                }
                TYPE_CART_PRODUCT -> {
                    item as Product
                    // In order mode the row shows a fixed "X<buyNum>" label and hides the checkbox
                    // and the quantity stepper; otherwise it does the reverse. Both branches set
                    // every visibility because rows are recycled.
                    if (mIsOrder){
                        cart_item_product_checkbox.visibility = View.GONE
                        product_buy_number.visibility = View.VISIBLE
                        product_buy_number.text = "X" + item.buyNum
                        layout_number.visibility = View.GONE
                    } else{
                        cart_item_product_checkbox.visibility = View.VISIBLE
                        product_buy_number.visibility = View.GONE
                        layout_number.visibility = View.VISIBLE
                    }

                    cart_item_product_checkbox.isChecked = item.isCheck
                    // Listeners are set again on each bind so they capture the product this row
                    // now shows; after the flag flips, the row is rebound and the totals are
                    // recomputed.
                    cart_item_product_checkbox.setOnClickListener {
                        item.isCheck = !item.isCheck
                        notifyItemChanged(holder.adapterPosition)
                        computeSelect()
                    }
                    // productImage may hold several images separated by "|"; only the first is
                    // loaded, and a null string passes null.
                    cart_item_product_image.loadImage(item.productImage?.split("|")?.getOrNull(0));
                    cart_item_product_name.text = item.productName
                    cart_item_product_color.text = item.collor
                    cart_item_product_size.text = item.size
                    // isLimit == 1 picks limitPrice over singlePrice, the same rule computeSelect
                    // uses for totals.
                    if (item.isLimit == 1) {
                        cart_item_product_real_price.text = item.currency + " " + item.limitPrice
                    } else {
                        cart_item_product_real_price.text = item.currency + " " + item.singlePrice
                    }

                    // The original price is shown only when it is positive.
                    if (item.falsePrice > 0) {
                        cart_item_product_orin_price.visible()
                        cart_item_product_orin_price.text = item.currency + " " + item.falsePrice
                    } else {
                        cart_item_product_orin_price.gone()
                    }
                    cart_item_product_buy_number.text = item.buyNum.toString()
                    // Disabling decrease at 1 keeps the stepper from taking buyNum below 1;
                    // increase has no upper bound here.
                    cart_item_product_decrease.isEnabled = item.buyNum > 1
                    cart_item_product_decrease.setOnClickListener {
                        item.buyNum--
                        notifyItemChanged(holder.adapterPosition)
                        computeSelect()
                    }
                    cart_item_product_increase.setOnClickListener {
                        item.buyNum++
                        notifyItemChanged(holder.adapterPosition)
                        computeSelect()
                    }
                }
            }
        }

    }

    fun setSelectAll(isSelectAll: Boolean) {
        // Only product rows change, because store headers carry no check state.
        data.filterIsInstance<Product>().onEach { it.isCheck = isSelectAll }
        notifyDataSetChanged()
        computeSelect()
    }

    // Example: checked products with buyNum 2 at singlePrice 10.5 and buyNum 1 at limitPrice 5
    // (isLimit 1) give a total of 26.0 and a count of 2. isAllSelected is true only if these are
    // the only products. With nothing checked it reports false, 0 and 0.
    fun computeSelect() {
        val selectList = data.filter { it is Product && it.isCheck }
        if (selectList.isEmpty()) {
            onSelectChanged(false, 0f, selectList.size)
        } else {
            val total = selectList.map { (it as Product).let { product ->
                if (product.isLimit == 1){
                    product.buyNum * product.limitPrice
                } else{
                    product.buyNum * product.singlePrice
                }
            }
            }.sum()
            onSelectChanged(
                selectList.size == data.filterIsInstance<Product>().size,
                total,
                selectList.size
            )
        }
    }

    fun getSelectedProductIdList(): List<String> {
        return data.filter { it is Product && it.isCheck }.map { (it as Product).id }
    }

    fun getSelectedCartItems(): List<CartItem> {
        val list = mutableListOf<CartItem>()
        // Products follow their store in the flattened data, so each checked product goes to the last store added
        data.forEach {
            when (it) {
                is CartStoreItem -> {
                    list.add(CartItem(mutableListOf(), it.merchantId, it.merchantName))
                }
                is Product -> {
                    if (it.isCheck) {
                        // Each checked product is added to the list of the most recently added
                        // store.
                        list.last().product?.add(it)
                    }
                }
            }
        }
        // Stores with no checked products are dropped, so a store appears only if something under
        // it was selected.
        return list.filter { it.product?.size ?: 0 > 0 }
    }

    abstract fun onStoreClick(merchantId: String)
    abstract fun onProductClick(product: Product)
    abstract fun onProductLongClick(product: Product)
    // isAllSelected compares the checked count with the count of all products in data.
    abstract fun onSelectChanged(isAllSelected: Boolean, totalPrice: Float, number: Int)

}
