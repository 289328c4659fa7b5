/*
 * Plain holder of one product line: id, name, string price, int quantity and currency.
 */
package com.caldazo.pay.android.controller.region.model;

public class OrderProductEntity {
    public String productId;
    public String productPrice;
    public int productQty;
    public String productName;
    public String currency;
}
