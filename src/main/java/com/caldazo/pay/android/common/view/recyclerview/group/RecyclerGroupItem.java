/*
 * Holds a group value, its child list and an expanded flag, which GroupRecyclerAdapter reads to
 * choose the group layout and changes on expand or collapse; a new item starts collapsed, and its
 * children may be null.
 */
package com.caldazo.pay.android.common.view.recyclerview.group;

import java.util.List;

/**
 * 可分组的Item, 包含组信息与组的子项列表
 */
public class RecyclerGroupItem<G, C> {

    //组是否展开状态
    private boolean isExpanded;
    //组
    private G group;
    //组的子项
    private List<C> children;

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public G getGroup() {
        return group;
    }

    public void setGroup(G group) {
        this.group = group;
    }

    public List<C> getChildren() {
        return children;
    }

    public void setChildren(List<C> children) {
        this.children = children;
    }
}
