package com.caldazo.pay.android.entity.message;

import java.io.Serializable;

public class MessageInfo implements Serializable {
    private String currencyCode;
    private String id;
    private String orderNo;
    private String reason;
    private String receivablesCustomerAccount;
    private String receivablesCustomerId;
    private String receivablesCustomerImage;
    private String receivablesCustomerNickname;
    private String toAvatar;
    private String transferAmt;
    private String updateDate;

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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
