package com.sollazo.wallet.modle

import java.io.Serializable

/**
 *
 *
 * @Description: 资产 model
 */
class WalletAsset(
        val currency: String,
        val image: String?,
        val isOwn: Int,
        val contractAddress: String,
        val symbol: String
) : Serializable
