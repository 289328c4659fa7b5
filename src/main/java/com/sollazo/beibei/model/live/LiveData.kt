/*
 * Models one live stream as an adapter row of item type 4.
 */
package com.sollazo.beibei.model.live

import com.chad.library.adapter.base.entity.MultiItemEntity

data class LiveData(
        //直播Id
        val id: String,
        //直播标题
        val title: String,
        val avatar: String?
): MultiItemEntity {
    override fun getItemType(): Int {
        return ITEM_TYPE
    }

    companion object{
        val ITEM_TYPE = 4
    }
}
