package com.caldazo.pay.android.api.resp.scan;

import java.io.Serializable;

public class ScanQrCodeResult implements Serializable {
    private String type;
    private String customerId;
    private String transferAmt;
    private String currencyCode;
    private String receivablesCustomerId;
    private String orderNo;
    private String receivablesCustomerAccount;
    private String receivablesCustomerNickname;
    private String receivablesCustomerImage;
    private String reason;
    private String fromCustomerId;
    private String account;
    private String nickName;
    private String email;
    private String avatar;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getReceivablesCustomerId() {
        return receivablesCustomerId;
    }

    public void setReceivablesCustomerId(String receivablesCustomerId) {
        this.receivablesCustomerId = receivablesCustomerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getReceivablesCustomerAccount() {
        return receivablesCustomerAccount;
    }

    public void setReceivablesCustomerAccount(String receivablesCustomerAccount) {
        this.receivablesCustomerAccount = receivablesCustomerAccount;
    }

    public String getReceivablesCustomerNickname() {
        return receivablesCustomerNickname;
    }

    public void setReceivablesCustomerNickname(String receivablesCustomerNickname) {
        this.receivablesCustomerNickname = receivablesCustomerNickname;
    }

    public String getReceivablesCustomerImage() {
        return receivablesCustomerImage;
    }

    public void setReceivablesCustomerImage(String receivablesCustomerImage) {
        this.receivablesCustomerImage = receivablesCustomerImage;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getFromCustomerId() {
        return fromCustomerId;
    }

    public void setFromCustomerId(String fromCustomerId) {
        this.fromCustomerId = fromCustomerId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
