/*
 * Identifies one playback by nickname, customer id and optional avatar.
 */
package com.sollazo.beibei.model.live

data class LivePlayback(
        val nickname: String,
        val avatar: String?,
        val customerId: String
)
