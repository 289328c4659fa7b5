/*
 * Serializable entry for one nearby person, holding avatar, id, juli, nickname and signName as
 * strings with plain getters and setters.
 */
package com.caldazo.pay.android.api.resp.customer;

import java.io.Serializable;

public class NearByPeople implements Serializable {
    private String avatar;
    private String id;
    /**
     * Held as a String, so no numeric parsing or unit handling happens here.
     */
    private String juli;
    private String nickname;
    private String signName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }
}
