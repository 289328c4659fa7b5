/*
 * Holds one transfer message record as Serializable state: ids, order number, amount and currency,
 * a reason, nicknames, the receiving customer's id, account, image and nickname, an avatar and an
 * update time. Most fields are public and also have accessors, so a field write and a setter
 * change the same value. Amounts stay Strings, and nothing is validated.
 */
package com.caldazo.pay.android.entity.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    /**
     * currency, fromNickname and toNickname are public with no getters or setters, so code reads
     * them directly.
     */
    public String currency;
    /**
     * Held apart from currency, so setting one leaves the other unchanged.
     */
    public String currencyCode;
    public String fromNickname;
    public String id;
    public String orderNo;
    public String reason;
    public String receivablesCustomerAccount;
    public String receivablesCustomerImage;
    public String receivablesCustomerNickname;
    public String toNickname;
    /**
     * A String, so parse it before any arithmetic; it is null if never set.
     */
    public String transferAmt;
    private String receivablesCustomerId;
    private String toAvatar;
    /**
     * This is the only primitive field here, so it reads 0 rather than null when unset.
     */
    private long updateDate;

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceivablesCustomerAccount() {
        return receivablesCustomerAccount;
    }

    public void setReceivablesCustomerAccount(String receivablesCustomerAccount) {
        this.receivablesCustomerAccount = receivablesCustomerAccount;
    }

    public String getReceivablesCustomerId() {
        return receivablesCustomerId;
    }

    public void setReceivablesCustomerId(String receivablesCustomerId) {
        this.receivablesCustomerId = receivablesCustomerId;
    }

    public String getReceivablesCustomerImage() {
        return receivablesCustomerImage;
    }

    public void setReceivablesCustomerImage(String receivablesCustomerImage) {
        this.receivablesCustomerImage = receivablesCustomerImage;
    }

    public String getReceivablesCustomerNickname() {
        return receivablesCustomerNickname;
    }

    public void setReceivablesCustomerNickname(String receivablesCustomerNickname) {
        this.receivablesCustomerNickname = receivablesCustomerNickname;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
