package com.caldazo.pay.android.controller.region.model;

import java.io.Serializable;

/**
 * One product line of an order, as the server lists it in OrderEntity.productOrderList.
 */
public class ProductOrderEntity implements Serializable {
    public String productName;
    public String productPrice;
    public String productCurrency;
    public String productQty;
}
