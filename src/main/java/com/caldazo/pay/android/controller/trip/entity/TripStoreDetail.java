package com.caldazo.pay.android.controller.trip.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A trip store: its banner pictures, its company figures and one page of its products.
 */
public class TripStoreDetail implements Serializable {

    private List<ImgBanner> imgBanner;
    private Companybaseinfo companyBaseInfo;
    private List<TripProductInfo> productList;

    public List<ImgBanner> getImgBanner() {
        return imgBanner;
    }

    public Companybaseinfo getCompanyBaseInfo() {
        return companyBaseInfo;
    }

    public List<TripProductInfo> getProductList() {
        return productList;
    }

    /**
     * One banner picture with its caption.
     */
    public static class ImgBanner implements Serializable {
        private String imageUrl;
        private String imgTitle;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImgTitle() {
            return imgTitle;
        }
    }
}
