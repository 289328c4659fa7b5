/*
 * Holds one ranking entry: a customer's id, nickname and avatar, plus liveId, isLive and
 * liveAccIncome, all as strings behind plain accessors.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class AccRankingDto implements Serializable {
    private String avatar;
    private String customerId;
    /**
     * isLive is text, not a boolean, and no accessor converts it, so callers must read its value
     * themselves.
     */
    private String isLive;
    /**
     * Income is kept as a string, so ordering or summing entries needs parsing outside this class.
     */
    private String liveAccIncome;
    private String liveId;
    private String nickname;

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

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getLiveAccIncome() {
        return liveAccIncome;
    }

    public void setLiveAccIncome(String liveAccIncome) {
        this.liveAccIncome = liveAccIncome;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
