package com.caldazo.pay.android.controller.trip.entity;

/**
 * One kind of identity paper that a traveller can give.
 */
public class CategoryCredential {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
