/*
 * Holds one product or cart entry, with its prices, time-limited sale figures, stock, merchant
 * details and cart state such as quantity and selection. It implements the adapter library's
 * multi-item interface so that a multi-type list can place it by view type, and Java serialization
 * so that it can be written out whole.
 */
package com.sollazo.beibei.model.product

import com.sollazo.beibei.ui.store.cart.adapter.CartAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Every field is a primitive or a String, so serialization needs no extra handling.
 */
data class Product (
    val id :String,
    var name: String,
    val merchantId :String,
    val merchantName :String,
    var productName: String,
    var bannerImage: String,
    val countDown:Long,
    val timeLimitStart:Long,
    val finalPrice:Float,
    val limitPrice:Float,
    val falsePrice :Float,
    var size : String,
    val timeLimitCount: Int,
    val timeLimitBuyNum: Int,
    val detailImages:String,
    var collor: String,
    var productId :String,
    var styleId:String,
    var singlePrice: Float,
    val totalBuyNum: Int,
    val isLimit:Int,
    var buyNum:Int,
    val productDiscount:String,
    val merchantDiscount:String,
    var account : String,

    var productImage: String,
    var isCheck : Boolean,
    var isShowDel: Boolean,
    var isCollected:Int,

    val totalStock: String,
    var merchantCustomerId: String,
    val currency :String,
    val purchasePrice :Float,
    val profit :Float,
    val postage:Float,
    var postageNum: Int,
    val timeLimitEnd:Long,
    val timeLimitNum: Int,
    val timeLimitPrice: Float,
    val status :Int
): Serializable,
    MultiItemEntity {

    /**
     * Every instance returns the same constant, so the adapter shows each Product with the
     * cart-product view type, whatever its status or flags.
     */
    override fun getItemType(): Int {
        return CartAdapter.TYPE_CART_PRODUCT
    }
}
