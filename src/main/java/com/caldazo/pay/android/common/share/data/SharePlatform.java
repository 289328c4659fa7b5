package com.caldazo.pay.android.common.share.data;

/**
 * Declaration order does not set display order. ShareDialog lists the platforms explicitly.
 */
public enum SharePlatform {

    PUBLIC_ZONE,//公开广场
    PRIVATE_ZONE,//私密空间
    WECHAT,//微信
    WECHAT_MOMENTS,//微信朋友圈
    QQ,//qq
    FACEBOOK,//facebook
    IM,//隐私会话
    IM_FRIEND//gopay好友
}
