/*
 * Groups four string constants in a companion object, readable without an instance.
 */
package com.sollazo.wallet.modle.type

class WalletIntentExtra {

    companion object {
        val WALLET = "wallet"
        val WALLET_ASSET = "walletAsset"
        val CONTRACT_ADDRESS = "contractAddress"
        val WALLET_ADDRESS = "walletAddress"
    }
}
