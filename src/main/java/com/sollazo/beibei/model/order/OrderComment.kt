/*
 * Carries one comment on an ordered product plus its author's nickname, phone and avatar, and is
 * Serializable so it passes whole.
 */
package com.sollazo.beibei.model.order

import java.io.Serializable

data class OrderComment(
        val id: String,
        val productId: String,
        val orderId: String,
        val content: String,
        val level: String,
        val createDate: Long,
        val memberId: String,
        val avatar: String?,
        val imageUrl: String,
        val nickname: String,
        val phone: String
) : Serializable
