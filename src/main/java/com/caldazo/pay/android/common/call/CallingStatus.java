package com.caldazo.pay.android.common.call;

/**
 * How a voice or video call ended, as recorded in the chat.
 */
public enum CallingStatus {
    CANCELED,// 取消通话
    BECANCELED,// 被取消通话
    REFUSED,// 拒绝通话
    BEREFUSED,// 被拒绝通话
    HAND_UP// 接听后挂断
}
