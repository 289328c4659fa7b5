/*
 * Serializable holder of three strings (avatar, customerId, nickname) with plain accessors. There
 * is no equals or hashCode, so two instances with the same customerId are still different objects
 * in sets and maps.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class PlaybackLive implements Serializable {
    private String avatar;
    private String customerId;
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

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
