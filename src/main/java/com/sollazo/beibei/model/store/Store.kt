/*
 * Serializable store model that also acts as a multi-type list entry, always reporting one fixed
 * item type; its share fields are var, so they can change after construction.
 */
package com.sollazo.beibei.model.store

import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

data class Store(
    val id:String,
    val name:String,
    val image:String,
    val discount:Float,
    val createDate:Long,
    val province:String,
    val provinceName:String,
    val city:String,
    val cityName:String,
    val type:Int,
    val memberId:String,
    val totalBuyNum:Int,
    val isCollected:Int,
    val status:Int,
    val typeName:String,
    var shareContent:String,
    var shareTitle:String,
    var shareUrl:String,
    var shareImg:String,
    val readCount:Int,
    val shareCount:Int
    ):Serializable,
    MultiItemEntity {

    companion object {
        /**
         * Shared by every Store instance, so all stores map to the same view type in a multi-type
         * adapter.
         */
        val ITEM_TYPE = 1
    }
    override fun getItemType(): Int {
        return ITEM_TYPE
    }
}
