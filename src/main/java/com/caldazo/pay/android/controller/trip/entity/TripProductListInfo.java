package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the trip product search.
 */
public class TripProductListInfo implements Serializable {

    private List<TripProductInfo> productList;

    public List<TripProductInfo> getProductList() {
        return productList;
    }
}
