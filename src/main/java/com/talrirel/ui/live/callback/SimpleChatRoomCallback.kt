/*
 * No-op adapter for EMChatRoomChangeListener in which every override has an empty body. The class
 * is open, so a subclass can override only the chat-room events it needs, such as members joining
 * or leaving, owner, admin or mute-list changes, or room destruction, and the other events do
 * nothing.
 */
package com.talrirel.ui.live.callback

import com.hyphenate.EMChatRoomChangeListener

open class SimpleChatRoomCallback :EMChatRoomChangeListener{

    override fun onRemovedFromChatRoom(roomId: String, roomName: String?, participant: String?) {
    }

    override fun onChatRoomDestroyed(roomId: String, roomName: String?) {
    }

    override fun onMemberJoined(roomId: String, participant: String?) {
    }

    override fun onOwnerChanged(chatRoomId: String, newOwner: String?, oldOwner: String?) {
    }

    override fun onMuteListAdded(chatRoomId: String, mutes: MutableList<String>?, expireTime: Long) {
    }

    override fun onMemberExited(roomId: String, roomName: String?, participant: String?) {
    }

    override fun onMuteListRemoved(chatRoomId: String, mutes: MutableList<String>?) {
    }

    override fun onAdminAdded(chatRoomId: String, admin: String?) {
    }

    override fun onAdminRemoved(chatRoomId: String, admin: String?) {
    }
}
