package com.talrirel.ui.shop.order.type

/**
 *  订单管理类型
 */
enum class OrderManageType {

    /**买家订单*/
    BUYER_ORDERS,
    /**卖家订单*/
    SELLER_ORDERS,
    /**买家投诉单*/
    BUYER_COMPLAINTS,
    /**卖家投诉单*/
    SELLER_COMPLAINTS

}
