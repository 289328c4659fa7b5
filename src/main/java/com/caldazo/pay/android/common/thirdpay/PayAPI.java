/*
 * Integer codes for the payment operation in progress; PayHandler stores the code and hands it
 * back unchanged in onPaySuccess.
 */
package com.caldazo.pay.android.common.thirdpay;

/**
 * 支付api
 */

public interface PayAPI {

    /**
     * 转账
     */
    int doTransfer              = 0;

    int productPayment          = 1;

    int transferPayment         = 2;

    int doPayment          = 3;

    int saveRedPacket           = 4;
    /**
     * 存进我的余额
     */
    int savePurchaseAcc         = 5;

    int scanPayGloble            = 6;

    /**
     * 充值
     */
    int paypalRecharge           = 7;

}
