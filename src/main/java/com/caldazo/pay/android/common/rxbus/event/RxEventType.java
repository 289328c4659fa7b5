package com.caldazo.pay.android.common.rxbus.event;

/**
 * Constants are referenced by name in RxEventAccept values. Renaming or removing one breaks every
 * method annotated with it. Adding one changes nothing until some method lists it in
 * RxEventAccept.
 */
public enum RxEventType {
    LOGIN_SUCCESS,//登录成功
    USER_INFO_UPDATE,//用户信息有更新
    TOKEN_INVALID,//token 失效
    ALIPAY_SUCCESS,
    DOPAY_SUCCESS,
    WXPAY_SUCCESS,//微信支付成功
    WXPAY_FAIL,//微信支付失败
    WXPAY_CANCEL,//微信支付取消
    VIEWAY_PAY_SUCCESS,
    VIEWAY_PAY_FAIL,
    LIVE_TAG,
    LIVE_COMPLETE,
    LIVE_TO_SEND_REDPACKET,
    LIVE_TO_RECHAGE,
    LIVE_SEND_GIFT,//发送礼物消息
    LIVE_SHOW_BEAUTY_DIALOG,//显示美颜弹窗
    LIVE_SET_BEAUTY_TYPE,//设置美颜效果
    LIVE_SWITCH_CAMERA,//切换摄像头
    LIVE_SWITCH_FLASH_LIGHT,//切换闪光灯
    UPDATE_LIVE_HISTORY_LIST,//更新直播历史数据
    LANGUAGE_CHANGED,//语言切换
    CONVERSATION_CHANGED,//聊天会话变更
    SELECT_AREA,//选择区域
    SELECT_MEMBER_ENTITY,//群组增减人员
    REFRESH_COMMENT_ITEM,//更新评论
    REFRESH_COMMENT_LIST,//刷新评论
    REFRESH_BALANCE,
    REFRESH_ACC_ABLECASH,
    REFRESH_FREIND_LIST,//通知刷新好友列表
    REFRESH_GROUP_FREIND_LIST,//通知刷新群组好友列表
    REFRESH_PUBLIST_PRODUCT_LIST,//通知刷新商家发布商品列表
    REFRESH_ORDER_LIST,//订单状态改变时通知刷新订单列表
    ORDER_COMPLAINT_SUCCESS,//订单投诉成功

    PURCHASE_PAY_SUCCESS,//付款成功，需要刷新购买页面数据

    REFRESH_COMPLAINT_LIST,//投诉订单列表刷新

    REFRESH_GLOBAL_ORDER_LIST,//订单状态改变时通知刷新订单列表
    GLOBAL_ORDER_COMPLAIN_SUCCESS,//订单投诉成功
    COMPLAINT,//投诉后事件处理
    TRANSFER_SUCCSSS,//转账成功
    RECEIVE_PRIVATE_MESSAGE, // 接收到私信消息
    REFRESH_MSG_CENTER, // 刷新message center

    REFRESH_SHARE_NUMBER,//刷新分享数量

    REFRESH_ADRESS, // 刷新地址管理
    OPEN_VOLUME,
    COUNT_DOWN_OVER,
    LIVE_PAY_SUCCSSS,
    LIVE_APPLY_SUCCSSS,
    STRIPE_TOKEN, // token返回
    THIRD_LOGIN_RESULT, // 第三方登录结果
}
