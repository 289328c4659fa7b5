package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * The three HTML texts of a trip product's detail tabs.
 */
public class ProductDescription implements Serializable {

    private String content;
    private String content1;
    private String content2;

    public String getContent() {
        return content;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }
}
