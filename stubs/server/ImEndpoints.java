// Stand-in server: the IM part's endpoints. The chat server the Hyphenate stand-in talks to
// (im/login, im/send, im/pull: messages kept per user until pulled; its own groups, im/createGroup,
// im/joinGroup, im/leaveGroup, im/destroyGroup), friends and their requests,
// the blacklist, aliases, groups, and red packets paid from the balance with the pay password.
// Chat rooms (im/joinChatRoom, im/leaveChatRoom): a join of an unknown room makes it, as the app's
// server makes a live's room; a room's message goes to its other members.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class ImEndpoints {

    /** An inbox entry (not a message) telling a member that a chat-server group was destroyed: this, the id, a space, the name. */
    private static final String GROUP_DESTROYED = "group-destroyed:";

    private static final String[] COMPLAINT_TYPES = {"Fraud", "Harassment", "Spam", "Other"};

    private ImEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        State.Im im = st.im;

        // ---- chat server ----
        s.register("im/login", req -> {
            State.User u = st.findAccount(req.require("username"));
            if (u == null || !u.password.equals(req.str("password"))) {
                throw new StandInServer.Fail("wrong account or password");
            }
            String token = UUID.randomUUID().toString();
            im.sessions.put(token, u.account);
            return token;
        });
        s.register("im/send", req -> {
            String from = chatUser(im, req);
            State.User sender = st.findAccount(from);
            String to = req.require("to");
            String message = req.require("message");
            if ("GroupChat".equals(req.str("chatType")) && im.chatGroups.containsKey(to)) {
                // A chat-server group: delivered to its other members.
                State.ChatGroup g = im.chatGroups.get(to);
                synchronized (g.members) {
                    if (!g.members.contains(from)) {
                        throw new StandInServer.Fail("not a member of group " + to);
                    }
                    for (String account : g.members) {
                        if (!account.equals(from)) {
                            im.inbox(account).add(message);
                        }
                    }
                }
                return null;
            }
            if ("ChatRoom".equals(req.str("chatType"))) {
                java.util.Set<String> room = im.chatRooms.get(to);
                if (room == null || !room.contains(from)) {
                    throw new StandInServer.Fail("not in chat room " + to);
                }
                for (String account : room) {
                    if (!account.equals(from)) {
                        im.inbox(account).add(message);
                    }
                }
                return null;
            }
            if ("GroupChat".equals(req.str("chatType"))) {
                State.Group g = group(im, to);
                if (g == null || !g.members.contains(sender.id)) {
                    throw new StandInServer.Fail("not a member of group " + to);
                }
                for (String id : g.members) {
                    State.User m = st.users.get(id);
                    if (m != null && !m.id.equals(sender.id)) {
                        im.inbox(m.account).add(message);
                    }
                }
                return null;
            }
            State.User receiver = st.findAccount(to);
            if (receiver == null) {
                throw new StandInServer.Fail("no such user: " + to);
            }
            if (im.set(im.blacklist, receiver.id).contains(sender.id)) {
                throw new StandInServer.Fail("blocked");
            }
            im.inbox(receiver.account).add(message);
            return null;
        });
        s.register("im/pull", req -> {
            List<String> box = im.inbox(chatUser(im, req));
            synchronized (box) {
                List<String> out = new ArrayList<>(box);
                box.clear();
                return out;
            }
        });

        // ---- chat-server groups (the Hyphenate stand-in's groups, not the app's groups/*) ----
        s.register("im/createGroup", req -> {
            String owner = chatUser(im, req);
            State.ChatGroup g = st.newChatGroup();
            g.name = req.str("name");
            g.description = req.str("desc");
            g.owner = owner;
            g.style = req.require("style");
            g.members.add(owner);
            if (req.data.has("members") && req.data.get("members").isJsonArray()) {
                for (com.google.gson.JsonElement e : req.data.getAsJsonArray("members")) {
                    if (st.findAccount(e.getAsString()) != null) {
                        g.members.add(e.getAsString());
                    }
                }
            }
            return chatGroup(g);
        });
        // Joining: a public open group takes anyone; others only those already in.
        s.register("im/joinGroup", req -> {
            String user = chatUser(im, req);
            State.ChatGroup g = chatGroup(im, req);
            synchronized (g.members) {
                if (!g.members.contains(user) && !"EMGroupStylePublicOpenJoin".equals(g.style)) {
                    throw new StandInServer.Fail("the group is not open to join");
                }
                g.members.add(user);
                return chatGroup(g);
            }
        });
        s.register("im/leaveGroup", req -> {
            String user = chatUser(im, req);
            State.ChatGroup g = chatGroup(im, req);
            if (user.equals(g.owner)) {
                throw new StandInServer.Fail("the owner cannot leave");
            }
            if (!g.members.remove(user)) {
                throw new StandInServer.Fail("not a member of group " + g.id);
            }
            return null;
        });
        // Destroyed by the owner; each other member's client is told through its inbox.
        s.register("im/destroyGroup", req -> {
            String user = chatUser(im, req);
            State.ChatGroup g = chatGroup(im, req);
            if (!user.equals(g.owner)) {
                throw new StandInServer.Fail("only the owner destroys the group");
            }
            im.chatGroups.remove(g.id);
            synchronized (g.members) {
                for (String account : g.members) {
                    if (!account.equals(user)) {
                        im.inbox(account).add(GROUP_DESTROYED + g.id + " " + g.name);
                    }
                }
            }
            return null;
        });
        // ---- chat rooms ----
        s.register("im/joinChatRoom", req -> {
            String account = chatUser(im, req);
            im.set(im.chatRooms, req.require("roomId")).add(account);
            return null;
        });
        s.register("im/leaveChatRoom", req -> {
            String account = chatUser(im, req);
            java.util.Set<String> room = im.chatRooms.get(req.require("roomId"));
            if (room == null || !room.remove(account)) {
                throw new StandInServer.Fail("not in chat room " + req.str("roomId"));
            }
            return null;
        });

        // ---- friends ----
        s.register("customer/searchFriends", req -> {
            State.User u = st.user(req);
            String name = req.str("friendNicknName");
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : im.set(im.friends, u.id)) {
                State.User f = st.users.get(id);
                if (f != null && (name.isEmpty() || f.nickname.contains(name) || alias(im, u, f).contains(name))) {
                    out.add(member(st, u, f));
                }
            }
            return out;
        });
        s.register("customer/searchMember", req -> {
            State.User u = st.user(req);
            String key = req.str("params").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            State.User f = key.isEmpty() ? null : st.findAccount(key);
            if (f != null) {
                list.add(member(st, u, f));
            }
            Map<String, Object> out = new HashMap<>();
            out.put("memberList", list);
            return out;
        });
        s.register("customer/selectMemberById", req -> {
            State.User u = st.user(req);
            State.User f = st.users.get(req.require("memberId"));
            if (f == null) {
                throw new StandInServer.Fail("no such member");
            }
            return member(st, u, f);
        });
        s.register("customer/addFriend", req -> {
            State.User u = st.user(req);
            State.User f = st.users.get(req.require("friendId"));
            if (f == null || f.id.equals(u.id)) {
                throw new StandInServer.Fail("no such member");
            }
            if (im.set(im.friends, u.id).contains(f.id)) {
                throw new StandInServer.Fail("already friends");
            }
            im.set(im.requests, f.id).add(u.id);
            // The request reaches the member as a message of type 4 (friend request).
            st.addMessage(f, u, 4, u.id, u.nickname);
            return null;
        });
        s.register("customer/addFriendConfirm", req -> {
            State.User u = st.user(req);
            String from = req.require("friendId");
            if (!im.set(im.requests, u.id).remove(from)) {
                throw new StandInServer.Fail("no such friend request");
            }
            boolean agreed = req.integer("relationshipStatus", 0) == 1;
            if (agreed) {
                im.set(im.friends, u.id).add(from);
                im.set(im.friends, from).add(u.id);
            }
            // The answer reaches the asker as a message of type 7 (accepted) or 8 (declined).
            st.addMessage(st.users.get(from), u, agreed ? 7 : 8, u.id, u.nickname);
            return null;
        });
        // The new friends list: the user's messages about friends (4 a request, 7 and 8 answers).
        s.register("message/getFrendMessageList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : st.accountData(st.user(req)).messages) {
                Object type = m.get("type");
                if (Integer.valueOf(4).equals(type) || Integer.valueOf(7).equals(type) || Integer.valueOf(8).equals(type)) {
                    out.add(m);
                }
            }
            return out;
        });
        // People nearby: the asker's place is kept; the others who looked from a place are listed,
        // nearest first, with their distance in metres ("juli"), of the sex asked for ("" any).
        s.register("nearBy/nearByPeople", req -> {
            State.User u = st.user(req);
            double[] here;
            try {
                here = new double[]{Double.parseDouble(req.require("longitude")), Double.parseDouble(req.require("latitude"))};
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("bad location");
            }
            im.positions.put(u.id, here);
            String sex = req.str("sex");
            List<Object[]> found = new ArrayList<>();
            for (Map.Entry<String, double[]> e : im.positions.entrySet()) {
                State.User p = st.users.get(e.getKey());
                if (p == null || p.id.equals(u.id)
                        || (!sex.isEmpty() && !sex.equals(st.profile(p).getOrDefault("sex", "")))) {
                    continue;
                }
                found.add(new Object[]{p, metres(here, e.getValue())});
            }
            found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Object[] f : found) {
                State.User p = (State.User) f[0];
                double m = (Double) f[1];
                Map<String, Object> row = new HashMap<>();
                row.put("id", p.id);
                row.put("nickname", p.nickname);
                row.put("avatar", p.avatar);
                row.put("signName", st.profile(p).getOrDefault("signature", ""));
                row.put("juli", String.valueOf(Math.round(m)));
                out.add(row);
            }
            return out;
        });
        s.register("customer/deleteFriend", req -> {
            State.User u = st.user(req);
            String f = req.require("friendId");
            if (!im.set(im.friends, u.id).remove(f)) {
                throw new StandInServer.Fail("not a friend");
            }
            im.set(im.friends, f).remove(u.id);
            return null;
        });
        s.register("customer/addBlack", req -> {
            State.User u = st.user(req);
            String b = req.require("blackId");
            if (!st.users.containsKey(b)) {
                throw new StandInServer.Fail("no such member");
            }
            im.set(im.blacklist, u.id).add(b);
            return null;
        });
        s.register("customer/selectBlackList", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : im.set(im.blacklist, u.id)) {
                State.User b = st.users.get(id);
                if (b != null) {
                    out.add(member(st, u, b));
                }
            }
            return out;
        });
        s.register("customer/updateFriendAlias", req -> {
            State.User u = st.user(req);
            String f = req.require("friendId");
            if (!im.set(im.friends, u.id).contains(f)) {
                throw new StandInServer.Fail("not a friend");
            }
            im.aliases.computeIfAbsent(u.id, k -> new java.util.concurrent.ConcurrentHashMap<>())
                    .put(f, req.str("friendAlias"));
            return null;
        });

        // ---- groups ----
        s.register("groups/createGroup", req -> {
            State.User u = st.user(req);
            State.Group g = st.newGroup();
            // The names CreateGroupActivity sends.
            g.name = req.require("groupname");
            g.description = req.str("groupDesc");
            g.maxNum = req.integer("maxusers", 500);
            g.ownerId = u.id;
            g.members.add(u.id);
            if (req.data.has("customerIds") && req.data.get("customerIds").isJsonArray()) {
                for (com.google.gson.JsonElement e : req.data.getAsJsonArray("customerIds")) {
                    if (st.users.containsKey(e.getAsString())) {
                        g.members.add(e.getAsString());
                    }
                }
            }
            return groupInfo(g);
        });
        s.register("groups/getCustomerGroup", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.Group g : im.groups.values()) {
                if (g.members.contains(u.id)) {
                    out.add(groupInfo(g));
                }
            }
            return out;
        });

        s.register("groups/getGroupDetailed", req -> {
            State.User u = st.user(req);
            State.Group g = memberGroup(im, u, req);
            Map<String, Object> m = groupInfo(g);
            m.put("groupDesc", g.description);
            m.put("maxusers", g.maxNum);
            m.put("groupIcon", g.icon);
            m.put("status", "1");
            State.User owner = st.users.get(g.ownerId);
            m.put("ownerCustomer", owner == null ? null : groupMember(g, owner));
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : g.members) {
                State.User f = st.users.get(id);
                if (f != null) {
                    list.add(groupMember(g, f));
                }
            }
            m.put("customerList", list);
            return m;
        });
        // The members for the local store: all of them without a token (updateId), else those
        // joined and gone since the token; one page.
        s.register("groups/getGroupCustomer", req -> {
            State.User u = st.user(req);
            State.Group g = memberGroup(im, u, req);
            List<Map<String, Object>> all = new ArrayList<>();
            List<Map<String, Object>> added = new ArrayList<>();
            List<Map<String, Object>> gone = new ArrayList<>();
            int now = g.changes.size();
            String token = req.str("updateId");
            if (token.isEmpty()) {
                for (String id : g.members) {
                    State.User f = st.users.get(id);
                    if (f != null) {
                        all.add(groupMember(g, f));
                    }
                }
            } else {
                int since;
                try {
                    since = Math.min(Integer.parseInt(token), now);
                } catch (NumberFormatException e) {
                    throw new StandInServer.Fail("bad updateId");
                }
                java.util.Set<String> seen = new java.util.HashSet<>();
                for (int i = now - 1; i >= since; i--) {
                    String c = g.changes.get(i);
                    String id = c.substring(1);
                    State.User f = st.users.get(id);
                    if (f == null || !seen.add(id)) {
                        continue;
                    }
                    (c.charAt(0) == '+' && g.members.contains(id) ? added : gone).add(groupMember(g, f));
                }
            }
            Map<String, Object> out = new HashMap<>();
            out.put("haveNextPage", 0);
            out.put("updateId", String.valueOf(now));
            out.put("customerList", all);
            out.put("customerAddList", added);
            out.put("customerSubList", gone);
            return out;
        });
        s.register("groups/updateGroupInfo", req -> {
            State.User u = st.user(req);
            State.Group g = ownGroup(im, u, req);
            if (!req.str("groupName").isEmpty()) {
                g.name = req.str("groupName");
            }
            if (!req.str("groupDesc").isEmpty()) {
                g.description = req.str("groupDesc");
            }
            if (!req.str("groupImg").isEmpty()) {
                g.icon = req.str("groupImg");
            }
            return null;
        });
        s.register("groups/exitGroup", req -> {
            State.User u = st.user(req);
            State.Group g = memberGroup(im, u, req);
            if (u.id.equals(g.ownerId)) {
                throw new StandInServer.Fail("the owner deletes the group");
            }
            g.members.remove(u.id);
            g.changes.add("-" + u.id);
            return null;
        });
        s.register("groups/deleteGroupById", req -> {
            State.User u = st.user(req);
            im.groups.remove(ownGroup(im, u, req).id);
            return null;
        });
        s.register("groups/deteleGroupMemberList", req -> {
            State.User u = st.user(req);
            State.Group g = ownGroup(im, u, req);
            if (!req.data.has("kickOutCustomerIdList") || !req.data.get("kickOutCustomerIdList").isJsonArray()
                    || req.data.getAsJsonArray("kickOutCustomerIdList").size() == 0) {
                throw new StandInServer.Fail("no members chosen");
            }
            for (com.google.gson.JsonElement e : req.data.getAsJsonArray("kickOutCustomerIdList")) {
                String id = e.getAsString();
                if (!id.equals(g.ownerId) && g.members.remove(id)) {
                    g.changes.add("-" + id);
                }
            }
            return null;
        });
        // The group's card: the server draws no QR image, the URL names the code's content.
        s.register("groups/getGroupQRCode", req -> {
            State.User u = st.user(req);
            return s.url() + "/qrcode/GPG" + memberGroup(im, u, req).id + ".png";
        });

        // ---- complaints about a chat ----
        // The complaint types (dictionary code "complaint"); other codes are answered elsewhere.
        s.register("constants/selectSubConstantsListByCode", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            if ("complaint".equals(req.str("dictCode"))) {
                for (int i = 0; i < COMPLAINT_TYPES.length; i++) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("id", "complaint-" + (i + 1));
                    m.put("dictValue", String.valueOf(i + 1));
                    m.put("dictName", COMPLAINT_TYPES[i]);
                    m.put("dictCode", "complaint");
                    out.add(m);
                }
            }
            return out;
        });
        // Type 1: about a group (groupId), 2: about a member (complaintPeopleId); the chosen
        // messages' ids (a JSON list) are the evidence.
        s.register("complaint/saveGroupComplaint", req -> {
            State.User u = st.user(req);
            String typeId = req.require("complaintTypeId");
            if (!typeId.startsWith("complaint-")) {
                throw new StandInServer.Fail("no such complaint type");
            }
            String evidence = req.require("chatEvidence");
            if (!evidence.startsWith("[") || evidence.equals("[]")) {
                throw new StandInServer.Fail("no chat evidence");
            }
            String type = req.require("type");
            if ("1".equals(type)) {
                State.Group g = group(im, req.require("groupId"));
                if (g == null || !g.members.contains(u.id)) {
                    throw new StandInServer.Fail("not a member of the group");
                }
            } else if (!st.users.containsKey(req.require("complaintPeopleId"))) {
                throw new StandInServer.Fail("no such member");
            }
            Map<String, String> c = new HashMap<>();
            c.put("customerId", u.id);
            c.put("complaintTypeId", typeId);
            c.put("type", type);
            c.put("groupId", req.str("groupId"));
            c.put("complaintPeopleId", req.str("complaintPeopleId"));
            c.put("chatEvidence", evidence);
            c.put("imageEvidence", req.str("imageEvidence"));
            im.complaints.add(c);
            return null;
        });

        // ---- red packets ----
        s.register("redPacket/saveRedPacket", req -> {
            State.User u = st.user(req);
            int number = req.integer("number", 0);
            BigDecimal money;
            try {
                money = new BigDecimal(req.require("money").trim());
            } catch (NumberFormatException e) {
                throw new StandInServer.Fail("bad money");
            }
            if (number < 1 || money.signum() <= 0) {
                throw new StandInServer.Fail("bad amount or number");
            }
            String currency = req.require("currency");
            String groupId = req.str("groupId");
            if (!groupId.isEmpty()) {
                State.Group g = group(im, groupId);
                if (g == null || !g.members.contains(u.id)) {
                    throw new StandInServer.Fail("not a member of group " + groupId);
                }
            }
            boolean balance = req.integer("payType", -1) == 0;
            if (balance) {
                if (u.payPassword.isEmpty() || !u.payPassword.equals(req.str("paypassword"))) {
                    throw new StandInServer.Fail("wrong pay password");
                }
                synchronized (u) {
                    if (u.balance(currency).compareTo(money) < 0) {
                        // -2 (gold short): the live screens offer the recharge.
                        throw new StandInServer.Fail(LiveState.GOLD.equals(currency) ? -2 : 0, "balance not enough");
                    }
                    u.balances.put(currency, u.balance(currency).subtract(money));
                }
            }
            State.RedPacket r = st.newRedPacket();
            r.creatorId = u.id;
            r.type = req.integer("type", 1);
            r.currency = currency;
            r.money = money;
            r.number = number;
            r.remark = req.str("remark");
            r.groupId = groupId;
            r.receiverId = req.str("receiverId");
            r.paid = balance;
            // A red packet for the anchor (type 4) is never grabbed: it is the anchor's at once.
            State.User anchor = st.users.get(r.receiverId);
            if (r.type == 4 && balance && anchor != null) {
                synchronized (anchor) {
                    anchor.balances.put(currency, anchor.balance(currency).add(money));
                }
            }
            Map<String, Object> msg = new HashMap<>();
            msg.put("id", r.id);
            msg.put("createCustomerId", r.creatorId);
            msg.put("money", r.money.toPlainString());
            msg.put("number", String.valueOf(r.number));
            msg.put("remark", r.remark);
            msg.put("type", r.type);
            Map<String, Object> out = new HashMap<>();
            out.put("redPacket", msg);
            // Another channel is paid through its app; its order is the packet's id.
            out.put("orderMsg", balance ? "" : r.id);
            return out;
        });
        s.register("grabRedPacket/grabRedPacketFirst", req -> {
            State.User u = st.user(req);
            State.RedPacket r = packet(im, req);
            Map<String, Object> info = packetInfo(st, r);
            // Type 0: nothing left for this user to grab (grabbed already, or all gone).
            if (grabOf(r, u.id) != null || r.grabs.size() >= r.number) {
                info.put("type", 0);
            } else if (!r.groupId.isEmpty() && r.type == 1) {
                // The group screens grab a packet answered as 2 (or 3, staff-only); a fixed group
                // packet open to this member is answered so.
                info.put("type", 2);
            }
            return info;
        });
        s.register("grabRedPacket/saveGrabRedPacket", req -> {
            State.User u = st.user(req);
            State.RedPacket r = packet(im, req);
            synchronized (r) {
                if (!r.paid) {
                    throw new StandInServer.Fail("red packet not paid");
                }
                if (grabOf(r, u.id) != null) {
                    throw new StandInServer.Fail("already grabbed");
                }
                if (r.groupId.isEmpty() && r.creatorId.equals(u.id)) {
                    throw new StandInServer.Fail("own red packet");
                }
                if (!r.groupId.isEmpty()) {
                    State.Group g = group(im, r.groupId);
                    if (g == null || !g.members.contains(u.id)) {
                        throw new StandInServer.Fail("not a member of the group");
                    }
                }
                int left = r.number - r.grabs.size();
                if (left <= 0) {
                    throw new StandInServer.Fail("red packet empty");
                }
                BigDecimal rest = r.money;
                for (State.Grab g : r.grabs) {
                    rest = rest.subtract(g.money);
                }
                BigDecimal amount;
                if (left == 1) {
                    amount = rest;
                } else if (r.type == 2) {
                    // Random: between 0.01 and twice the even share, leaving 0.01 for each other.
                    BigDecimal cent = new BigDecimal("0.01");
                    BigDecimal max = rest.subtract(cent.multiply(BigDecimal.valueOf(left - 1)))
                            .min(rest.multiply(BigDecimal.valueOf(2)).divide(BigDecimal.valueOf(left), 2, RoundingMode.DOWN));
                    int cents = Math.max(1, max.movePointRight(2).intValue());
                    amount = BigDecimal.valueOf(1 + new Random().nextInt(cents)).movePointLeft(2);
                } else {
                    amount = r.money.divide(BigDecimal.valueOf(r.number), 2, RoundingMode.DOWN);
                }
                State.Grab grab = new State.Grab();
                grab.customerId = u.id;
                grab.money = amount;
                r.grabs.add(grab);
                synchronized (u) {
                    u.balances.put(r.currency, u.balance(r.currency).add(amount));
                }
                Map<String, Object> info = packetInfo(st, r);
                info.put("grabCustomerId", u.id);
                info.put("grabNickname", u.nickname);
                info.put("money", amount.toPlainString());
                return info;
            }
        });
        s.register("redPacket/selectRedPacketById", req -> {
            st.user(req);
            return packetInfo(st, packet(im, req));
        });
        s.register("grabRedPacket/selectRedPacketListByRedPacketId", req -> {
            st.user(req);
            State.RedPacket r = packet(im, req);
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (State.Grab g : r.grabs) {
                list.add(grabInfo(st, r, g));
                sum = sum.add(g.money);
            }
            return detail(list, packetInfo(st, r), sum);
        });
        s.register("redPacket/selectRedPacketListByCustomerId", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (State.RedPacket r : im.redPackets.values()) {
                if (r.creatorId.equals(u.id) && r.paid) {
                    list.add(packetInfo(st, r));
                    sum = sum.add(r.money);
                }
            }
            return detail(list, member(st, u, u), sum);
        });
        s.register("grabRedPacket/selectGrabRedPacketListByCustomerId", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> list = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (State.RedPacket r : im.redPackets.values()) {
                State.Grab g = grabOf(r, u.id);
                if (g != null) {
                    list.add(grabInfo(st, r, g));
                    sum = sum.add(g.money);
                }
            }
            return detail(list, member(st, u, u), sum);
        });
    }

    /** Distance in metres between two {longitude, latitude} places (haversine). */
    private static double metres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]);
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** The account of the chat-server session the request's token names. */
    private static String chatUser(State.Im im, StandInServer.Req req) {
        String account = im.sessions.get(req.str("token"));
        if (account == null) {
            throw new StandInServer.Fail(-1, "not logged in to the chat server");
        }
        return account;
    }

    /** The chat-server group the request names (groupId). */
    private static State.ChatGroup chatGroup(State.Im im, StandInServer.Req req) {
        State.ChatGroup g = im.chatGroups.get(req.require("groupId"));
        if (g == null) {
            throw new StandInServer.Fail("no such group");
        }
        return g;
    }

    /** A chat-server group as the Hyphenate stand-in's ServerTransport reads it. */
    private static Map<String, Object> chatGroup(State.ChatGroup g) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", g.id);
        m.put("name", g.name);
        m.put("desc", g.description);
        m.put("owner", g.owner);
        m.put("style", g.style);
        synchronized (g.members) {
            m.put("members", new ArrayList<>(g.members));
        }
        return m;
    }

    /** A group by its id (the IM group id is the same id). */
    private static State.Group group(State.Im im, String id) {
        return im.groups.get(id);
    }

    /** The group the request names (groupsId), of which the user is a member. */
    private static State.Group memberGroup(State.Im im, State.User u, StandInServer.Req req) {
        State.Group g = group(im, req.require("groupsId"));
        if (g == null || !g.members.contains(u.id)) {
            throw new StandInServer.Fail("not a member of the group");
        }
        return g;
    }

    /** The group the request names (groupsId), which the user owns. */
    private static State.Group ownGroup(State.Im im, State.User u, StandInServer.Req req) {
        State.Group g = memberGroup(im, u, req);
        if (!u.id.equals(g.ownerId)) {
            throw new StandInServer.Fail("only the owner may do that");
        }
        return g;
    }

    /** A group member as the client's GroupMember rows parse it (the row id is the member's id). */
    private static Map<String, Object> groupMember(State.Group g, State.User f) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", f.id);
        m.put("customerId", f.id);
        m.put("account", f.account);
        m.put("groupId", g.id);
        m.put("imGroupid", g.id);
        m.put("nickname", f.nickname);
        m.put("avatar", f.avatar);
        m.put("email", f.email);
        return m;
    }

    private static State.RedPacket packet(State.Im im, StandInServer.Req req) {
        State.RedPacket r = im.redPackets.get(req.require("redPacketId"));
        if (r == null) {
            throw new StandInServer.Fail("no such red packet");
        }
        return r;
    }

    private static State.Grab grabOf(State.RedPacket r, String userId) {
        for (State.Grab g : r.grabs) {
            if (g.customerId.equals(userId)) {
                return g;
            }
        }
        return null;
    }

    private static String alias(State.Im im, State.User u, State.User f) {
        Map<String, String> m = im.aliases.get(u.id);
        String a = m == null ? null : m.get(f.id);
        return a == null ? "" : a;
    }

    /** A member as the client's Member parses it, seen by the user u. */
    private static Map<String, Object> member(State st, State.User u, State.User f) {
        Map<String, Object> m = new HashMap<>();
        m.put("memberId", f.id);
        m.put("account", f.account);
        m.put("nickname", f.nickname);
        m.put("avatar", f.avatar);
        m.put("email", f.email);
        m.put("phone", f.mobile.isEmpty() ? null : f.mobile);
        m.put("alias", alias(st.im, u, f));
        m.put("friend", st.im.set(st.im.friends, u.id).contains(f.id));
        return m;
    }

    private static Map<String, Object> groupInfo(State.Group g) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", g.id);
        m.put("imGroupid", g.id);
        m.put("groupName", g.name);
        m.put("groupIcon", g.icon);
        m.put("ownerMemberId", g.ownerId);
        m.put("memberNum", g.members.size());
        m.put("childGroup", new ArrayList<>());
        return m;
    }

    private static Map<String, Object> packetInfo(State st, State.RedPacket r) {
        State.User c = st.users.get(r.creatorId);
        Map<String, Object> m = new HashMap<>();
        m.put("id", r.id);
        m.put("redPacketId", r.id);
        m.put("createCustomerId", r.creatorId);
        m.put("customerId", r.creatorId);
        m.put("nickname", c == null ? "" : c.nickname);
        m.put("custNickname", c == null ? "" : c.nickname);
        m.put("avatar", c == null ? "" : c.avatar);
        m.put("currency", r.currency);
        m.put("money", r.money.toPlainString());
        m.put("number", String.valueOf(r.number));
        m.put("remark", r.remark);
        m.put("type", r.type);
        m.put("createDate", r.createDate);
        BigDecimal rest = r.money;
        for (State.Grab g : r.grabs) {
            rest = rest.subtract(g.money);
        }
        m.put("balance", rest.toPlainString());
        return m;
    }

    private static Map<String, Object> grabInfo(State st, State.RedPacket r, State.Grab g) {
        State.User u = st.users.get(g.customerId);
        Map<String, Object> m = packetInfo(st, r);
        m.put("grabCustomerId", g.customerId);
        m.put("grabNickname", u == null ? "" : u.nickname);
        m.put("avatar", u == null ? "" : u.avatar);
        m.put("money", g.money.toPlainString());
        m.put("createDate", g.date);
        return m;
    }

    private static Map<String, Object> detail(List<Map<String, Object>> list, Map<String, Object> member, BigDecimal sum) {
        Map<String, Object> m = new HashMap<>();
        m.put("list", list);
        // listCount: one row per currency, the total of the listed amounts as its balance.
        Map<String, BigDecimal> totals = new java.util.LinkedHashMap<>();
        for (Map<String, Object> p : list) {
            totals.merge((String) p.get("currency"), new BigDecimal((String) p.get("money")), BigDecimal::add);
        }
        List<Map<String, Object>> count = new ArrayList<>();
        totals.forEach((currency, total) -> {
            Map<String, Object> row = new HashMap<>();
            row.put("currency", currency);
            row.put("balance", total.toPlainString());
            count.add(row);
        });
        m.put("listCount", count);
        m.put("member", member);
        m.put("sumMoney", sum.toPlainString());
        return m;
    }
}
