package com.sollazo.wallet.modle

/**
 *
 *
 * @Description: 通讯录数据 model
 */
data class WalletContact(
        val friendNickName: String,
        val friendAvatar: String,
        val walletList: List<Wallet>
)
