// Stand-in for the Hyphenate IM SDK's link to its chat server: sign-in and sent messages go to the
// server stand-in (stubs/server, endpoints im/login, im/send, im/pull), which keeps each user's
// incoming messages until that user's client pulls them; the signed-in client pulls every second.
// Groups are made, joined, left and destroyed there too (im/createGroup, im/joinGroup, ...).
// Chat rooms: joins and leaves go to im/joinChatRoom and im/leaveChatRoom; a room's message reaches its other members.
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class ServerTransport implements EMClient.Transport {

    static final long POLL_MILLIS = 1000;
    /** How the server's inbox tells a member that the owner destroyed a group: this, the id, a space, the name. */
    static final String GROUP_DESTROYED = "group-destroyed:";

    private final String base;
    private final Gson gson = new Gson();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String token;
    private String user;

    /** base: the server's address, e.g. http://127.0.0.1:port */
    ServerTransport(String base) {
        this.base = base.endsWith("/") ? base : base + "/";
    }

    @Override
    public void login(String username, String password) throws HyphenateException {
        JsonObject req = new JsonObject();
        req.addProperty("username", username);
        req.addProperty("password", password);
        JsonObject answer = post("im/login", req);
        if (answer.get("status").getAsInt() != 1) {
            throw new HyphenateException(EMError.INVALID_PASSWORD, msg(answer));
        }
        token = answer.get("data").getAsString();
        user = username;
        handler.removeCallbacks(poll);
        handler.postDelayed(poll, POLL_MILLIS);
    }

    @Override
    public void send(EMMessage message) throws HyphenateException {
        if (token == null || !token.equals(tokenOf(message.getFrom()))) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in to the chat server");
        }
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        req.addProperty("to", message.getTo());
        req.addProperty("chatType", message.getChatType().name());
        req.addProperty("message", marshall(message));
        JsonObject answer = post("im/send", req);
        if (answer.get("status").getAsInt() != 1) {
            throw new HyphenateException(EMError.MESSAGE_INVALID, msg(answer));
        }
    }

    // ---- groups ----

    @Override
    public EMGroup createGroup(String owner, String name, String desc, String[] members,
                               EMGroupManager.EMGroupStyle style) throws HyphenateException {
        JsonObject req = signedIn(owner);
        req.addProperty("name", name);
        req.addProperty("desc", desc);
        req.add("members", gson.toJsonTree(members));
        req.addProperty("style", style.name());
        return group(post("im/createGroup", req));
    }

    @Override
    public EMGroup joinGroup(String user, String groupId) throws HyphenateException {
        JsonObject req = signedIn(user);
        req.addProperty("groupId", groupId);
        return group(post("im/joinGroup", req));
    }

    @Override
    public void leaveGroup(String user, String groupId) throws HyphenateException {
        JsonObject req = signedIn(user);
        req.addProperty("groupId", groupId);
        group(post("im/leaveGroup", req));
    }

    @Override
    public void destroyGroup(String owner, String groupId) throws HyphenateException {
        JsonObject req = signedIn(owner);
        req.addProperty("groupId", groupId);
        group(post("im/destroyGroup", req));
    }

    private JsonObject signedIn(String user) throws HyphenateException {
        if (token == null || !token.equals(tokenOf(user))) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in to the chat server");
        }
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        return req;
    }

    /** The group in the server's answer ({id, name, desc, owner, style, members}); throws on a refusal. */
    private static EMGroup group(JsonObject answer) throws HyphenateException {
        if (answer.get("status").getAsInt() != 1) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, msg(answer));
        }
        JsonElement data = answer.get("data");
        if (data == null || !data.isJsonObject()) {
            return null;
        }
        JsonObject g = data.getAsJsonObject();
        EMGroup group = new EMGroup(g.get("id").getAsString(), g.get("name").getAsString(), g.get("desc").getAsString(),
                g.get("owner").getAsString(), EMGroupManager.EMGroupStyle.valueOf(g.get("style").getAsString()));
        for (JsonElement m : g.getAsJsonArray("members")) {
            group.members.add(m.getAsString());
        }
        return group;
    }

    @Override
    public void joinChatRoom(String roomId) throws HyphenateException {
        chatRoom("im/joinChatRoom", roomId);
    }

    @Override
    public void leaveChatRoom(String roomId) throws HyphenateException {
        chatRoom("im/leaveChatRoom", roomId);
    }

    private void chatRoom(String path, String roomId) throws HyphenateException {
        JsonObject req = signedIn(EMClient.getInstance().getCurrentUser());
        req.addProperty("roomId", roomId);
        JsonObject answer = post(path, req);
        if (answer.get("status").getAsInt() != 1) {
            throw new HyphenateException(EMError.CHATROOM_INVALID_ID, msg(answer));
        }
    }

    private String tokenOf(String from) {
        return from != null && from.equals(user) ? token : null;
    }

    /** Fetches the messages kept for the signed-in user and hands them to the client as received. */
    int pull() throws HyphenateException {
        EMClient client = EMClient.getInstance();
        if (token == null || user == null || !user.equals(client.getCurrentUser())) {
            return 0;
        }
        JsonObject req = new JsonObject();
        req.addProperty("token", token);
        JsonObject answer = post("im/pull", req);
        if (answer.get("status").getAsInt() != 1) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, msg(answer));
        }
        JsonArray list = answer.getAsJsonArray("data");
        List<EMMessage> received = new ArrayList<>();
        List<String> destroyed = new ArrayList<>();
        for (JsonElement e : list) {
            if (e.getAsString().startsWith(GROUP_DESTROYED)) {
                destroyed.add(e.getAsString().substring(GROUP_DESTROYED.length()));
                continue;
            }
            received.add(unmarshall(e.getAsString()).copyAsReceived());
        }
        if (!received.isEmpty()) {
            client.chatManager().receive(received);
        }
        for (String group : destroyed) {
            int space = group.indexOf(' ');
            client.groupManager().groupDestroyed(group.substring(0, space), group.substring(space + 1));
        }
        return received.size();
    }

    /** Pulls while this user stays signed in; a signed-out or other user ends the loop. */
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (user == null || !user.equals(EMClient.getInstance().getCurrentUser())) {
                token = null;
                user = null;
                return;
            }
            try {
                pull();
            } catch (HyphenateException e) {
                // the next round tries again
            }
            handler.postDelayed(this, POLL_MILLIS);
        }
    };

    private static String marshall(EMMessage message) {
        Parcel p = Parcel.obtain();
        try {
            message.writeToParcel(p, 0);
            return Base64.encodeToString(p.marshall(), Base64.NO_WRAP);
        } finally {
            p.recycle();
        }
    }

    private static EMMessage unmarshall(String data) {
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel p = Parcel.obtain();
        try {
            p.unmarshall(bytes, 0, bytes.length);
            p.setDataPosition(0);
            return EMMessage.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    private static String msg(JsonObject answer) {
        JsonElement m = answer.get("msg");
        return m == null || m.isJsonNull() ? "" : m.getAsString();
    }

    private JsonObject post(String path, JsonObject body) throws HyphenateException {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(base + "rest/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = c.getOutputStream()) {
                os.write(gson.toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return gson.fromJson(new String(out.toByteArray(), StandardCharsets.UTF_8), JsonObject.class);
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "chat server unreachable: " + e);
        }
    }
}
