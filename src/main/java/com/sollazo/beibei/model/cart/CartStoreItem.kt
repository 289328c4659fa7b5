/*
 * Forms a merchant header row in an expandable cart list: it reports CartAdapter's store item type
 * and sits at level 0, above its Product children.
 */
package com.sollazo.beibei.model.cart

import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.store.cart.adapter.CartAdapter
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CartStoreItem(val merchantId:String,val merchantName:String) : AbstractExpandableItem<Product?>(), MultiItemEntity {

    override fun getItemType(): Int {
        return CartAdapter.TYPE_CART_STORE
    }

    /**
     * Level 0 marks this as the outermost group in the expandable list.
     */
    override fun getLevel(): Int {
        return 0
    }
}
