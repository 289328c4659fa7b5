// Stand-in for the Hyphenate IM SDK: each user's conversations, kept in memory; sends through EMClient's transport.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    /** The signed-in user's conversations by id; none when no one is signed in. */
    private synchronized Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return new LinkedHashMap<>();
        }
        Map<String, EMConversation> map = conversationsByUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversationsByUser.put(user, map);
        }
        return map;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Conversations are kept in memory for as long as the process lives: nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations());
    }

    public EMConversation getConversation(String id) {
        return getConversation(id, null, false);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = conversations();
        EMConversation conversation = map.get(id);
        if (conversation == null && createIfNotExists && id != null && EMClient.getInstance().getCurrentUser() != null) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            map.put(id, conversation);
        }
        return conversation;
    }

    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations().values()) {
            EMMessage message = conversation.getMessage(msgId, false);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    /** Stores the message in its conversation (made when missing) without sending it. */
    public void saveMessage(EMMessage message) {
        EMConversation conversation = getConversation(message.conversationId(),
                EMConversation.typeOf(message.getChatType()), true);
        if (conversation != null) {
            conversation.insert(message);
        }
    }

    /** Replaces the stored message of the same id; false when there is none. */
    public synchronized boolean updateMessage(EMMessage message) {
        EMConversation conversation = conversations().get(message.conversationId());
        if (conversation == null || conversation.getMessage(message.getMsgId(), false) == null) {
            return false;
        }
        conversation.insert(message);
        return true;
    }

    /**
     * Stores the message, hands it to the transport and reports the outcome to the message's
     * status callback: SUCCESS and onSuccess, or FAIL and onError.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callback = message.getMessageStatusCallback();
        String user;
        try {
            user = EMClient.getInstance().requireUser();
        } catch (HyphenateException e) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
            return;
        }
        if (message.getFrom() == null) {
            message.setFrom(user);
        }
        message.setStatus(EMMessage.Status.INPROGRESS);
        saveMessage(message);
        try {
            EMClient.getInstance().transport.send(message);
        } catch (HyphenateException e) {
            message.setStatus(EMMessage.Status.FAIL);
            if (callback != null) {
                callback.onError(e.getErrorCode(), e.getDescription());
            }
            return;
        }
        message.setStatus(EMMessage.Status.SUCCESS);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Marks a received message as read and acknowledged. */
    public synchronized void ackMessageRead(String to, String messageId) throws HyphenateException {
        EMClient.getInstance().requireUser();
        EMConversation conversation = conversations().get(to);
        EMMessage message = conversation == null ? null : conversation.getMessage(messageId, true);
        if (message == null) {
            message = getMessage(messageId);
        }
        if (message != null) {
            message.setUnread(false);
            message.setAcked(true);
        }
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Removes the conversation; false when there was none. */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        EMConversation conversation = conversations().remove(username);
        if (conversation != null && deleteMessages) {
            conversation.clearAllMessages();
        }
        return conversation != null;
    }

    /**
     * Messages that reached the signed-in user: each is stored as received and unread (command
     * messages are not stored), then listeners get onMessageReceived / onCmdMessageReceived.
     */
    void receive(List<EMMessage> messages) {
        List<EMMessage> chat = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage message : messages) {
            message.setDirection(EMMessage.Direct.RECEIVE);
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getType() == EMMessage.Type.CMD) {
                cmd.add(message);
            } else {
                message.setUnread(true);
                saveMessage(message);
                chat.add(message);
            }
        }
        for (EMMessageListener listener : listeners) {
            if (!chat.isEmpty()) {
                listener.onMessageReceived(chat);
            }
            if (!cmd.isEmpty()) {
                listener.onCmdMessageReceived(cmd);
            }
        }
    }
}
