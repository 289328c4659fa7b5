/*
 * Serializable holder for one recommended entry: two image addresses, a live id and a member id, a
 * nickname, a title, and the isFollowed and isLive markers. Every field is a string with a plain
 * getter and setter, null until set.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class Recommend implements Serializable {
    private String bigImage;
    /**
     * Both markers are strings, not booleans, so tests must compare text and treat null as a
     * separate case; this class defines no accepted values.
     */
    private String isFollowed;
    private String isLive;
    /**
     * liveId and memberId are set independently, and nothing here checks that they belong to the
     * same entry.
     */
    private String liveId;
    private String memberId;
    private String nickname;
    private String smallImage;
    private String title;

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(String isFollowed) {
        this.isFollowed = isFollowed;
    }

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
