/*
 * Carries a selling company's id, title, logo and its order, comment and product counts, all kept
 * as strings; it has getters only and is Serializable, so it can travel in an Intent or Bundle.
 */
package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;

/**
 * The company that sells a trip product, with its figures.
 */
public class CompanyInfo implements Serializable {

    private String id;
    private String title;
    private String logo;
    private String orderSuccess;
    private String commentNum;
    private String productTotalCount;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrderSuccess() {
        return orderSuccess;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getProductTotalCount() {
        return productTotalCount;
    }
}
