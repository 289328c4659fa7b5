/*
 * Mutable, Serializable data holder for one goods entry, filled either field by field after the
 * empty constructor or through the nine-argument constructor.
 */
package com.caldazo.pay.android.entity.cart;

import java.io.Serializable;

public class GoodsInfo implements Serializable  {

    public GoodsInfo() {
    }

    public String id;
    public String name;
    public String icon;
    public String type;
    public double price;
    public String percent;
    public int comment;
    public int isPhone;
    public int isFavor;

    /**
     * No constructor sets isSelected, resId or count, so they start at false, 0 and 0 until
     * assigned.
     */
    public boolean isSelected;
    public int resId;

    public GoodsInfo(String id, String name, String icon, String type, double price, String percent, int comment,
                     int isPhone, int isFavor) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.type = type;
        this.price = price;
        this.percent = percent;
        this.comment = comment;
        this.isPhone = isPhone;
        this.isFavor = isFavor;
    }

    public int count;
}
