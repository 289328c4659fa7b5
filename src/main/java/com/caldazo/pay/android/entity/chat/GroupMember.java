/*
 * Holds one group chat member's profile and group data behind plain accessors. covertToMember
 * builds a friend Member from it, and equals and hashCode let collections de-duplicate entries by
 * a single field.
 */
package com.caldazo.pay.android.entity.chat;

import com.caldazo.pay.android.entity.friend.Member;

import java.io.Serializable;

/**
 * A member of a group chat. Two members are equal when their customer ids are.
 */
public class GroupMember implements Serializable {
    private String account;
    private String avatar;
    private int cstCheckState;
    private String customerId;
    private int defaultIcon;
    private String email;
    private String groupIcon;
    private String groupName;
    private String id;
    private String imGroupid;
    private String nickname;
    private String ownerMemberId;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCstCheckState() {
        return cstCheckState;
    }

    public void setCstCheckState(int cstCheckState) {
        this.cstCheckState = cstCheckState;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImGroupid() {
        return imGroupid;
    }

    public void setImGroupid(String imGroupid) {
        this.imGroupid = imGroupid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOwnerMemberId() {
        return ownerMemberId;
    }

    public void setOwnerMemberId(String ownerMemberId) {
        this.ownerMemberId = ownerMemberId;
    }

    /**
     * The member as a friend entry (customer id as member id), for screens that take a Member.
     */
    public String getAccount() {
        return account;
    }

    /**
     * Copies the customer id, nickname, avatar, email and account. Group name, group icon, id,
     * imGroupid, ownerMemberId, cstCheckState and defaultIcon are not carried over. A null
     * groupMember throws a NullPointerException on the first getter.
     */
    public static Member covertToMember(GroupMember groupMember) {
        Member member = new Member(groupMember.getCustomerId());
        member.setNickname(groupMember.getNickname());
        member.setAvatar(groupMember.getAvatar());
        member.setEmail(groupMember.getEmail());
        member.setAccount(groupMember.getAccount());
        return member;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also accepts subclasses, and it rejects null, since null is not an instance
        // of anything.
        if (!(o instanceof GroupMember)) {
            return false;
        }
        String other = ((GroupMember) o).customerId;
        // Only customerId counts. Members with customerId 42 and nicknames A and B are equal, and
        // two members whose customerId is null are equal too.
        return customerId == null ? other == null : customerId.equals(other);
    }

    @Override
    public int hashCode() {
        // Null maps to 0, which matches equals treating two nulls as equal, so equal members
        // always share a hash.
        return customerId == null ? 0 : customerId.hashCode();
    }
}
