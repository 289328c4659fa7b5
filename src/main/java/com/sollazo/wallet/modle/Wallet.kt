package com.sollazo.wallet.modle

import java.io.Serializable

/**
 *
 *
 * @Description: 钱包对象
 */
data class Wallet(
        val id: String,
        val address: String,
        val name: String,
        val balance: Float
) : Serializable {
    // 选中状态
    var isChecked = false
}
