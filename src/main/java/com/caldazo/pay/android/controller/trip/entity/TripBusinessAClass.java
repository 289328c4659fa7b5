/*
 * Holds a list of TripBusinessInfo entries plus a total count kept as text; nothing ties
 * totalCount to the list's size, and both stay null until set.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.util.ArrayList;

/**
 * 商家 一级  类
 */

public class TripBusinessAClass {
    private String totalCount;
    private ArrayList<TripBusinessInfo> companyList;

    public ArrayList<TripBusinessInfo> getCompanyList() {
        return companyList;
    }

    public void setCompanyList(ArrayList<TripBusinessInfo> companyList) {
        this.companyList = companyList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
