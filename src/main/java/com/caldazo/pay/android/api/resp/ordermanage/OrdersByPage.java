package com.caldazo.pay.android.api.resp.ordermanage;

import java.io.Serializable;

public class OrdersByPage implements Serializable {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
