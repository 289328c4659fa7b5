// Stand-in for the Hyphenate IM SDK: chat room events, registered with EMChatRoomManager.addChatRoomChangeListener.
package com.hyphenate;

import java.util.List;

public interface EMChatRoomChangeListener {
    /**
     * EMChatRoomManager calls only this; roomName null means the room was not held.
     */
    void onChatRoomDestroyed(String roomId, String roomName);

    void onMemberJoined(String roomId, String participant);

    void onMemberExited(String roomId, String roomName, String participant);

    void onRemovedFromChatRoom(String roomId, String roomName, String participant);

    void onMuteListAdded(String chatRoomId, List<String> mutes, long expireTime);

    void onMuteListRemoved(String chatRoomId, List<String> mutes);

    void onAdminAdded(String chatRoomId, String admin);

    void onAdminRemoved(String chatRoomId, String admin);

    void onOwnerChanged(String chatRoomId, String newOwner, String oldOwner);
}
