/*
 * Getter and setter record of one gratuity event: a type code, a long date, and the currency and
 * amount as strings. It names two parties, gratuityMember with its avatar and nickname and
 * gratuityToMember with its own avatar and nickname. Unlike most entities in this package it does
 * not implement Serializable, so it cannot be passed where a Serializable is required.
 */
package com.caldazo.pay.android.entity.home;

public class GratuityMsg {

    private int type;
    private long gratuityDate;
    private String currency;
    /**
     * The ids here are int, while Member keeps memberId as a String, so comparing them with Member
     * ids needs a conversion.
     */
    private int gratuityId;
    private int gratuityToMember;
    private String gratuityToAvatar;
    private String gratuityToNickName;
    private int gratuityMember;
    private String gratuityAvatar;
    private String gratuityNickName;
    /**
     * Kept as a String, so no parsing or rounding happens in this class; callers convert it when
     * they need a number.
     */
    private String amt;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getGratuityDate() {
        return gratuityDate;
    }

    public void setGratuityDate(long gratuityDate) {
        this.gratuityDate = gratuityDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getGratuityId() {
        return gratuityId;
    }

    public void setGratuityId(int gratuityId) {
        this.gratuityId = gratuityId;
    }

    public int getGratuityToMember() {
        return gratuityToMember;
    }

    public void setGratuityToMember(int gratuityToMember) {
        this.gratuityToMember = gratuityToMember;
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

    public int getGratuityMember() {
        return gratuityMember;
    }

    public void setGratuityMember(int gratuityMember) {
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
}
