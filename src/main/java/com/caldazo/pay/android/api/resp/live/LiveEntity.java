/*
 * Serializable description of one live session: the owner's avatar, nickname and customer id,
 * counts, flags, status, title, room number, share text and links, and two participant lists.
 * Every field has a plain getter and setter that store and return the value as is. The lists
 * handed out are the same objects held here, so changes made through them show in this entity.
 * Java serialization of an entity walks both lists, so their elements must be serializable as
 * well.
 */
package com.caldazo.pay.android.api.resp.live;

import com.talrirel.ui.live.robot.type.LiveRobot;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveEntity implements Serializable {
    private int attentionCountCustomer;
    private String avatar;
    private String customerId;
    /**
     * Declared as List, so the stored list may be any implementation; its LiveCustomer elements
     * are Serializable.
     */
    private List<LiveCustomer> customerList;
    private long date;
    /**
     * fieldControl and followed stay false until set.
     */
    private boolean fieldControl;
    private boolean followed;
    private String id;
    /**
     * kickFlag and status are plain ints, and no range is checked when they are set.
     */
    private int kickFlag;
    /**
     * An int, so fractional amounts cannot be held.
     */
    private int liveAccIncome;
    private int liveCountCustomer;
    /**
     * A concrete ArrayList of LiveRobot; serializing an entity with a non-empty list needs
     * LiveRobot to be Serializable.
     */
    private ArrayList<LiveRobot> liveRebortList;
    private String merchantId;
    private String nickname;
    private String roomNumber;
    private String shareContent;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;
    private int status;
    private String title;

    public int getAttentionCountCustomer() {
        return attentionCountCustomer;
    }

    public void setAttentionCountCustomer(int attentionCountCustomer) {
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

    public List<LiveCustomer> getCustomerList() {
        // Returns the stored list itself, which is null if it was never set.
        return customerList;
    }

    public void setCustomerList(List<LiveCustomer> customerList) {
        this.customerList = customerList;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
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

    public int getLiveAccIncome() {
        return liveAccIncome;
    }

    public void setLiveAccIncome(int liveAccIncome) {
        this.liveAccIncome = liveAccIncome;
    }

    public int getLiveCountCustomer() {
        return liveCountCustomer;
    }

    public void setLiveCountCustomer(int liveCountCustomer) {
        this.liveCountCustomer = liveCountCustomer;
    }

    public ArrayList<LiveRobot> getLiveRebortList() {
        // Returns the stored ArrayList, not a copy.
        return liveRebortList;
    }

    public void setLiveRebortList(ArrayList<LiveRobot> liveRebortList) {
        this.liveRebortList = liveRebortList;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
