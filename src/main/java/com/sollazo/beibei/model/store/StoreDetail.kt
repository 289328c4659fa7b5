/*
 * Holds a product list that may be null, not just empty.
 */
package com.sollazo.beibei.model.store

import com.sollazo.beibei.model.product.Product

data class StoreDetail(
    val productList:List<Product>?
)
