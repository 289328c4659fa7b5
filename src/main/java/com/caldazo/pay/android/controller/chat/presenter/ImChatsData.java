package com.caldazo.pay.android.controller.chat.presenter;

/**
 * One row of the conversation list as the chat rows bind it. type: 0 one-to-one, 1 group,
 * 2 chat room.
 */
public class ImChatsData {
    private boolean atme;
    private String avator;
    private String date;
    private CharSequence message;
    private String name;
    private boolean silence;
    private boolean top;
    private int type;
    private int unreadCount;

    public boolean isAtme() {
        return atme;
    }

    public void setAtme(boolean atme) {
        this.atme = atme;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public CharSequence getMessage() {
        return message;
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSilence() {
        return silence;
    }

    public void setSilence(boolean silence) {
        this.silence = silence;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
