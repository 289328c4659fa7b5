// Stand-in for the Hyphenate IM SDK: each user's contacts, kept in memory, and the contact listener.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class EMContactManager {
    private final Map<String, Set<String>> contactsByUser = new HashMap<>();
    private EMContactListener listener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public void removeContactListener(EMContactListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    private synchronized Set<String> contacts(String user) {
        Set<String> set = contactsByUser.get(user);
        if (set == null) {
            set = new LinkedHashSet<>();
            contactsByUser.put(user, set);
        }
        return set;
    }

    /** Afterwards username is not a contact of the signed-in user; the listener gets onContactDeleted. */
    public void deleteContact(String username) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        if (TextUtils.isEmpty(username)) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "empty user name");
        }
        contacts(user).remove(username);
        if (listener != null) {
            listener.onContactDeleted(username);
        }
    }

    /** For a transport: username became a contact of the signed-in user; the listener gets onContactAdded. */
    void contactAdded(String username) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null || !contacts(user).add(username)) {
            return;
        }
        if (listener != null) {
            listener.onContactAdded(username);
        }
    }
}
