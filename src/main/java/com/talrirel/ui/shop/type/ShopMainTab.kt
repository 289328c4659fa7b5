/*
 * Defines the shop screen's tabs. Each entry holds the string used as the tab's tag and, wrapped
 * in 『』, as its label. It also holds the icon drawable and the fragment class the tab host
 * creates. Declaration order sets the tab order.
 */
package com.talrirel.ui.shop.type

import android.support.annotation.DrawableRes

import com.global.pay.android.R
import com.caldazo.pay.android.controller.region.MyStoreFragment
import com.caldazo.pay.android.controller.region.RegionStoreFragment
import com.talrirel.ui.shop.order.OrderManageFragment

enum class ShopMainTab(
        val tabName: String,
        @DrawableRes val imgResId: Int,
        val fragmentCls: Class<*>) {

    SHOPS("1502", R.drawable.icon_region_store, RegionStoreFragment::class.java),
    MY_SHOPS("1652", R.drawable.icon_region_my_produce, MyStoreFragment::class.java),
    ORDER_MANAGE("1854", R.drawable.icon_region_order, OrderManageFragment::class.java)

}
