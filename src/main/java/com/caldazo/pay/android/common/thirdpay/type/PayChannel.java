/*
 * Maps each numeric channel code to a channel constant and back; unmatched codes fall back to
 * NONE.
 */
package com.caldazo.pay.android.common.thirdpay.type;

/**
 * <h1>支付渠道</h1>
 */

public enum PayChannel {
    NONE(-1), BALANCE(0), ALIPAY(1), WECHAT(2), PAYPAL(3), STRIPE(6), VIEWAY(7), ACERPAY(8);

    private int type;

    PayChannel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public static PayChannel getFromInt(int type) {
        for (PayChannel payChannel : PayChannel.values()) {
            if (payChannel.getType() == type) {
                return payChannel;
            }
        }
        // Code 4 has no constant of its own and is read as STRIPE, while any other unmatched code,
        // such as 5, yields NONE.
        if (type == 4) {
            return STRIPE;
        }
        return NONE;
    }

}
