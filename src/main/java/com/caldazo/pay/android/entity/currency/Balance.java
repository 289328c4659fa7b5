/*
 * Pairs a balance with a currency, both kept as strings, so this class does no rounding or number
 * parsing.
 */
package com.caldazo.pay.android.entity.currency;

import java.io.Serializable;

public class Balance implements Serializable {
    private String balance;
    private String currency;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
