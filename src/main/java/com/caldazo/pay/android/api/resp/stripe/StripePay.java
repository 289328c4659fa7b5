/*
 * Carries payment amounts and a pay permission, all kept as strings exactly as set, so no parsing,
 * rounding or validation happens here. Callers must convert the amounts and interpret the text in
 * isCanPay themselves.
 */
package com.caldazo.pay.android.api.resp.stripe;

public class StripePay {
    private String actualPayment;
    private String minimumPayment;
    /**
     * A yes/no state held as text; which values count as allowed is decided by whoever reads it.
     */
    private String isCanPay;
    private String orderAmt;
    private String stripeFree;

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getStripeFree() {
        return stripeFree;
    }

    public void setStripeFree(String stripeFree) {
        this.stripeFree = stripeFree;
    }

    public String getActualPayment() {
        return actualPayment;
    }

    public void setActualPayment(String actualPayment) {
        this.actualPayment = actualPayment;
    }

    public String getMinimumPayment() {
        return minimumPayment;
    }

    public void setMinimumPayment(String minimumPayment) {
        this.minimumPayment = minimumPayment;
    }

    public String getIsCanPay() {
        return isCanPay;
    }

    public void setIsCanPay(String isCanPay) {
        this.isCanPay = isCanPay;
    }
}
