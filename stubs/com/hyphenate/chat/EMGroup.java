// Stand-in for the Hyphenate IM SDK: a group with its owner and members, kept in memory by EMGroupManager.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String description;
    private final String owner;
    private final EMGroupManager.EMGroupStyle style;
    final Set<String> members = new LinkedHashSet<>();

    EMGroup(String groupId, String groupName, String description, String owner, EMGroupManager.EMGroupStyle style) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.style = style;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    EMGroupManager.EMGroupStyle getStyle() {
        return style;
    }

    /** The owner first, then the members in the order they joined. */
    public List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
