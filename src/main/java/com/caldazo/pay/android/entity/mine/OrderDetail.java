package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String avatar;
    private String toCustomerId;
    private String nickname;
    private String account;
    private String receivablesAmt;
    private String toCurrency;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToCustomerId() {
        return toCustomerId;
    }

    public void setToCustomerId(String toCustomerId) {
        this.toCustomerId = toCustomerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getReceivablesAmt() {
        return receivablesAmt;
    }

    public void setReceivablesAmt(String receivablesAmt) {
        this.receivablesAmt = receivablesAmt;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }
}
