/*
 * Serializable order data holding customer, product, amount, order number and pay channel, all as
 * strings. toString prints every field in quotes, so an unset field appears as 'null'.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class OrderInfo implements Serializable {
    public String customerId;
    public String productId;
    public String orderAmt;
    public String orderNo;
    public String payChannel;

    @Override
    public String toString() {
        return "OrderInfo{" +
                "customerId='" + customerId + '\'' +
                ", productId='" + productId + '\'' +
                ", orderAmt='" + orderAmt + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", payChannel='" + payChannel + '\'' +
                '}';
    }
}
