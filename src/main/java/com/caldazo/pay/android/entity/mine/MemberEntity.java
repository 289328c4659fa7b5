/*
 * Stores one member's bank and contact profile as private Serializable fields with plain getters
 * and setters: bank account, name, city, SWIFT code and type, country code and name, mobile with
 * its code, phone, real name, ids and a type. Every field is a String and none is checked, so
 * empty, null or malformed values pass through unchanged.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class MemberEntity implements Serializable {
    private String bankAccount;
    private String bankCity;
    /**
     * id, bankInfoId and customerId are three separate identifiers, and setting one never updates
     * another, so keep them consistent when copying records.
     */
    private String bankInfoId;
    private String bankName;
    private String bankSwift;
    /**
     * bankType and type are distinct fields, and changing one leaves the other as it was.
     */
    private String bankType;
    /**
     * country and countryName are held apart; updating one does not update the other.
     */
    private String country;
    private String countryName;
    private String customerId;
    private String id;
    /**
     * mobile and mobileCode are kept apart, so any combined number has to be built by the caller.
     */
    private String mobile;
    private String mobileCode;
    private String phone;
    private String realName;
    private String type;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCity() {
        return bankCity;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public String getBankInfoId() {
        return bankInfoId;
    }

    public void setBankInfoId(String bankInfoId) {
        this.bankInfoId = bankInfoId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankSwift() {
        return bankSwift;
    }

    public void setBankSwift(String bankSwift) {
        this.bankSwift = bankSwift;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
