/*
 * Face beauty presets that setBeautyType applies; NONE is the starting preset.
 */
package com.caldazo.pay.android.controller.core.live.push;

public enum BeautyType {
    NONE, BUFFING, WHITEN, REDDEN
}
