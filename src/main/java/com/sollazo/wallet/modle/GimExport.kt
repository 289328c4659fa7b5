package com.sollazo.wallet.modle

import java.io.Serializable

/**
 *
 *
 * @Description: 导出记录的数据
 */
data class GimExport(
        val balance: String,
        val createDate: Long,
        val receiveAddress: String,
        val status: Int
) : Serializable
