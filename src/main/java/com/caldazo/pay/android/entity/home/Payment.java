/*
 * Holds a payer's identity for one order as Serializable state: account, email, nickname, avatar,
 * a from-customer id and an order number. Every field has plain accessors and no validation.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class Payment implements Serializable {
    /**
     * account and email are stored exactly as given, with no format check, so empty or null values
     * pass straight through.
     */
    private String account;
    private String avatar;
    private String email;
    private String fromCustomerId;
    private String nickName;
    /**
     * The order number is text; compare it with equals, not ==.
     */
    private String orderNo;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFromCustomerId() {
        return fromCustomerId;
    }

    public void setFromCustomerId(String fromCustomerId) {
        this.fromCustomerId = fromCustomerId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
