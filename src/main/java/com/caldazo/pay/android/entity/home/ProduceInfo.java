/*
 * Describes one merchant listing as Serializable state: identity, location and distance, prices
 * and discount, ratings and scores, logistics and postage settings, live flags, validity dates,
 * and a nested list of ProductEntity items. Many fields are public and also have accessors, so a
 * direct write and a setter call change the same value. Others, such as latitude, longitude, phone
 * and symbol, have no accessors at all. Only productList has an initial value, and every other
 * field starts null or zero. Serializing an instance also serializes each ProductEntity in
 * productList, so that type must be serializable for writeObject to succeed.
 */
package com.caldazo.pay.android.entity.home;

import com.caldazo.pay.android.controller.region.model.ProductEntity;
import java.io.Serializable;
import java.util.List;

public class ProduceInfo implements Serializable {
    public String account;
    public String address;
    public String amount;
    public String areaCode;
    /**
     * An int that defaults to 0 when unset; this class gives its values no meaning.
     */
    public int collectFlag;
    public String commentNum;
    public String customerId;
    public String discount;
    /**
     * distance and realDistance are separate Strings, and nothing converts or syncs one from the
     * other.
     */
    public String distance;
    public String endValidDate;
    public String id;
    public String ifLiveNow;
    public String imageUrl;
    /**
     * isLive and ifLiveNow are two separate String flags, neither of which is turned into a
     * boolean here; treat them as text.
     */
    public String isLive;
    /**
     * latitude and longitude are Strings with no accessors. Parse them to double before any
     * distance maths; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on empty text.
     */
    public String latitude;
    public String logisticsName;
    public String logisticsQueryUrl;
    /**
     * An int here, defaulting to 0, while CurrencyTypeInfo keeps its logisticsType as a String.
     */
    public int logisticsType;
    public String longitude;
    public String mchCurrencyCode;
    public String menus;
    public String merchantCurrency;
    public String merchantId;
    public String merchantImage;
    public String merchantName;
    public String merchantPrice;
    public String merchantType;
    public String merchantTypeName;
    public String mobile;
    public String phone;
    /**
     * postageCoefficient and rating are floats that read 0.0f until set. Float precision means a
     * value such as 0.1 is not stored exactly.
     */
    public float postageCoefficient;
    public String postageExplain;
    /**
     * Starts as an empty ArrayList, so getProductList returns a non-null list until
     * setProductList(null) is called.
     */
    public List<ProductEntity> productList = new java.util.ArrayList<>();
    public float rating;
    public String remark;
    public String salesVolume;
    public String securedDays;
    public String securedDaysId;
    public String shareUrl;
    public String startValidDate;
    public String symbol;
    public String totalScore;
    public String type;
    private String attribute;
    /**
     * A private float, while merchantPrice is a public String; no link between the two is kept.
     */
    private float averagePrice;
    private String body;
    /**
     * attribute, booleanAttribute, intAttribute and stringAttribute are all Strings, and none is
     * parsed or typed here.
     */
    private String booleanAttribute;
    /**
     * Held as a String here, unlike the long createDate in CurrencyInfo and OutAccount, so it
     * cannot be compared numerically without parsing.
     */
    private String createDate;
    private String intAttribute;
    private String liveId;
    private String msgTime;
    private String realDistance;
    private String stringAttribute;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public float getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(float averagePrice) {
        this.averagePrice = averagePrice;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBooleanAttribute() {
        return booleanAttribute;
    }

    public void setBooleanAttribute(String booleanAttribute) {
        this.booleanAttribute = booleanAttribute;
    }

    public int getCollectFlag() {
        return collectFlag;
    }

    public void setCollectFlag(int collectFlag) {
        this.collectFlag = collectFlag;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndValidDate() {
        return endValidDate;
    }

    public void setEndValidDate(String endValidDate) {
        this.endValidDate = endValidDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIfLiveNow() {
        return ifLiveNow;
    }

    public void setIfLiveNow(String ifLiveNow) {
        this.ifLiveNow = ifLiveNow;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntAttribute() {
        return intAttribute;
    }

    public void setIntAttribute(String intAttribute) {
        this.intAttribute = intAttribute;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsQueryUrl() {
        return logisticsQueryUrl;
    }

    public void setLogisticsQueryUrl(String logisticsQueryUrl) {
        this.logisticsQueryUrl = logisticsQueryUrl;
    }

    public int getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(int logisticsType) {
        this.logisticsType = logisticsType;
    }

    public String getMchCurrencyCode() {
        return mchCurrencyCode;
    }

    public void setMchCurrencyCode(String mchCurrencyCode) {
        this.mchCurrencyCode = mchCurrencyCode;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public void setMerchantImage(String merchantImage) {
        this.merchantImage = merchantImage;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPrice() {
        return merchantPrice;
    }

    public void setMerchantPrice(String merchantPrice) {
        this.merchantPrice = merchantPrice;
    }

    public String getMerchantTypeName() {
        return merchantTypeName;
    }

    public void setMerchantTypeName(String merchantTypeName) {
        this.merchantTypeName = merchantTypeName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public float getPostageCoefficient() {
        return postageCoefficient;
    }

    public void setPostageCoefficient(float postageCoefficient) {
        this.postageCoefficient = postageCoefficient;
    }

    public String getPostageExplain() {
        return postageExplain;
    }

    public void setPostageExplain(String postageExplain) {
        this.postageExplain = postageExplain;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object.
     */
    public List<ProductEntity> getProductList() {
        return productList;
    }

    /**
     * Keeps the given reference without copying it. Later changes to the caller's list show up
     * here, and passing null makes getProductList return null.
     */
    public void setProductList(List<ProductEntity> productList) {
        this.productList = productList;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(String realDistance) {
        this.realDistance = realDistance;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStartValidDate() {
        return startValidDate;
    }

    public void setStartValidDate(String startValidDate) {
        this.startValidDate = startValidDate;
    }

    public String getStringAttribute() {
        return stringAttribute;
    }

    public void setStringAttribute(String stringAttribute) {
        this.stringAttribute = stringAttribute;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
