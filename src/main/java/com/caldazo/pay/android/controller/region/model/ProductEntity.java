package com.caldazo.pay.android.controller.region.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * One product of a merchant. productImg holds the image urls joined by "|". count and postageNum
 * are what the buyer picks on the merchant page; they are not sent by the server.
 */
public class ProductEntity implements Serializable {

    public String id;
    public String merchantId;
    public String productName;
    public String productImg;
    public String productDesc;
    public String productPrice;
    public String productCurrency;
    public String productCurrencyCode;
    public String symbol;
    public String unit;
    public float postage;
    public int needStock;
    public int stock;
    public int count;
    private int postageNum;
    /**
     * "0" on the shelf, "1" off it, "2" new and not yet saved.
     */
    private String onOrOffShelves;

    public String getId() {
        return id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductCurrency(String productCurrency) {
        this.productCurrency = productCurrency;
    }

    public String getProductCurrencyCode() {
        return productCurrencyCode;
    }

    public void setProductCurrencyCode(String productCurrencyCode) {
        this.productCurrencyCode = productCurrencyCode;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getUnit() {
        return unit;
    }

    public float getPostage() {
        return postage;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPostageNum() {
        return postageNum;
    }

    public void setPostageNum(int postageNum) {
        this.postageNum = postageNum;
    }

    public String getOnOrOffShelves() {
        return onOrOffShelves;
    }

    public void setOnOrOffShelves(String onOrOffShelves) {
        this.onOrOffShelves = onOrOffShelves;
    }

    /**
     * The first of the "|"-separated image urls, or null when there is none.
     */
    public String getFirstImage() {
        if (TextUtils.isEmpty(productImg)) {
            return null;
        }
        return productImg.split("\\|")[0];
    }
}
