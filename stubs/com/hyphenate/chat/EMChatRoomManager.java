// Stand-in for the Hyphenate IM SDK: chat rooms and their members, kept in memory; joins and leaves go
// through EMClient's transport (to the chat server when one is set); callbacks run on the caller's thread.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new LinkedHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager() {
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The signed-in user enters the room. Rooms are made by the app's server, which this client
     * does not see: a room this client does not hold yet is held from its first join, named by its id.
     * The transport enters the room first (a chat server makes a room it does not know yet).
     */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room;
        try {
            String user = EMClient.getInstance().requireUser();
            if (TextUtils.isEmpty(roomId)) {
                throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "empty chat room id");
            }
            EMClient.getInstance().transport.joinChatRoom(roomId);
            synchronized (this) {
                room = rooms.get(roomId);
                if (room == null) {
                    room = new EMChatRoom(roomId, roomId);
                    rooms.put(roomId, room);
                }
                room.members.add(user);
            }
        } catch (HyphenateException e) {
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
            return;
        }
        if (callback != null) {
            callback.onSuccess(room);
        }
    }

    /** Leaves here and through the transport; like the SDK's, a failed leave reports nothing. */
    public void leaveChatRoom(String roomId) {
        String user = EMClient.getInstance().getCurrentUser();
        synchronized (this) {
            EMChatRoom room = rooms.get(roomId);
            if (room != null) {
                room.members.remove(user);
            }
        }
        if (user != null && !TextUtils.isEmpty(roomId)) {
            try {
                EMClient.getInstance().transport.leaveChatRoom(roomId);
            } catch (HyphenateException e) {
                // not in the room on the server, or the server is away
            }
        }
    }

    synchronized void leaveAll(String user) {
        for (EMChatRoom room : rooms.values()) {
            room.members.remove(user);
        }
    }

    public synchronized EMChatRoom getChatRoom(String roomId) {
        return rooms.get(roomId);
    }

    /** For a transport: the room was destroyed; listeners get onChatRoomDestroyed. */
    void chatRoomDestroyed(String roomId) {
        EMChatRoom room;
        synchronized (this) {
            room = rooms.remove(roomId);
        }
        for (EMChatRoomChangeListener listener : listeners) {
            listener.onChatRoomDestroyed(roomId, room == null ? null : room.getName());
        }
    }
}
