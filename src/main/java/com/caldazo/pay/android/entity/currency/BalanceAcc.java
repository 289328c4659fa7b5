/*
 * Pairs a balance with a red packet amount, both as strings. The class only stores them and does
 * no arithmetic.
 */
package com.caldazo.pay.android.entity.currency;

import java.io.Serializable;

public class BalanceAcc implements Serializable {
    private String balance;
    private String redPacket;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(String redPacket) {
        this.redPacket = redPacket;
    }
}
