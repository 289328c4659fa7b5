/*
 * Stores one conversion pairing, a source amount and currency against a target amount and
 * currency, with an id, a creation time and a product-list string, as plain Serializable state;
 * nothing is computed or checked.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class CurrencyInfo implements Serializable {
    /**
     * This field is public and has no getter or setter, so code reads and writes it directly;
     * default serialization still writes it out with the rest.
     */
    public String customerId;
    /**
     * Amounts stay Strings, so no parsing, arithmetic or rounding happens here; callers convert
     * before doing any maths, and an unset amount is null.
     */
    public String fromAmt;
    public String fromCurrency;
    public String toAmt;
    public String toCurrency;
    /**
     * A primitive long, so it reads 0 until set rather than null; no unit is fixed by this class.
     */
    private long createDate;
    private String id;
    private String productList;

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getFromAmt() {
        return fromAmt;
    }

    public void setFromAmt(String fromAmt) {
        this.fromAmt = fromAmt;
    }

    public String getFromCurrency() {
        return fromCurrency;
    }

    public void setFromCurrency(String fromCurrency) {
        this.fromCurrency = fromCurrency;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductList() {
        return productList;
    }

    public void setProductList(String productList) {
        this.productList = productList;
    }

    public String getToAmt() {
        return toAmt;
    }

    public void setToAmt(String toAmt) {
        this.toAmt = toAmt;
    }

    public String getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(String toCurrency) {
        this.toCurrency = toCurrency;
    }
}
