/*
 * Groups playback entries into one adapter row of item type 5.
 */
package com.sollazo.beibei.model.live

import com.chad.library.adapter.base.entity.MultiItemEntity

data class HomeLivePlayback(
        val list: List<LivePlayback>
): MultiItemEntity{
    override fun getItemType(): Int {
        return ITEM_TYPE
    }

    companion object{
        /**
         * Kept apart from LiveData's 4 so multi-type adapters tell rows apart.
         */
        val ITEM_TYPE = 5
    }
}
