// Stand-in for the Hyphenate IM SDK: a chat room with its members, kept in memory by EMChatRoomManager.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    private final String id;
    private final String name;
    final Set<String> members = new LinkedHashSet<>();

    EMChatRoom(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getMemberList() {
        return new ArrayList<>(members);
    }
}
