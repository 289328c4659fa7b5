/*
 * Integer codes for the payment channel; PayHandler.dealPayType switches on them to choose the
 * SDK, the browser or a direct success.
 */
package com.caldazo.pay.android.common.thirdpay;

/**
 * 支付类型
 */

public interface PayType {

    /**
     * 余额
     */
    int BALANCE             = 0;

    /**
     * 支付宝
     */
    int ALIPAY              = 1;

    /**
     * 微信
     */
    int WX                  = 2;

    /**
     * paypal
     */
    int PAYPAL              = 3;

    /**
     * stripe
     */
    int STRIPE              = 6;

    int VIEWAY              = 7;

}
