// Stand-in for the Hyphenate IM SDK: groups and their members, kept in memory; callbacks run on the caller's thread.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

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
    private final AtomicLong nextId = new AtomicLong(System.currentTimeMillis());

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

    /** A new group owned by the signed-in user, with the given members in it. */
    public void asyncCreateGroup(String groupName, String desc, String[] allMembers, String reason,
                                 EMGroupOptions option, EMValueCallBack<EMGroup> callback) {
        EMGroup group;
        try {
            String owner = EMClient.getInstance().requireUser();
            synchronized (this) {
                group = new EMGroup(String.valueOf(nextId.incrementAndGet()), groupName, desc, owner,
                        option == null ? new EMGroupOptions().style : option.style);
                group.members.addAll(Arrays.asList(allMembers));
                groups.put(group.getGroupId(), group);
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess(group);
    }

    /** Joins a public open group; other groups need an invitation or an approval. */
    public void asyncJoinGroup(String groupId, EMCallBack callback) {
        try {
            String user = EMClient.getInstance().requireUser();
            synchronized (this) {
                EMGroup group = find(groupId);
                if (!group.members.contains(user)) {
                    if (group.getStyle() != EMGroupStyle.EMGroupStylePublicOpenJoin) {
                        throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the group is not open to join");
                    }
                    group.members.add(user);
                }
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
            String user = EMClient.getInstance().requireUser();
            synchronized (this) {
                EMGroup group = find(groupId);
                if (!group.members.contains(user)) {
                    throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not a member of " + groupId);
                }
                if (user.equals(group.getOwner())) {
                    throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave");
                }
                group.members.remove(user);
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
            String user = EMClient.getInstance().requireUser();
            synchronized (this) {
                EMGroup group = find(groupId);
                if (!user.equals(group.getOwner())) {
                    throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner destroys the group");
                }
                groups.remove(groupId);
            }
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        callback.onSuccess();
    }

    /** For a transport: the owner destroyed a group the signed-in user is in; listeners get onGroupDestroyed. */
    void groupDestroyed(String groupId) {
        EMGroup group;
        synchronized (this) {
            group = groups.remove(groupId);
        }
        if (group != null) {
            for (EMGroupChangeListener listener : listeners) {
                listener.onGroupDestroyed(groupId, group.getGroupName());
            }
        }
    }

    private EMGroup find(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
        }
        return group;
    }
}
