package com.sollazo.base.command

/**
 * 这里面是所有 local 事件需要用到的command
 */
enum class Command {
    /**
     * 更新消息列表未读消息
     */
    UPDATE_IM_UNREAD_MSG_COUNT,

    /**
     * 实名验证
     */
    VERIFY_IDENTITY,

    /**
     * 更新订单状态
     */
    STORE_ORDER_STATUS_CHANGED,

    /**
     * Every executor receives every command and must ignore those it does not handle.
     */
    REFRESH_HOME_WALLET_LIST,

    WALLET_SELECT_ASSET_CURRENCY,

    //切换到某个tab
    SWITCH_TO_DYNAMIC_TAB
}
