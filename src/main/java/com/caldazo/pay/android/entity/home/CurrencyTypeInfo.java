/*
 * Holds one currency entry as Serializable state: code, id, symbol, balance, display text and two
 * labels. Every value is a String that is stored as given and never validated or derived.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class CurrencyTypeInfo implements Serializable {
    public String code;
    public String id;
    /**
     * This is the one field here with no getter or setter, so it is reached only by direct field
     * access.
     */
    public String symbol;
    /**
     * A String, so an empty or missing balance passes through unchanged (null if never set); parse
     * it before comparing or summing.
     */
    private String balance;
    private String currency;
    private String dictName;
    private String logisticsType;
    private String showText;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(String logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}
