/*
 * Serializable record of a red packet. It holds three customer ids (creator, grab and a plain
 * one), matching nicknames and an avatar, and money, balance, number and currency as text. The
 * date is a long and the kind is an int. Nothing is validated or converted, so parsing the money
 * or number text is left to whoever reads it. Its createCustomerId, id, money, number, remark and
 * type fields have the same names and types as those in RedPacketMsg, which carries only those
 * six.
 */
package com.caldazo.pay.android.entity.redpacket;

import java.io.Serializable;

public class RedPacketInfo implements Serializable {
    private String avatar;
    /**
     * Text, like money, so a balance such as "12.50" keeps its exact form until someone parses it.
     */
    private String balance;
    private String createCustomerId;
    /**
     * Primitive long: 0 when absent, never null.
     */
    private long createDate;
    private String currency;
    private String custNickname;
    private String customerId;
    private String grabCustomerId;
    private String grabNickname;
    /**
     * Two separate ids are kept, id and redPacketId, and neither is set from the other.
     */
    private String id;
    private String money;
    private String nickname;
    private String number;
    private String redPacketId;
    private String remark;
    /**
     * Primitive int, so a missing type reads 0.
     */
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCreateCustomerId() {
        return createCustomerId;
    }

    public void setCreateCustomerId(String createCustomerId) {
        this.createCustomerId = createCustomerId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustNickname() {
        return custNickname;
    }

    public void setCustNickname(String custNickname) {
        this.custNickname = custNickname;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getGrabCustomerId() {
        return grabCustomerId;
    }

    public void setGrabCustomerId(String grabCustomerId) {
        this.grabCustomerId = grabCustomerId;
    }

    public String getGrabNickname() {
        return grabNickname;
    }

    public void setGrabNickname(String grabNickname) {
        this.grabNickname = grabNickname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
