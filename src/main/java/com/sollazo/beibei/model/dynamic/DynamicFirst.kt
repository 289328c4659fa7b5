/*
 * Wraps a Dynamic so multi-type list adapters render it as item type 2, not 3.
 */
package com.sollazo.beibei.model.dynamic

import com.chad.library.adapter.base.entity.MultiItemEntity

data class DynamicFirst(
        val dynamic: Dynamic
): MultiItemEntity {
    companion object {
        val ITEM_TYPE = 2
    }

    override fun getItemType(): Int {
        return ITEM_TYPE
    }
}
