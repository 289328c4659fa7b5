/*
 * Enumerates four entries, each carrying a short string as its webName.
 */
package com.sollazo.wallet.modle.type

//本地数据
enum class WalletPreConfiguredWeb(val webName: String) {
    PRIVACY_POLICY("service"),
    GAS("gas"),
    KEYSTORE("keystore"),
    PRIVATE_KEY("private_key")
}
