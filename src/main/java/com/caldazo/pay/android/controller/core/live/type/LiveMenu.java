/*
 * Menu actions as a bare enum, with no string code and no lookup.
 */
package com.caldazo.pay.android.controller.core.live.type;

public enum LiveMenu {
    NONE, CLOSE, CHAT, PRODUCT, PRIVATE_MESSAGE, IM,
    FLASH, BEAUTY, RED_PACKAGE, SWITCH_CAMERA, SHARE, GIFT
}
