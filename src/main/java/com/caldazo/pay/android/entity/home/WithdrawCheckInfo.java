/*
 * Collects one withdrawal as private Serializable fields with plain accessors: bank and account
 * details, the amount and fee values, currency and symbol, customer and contact data, a deadline,
 * a message, a remark, and a product list kept as one String. No value is parsed or checked. Every
 * field, amounts and deadline included, is a String that stays null until set.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class WithdrawCheckInfo implements Serializable {
    /**
     * bank, bankAccount, bankNation, city and swiftCode are stored independently, and no
     * cross-check links them.
     */
    private String bank;
    private String bankAccount;
    private String bankNation;
    private String city;
    private String countryId;
    private String currency;
    private String customerId;
    /**
     * A String, not a timestamp, so ordering or expiry tests need parsing first.
     */
    private String deadLine;
    /**
     * feePecent, pecentPrice and withDrawAmt are independent Strings, and nothing here derives one
     * from another. A caller that changes the amount must recompute the fee figures itself.
     */
    private String feePecent;
    private String message;
    private String name;
    private String payPassword;
    private String pecentPrice;
    private String phone;
    /**
     * A single String, unlike the List<ProductEntity> productList in ProduceInfo; any structure
     * inside it must be parsed by whoever reads it.
     */
    private String productList;
    private String remark;
    private String swiftCode;
    private String symbol;
    /**
     * Kept as text, so an empty or malformed amount is stored without complaint.
     */
    private String withDrawAmt;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankNation() {
        return bankNation;
    }

    public void setBankNation(String bankNation) {
        this.bankNation = bankNation;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getFeePecent() {
        return feePecent;
    }

    public void setFeePecent(String feePecent) {
        this.feePecent = feePecent;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getPecentPrice() {
        return pecentPrice;
    }

    public void setPecentPrice(String pecentPrice) {
        this.pecentPrice = pecentPrice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getWithDrawAmt() {
        return withDrawAmt;
    }

    public void setWithDrawAmt(String withDrawAmt) {
        this.withDrawAmt = withDrawAmt;
    }
}
