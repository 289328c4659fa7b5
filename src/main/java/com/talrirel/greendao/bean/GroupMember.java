package com.talrirel.greendao.bean;

// In the form that greenDAO 2 generates for its entities and DAOs.
/**
 * Entity mapped to table "GROUP_MEMBER".
 * One member of one IM group: the server's record id, the group, the customer, nickname and avatar.
 */
public class GroupMember {

    private Long primaryId;
    private String id;
    private String groupId;
    private String customerId;
    private String nickname;
    private String avatar;

    public GroupMember() {
    }

    public GroupMember(Long primaryId, String id, String groupId, String customerId, String nickname, String avatar) {
        this.primaryId = primaryId;
        this.id = id;
        this.groupId = groupId;
        this.customerId = customerId;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
