/*
 * Holds the product part of a trip product's detail as read-only values: text fields, two counts,
 * a float minimum price with its symbol, and two lists.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The product part of a trip product's detail. type "hotel" carries the hotel rooms.
 */
public class Product implements Serializable {

    private String productName;
    private String type;
    private String cover;
    private int totalSaleCount;
    private int hits;
    private String symbol;
    private float minPrice;
    /**
     * Neither list is created here. Both getters return null unless the object was filled with
     * them, so callers check for null before iterating.
     */
    private ArrayList<String> extraTagsTitle;
    private ArrayList<ProductHotelRoomList> productHotelRoomList;

    public String getProductName() {
        return productName;
    }

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public int getTotalSaleCount() {
        return totalSaleCount;
    }

    public int getHits() {
        return hits;
    }

    public String getSymbol() {
        return symbol;
    }

    public float getMinPrice() {
        return minPrice;
    }

    public ArrayList<String> getExtraTagsTitle() {
        return extraTagsTitle;
    }

    public ArrayList<ProductHotelRoomList> getProductHotelRoomList() {
        return productHotelRoomList;
    }
}
