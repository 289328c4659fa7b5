/*
 * Serializable record of one purchase: amount, currency code and pay type as text, a reason, and
 * the purchase date as a boxed Long. Values are kept exactly as set.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class Purchases implements Serializable {
    private String amount;
    private String currencyCode;
    private String payType;
    /**
     * Boxed, so it stays null when unset, and unboxing it into a long then throws
     * NullPointerException.
     */
    private Long purchasesDate;
    private String reason;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public Long getPurchasesDate() {
        return purchasesDate;
    }

    public void setPurchasesDate(Long purchasesDate) {
        this.purchasesDate = purchasesDate;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
