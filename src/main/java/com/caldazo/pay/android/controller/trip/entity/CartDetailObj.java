/*
 * Holds the lists that make up a cart detail: additional products, insurance entries and main
 * product entries all use CartDetailSubBean, while the available coupons use TripCouponInfo. Each
 * getter returns the stored list itself, so any change a caller makes to that list also changes
 * this object. A list that is never set stays null.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.util.List;

public class CartDetailObj {
    /**
     * The field and both of its accessors use the spelling addtional, so callers must use that
     * spelling too.
     */
    private List<CartDetailSubBean> addtionalProductList;
    private List<CartDetailSubBean> insuranceList;
    private List<TripCouponInfo> couponAvailable;
    private List<CartDetailSubBean> productInfoList;

    public List<CartDetailSubBean> getAddtionalProductList() {
        return addtionalProductList;
    }

    public void setAddtionalProductList(List<CartDetailSubBean> addtionalProductList) {
        this.addtionalProductList = addtionalProductList;
    }

    public List<CartDetailSubBean> getInsuranceList() {
        return insuranceList;
    }

    public void setInsuranceList(List<CartDetailSubBean> insuranceList) {
        this.insuranceList = insuranceList;
    }

    public List<TripCouponInfo> getCouponAvailable() {
        return couponAvailable;
    }

    public void setCouponAvailable(List<TripCouponInfo> couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public List<CartDetailSubBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<CartDetailSubBean> productInfoList) {
        this.productInfoList = productInfoList;
    }
}
