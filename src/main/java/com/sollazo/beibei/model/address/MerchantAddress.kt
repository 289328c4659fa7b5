/*
 * Holds one merchant address with recipient, phone and an Int default flag, and is Serializable so
 * Java serialization can write it whole.
 */
package com.sollazo.beibei.model.address

import java.io.Serializable

data class MerchantAddress(
        val address: String,
        val zipCode: String,
        val phone: String,
        val receivedPeople:String,
        val defaultAddress: Int,
        val id:String
) : Serializable
