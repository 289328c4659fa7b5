/*
 * Immutable data class holding five integer values that describe a check-in.
 */
package com.sollazo.beibei.model.user

data class CheckInInfo(
        val hadCheckIn: Int,
        val oneDay:Int,
        val count:Int,
        val cishu:Int,
        val reward:Int)
