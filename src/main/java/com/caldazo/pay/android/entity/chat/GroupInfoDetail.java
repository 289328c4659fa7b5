/*
 * Extends a group with its description, size limit, status, timestamps, owner and member list, and
 * builds the lists shown for it. getChildGroup and getGroupMembersWithAddAndRemove return fresh
 * lists that include placeholder entries, marked only by defaultIcon: an add entry, and a remove
 * entry for the owner. getGroupMembers puts the owner first and drops it from the member list.
 */
package com.caldazo.pay.android.entity.chat;

import com.caldazo.pay.android.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoDetail extends GroupInfo implements Serializable {

    private String groupDesc;
    private int maxusers;
    private String status;
    private long createDate;
    private long updateDate;

    private GroupMember ownerCustomer;
    private List<GroupMember> customerList;

    /**
     * Returns the held child list as is: no placeholders, no parentId stamping, and null when
     * unset.
     */
    public List<GroupInfo> getChildGroupTwo() {
        return childGroup;
    }


    public String getGroupDesc() {
        return groupDesc;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public int getMaxusers() {
        return maxusers;
    }

    public void setMaxusers(int maxusers) {
        this.maxusers = maxusers;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Does not call the parent version, so children's parentId is not stamped, and a null list is
     * first replaced by an empty one. Example: three children viewed by the owner give add,
     * remove, then the three children. With no children the result is just add, since the remove
     * entry needs more than one element.
     */
    @Override
    public List<GroupInfo> getChildGroup() {
        if (childGroup == null) {
            childGroup = new ArrayList<>();
        }
        List<GroupInfo> list = new ArrayList<>(childGroup);
        GroupInfo info = new GroupInfo();
        info.setDefaultIcon(R.mipmap.group_icon_add);
        // Inserts the add placeholder at index 0 of a copy, so the held list keeps only the
        // children.
        list.add(0, info);
        if (list.size() > 1 && isAdmin()) {
            GroupInfo info1 = new GroupInfo();
            info1.setDefaultIcon(R.mipmap.group_icon_remove);
            list.add(1, info1);
        }
        return list;
    }

    @Override
    public void setChildGroup(List<GroupInfo> childGroup) {
        this.childGroup = childGroup;
    }

    public GroupMember getOwnerCustomer() {
        return ownerCustomer;
    }

    public void setOwnerCustomer(GroupMember ownerCustomer) {
        this.ownerCustomer = ownerCustomer;
    }

    public List<GroupMember> getCustomerList() {
        return customerList;
    }

    public void setCustomerList(List<GroupMember> customerList) {
        this.customerList = customerList;
    }

    /**
     * The check for ten or more runs before the placeholders are added, and the owner counts
     * toward it. Example: the owner plus nine members, viewed by the owner, gives add, remove, the
     * ten members, then more, for thirteen entries.
     */
    public List<GroupMember> getGroupMembersWithAddAndRemove() {
        List<GroupMember> groupMembers = getGroupMembers();
        GroupMember moreGroupMember = new GroupMember();
        if (groupMembers.size() >= 10) {
            moreGroupMember.setDefaultIcon(R.drawable.icon_more);
            groupMembers.add(moreGroupMember);
        }
        GroupMember groupMember = new GroupMember();
        groupMember.setDefaultIcon(R.mipmap.group_icon_add);
        groupMembers.add(0, groupMember);
        if (isAdmin()) {
            GroupMember groupMemberRemove = new GroupMember();
            groupMemberRemove.setDefaultIcon(R.mipmap.group_icon_remove);
            groupMembers.add(1, groupMemberRemove);
        }
        return groupMembers;
    }

    /**
     * Sets the owner's check state to 1 and removes the first entry equal to the owner from the
     * held customerList itself, so the owner is not added twice.
     */
    public List<GroupMember> getGroupMembers() {
        List<GroupMember> list = new ArrayList<>();
        if (ownerCustomer != null) {
            ownerCustomer.setCstCheckState(1);
            list.add(ownerCustomer);
        }
        if (customerList != null) {
            customerList.remove(ownerCustomer);
            list.addAll(customerList);
        }
        return list;
    }


}
