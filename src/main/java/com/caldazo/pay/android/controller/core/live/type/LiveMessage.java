/*
 * A plain holder for one live-room chat message: the sender's account, nickname, avatar and
 * customer id, the message kind and text, a control kind with a second customer id and nickname,
 * red-packet details, gift details, and accIncome. Callers fill it through setters and read it
 * back through getters. The code with logic of its own is the text overload of setGiftDuration,
 * which parses into the same int as the int setter, and two checks built from type and from
 * customerId.
 */
package com.caldazo.pay.android.controller.core.live.type;

import android.text.TextUtils;

import com.caldazo.pay.android.preference.LoginPreference;

/**
 * One chat-room message of a live room, read from the attributes of an IM message
 * (LiveMessageUtils.receiveMessageList) or built locally for a gift animation.
 */
public class LiveMessage {

    private String account;
    private String nickname;
    private String avatar;
    private String customerId;
    private LiveMessageType type;
    private String text;
    private LiveControlType controlType;
    /**
     * This field and setNickName below have names that begin with "set", so their accessors come
     * out doubled as getSetCustomerId/setSetCustomerId and getSetNickName/setSetNickName.
     */
    private String setCustomerId;
    private String setNickName;
    private String redPacketId;
    private String redPacketType;
    private int redPacketAmt;
    private int redPacketNum;
    private String giftCode;
    private int giftType;
    private int giftCount;
    private int giftPrice;
    private String giftImage;
    private String giftGif;
    /**
     * Both setGiftDuration overloads write this one int, so whichever runs last decides the value.
     */
    private int giftDuration;
    private int accIncome;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public LiveMessageType getType() {
        return type;
    }

    public void setType(LiveMessageType type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public LiveControlType getControlType() {
        return controlType;
    }

    public void setControlType(LiveControlType controlType) {
        this.controlType = controlType;
    }

    public String getSetCustomerId() {
        return setCustomerId;
    }

    public void setSetCustomerId(String setCustomerId) {
        this.setCustomerId = setCustomerId;
    }

    public String getSetNickName() {
        return setNickName;
    }

    public void setSetNickName(String setNickName) {
        this.setNickName = setNickName;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRedPacketType() {
        return redPacketType;
    }

    public void setRedPacketType(String redPacketType) {
        this.redPacketType = redPacketType;
    }

    public int getRedPacketAmt() {
        return redPacketAmt;
    }

    public void setRedPacketAmt(int redPacketAmt) {
        this.redPacketAmt = redPacketAmt;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getGiftImage() {
        return giftImage;
    }

    public void setGiftImage(String giftImage) {
        this.giftImage = giftImage;
    }

    public String getGiftGif() {
        return giftGif;
    }

    public void setGiftGif(String giftGif) {
        this.giftGif = giftGif;
    }

    public int getGiftDuration() {
        return giftDuration;
    }

    /**
     * A literal null can only go to the String overload, because null does not convert to int;
     * there it becomes 0.
     */
    public void setGiftDuration(int giftDuration) {
        this.giftDuration = giftDuration;
    }

    public int getAccIncome() {
        return accIncome;
    }

    public void setAccIncome(int accIncome) {
        this.accIncome = accIncome;
    }

    /** The time of a gift from LiveGift, which keeps it as text (milliseconds). */
    public void setGiftDuration(String giftDuration) {
        // Trace: " 1500 " trims to 1500, and null or "" gives 0. A blank "  " passes the isEmpty
        // check and trims to "", and parseInt then throws NumberFormatException, as it does for
        // "1.5" or "abc".
        this.giftDuration = TextUtils.isEmpty(giftDuration) ? 0 : Integer.parseInt(giftDuration.trim());
    }

    /** A chat line typed by a viewer, as opposed to a join/follow/gift/control notice. */
    public boolean isTextMessage() {
        // Enums compare by identity, so == is enough here, and a null type just yields false.
        return type == LiveMessageType.MESSAGE;
    }

    /** Sent by the signed-in customer. */
    public boolean isMySendMessage() {
        // The null check comes first, so a message with no customerId is never counted as mine.
        // The comparison is exact and case-sensitive against the stored login id.
        return customerId != null && customerId.equals(LoginPreference.getCustomerId());
    }
}
