/*
 * Serializable holder for one unread-message record: business, record and customer ids, the
 * sender's profile and contact fields, the message text, two int codes and an update time. Strings
 * stay null and numbers stay 0 until their setters run.
 */
package com.caldazo.pay.android.api.resp.message;

import java.io.Serializable;

public class UnreadMessage implements Serializable {
    private String avatar;
    private String businessId;
    private String email;
    /**
     * The field itself is named getCustomerId, so its accessors are getGetCustomerId and
     * setGetCustomerId. Anything that maps properties from accessor names must keep that name in
     * step.
     */
    private String getCustomerId;
    private String id;
    private String message;
    private String nickname;
    private String phone;
    private String sendCustomerId;
    /**
     * status and type are raw int codes, with no named constants or range check in this class.
     */
    private int status;
    private int type;
    /**
     * Long as received; no unit is applied here.
     */
    private long updateDate;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGetCustomerId() {
        return getCustomerId;
    }

    public void setGetCustomerId(String getCustomerId) {
        this.getCustomerId = getCustomerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSendCustomerId() {
        return sendCustomerId;
    }

    public void setSendCustomerId(String sendCustomerId) {
        this.sendCustomerId = sendCustomerId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }
}
