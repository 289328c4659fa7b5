/*
 * Holds one product summary in which every value, including the lowest price and the order and
 * comment counts, is kept as a String exactly as supplied. Productlist stores these values as int,
 * but here a missing value stays null rather than 0, and a price such as "99.50" keeps its exact
 * text.
 */
package com.caldazo.pay.android.controller.trip.entity;

/**
 * 产品 信息 类
 */

public class TripProductInfo {
    private String cover;
    private String productId;
    /**
     * The price text is stored without checks, so its format and decimal places depend on whoever
     * sets it; zuidiPriceSymbol is kept separately and is not joined to it here.
     */
    private String zuidiPrice;
    private String zuidiPriceSymbol;
    private String title;
    private String coverContent;
    private String content;
    /**
     * These counts must be parsed before arithmetic or sorting; compared as text, "9" sorts after
     * "10", and Integer.parseInt throws NumberFormatException on null or "".
     */
    private String orderSuccess;
    private String commentNum;
    private String online;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getZuidiPrice() {
        return zuidiPrice;
    }

    public void setZuidiPrice(String zuidiPrice) {
        this.zuidiPrice = zuidiPrice;
    }

    public String getZuidiPriceSymbol() {
        return zuidiPriceSymbol;
    }

    public void setZuidiPriceSymbol(String zuidiPriceSymbol) {
        this.zuidiPriceSymbol = zuidiPriceSymbol;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverContent() {
        return coverContent;
    }

    public void setCoverContent(String coverContent) {
        this.coverContent = coverContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrderSuccess() {
        return orderSuccess;
    }

    public void setOrderSuccess(String orderSuccess) {
        this.orderSuccess = orderSuccess;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
