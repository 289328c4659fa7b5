/*
 * Serializable data record for one transfer: accounts, cost and value as strings, hash, block
 * number and dates, address and status.
 */
package com.sollazo.wallet.modle

import java.io.Serializable

data class WalletTransfer(
    val id: Int,
    val fromAccount: String,
    val toAccount: String,
    val minerCost: String,
    val valueEth: String,
    val hash: String,
    val blockNumber: Int,
    val blockDate: String,
    val address: String,
    val status: Int,
    val blockDateFromat: String
) : Serializable{
    /**
     * Declared in the body, so currency is left out of equals, hashCode, toString and copy.
     */
    var currency = ""
}
