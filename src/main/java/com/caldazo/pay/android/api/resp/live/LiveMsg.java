/*
 * Serializable holder for one live entry, with one getter and setter per field and no logic of its
 * own, so it can travel in an Intent or Bundle as a Serializable extra. Fields never set stay
 * null, and needPay stays 0.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class LiveMsg implements Serializable {
    private String avatar;
    private String city;
    private String customerId;
    private String id;
    /**
     * Held as text, not a number, so callers that count with it must parse it and handle null or
     * non-numeric values themselves.
     */
    private String liveCountCustomer;
    /**
     * Plain int with no range check; the setter keeps any value it receives.
     */
    private int needPay;
    private String nickname;
    private String title;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveCountCustomer() {
        return liveCountCustomer;
    }

    public void setLiveCountCustomer(String liveCountCustomer) {
        this.liveCountCustomer = liveCountCustomer;
    }

    public int getNeedPay() {
        return needPay;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
