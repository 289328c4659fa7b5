/*
 * Groups TripCouponInfo records into three lists, noUseList, usedList and expiredList, each held
 * by reference without copying. Nothing checks that a coupon appears in only one list, and each
 * list stays null until its setter runs.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.util.ArrayList;

/**
 * 优惠券 类
 */

public class TripCouponTotal {
    private ArrayList<TripCouponInfo> noUseList;
    private ArrayList<TripCouponInfo> usedList;
    private ArrayList<TripCouponInfo> expiredList;

    public ArrayList<TripCouponInfo> getNoUseList() {
        return noUseList;
    }

    public void setNoUseList(ArrayList<TripCouponInfo> noUseList) {
        this.noUseList = noUseList;
    }

    public ArrayList<TripCouponInfo> getUsedList() {
        return usedList;
    }

    public void setUsedList(ArrayList<TripCouponInfo> usedList) {
        this.usedList = usedList;
    }

    public ArrayList<TripCouponInfo> getExpiredList() {
        return expiredList;
    }

    public void setExpiredList(ArrayList<TripCouponInfo> expiredList) {
        this.expiredList = expiredList;
    }
}
