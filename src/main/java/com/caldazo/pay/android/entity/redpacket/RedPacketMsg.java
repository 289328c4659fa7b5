/*
 * Serializable message form of a red packet: the creator's customer id, an id, money, number,
 * remark and an int type. Each field matches a RedPacketInfo field by name and type, so values can
 * be copied across one to one.
 */
package com.caldazo.pay.android.entity.redpacket;

import java.io.Serializable;

public class RedPacketMsg implements Serializable {
    private String createCustomerId;
    private String id;
    /**
     * Money and number are text and are kept as given, without parsing.
     */
    private String money;
    private String number;
    private String remark;
    private int type;

    public String getCreateCustomerId() {
        return createCustomerId;
    }

    public void setCreateCustomerId(String createCustomerId) {
        this.createCustomerId = createCustomerId;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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
