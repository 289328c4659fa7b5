/*
 * Holds the detail of one payment order as private Serializable fields with plain accessors. It
 * covers the payer side (account, avatar, nickname, customer id, pay amount and currency) and the
 * receiving side (receivables customer id, account, image, nickname and amount). It also keeps a
 * to party with its own id, nickname, avatar and currency, plus transfer amount, currency code,
 * reason, id and pay time. Nothing ties the sides together or computes one amount from another.
 * Without a declared serialVersionUID, any change to fields or methods changes the derived value,
 * and older serialized instances then fail with InvalidClassException.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class OrderDetail implements Serializable {
    private String account;
    private String avatar;
    private String currencyCode;
    private String customerId;
    private String id;
    private String nickname;
    /**
     * payAmt, receivablesAmt and transferAmt are independent Strings. Nothing converts between
     * them when currencies differ, so callers reading one must not assume it equals another.
     */
    private String payAmt;
    /**
     * payCurrency, toCurrency and currencyCode are three separate currency fields, each set on its
     * own.
     */
    private String payCurrency;
    /**
     * A long that is 0 when never set; no unit is fixed by this class.
     */
    private long payTime;
    private String reason;
    private String receivablesAmt;
    private String receivablesCustomerAccount;
    /**
     * The receivables fields and the to fields each describe a party. They may name the same
     * customer or different ones, and no check links them.
     */
    private String receivablesCustomerId;
    private String receivablesCustomerImage;
    private String receivablesCustomerNickname;
    /**
     * avatar, toAvatar and receivablesCustomerImage are three image fields filled independently.
     */
    private String toAvatar;
    private String toCurrency;
    private String toCustomerId;
    private String toNickname;
    private String transferAmt;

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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayAmt() {
        return payAmt;
    }

    public void setPayAmt(String payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceivablesAmt() {
        return receivablesAmt;
    }

    public void setReceivablesAmt(String receivablesAmt) {
        this.receivablesAmt = receivablesAmt;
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

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }

    public String getToCustomerId() {
        return toCustomerId;
    }

    public void setToCustomerId(String toCustomerId) {
        this.toCustomerId = toCustomerId;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getTransferAmt() {
        return transferAmt;
    }

    public void setTransferAmt(String transferAmt) {
        this.transferAmt = transferAmt;
    }
}
