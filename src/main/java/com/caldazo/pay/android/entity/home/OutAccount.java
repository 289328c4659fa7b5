/*
 * Bundles one payout record as private Serializable fields with matching getters and setters:
 * destination account and bank details, money, fee and commission figures, currency data, customer
 * and contact details, a numeric status, two reason texts, and create and update times. Nothing is
 * computed or cross-checked, amounts stay Strings, and times are longs. No serialVersionUID is
 * declared, so the JVM derives one from the class shape. Changing fields or methods changes that
 * value, and streams written before the change then fail to deserialize with
 * InvalidClassException.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class OutAccount implements Serializable {
    /**
     * account and aliAccount are independent destination identifiers. Either, both or neither may
     * be set, and this class does not choose between them.
     */
    private String account;
    private String aliAccount;
    private String avatar;
    private String bankName;
    private String city;
    /**
     * commission, cstMoney, feePecent and money are unrelated Strings here. No rule such as money
     * minus commission is enforced, so any derived total must be recomputed by the caller whenever
     * one of them changes.
     */
    private String commission;
    private String country;
    private String countryId;
    /**
     * createDate and updateDate are longs that default to 0. No order between them is enforced.
     */
    private long createDate;
    private String cstMoney;
    /**
     * The accessors follow this exact spelling (getCurrcneyCode and setCurrcneyCode), so
     * bean-style property lookups use the name currcneyCode. It is held apart from currency and
     * symbol, and setting one never updates the others.
     */
    private String currcneyCode;
    private String currency;
    private String customerId;
    private String feePecent;
    private String money;
    private String name;
    private String nickname;
    private String payPassword;
    private String payType;
    private String phone;
    private String postscript;
    /**
     * reason and refundReason are two separate texts, and setting one leaves the other untouched.
     */
    private String reason;
    private String refundReason;
    /**
     * An int that defaults to 0 when never set, so an unset record and one whose status is 0 look
     * the same.
     */
    private int status;
    private String swiftCode;
    private String symbol;
    private long updateDate;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCstMoney() {
        return cstMoney;
    }

    public void setCstMoney(String cstMoney) {
        this.cstMoney = cstMoney;
    }

    public String getCurrcneyCode() {
        return currcneyCode;
    }

    public void setCurrcneyCode(String currcneyCode) {
        this.currcneyCode = currcneyCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getFeePecent() {
        return feePecent;
    }

    public void setFeePecent(String feePecent) {
        this.feePecent = feePecent;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostscript() {
        return postscript;
    }

    public void setPostscript(String postscript) {
        this.postscript = postscript;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    /**
     * Returns the raw int; no mapping to a label or enum happens here.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
