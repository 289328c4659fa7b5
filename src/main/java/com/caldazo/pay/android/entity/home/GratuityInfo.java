/*
 * Carries one gratuity entry as Serializable state: two nickname/avatar pairs, an amount with its
 * currency, and a date. All fields are private, and each has one plain getter and setter with no
 * checks.
 */
package com.caldazo.pay.android.entity.home;

import java.io.Serializable;

public class GratuityInfo implements Serializable {
    /**
     * avatar with nickName forms one profile and gratuityAvatar with gratuityNickName the other,
     * so fill each pair together or the display will mix the two.
     */
    private String avatar;
    private String currency;
    /**
     * The amount is a String with no numeric check, so empty or malformed text is kept as is.
     */
    private String gratuity;
    private String gratuityAvatar;
    /**
     * A long, so it is 0 when never set, which callers cannot tell apart from a real 0.
     */
    private long gratuityDate;
    private String gratuityNickName;
    private String nickName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getGratuity() {
        return gratuity;
    }

    public void setGratuity(String gratuity) {
        this.gratuity = gratuity;
    }

    public String getGratuityAvatar() {
        return gratuityAvatar;
    }

    public void setGratuityAvatar(String gratuityAvatar) {
        this.gratuityAvatar = gratuityAvatar;
    }

    public long getGratuityDate() {
        return gratuityDate;
    }

    public void setGratuityDate(long gratuityDate) {
        this.gratuityDate = gratuityDate;
    }

    public String getGratuityNickName() {
        return gratuityNickName;
    }

    public void setGratuityNickName(String gratuityNickName) {
        this.gratuityNickName = gratuityNickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
