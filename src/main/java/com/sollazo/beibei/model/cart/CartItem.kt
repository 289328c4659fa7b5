/*
 * Holds one merchant's group of cart products, where the product list may be null.
 */
package com.sollazo.beibei.model.cart

import com.sollazo.beibei.model.product.Product
import java.io.Serializable

data class CartItem(
        val product: MutableList<Product>?,
        val merchantId: String,
        val merchantName:String
        ):Serializable
