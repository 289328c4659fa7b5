/*
 * Plain bean for a payment record. It holds integer ids for the record and two members, amounts
 * kept as strings, and two long timestamps. It also holds two nickname and avatar pairs, one of
 * them with a pay prefix.
 */
package com.caldazo.pay.android.api.resp.live;

public class PayLive {

    /**
     * Ids are primitive ints, so an absent id reads as 0 and a value beyond the int range cannot
     * be held.
     */
    private int id;
    private int memberId;
    private int toMemberId;
    /**
     * Amounts are text, so callers must parse them before doing arithmetic.
     */
    private String payMoney;
    private String toMoney;
    /**
     * These primitive longs default to 0 when unset, unlike the nullable Long dates in LiveApply.
     */
    private long createDate;
    private long updateDate;
    /**
     * The pay-prefixed name and avatar sit beside the plain nickName and avatar; nothing in this
     * bean ties either pair to memberId or toMemberId.
     */
    private String payNickName;
    private String nickName;
    private String payAvatar;
    private String avatar;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getToMemberId() {
        return toMemberId;
    }

    public void setToMemberId(int toMemberId) {
        this.toMemberId = toMemberId;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getToMoney() {
        return toMoney;
    }

    public void setToMoney(String toMoney) {
        this.toMoney = toMoney;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    public String getPayNickName() {
        return payNickName;
    }

    public void setPayNickName(String payNickName) {
        this.payNickName = payNickName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPayAvatar() {
        return payAvatar;
    }

    public void setPayAvatar(String payAvatar) {
        this.payAvatar = payAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
