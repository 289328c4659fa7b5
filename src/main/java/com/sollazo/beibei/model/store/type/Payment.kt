/*
 * Lists three payment options, each with a drawable, a numeric i18n code and its starting checked
 * state.
 */
package com.sollazo.beibei.model.store.type

import com.sollazo.beibei.R

enum class Payment(val image: Int, val paymentI18nCode: Int, val isChecked: Boolean) {
    /**
     * ITEM_ONE is the only entry whose isChecked starts true.
     */
    ITEM_ONE(R.drawable.balance_pay, 2309, true),
    ITEM_TWO(R.drawable.zhifubao_icon, 2310, false),
    ITEM_THREE(R.drawable.wechat_icon, 2311, false)
}
