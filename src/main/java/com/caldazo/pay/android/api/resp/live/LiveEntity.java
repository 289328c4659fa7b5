package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveEntity implements Serializable {
    private String attentionCountCustomer;
    private String avatar;
    private String customerId;
    private String customerList;
    private String date;
    private boolean fieldControl;
    private boolean followed;
    private String id;
    private int kickFlag;
    private String liveAccIncome;
    private String liveCountCustomer;
    private String merchantId;
    private String nickname;
    private String roomNumber;
    private String shareContent;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    private String title;

    public String getAttentionCountCustomer() {
        return attentionCountCustomer;
    }

    public void setAttentionCountCustomer(String attentionCountCustomer) {
        this.attentionCountCustomer = attentionCountCustomer;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerList() {
        return customerList;
    }

    public void setCustomerList(String customerList) {
        this.customerList = customerList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isFieldControl() {
        return fieldControl;
    }

    public void setFieldControl(boolean fieldControl) {
        this.fieldControl = fieldControl;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getKickFlag() {
        return kickFlag;
    }

    public void setKickFlag(int kickFlag) {
        this.kickFlag = kickFlag;
    }

    public String getLiveAccIncome() {
        return liveAccIncome;
    }

    public void setLiveAccIncome(String liveAccIncome) {
        this.liveAccIncome = liveAccIncome;
    }

    public String getLiveCountCustomer() {
        return liveCountCustomer;
    }

    public void setLiveCountCustomer(String liveCountCustomer) {
        this.liveCountCustomer = liveCountCustomer;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
