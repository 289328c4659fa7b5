package com.caldazo.pay.android.common.thirdpay;

import java.io.Serializable;

public class PayInputParams implements Serializable {
    private int payAPI;
    private int payType;
    private String currency;
    private String amount;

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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
