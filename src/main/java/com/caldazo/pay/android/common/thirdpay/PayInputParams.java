/*
 * Serializable holder of a payment's input: amount and currency as text, plus the integers payAPI
 * and payType.
 */
package com.caldazo.pay.android.common.thirdpay;

import java.io.Serializable;

/**
 * The int fields are 0 and the text fields null until set.
 */
public class PayInputParams implements Serializable {
    private String amount;
    private String currency;
    private int payAPI;
    private int payType;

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

    public int getPayAPI() {
        return payAPI;
    }

    public void setPayAPI(int payAPI) {
        this.payAPI = payAPI;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }
}
