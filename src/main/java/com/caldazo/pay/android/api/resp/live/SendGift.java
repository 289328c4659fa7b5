/*
 * Plain bean for one gift-sending record. It holds the gift, its count and total, the payment
 * type, and the live and language ids. It also holds a sender and a receiver, each with an id plus
 * nickname, avatar, email and phone. Nothing is derived, so each getter returns exactly what was
 * set or deserialized.
 */
package com.caldazo.pay.android.api.resp.live;

public class SendGift {


    /**
     * All ids here, including the gift, live and language ids, are strings, unlike the int ids in
     * PayLive.
     */
    private String id;
    private String giftInfoId;
    /**
     * Count, total money and income are text: parse them before adding or comparing, since string
     * comparison orders "10" before "9".
     */
    private String giftCount;
    private String giftTotalMoney;
    private String payType;
    private String sendCustomerId;
    private String toCustomerId;
    /**
     * The only primitive field, so it reads as 0 when unset rather than null.
     */
    private long sendTime;
    private String liveId;
    private String languageId;
    private String gift;
    private String userIncome;

    /**
     * Two more free-text fields; no rule in this class ties them to the gift or its sender.
     */
    private String platform;
    private String image;

    /**
     * Sender-side details under the fromCustomer prefix are set one by one, so any of them may be
     * null while others are filled.
     */
    private String fromCustomerNickname;
    private String fromCustomerAvatar;
    private String fromCustomerEmail;
    private String fromCustomerPhone;

    /**
     * Receiver-side details under the toCustomer prefix have the same shape and the same
     * independence as the sender group.
     */
    private String toCustomerNickname;
    private String toCustomerAvatar;
    private String toCustomerEmail;
    private String toCustomerPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGiftInfoId() {
        return giftInfoId;
    }

    public void setGiftInfoId(String giftInfoId) {
        this.giftInfoId = giftInfoId;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(String giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftTotalMoney() {
        return giftTotalMoney;
    }

    public void setGiftTotalMoney(String giftTotalMoney) {
        this.giftTotalMoney = giftTotalMoney;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getSendCustomerId() {
        return sendCustomerId;
    }

    public void setSendCustomerId(String sendCustomerId) {
        this.sendCustomerId = sendCustomerId;
    }

    public String getToCustomerId() {
        return toCustomerId;
    }

    public void setToCustomerId(String toCustomerId) {
        this.toCustomerId = toCustomerId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    /**
     * gift is a separate String from giftInfoId, and this class never checks that the two agree.
     */
    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public String getToCustomerAvatar() {
        return toCustomerAvatar;
    }

    public void setToCustomerAvatar(String toCustomerAvatar) {
        this.toCustomerAvatar = toCustomerAvatar;
    }

    public String getToCustomerEmail() {
        return toCustomerEmail;
    }

    public void setToCustomerEmail(String toCustomerEmail) {
        this.toCustomerEmail = toCustomerEmail;
    }

    public String getToCustomerNickname() {
        return toCustomerNickname;
    }

    public void setToCustomerNickname(String toCustomerNickname) {
        this.toCustomerNickname = toCustomerNickname;
    }

    public String getToCustomerPhone() {
        return toCustomerPhone;
    }

    public void setToCustomerPhone(String toCustomerPhone) {
        this.toCustomerPhone = toCustomerPhone;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFromCustomerAvatar() {
        return fromCustomerAvatar;
    }

    public void setFromCustomerAvatar(String fromCustomerAvatar) {
        this.fromCustomerAvatar = fromCustomerAvatar;
    }

    public String getFromCustomerEmail() {
        return fromCustomerEmail;
    }

    public void setFromCustomerEmail(String fromCustomerEmail) {
        this.fromCustomerEmail = fromCustomerEmail;
    }

    public String getFromCustomerNickname() {
        return fromCustomerNickname;
    }

    public void setFromCustomerNickname(String fromCustomerNickname) {
        this.fromCustomerNickname = fromCustomerNickname;
    }

    public String getFromCustomerPhone() {
        return fromCustomerPhone;
    }

    public void setFromCustomerPhone(String fromCustomerPhone) {
        this.fromCustomerPhone = fromCustomerPhone;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * userIncome is stored apart from giftTotalMoney, and no relation between the two is computed
     * here.
     */
    public String getUserIncome() {
        return userIncome;
    }

    public void setUserIncome(String userIncome) {
        this.userIncome = userIncome;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
