/*
 * Carries four privacy status strings and offers a boolean reading of each.
 */
package com.caldazo.pay.android.controller.dynamic.bean;

public class PrivacyBean {

    private String openStatus;
    private String privateStatus;
    private String privateToStatus;
    private String friendStatus;

    public String getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(String openStatus) {
        this.openStatus = openStatus;
    }

    public String getPrivateStatus() {
        return privateStatus;
    }

    public void setPrivateStatus(String privateStatus) {
        this.privateStatus = privateStatus;
    }

    public String getPrivateToStatus() {
        return privateToStatus;
    }

    public void setPrivateToStatus(String privateToStatus) {
        this.privateToStatus = privateToStatus;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }

    /**
     * Each of these checks is true only when its field is exactly the string "1". A null, an empty
     * string or any other value such as "0" reads as false, and calling equals on the literal
     * means a null field cannot throw.
     */
    public boolean isFriend() {
        return "1".equals(this.friendStatus);
    }

    public boolean isOpen() {
        return  "1".equals(this.openStatus);
    }

    public boolean isPrivate() {
        return  "1".equals(this.privateStatus);
    }

    public boolean isPrivateTo() {
        return  "1".equals(this.privateToStatus);
    }

}
