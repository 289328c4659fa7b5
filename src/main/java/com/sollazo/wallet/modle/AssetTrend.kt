/*
 * Data holder pairing a balance and a rate with a Long createDate.
 */
package com.sollazo.wallet.modle

class AssetTrend(
        val balance: Float,
        val rate: Float,
        val createDate:Long
)
