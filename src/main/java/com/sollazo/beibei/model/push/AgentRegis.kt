/*
 * Immutable value holding a nickname, avatar, Long registration date and Float amount.
 */
package com.sollazo.beibei.model.push

data class AgentRegis(
    val nickname:String,
    val avatar:String,
    val regisDate:Long,
    val amt:Float
)
