package com.caldazo.pay.android.controller.trip.entity;

/**
 * One coupon of the user. isUse is "1" once it paid for the order useOrderNumber. selected is
 * the pick on the order screen, not from the server.
 */
public class TripCouponInfo {

    private String code;
    private String couponLimit;
    private String symbol;
    private String price;
    private String isUse;
    private String useOrderNumber;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getCouponLimit() {
        return couponLimit;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getPrice() {
        return price;
    }

    public String getIsUse() {
        return isUse;
    }

    public String getUseOrderNumber() {
        return useOrderNumber;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
