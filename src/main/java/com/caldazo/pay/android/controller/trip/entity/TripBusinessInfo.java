/*
 * Holds one company row of the find-business list: id, title and logo, the order, product and
 * comment counts as ints, and a float level, all read through getters only.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * One company of the find-business list.
 */
public class TripBusinessInfo implements Serializable {

    private String id;
    private String title;
    private String logo;
    private int orderSuccess;
    private int productTotalCount;
    private int commentNum;
    /**
     * A float, unlike the counts, so it can carry a fractional value such as 4.5.
     */
    private float level;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public int getOrderSuccess() {
        return orderSuccess;
    }

    public int getProductTotalCount() {
        return productTotalCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public float getLevel() {
        return level;
    }
}
