package com.hyphenate.easeui.model;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Who is @-mentioned in the message being typed, and which groups hold a message that mentions
 * the signed-in user.
 */
public class EaseAtMessageHelper {
    /** Message attribute: the mentioned accounts, joined by commas. */
    public static final String MESSAGE_ATTR_AT_MSG = "em_at_list";

    private static EaseAtMessageHelper instance;

    private final List<String> toAtUserList = new ArrayList<>();
    private final Set<String> atMeGroupList = new HashSet<>();

    public static synchronized EaseAtMessageHelper get() {
        if (instance == null) {
            instance = new EaseAtMessageHelper();
        }
        return instance;
    }

    /** Remembers an account mentioned in the text being typed. */
    public synchronized void addAtUser(String username) {
        if (!toAtUserList.contains(username)) {
            toAtUserList.add(username);
        }
    }

    /**
     * Puts the accounts mentioned since the last message into its attribute; the list starts
     * afresh for the next message.
     */
    public synchronized void setAtAttribute(EMMessage message) {
        if (!toAtUserList.isEmpty()) {
            message.setAttribute(MESSAGE_ATTR_AT_MSG, TextUtils.join(",", toAtUserList));
            toAtUserList.clear();
        }
    }

    public boolean isAtMeMsg(EMMessage message) {
        String list = message.getStringAttribute(MESSAGE_ATTR_AT_MSG, "");
        String me = EMClient.getInstance().getCurrentUser();
        return !TextUtils.isEmpty(list) && me != null && Arrays.asList(list.split(",")).contains(me);
    }

    /** Marks each group whose received message mentions the signed-in user. */
    public synchronized void parseMessages(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.getChatType() == EMMessage.ChatType.GroupChat && isAtMeMsg(message)) {
                atMeGroupList.add(message.getTo());
            }
        }
    }

    public synchronized boolean hasAtMeMsg(String groupId) {
        return atMeGroupList.contains(groupId);
    }

    public synchronized void removeAtMeGroup(String groupId) {
        atMeGroupList.remove(groupId);
    }
}
