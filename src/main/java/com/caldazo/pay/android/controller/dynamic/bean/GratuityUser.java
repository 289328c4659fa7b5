/*
 * Holds one payment record between two members, with its amount, currency and date. getMoney and
 * getTime build display text from those fields, and getTime keeps its result.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

import android.text.TextUtils;

import com.caldazo.pay.android.utils.DateUtils;

public class GratuityUser {

    private String gratuityId;
    private String gratuityToMembe;
    private String gratuityToAvatar;
    private String gratuityToNickName;
    private String gratuityMember;
    private String gratuityAvatar;
    private String gratuityNickName;
    private String amt;
    private String currency;
    /**
     * Passed unchanged to DateUtils.getMdHmTime by getTime.
     */
    private long gratuityDate;


    /**
     * Cache for getTime; it stays empty until the first call.
     */
    private String time;

    public String getGratuityId() {
        return gratuityId;
    }

    public void setGratuityId(String gratuityId) {
        this.gratuityId = gratuityId;
    }

    public String getGratuityToMembe() {
        return gratuityToMembe;
    }

    public void setGratuityToMembe(String gratuityToMembe) {
        this.gratuityToMembe = gratuityToMembe;
    }

    public String getGratuityToAvatar() {
        return gratuityToAvatar;
    }

    public void setGratuityToAvatar(String gratuityToAvatar) {
        this.gratuityToAvatar = gratuityToAvatar;
    }

    public String getGratuityToNickName() {
        return gratuityToNickName;
    }

    public void setGratuityToNickName(String gratuityToNickName) {
        this.gratuityToNickName = gratuityToNickName;
    }

    public String getGratuityMember() {
        return gratuityMember;
    }

    public void setGratuityMember(String gratuityMember) {
        this.gratuityMember = gratuityMember;
    }

    public String getGratuityAvatar() {
        return gratuityAvatar;
    }

    public void setGratuityAvatar(String gratuityAvatar) {
        this.gratuityAvatar = gratuityAvatar;
    }

    public String getGratuityNickName() {
        return gratuityNickName;
    }

    public void setGratuityNickName(String gratuityNickName) {
        this.gratuityNickName = gratuityNickName;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public long getGratuityDate() {
        return gratuityDate;
    }

    public void setGratuityDate(long gratuityDate) {
        this.gratuityDate = gratuityDate;
    }


    /**
     * The text is currency, a space, then amt; string concatenation prints a null field as "null".
     */
    public String getMoney() {
        return currency + " " + amt;
    }


    /**
     * Formatted once and then reused, so a setGratuityDate call after the first getTime does not
     * change the returned text.
     */
    public String getTime() {
        if (TextUtils.isEmpty(time)) {
            time = DateUtils.getMdHmTime(gratuityDate);
        }
        return time;
    }
}
