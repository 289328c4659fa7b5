/*
 * Immutable value; as a data class, its equality and copy cover all eight fields.
 */
package com.sollazo.beibei.model.push

data class MyAgent (
    val id:String,
    val customerId:String,
    val level:Int,
    val percent:Float,
    val totalAmt:Float,
    val totalRegis:Int,
    val nickname:String,
    val avatar:String
)
