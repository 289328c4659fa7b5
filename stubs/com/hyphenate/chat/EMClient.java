// Stand-in for the Hyphenate IM SDK: the client singleton: sign-in and the managers, all in memory.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicLong;

public class EMClient {

    /**
     * How messages leave this client and how sign-in is checked: the one seam to a server. The
     * default, LOCAL, is this device alone. A transport that talks to a server is set in this
     * package's field transport and hands what arrives to receive(...).
     */
    interface Transport {
        /** Throws when the account or password is refused. */
        void login(String username, String password) throws HyphenateException;

        /** Carries a message the signed-in user sent; throws when it cannot be delivered. */
        void send(EMMessage message) throws HyphenateException;

        // ---- groups: the chat server keeps them; the group manager keeps this client's copy ----

        /** A new group owned by owner, with its id, the members given and the owner in it. */
        EMGroup createGroup(String owner, String name, String desc, String[] members,
                            EMGroupManager.EMGroupStyle style) throws HyphenateException;

        /** Checks that user may join the group (it exists and is open, or he is in it); returns it. */
        EMGroup joinGroup(String user, String groupId) throws HyphenateException;

        /** user, a member and not the owner, leaves the group. */
        void leaveGroup(String user, String groupId) throws HyphenateException;

        /** The owner destroys the group. */
        void destroyGroup(String owner, String groupId) throws HyphenateException;

        /** The signed-in user enters a chat room (a room not known yet is made); throws when refused. */
        void joinChatRoom(String roomId) throws HyphenateException;

        /** The signed-in user leaves a chat room. */
        void leaveChatRoom(String roomId) throws HyphenateException;
    }

    /**
     * This device alone: any non-empty account and password sign in, files are fetched from where
     * they lie, and a one-to-one message to the signed-in user comes back to them as received.
     */
    static final Transport LOCAL = new Transport() {
        @Override
        public void login(String username, String password) throws HyphenateException {
            if (TextUtils.isEmpty(username)) {
                throw new HyphenateException(EMError.INVALID_USER_NAME, "empty user name");
            }
            if (TextUtils.isEmpty(password)) {
                throw new HyphenateException(EMError.INVALID_PASSWORD, "empty password");
            }
        }

        @Override
        public void send(EMMessage message) {
            if (message.getBody() instanceof EMFileMessageBody) {
                EMFileMessageBody body = (EMFileMessageBody) message.getBody();
                if (body.getRemoteUrl() == null && body.getLocalUrl() != null) {
                    body.setRemoteUrl(Uri.fromFile(new File(body.getLocalUrl())).toString());
                }
            }
            EMClient client = getInstance();
            if (message.getChatType() == EMMessage.ChatType.Chat && message.getTo() != null
                    && message.getTo().equals(client.getCurrentUser())) {
                client.receive(message.copyAsReceived());
            }
        }

        // Groups: this client's own copies are the only ones; ids are counted here.
        private final AtomicLong nextGroupId = new AtomicLong(System.currentTimeMillis());

        @Override
        public EMGroup createGroup(String owner, String name, String desc, String[] members,
                                   EMGroupManager.EMGroupStyle style) {
            EMGroup group = new EMGroup(String.valueOf(nextGroupId.incrementAndGet()), name, desc, owner, style);
            group.members.addAll(Arrays.asList(members));
            return group;
        }

        @Override
        public EMGroup joinGroup(String user, String groupId) throws HyphenateException {
            EMGroup group = heldGroup(groupId);
            if (!group.members.contains(user) && group.getStyle() != EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the group is not open to join");
            }
            return group;
        }

        @Override
        public void leaveGroup(String user, String groupId) throws HyphenateException {
            EMGroup group = heldGroup(groupId);
            if (!group.members.contains(user)) {
                throw new HyphenateException(EMError.GROUP_NOT_JOINED, "not a member of " + groupId);
            }
            if (user.equals(group.getOwner())) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "the owner cannot leave");
            }
        }

        @Override
        public void destroyGroup(String owner, String groupId) throws HyphenateException {
            if (!owner.equals(heldGroup(groupId).getOwner())) {
                throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner destroys the group");
            }
        }

        private EMGroup heldGroup(String groupId) throws HyphenateException {
            EMGroup group = getInstance().groupManager().getGroup(groupId);
            if (group == null) {
                throw new HyphenateException(EMError.GROUP_INVALID_ID, "no group " + groupId);
            }
            return group;
        }

        // Chat rooms: on this device alone, a room's members are what EMChatRoomManager holds.
        @Override
        public void joinChatRoom(String roomId) {
        }

        @Override
        public void leaveChatRoom(String roomId) {
        }
    };

    private static final EMClient INSTANCE = new EMClient();
    private static final String PREFS = "hyphenate_stand_in";

    Transport transport = LOCAL;
    private Context context;
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private final EMCallManager callManager = new EMCallManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context; with gopay.server set, chats go through that server; with auto-login the user signed in last is signed in again. */
    public void init(Context context, EMOptions options) {
        // The setting that points the app at the server stand-in also carries the chat through it.
        String server = System.getProperty("gopay.server");
        if (server != null && !server.isEmpty()) {
            transport = new ServerTransport(server);
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String saved = prefs().getString("user", null);
        if (options != null && options.getAutoLogin()) {
            currentUser = saved;
        } else if (saved != null) {
            prefs().edit().remove("user").apply();
        }
    }

    public Context getContext() {
        return context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatRoomManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }

    /** Signing in again as the signed-in user succeeds; as another user it fails until logout. */
    public void login(String username, String password, EMCallBack callback) {
        if (currentUser != null && !currentUser.equals(username)) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "already logged in as " + currentUser);
            return;
        }
        try {
            transport.login(username, password);
        } catch (HyphenateException e) {
            callback.onError(e.getErrorCode(), e.getDescription());
            return;
        }
        currentUser = username;
        if (context != null) {
            prefs().edit().putString("user", username).apply();
        }
        callback.onSuccess();
    }

    public int logout(boolean unbindToken) {
        callManager.hangUpOnLogout();
        chatRoomManager.leaveAll(currentUser);
        currentUser = null;
        if (context != null) {
            prefs().edit().remove("user").apply();
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** A message that reached the signed-in user: stored and handed to the message listeners. */
    void receive(EMMessage message) {
        chatManager.receive(Collections.singletonList(message));
    }

    /** Signed-in user, or the exception each manager throws without one. */
    String requireUser() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return currentUser;
    }
}
