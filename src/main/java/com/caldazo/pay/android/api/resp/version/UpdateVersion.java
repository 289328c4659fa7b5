/*
 * Serializable holder of eight plain fields: an int version, title and content texts, an update
 * address, a key string and three switches. It only stores values; comparing version with anything
 * and acting on the switches are left to callers.
 */
package com.caldazo.pay.android.api.resp.version;

import java.io.Serializable;

public class UpdateVersion implements Serializable {
    private String content;
    /**
     * isCompulsoryUpdate and switchCircleVideo are ints, while switchLive is a string, so the two
     * kinds of switch must be tested differently; none of them has allowed values defined here.
     */
    private int isCompulsoryUpdate;
    private String stripeKey;
    private int switchCircleVideo;
    private String switchLive;
    private String title;
    private String updateAddress;
    /**
     * Plain int, 0 when never set; nothing in this class compares it with the installed version.
     */
    private int version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsCompulsoryUpdate() {
        return isCompulsoryUpdate;
    }

    public void setIsCompulsoryUpdate(int isCompulsoryUpdate) {
        this.isCompulsoryUpdate = isCompulsoryUpdate;
    }

    public String getStripeKey() {
        return stripeKey;
    }

    public void setStripeKey(String stripeKey) {
        this.stripeKey = stripeKey;
    }

    public int getSwitchCircleVideo() {
        return switchCircleVideo;
    }

    public void setSwitchCircleVideo(int switchCircleVideo) {
        this.switchCircleVideo = switchCircleVideo;
    }

    public String getSwitchLive() {
        return switchLive;
    }

    public void setSwitchLive(String switchLive) {
        this.switchLive = switchLive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdateAddress() {
        return updateAddress;
    }

    public void setUpdateAddress(String updateAddress) {
        this.updateAddress = updateAddress;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
