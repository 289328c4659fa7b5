/*
 * Describes a chat group as a tree: each instance holds ids, display fields, live-stream fields
 * and an optional list of child groups. getChildGroup stamps this group's id into every child's
 * parentId before returning the list, and isParent reads parentId to tell top-level groups from
 * children. isAdmin compares ownerMemberId with the user id from UserCenter. Equality and hashing
 * use only id, groupName, imGroupid and groupIcon.
 */
package com.caldazo.pay.android.entity.chat;

import android.text.TextUtils;

import com.caldazo.pay.android.base.UserCenter;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GroupInfo implements Serializable {

    private String id;

    private String groupName;

    private String imGroupid;
    /**
     * Gson reads and writes this field under the JSON key groupImg rather than groupIcon.
     */
    @SerializedName("groupImg")
    private String groupIcon;

    private String parentId;

    private String ownerMemberId;

    private String liveId;

    private String pullPath;

    private String ifLiveNow;

    /**
     * Resource id set on placeholder entries built by GroupInfoDetail; it stays 0 unless set.
     */
    private int defaultIcon;

    /**
     * 子群
     */
    protected List<GroupInfo> childGroup;

    private int memberNum;

    private String avatar;

    public String getPullPath() {
        return pullPath;
    }

    public void setPullPath(String pullPath) {
        this.pullPath = pullPath;
    }

    public String getIfLiveNow() {
        return ifLiveNow;
    }

    public void setIfLiveNow(String ifLiveNow) {
        this.ifLiveNow = ifLiveNow;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Each constructor fills only the fields named in its parameters; the rest stay null or 0.
     */
    public GroupInfo() {
    }

    public GroupInfo(String id) {
        this.id = id;
    }

    public GroupInfo(String id, String groupName, String imGroupid, String groupIcon) {
        this.id = id;
        this.groupName = groupName;
        this.imGroupid = imGroupid;
        this.groupIcon = groupIcon;
    }

    public GroupInfo(String id, String groupName, String imGroupid, String groupIcon, String parentId) {
        this.id = id;
        this.groupName = groupName;
        this.imGroupid = imGroupid;
        this.groupIcon = groupIcon;
        this.parentId = parentId;
    }

    public GroupInfo(String id, String groupName, String imGroupid, String groupIcon, String parentId, String ownerMemberId) {
        this.id = id;
        this.groupName = groupName;
        this.imGroupid = imGroupid;
        this.groupIcon = groupIcon;
        this.parentId = parentId;
        this.ownerMemberId = ownerMemberId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getImGroupid() {
        return imGroupid;
    }

    public void setImGroupid(String imGroupid) {
        this.imGroupid = imGroupid;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOwnerMemberId() {
        return ownerMemberId;
    }

    public void setOwnerMemberId(String ownerMemberId) {
        this.ownerMemberId = ownerMemberId;
    }

    public int getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(int defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    /**
     * Compares only id, groupName, imGroupid and groupIcon, each null-safe; parentId, owner, live
     * fields and children are ignored. The getClass test means a GroupInfo never equals a
     * GroupInfoDetail, even with the same four values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GroupInfo that = (GroupInfo) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (groupName != null ? !groupName.equals(that.groupName) : that.groupName != null) return false;
        if (imGroupid != null ? !imGroupid.equals(that.imGroupid) : that.imGroupid != null) return false;
        return groupIcon != null ? groupIcon.equals(that.groupIcon) : that.groupIcon == null;
    }

    /**
     * Combines the same four fields as equals with the usual 31 multiplier, counting a null field
     * as 0, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (groupName != null ? groupName.hashCode() : 0);
        result = 31 * result + (imGroupid != null ? imGroupid.hashCode() : 0);
        result = 31 * result + (groupIcon != null ? groupIcon.hashCode() : 0);
        return result;
    }

    /**
     * Each call overwrites every child's parentId with this group's current id, so children read
     * through here point back to this group. The held list itself is returned, or null when unset.
     */
    public List<GroupInfo> getChildGroup() {
        if (childGroup != null) {
            for (GroupInfo info : childGroup) {
                info.setParentId(getId());
            }
        }
        return childGroup;
    }

    public void setChildGroup(List<GroupInfo> childGroup) {
        this.childGroup = childGroup;
    }

    /**
     * Counts the held list directly, so it does no parentId stamping, and returns 0 when no list
     * is set.
     */
    public int getChildGroupSize() {
        return childGroup == null ? 0 : childGroup.size();
    }

    /**
     * A null, empty or "0" parentId marks a top-level group; any other value marks a child.
     */
    public boolean isParent() {
        return TextUtils.isEmpty(parentId) || "0".equals(parentId);
    }

    /**
     * True only when UserCenter has a user id and it equals ownerMemberId; a null ownerMemberId
     * gives false.
     */
    public boolean isAdmin() {
        return UserCenter.getUserId() != null && UserCenter.getUserId().equals(ownerMemberId);
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
