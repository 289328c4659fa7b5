/*
 * Serializable holder for one private message: its text, creation time, a Direction, an int flag
 * and the sender's id, name and avatar. The accessors only store and return values, and nothing
 * ties direction to sendId, so whoever builds the object must set the two consistently.
 */
package com.caldazo.pay.android.api.resp.live;

import java.io.Serializable;

public class PrivateMessage implements Serializable {
    /** Whose message it is, seen from the signed-in customer. */
    public enum Direction {
        SENDER, RECEIVER
    }

    private String content;
    private long createDate;
    /**
     * Null until set, so a switch on it throws NullPointerException for such messages. Java
     * serialization writes the enum by constant name, so renaming SENDER or RECEIVER breaks
     * reading earlier serialized copies.
     */
    private Direction direction;
    private int flag;
    private String id;
    private String sendAvatar;
    private String sendId;
    private String sendNickName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSendAvatar() {
        return sendAvatar;
    }

    public void setSendAvatar(String sendAvatar) {
        this.sendAvatar = sendAvatar;
    }

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getSendNickName() {
        return sendNickName;
    }

    public void setSendNickName(String sendNickName) {
        this.sendNickName = sendNickName;
    }
}
