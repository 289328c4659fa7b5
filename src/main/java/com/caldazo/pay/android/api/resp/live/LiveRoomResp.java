/*
 * Serializable holder for a live room's data: a long timestamp, three int flags, a nested
 * LiveEntity, two stream addresses and four share texts. It only stores and returns values and
 * derives nothing, so unset strings and the LiveEntity stay null and the numbers stay 0.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveRoomResp implements Serializable {
    /**
     * Raw long as received; no unit or time zone is applied here.
     */
    private long date;
    /**
     * These three flags are plain ints with no allowed range enforced, and they read as 0 when
     * never set.
     */
    private int flag;
    private int isFieldControl;
    private int kickFlag;
    /**
     * Kept by reference, so the getter returns the same object and changes made through it show in
     * this response too. For Java serialization LiveEntity must itself be Serializable, or writing
     * a response with a non-null entity fails.
     */
    private LiveEntity liveEntity;
    /**
     * The pull and push addresses are set independently, and either one may be null.
     */
    private String pullUrl;
    private String pushUrl;
    private String shareContent;
    private String shareImg;
    private String shareTitle;
    private String shareUrl;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getIsFieldControl() {
        return isFieldControl;
    }

    public void setIsFieldControl(int isFieldControl) {
        this.isFieldControl = isFieldControl;
    }

    public int getKickFlag() {
        return kickFlag;
    }

    public void setKickFlag(int kickFlag) {
        this.kickFlag = kickFlag;
    }

    public LiveEntity getLiveEntity() {
        return liveEntity;
    }

    public void setLiveEntity(LiveEntity liveEntity) {
        this.liveEntity = liveEntity;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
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
}
