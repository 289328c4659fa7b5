/*
 * Public-field holder for an outgoing transfer: recipient id, nickname and image, amount, currency
 * code, reason and order number.
 */
package com.caldazo.pay.android.entity.currency;

public class TransfersInfo {

    public String receivablesCustomerId;//转币接收方

    public String transferAmt;//转币金额

    public String currencyCode;//对应币种

    public String reason;//转币理由

    public String orderNo;

    public String receivablesCustomerImage;

    public String receivablesCustomerNickname;
}
