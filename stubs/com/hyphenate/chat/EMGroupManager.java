// Stand-in for the Hyphenate IM SDK: groups and their members, this client's copy in memory (the chat
// server, EMClient's transport, makes, joins, leaves and destroys them); callbacks run on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMGroupManager {

    public enum EMGroupStyle {
        EMGroupStylePrivateOnlyOwnerInvite,
        EMGroupStylePrivateMemberCanInvite,
        EMGroupStylePublicJoinNeedApproval,
        EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    }

    private final Map<String, EMGroup> groups = new LinkedHashMap<>();
    private final List<EMGroupChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMGroupManager() {
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
        listeners.remove(listener);
    }

    /** Groups are kept in memory for as long as the process lives: nothing to load. */
    public void loadAllGroups() {
    }

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    /** The groups the signed-in user is a member of. */
    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> mine = new ArrayList<>();
        String user = EMClient.getInstance().getCurrentUser();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(user)) {
                mine.add(group);
            }
        }
        return mine;
    }

    /** A new group owned by the signed-in user, with the given members in it (made by the chat server). */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason,
                                 EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        EMGroup group;
        try {
            EMClient client = EMClient.getInstance();
            group = client.transport.createGroup(client.requireUser(), groupName, desc, allMembers,
                    option == null ? new EMGroupOptions().style : option.style);
            synchronized (this) {
                groups.put(group.getGroupId(), group);
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(group);
    }

    /** Joins a public open group; other groups need an invitation or an approval. The chat server
     *  is asked even for a group this client does not hold. */
    public void asyncJoinGroup(String groupId, EMCallBack callback) {
        try {
            EMClient client = EMClient.getInstance();
            String user = client.requireUser();
            EMGroup group = client.transport.joinGroup(user, groupId);
            synchronized (this) {
                group.members.add(user);
                groups.put(groupId, group);
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    /** A member leaves; the owner cannot, it destroys the group instead. */
    public void asyncLeaveGroup(String groupId, EMCallBack callback) {
        try {
            EMClient client = EMClient.getInstance();
            String user = client.requireUser();
            client.transport.leaveGroup(user, groupId);
            synchronized (this) {
                EMGroup group = groups.get(groupId);
                if (group != null) {
                    group.members.remove(user);
                }
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    /** Only the owner destroys a group. */
    public void asyncDestroyGroup(String groupId, EMCallBack callback) {
        try {
            EMClient client = EMClient.getInstance();
            client.transport.destroyGroup(client.requireUser(), groupId);
            synchronized (this) {
                groups.remove(groupId);
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    /** For a transport: the owner destroyed a group the signed-in user is in (its name as the
     *  server gives it); listeners get onGroupDestroyed. */
    void groupDestroyed(String groupId, String groupName) {
        synchronized (this) {
            groups.remove(groupId);
        }
        for (EMGroupChangeListener listener : listeners) {
            listener.onGroupDestroyed(groupId, groupName);
        }
    }
}
