/*
 * Serializable holder of a payment result: amount, currency, order number and remark, all as text.
 */
package com.caldazo.pay.android.common.thirdpay;

import java.io.Serializable;

/**
 * Every field starts as null until its setter is called.
 */
public class PayPalResult implements Serializable {
    private String amount;
    private String currency;
    private String orderNo;
    private String remark;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
