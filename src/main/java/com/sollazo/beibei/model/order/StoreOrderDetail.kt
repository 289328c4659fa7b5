/*
 * Pairs a merchant address with an order that Gson reads from the beibeiOrderEntity key.
 */
package com.sollazo.beibei.model.order

import com.sollazo.beibei.model.address.MerchantAddress
import com.google.gson.annotations.SerializedName

data class StoreOrderDetail(
    val address: MerchantAddress,
    @SerializedName("beibeiOrderEntity")
    val order: StoreOrder
)
