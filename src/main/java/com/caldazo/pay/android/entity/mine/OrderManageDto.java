/*
 * Serializable holder of one order row: amount and currency code as text, a customer id and
 * avatar, an id, the order date as text, a remark and an int type. It only stores and returns what
 * it is given. No field is checked, parsed or formatted, so amounts and dates keep whatever text
 * they arrived with.
 */
package com.caldazo.pay.android.entity.mine;

import java.io.Serializable;

public class OrderManageDto implements Serializable {
    private String amount;
    private String avatar;
    private String currencyCode;
    private String customerId;
    private String id;
    private String orderDate;
    private String remark;
    /**
     * Primitive, so an unset type reads 0, while every unset String field reads null.
     */
    private int type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
