/*
 * Serializable banner item with name, type, price, percent and icon, plus int flags and counts
 * that default to 0.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    public String id;
    public String name;
    public String type;
    public int isFavor;
    public int isPhone;
    public int comment;
    public double price;
    public String percent;
    public String icon;
    public int resId;
}
