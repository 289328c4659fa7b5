/*
 * Serializable holder for the data of one scanned code: an int type, an order number, a reason, an
 * amount with its currency code, and two sets of party fields. One set is plain (customerId,
 * account, nickName, avatar, email) and the other is prefixed receivablesCustomer. The class only
 * stores and returns values, so which fields are filled depends on whoever builds it; unset
 * strings are null and type is 0.
 */
package com.caldazo.pay.android.api.resp.scan;

import java.io.Serializable;

public class ScanQrCodeResult implements Serializable {
    private String account;
    private String avatar;
    private String currencyCode;
    private String customerId;
    private String email;
    /**
     * A third id kept beside customerId and receivablesCustomerId; nothing here compares the three
     * ids or derives one from another.
     */
    private String fromCustomerId;
    private String nickName;
    private String orderNo;
    private String reason;
    /**
     * This group is filled independently of the plain fields above. A caller that shows a party
     * must choose the group itself, because no accessor falls back from one group to the other.
     */
    private String receivablesCustomerAccount;
    private String receivablesCustomerId;
    private String receivablesCustomerImage;
    private String receivablesCustomerNickname;
    /**
     * Kept as text, separately from currencyCode. Any parsing, rounding or formatting happens
     * outside this class, and a null or non-numeric value is passed on unchanged.
     */
    private String transferAmt;
    /**
     * Raw int code, with no constants or checks here.
     */
    private int type;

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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
