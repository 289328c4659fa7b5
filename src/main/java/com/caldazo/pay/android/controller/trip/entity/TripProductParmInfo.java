/*
 * Carries the filter and sort parameters for a product search: locations, dependent product id,
 * theme, time range, keyword, language, price unit, start number, label, product id and three
 * order directions. clearData and isEmpty work as a pair over the same six fields: fromLocationId,
 * toLocationId, preorderid, themeid, startTime and endTime. The other nine fields are never reset
 * by clearData and are ignored by isEmpty. No serialVersionUID is declared, so the JVM computes
 * one from the class details, and changing the fields can make older serialized copies unreadable.
 */
package com.caldazo.pay.android.controller.trip.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class TripProductParmInfo implements Serializable {
    private String fromLocationId;// 出发地点
    private String toLocationId;// 目的地点
    private String preorderid;// 依赖的产品id
    private String themeid;// 主题
    private String startTime;// 开始时间
    private String endTime; // 结束时间
    private String keyWord; // 关键字
    private String languageId;
    private String priceUnit;
    /**
     * Kept as text with no check that it is numeric.
     */
    private String startNo;
    private String label;// 标签
    private String productId;
    private String priceOrder; // “desc”：价格高——>低，“asc：价格低——>高”
    private String saleOrder;  // "desc“:销量高——>低”，asc"销量低——>高" （saleOrder优先级大于priceOrder）
    private String commentOrder;  // "desc“:评论数量高——>低”，asc"保留字段 （没有用）

    /**
     * These two constants are the values the order fields are meant to hold, but the setters
     * accept any string, so an order field can still hold another value or null.
     */
    public static final String DESC = "desc";
    public static final String ASC = "asc";


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }


    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getFromLocationId() {
        return fromLocationId;
    }

    public void setFromLocationId(String fromLocationId) {
        this.fromLocationId = fromLocationId;
    }

    public String getToLocationId() {
        return toLocationId;
    }

    public void setToLocationId(String toLocationId) {
        this.toLocationId = toLocationId;
    }

    public String getPreorderid() {
        return preorderid;
    }

    public void setPreorderid(String preorderid) {
        this.preorderid = preorderid;
    }

    public String getThemeid() {
        return themeid;
    }

    public void setThemeid(String themeid) {
        this.themeid = themeid;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartNo() {
        return startNo;
    }

    public void setStartNo(String startNo) {
        this.startNo = startNo;
    }

    public String getCommentOrder() {
        return commentOrder;
    }

    public void setCommentOrder(String commentOrder) {
        this.commentOrder = commentOrder;
    }

    /**
     * Sets the six filter fields to "" rather than null, and isEmpty counts either as empty;
     * calling clearData and then isEmpty therefore returns true even when keyWord or an order
     * field is still set.
     */
    public void clearData() {
        fromLocationId = "";
        toLocationId = "";
        preorderid = "";
        themeid = "";
        startTime = "";
        endTime = "";
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both a fresh instance and one just cleared
     * return true; setting any one of the six fields, for example themeid to "5", makes it return
     * false.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(fromLocationId)
                && TextUtils.isEmpty(toLocationId)
                && TextUtils.isEmpty(preorderid)
                && TextUtils.isEmpty(themeid)
                && TextUtils.isEmpty(startTime)
                && TextUtils.isEmpty(endTime);
    }

    public String getPriceOrder() {
        return priceOrder;
    }

    public void setPriceOrder(String priceOrder) {
        this.priceOrder = priceOrder;
    }

    public String getSaleOrder() {
        return saleOrder;
    }

    public void setSaleOrder(String saleOrder) {
        this.saleOrder = saleOrder;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
