// Stand-in server endpoints of the live part: the live lists, going live, watching, following, gifts
// and gold (balance, gift bills, rankings) and pay-to-watch rules, computed from State.live and the
// users' "ACC" (gold) balances.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveEndpoints {

    private static final int PAGE = 10;
    private static final String[] LIVE_KINDS = {"nomalLive", "merchantLive", "groupLive"};

    private LiveEndpoints() {
    }

    public static void register(StandInServer s) {
        State st = s.state;
        LiveState live = st.live;

        s.register("constants/selectSubConstantsListByCode", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            List<String[]> rows = live.constants.get(req.str("dictCode"));
            if (rows != null) {
                for (String[] row : rows) {
                    Map<String, Object> m = new HashMap<>();
                    m.put("id", row[0]);
                    m.put("code", req.str("dictCode"));
                    m.put("dictValue", row[0]);
                    m.put("dictName", row[1]);
                    out.add(m);
                }
            }
            return out;
        });

        s.register("live/selectLiveListUnified", req -> {
            String category = req.str("category");
            List<LiveState.Room> rooms = live.onAirRooms();
            if ("live_hot".equals(category)) {
                rooms.sort(Comparator.comparingInt((LiveState.Room r) -> r.viewers.size()).reversed());
                return liveMsgs(st, rooms);
            }
            List<LiveState.Room> matching = new ArrayList<>();
            for (LiveState.Room r : rooms) {
                if ("live_new".equals(category) || category.equals(r.tag)) matching.add(r);
            }
            matching.sort(Comparator.comparingLong((LiveState.Room r) -> r.start).reversed());
            int start = Math.max(1, req.integer("startNo", 1));
            int from = Math.min(matching.size(), (start - 1) * PAGE);
            Map<String, Object> out = new HashMap<>();
            out.put("liveList", liveMsgs(st, matching.subList(from, Math.min(matching.size(), from + PAGE))));
            out.put("date", String.valueOf(System.currentTimeMillis()));
            out.put("totle", String.valueOf(matching.size()));
            return out;
        });

        s.register("live/selectLiveList", req -> {
            String q = req.str("serachValue").toLowerCase();
            List<LiveState.Room> found = new ArrayList<>();
            for (LiveState.Room r : live.onAirRooms()) {
                State.User a = st.users.get(r.anchorId);
                if (r.title.toLowerCase().contains(q) || (a != null && a.nickname.toLowerCase().contains(q))) found.add(r);
            }
            return liveMsgs(st, found);
        });

        s.register("live/selectPlaybackLive", req -> {
            Map<String, Map<String, Object>> anchors = new LinkedHashMap<>();
            List<LiveState.Room> ended = new ArrayList<>();
            synchronized (live) {
                for (LiveState.Room r : live.rooms.values()) if (!r.onAir) ended.add(r);
            }
            ended.sort(Comparator.comparingLong((LiveState.Room r) -> r.end).reversed());
            for (LiveState.Room r : ended) {
                State.User a = st.users.get(r.anchorId);
                if (a == null || anchors.containsKey(a.id)) continue;
                Map<String, Object> m = new HashMap<>();
                m.put("customerId", a.id);
                m.put("nickname", a.nickname);
                m.put("avatar", a.avatar);
                anchors.put(a.id, m);
            }
            return new ArrayList<>(anchors.values());
        });

        s.register("live/commendLiveList", req -> {
            State.User me = st.user(req);
            Map<String, Integer> followers = new HashMap<>();
            for (java.util.Set<String> set : live.follows.values()) {
                for (String id : set) followers.merge(id, 1, Integer::sum);
            }
            List<State.User> anchors = new ArrayList<>();
            for (State.User u : st.users.values()) {
                if (followers.containsKey(u.id) || live.onAir(u.id) != null) anchors.add(u);
            }
            anchors.sort(Comparator.comparingInt((State.User u) -> followers.getOrDefault(u.id, 0)).reversed());
            List<Map<String, Object>> out = new ArrayList<>();
            for (State.User u : anchors) out.add(recommend(st, me, u));
            return out;
        });

        s.register("live/getLiveRecommendByRecommendId", req ->
                recommend(st, st.user(req), anchor(st, req.require("memberId"))));

        s.register("live/liveFocusList", req -> {
            State.User me = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : live.followed(me.id)) {
                State.User a = st.users.get(id);
                if (a != null) out.add(rankingRow(live, a, 0));
            }
            return out;
        });

        s.register("live/saveLiveAttentionEntity", req -> {
            State.User me = st.user(req);
            State.User a = anchor(st, req.require("memberId"));
            if (a.id.equals(me.id)) throw new StandInServer.Fail("cannot follow yourself");
            java.util.Set<String> set = live.followed(me.id);
            if (set.remove(a.id)) return 0;
            set.add(a.id);
            return 1;
        });

        s.register("live/myLiveApply", req -> {
            java.util.Set<String> grants = live.grants(st.user(req).id);
            Map<String, Object> m = new HashMap<>();
            for (String kind : LIVE_KINDS) m.put(kind, grants.contains(kind) ? "1" : "0");
            return m;
        });

        s.register("live/liveApply", req -> {
            State.User me = st.user(req);
            if (req.str("reason").trim().isEmpty()) throw new StandInServer.Fail("reason is required");
            Map<String, Object> m = new HashMap<>();
            m.put("id", st.nextId());
            m.put("memberId", me.id);
            m.put("createDate", System.currentTimeMillis());
            m.put("status", "0");
            m.put("stateStr", "pending");
            for (String kind : LIVE_KINDS) m.put(kind, "1".equals(req.str(kind)) ? "1" : "0");
            m.put("reason", req.str("reason"));
            m.put("enclosureUrl", req.str("enclosureUrl"));
            live.applications.add(m);
            return null;
        });

        s.register("live/myLiveApplyList", req -> {
            State.User me = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : live.applications) if (me.id.equals(a.get("memberId"))) out.add(0, a);
            return out;
        });

        s.register("live/isBan", req -> {
            String reason = live.banned.get(st.user(req).id);
            Map<String, Object> m = new HashMap<>();
            m.put("status", reason == null ? "0" : "1");
            m.put("content", reason == null ? "" : reason);
            return m;
        });

        s.register("live/saveLive", req -> {
            State.User me = st.user(req);
            String title = req.str("title");
            if (title.trim().isEmpty()) throw new StandInServer.Fail("title is required");
            // liveType: 0 normal, 1 merchant, 2 group; each needs its permission.
            String kind = LIVE_KINDS[Math.max(0, Math.min(2, req.integer("liveType", 0)))];
            if (!live.grants(me.id).contains(kind)) throw new StandInServer.Fail("apply for live permission first");
            LiveState.Room old = live.onAir(me.id);
            if (old != null) {
                old.onAir = false;
                old.end = System.currentTimeMillis();
            }
            LiveState.Room r = new LiveState.Room(st.nextId(), me.id, title, req.str("liveTypeTag"));
            r.city = req.str("city");
            r.liveType = req.integer("liveType", 0);
            r.paymentType = req.integer("paymentType", 0);
            r.money = req.str("money");
            if (r.liveType == 2) {
                State.Group g = st.im.groups.get(req.require("groupId"));
                if (g == null || !g.members.contains(me.id)) throw new StandInServer.Fail("not a member of this group");
                r.groupId = g.id;
            } else if (r.liveType == 1) {
                Map<String, Object> store = st.region.stores.get(req.require("merchantId"));
                if (store == null || !me.id.equals(store.get("customerId"))) throw new StandInServer.Fail("not your store");
                r.merchantId = req.require("merchantId");
            }
            synchronized (live) {
                live.rooms.put(r.id, r);
            }
            Map<String, Object> resp = roomResp(st, me, r);
            // The robots the anchor's app lets join the room.
            List<Map<String, Object>> robots = new ArrayList<>();
            for (String id : robots(st)) {
                State.User u = st.users.get(id);
                Map<String, Object> m = new HashMap<>();
                m.put("memberId", u.id);
                m.put("account", u.account);
                m.put("nickname", u.nickname);
                m.put("avatar", u.avatar);
                robots.add(m);
            }
            ((Map<String, Object>) resp.get("liveEntity")).put("liveRebortList", robots);
            return resp;
        });

        // A group live: what it costs to start one, and the group's live for its chat's mini player.
        s.register("live/getBaseGroupCost", req -> {
            st.user(req);
            return live.baseGroupCost;
        });
        s.register("groups/getGroupLive", req -> {
            State.User me = st.user(req);
            State.Group g = st.im.groups.get(req.require("groupId"));
            if (g == null || !g.members.contains(me.id)) throw new StandInServer.Fail("not a member of this group");
            Map<String, Object> m = new HashMap<>();
            m.put("id", g.id);
            m.put("imGroupid", g.id);
            m.put("ifLiveNow", "0");
            synchronized (live) {
                for (LiveState.Room r : live.rooms.values()) {
                    if (r.onAir && g.id.equals(r.groupId)) {
                        State.User a = st.users.get(r.anchorId);
                        m.put("ifLiveNow", "1");
                        m.put("liveId", r.id);
                        m.put("pullPath", "rtmp://127.0.0.1/live/" + r.id);
                        m.put("avatar", a.avatar);
                    }
                }
            }
            return m;
        });

        s.register("live/selectLiveDetailByLiveId", req -> {
            State.User me = st.user(req);
            LiveState.Room r = room(live, req.require("id"));
            if (!r.anchorId.equals(me.id)) {
                if (!r.onAir) throw new StandInServer.Fail("the live has ended");
                if (r.kickFlags.getOrDefault(me.id, 0) == 2) throw new StandInServer.Fail("you were removed from this live");
                r.viewers.add(me.id);
            }
            return roomResp(st, me, r);
        });

        s.register("live/customerLeave", req -> {
            State.User me = st.user(req);
            room(live, req.require("liveId")).viewers.remove(me.id);
            return null;
        });

        s.register("live/liveActived", req -> {
            st.user(req);
            return room(live, req.require("liveId")).onAir ? "up" : "down";
        });

        s.register("live/liveShutDown", req -> {
            State.User me = st.user(req);
            LiveState.Room r = room(live, req.require("liveId"));
            if (!r.anchorId.equals(me.id)) throw new StandInServer.Fail("not your live");
            r.onAir = false;
            r.end = System.currentTimeMillis();
            r.viewers.clear();
            return null;
        });

        s.register("live/liveList", req -> {
            State.User me = st.user(req);
            String liverId = req.str("liverId").isEmpty() ? me.id : req.str("liverId");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (live) {
                for (LiveState.Room r : live.rooms.values()) {
                    if (r.onAir || !r.anchorId.equals(liverId)) continue;
                    Map<String, Object> m = new HashMap<>();
                    m.put("customerId", r.anchorId);
                    m.put("liveId", r.id);
                    out.add(0, m);
                }
            }
            return out;
        });

        // The ended lives of a group, for its members.
        s.register("live/liveGroupList", req -> {
            State.User me = st.user(req);
            State.Group g = st.im.groups.get(req.require("groupId"));
            if (g == null || !g.members.contains(me.id)) throw new StandInServer.Fail("not a member of this group");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (live) {
                for (LiveState.Room r : live.rooms.values()) {
                    if (r.onAir || !g.id.equals(r.groupId)) continue;
                    Map<String, Object> m = new HashMap<>();
                    m.put("customerId", r.anchorId);
                    m.put("liveId", r.id);
                    out.add(0, m);
                }
            }
            return out;
        });

        // The stream of a live on air, or the replay of an ended one; a live with paymentType 1
        // costs its money in gold, paid once with the pay password.
        s.register("live/payLive", req -> {
            State.User me = st.user(req);
            LiveState.Room r = room(live, req.require("liveId"));
            if (r.paymentType == 1 && !r.anchorId.equals(me.id) && !r.paid.contains(me.id)) {
                String password = req.str("paypassword");
                if (password.isEmpty()) throw new StandInServer.Fail("this live costs " + r.money + " gold");
                if (!password.equals(me.payPassword)) throw new StandInServer.Fail("wrong pay password");
                BigDecimal price = new BigDecimal(r.money.isEmpty() ? "0" : r.money);
                State.User anchor = anchor(st, r.anchorId);
                synchronized (st) {
                    if (me.balance(LiveState.GOLD).compareTo(price) < 0) throw new StandInServer.Fail(-2, "not enough gold");
                    me.balances.put(LiveState.GOLD, me.balance(LiveState.GOLD).subtract(price));
                    anchor.balances.put(LiveState.GOLD, anchor.balance(LiveState.GOLD).add(price));
                }
                r.paid.add(me.id);
            }
            return r.onAir ? "rtmp://127.0.0.1/live/" + r.id
                    : System.getProperty("gopay.server", "http://127.0.0.1") + "/replay/" + r.id + ".m3u8";
        });

        s.register("live/deleteLiveHistory", req -> {
            State.User me = st.user(req);
            LiveState.Room r = room(live, req.require("liveId"));
            if (!r.anchorId.equals(me.id)) throw new StandInServer.Fail("not your live");
            if (r.onAir) throw new StandInServer.Fail("the live is on air");
            synchronized (live) {
                live.rooms.remove(r.id);
            }
            return null;
        });

        // Buying gold: only the balance channel (payType 0, with the pay password) is served; the
        // other channels are outside payment services and answer unpaid.
        s.register("purchaseAcc/savePurchaseAcc", req -> {
            State.User me = st.user(req);
            if (req.integer("payType", -1) != 0) throw new StandInServer.Fail("this pay channel is not available");
            if (me.payPassword.isEmpty() || !me.payPassword.equals(req.str("paypassword"))) {
                throw new StandInServer.Fail("wrong pay password");
            }
            BigDecimal pay = new BigDecimal(req.require("payMoney"));
            int gold = (int) Double.parseDouble(req.require("needMoney"));
            String currency = req.require("payCurrency");
            if (gold <= 0 || pay.signum() <= 0) throw new StandInServer.Fail("amount is required");
            // The recharge dialog's prices, to the cent: a tile gives ten gold a unit of either currency;
            // a typed amount is priced a yuan for 10 gold, a dollar for 490.
            BigDecimal rate = "CNY".equals(currency) ? BigDecimal.TEN : "USD".equals(currency) ? BigDecimal.valueOf(490) : null;
            if (rate == null || pay.multiply(BigDecimal.TEN).compareTo(BigDecimal.valueOf(gold)) != 0
                    && BigDecimal.valueOf(gold).divide(rate, 2, java.math.RoundingMode.HALF_EVEN).compareTo(pay) != 0) {
                throw new StandInServer.Fail("the price does not match the gold");
            }
            synchronized (st) {
                if (me.balance(currency).compareTo(pay) < 0) throw new StandInServer.Fail(-2, "insufficient balance");
                me.balances.put(currency, me.balance(currency).subtract(pay));
                me.balances.put(LiveState.GOLD, me.balance(LiveState.GOLD).add(BigDecimal.valueOf(gold)));
            }
            Map<String, Object> m = new HashMap<>();
            m.put("id", st.nextId());
            m.put("customerId", me.id);
            m.put("needMoney", gold);
            m.put("payCurrency", currency);
            m.put("payMoney", pay.toPlainString());
            m.put("createDate", System.currentTimeMillis());
            live.purchases.add(m);
            return m.get("id");
        });

        s.register("purchaseAcc/selectPurchaseAccByCustomerId", req -> {
            State.User me = st.user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : live.purchases) if (me.id.equals(p.get("customerId"))) rows.add(0, p);
            int start = Math.max(0, req.integer("startNo", 0));
            return rows.subList(Math.min(rows.size(), start), Math.min(rows.size(), start + PAGE));
        });

        // Cashing gold out: ten gold a unit of the chosen currency, the rate the recharge packages use.
        s.register("accPurchase/accAbleCash", req -> st.user(req).balance(LiveState.GOLD).toPlainString());

        s.register("accPurchase/accPurchaseCalculate", req -> {
            st.user(req);
            return cashValue(req).toPlainString();
        });

        s.register("accPurchase/doAccPurchase", req -> {
            State.User me = st.user(req);
            int gold = req.integer("acCount", 0);
            if (gold < 1) throw new StandInServer.Fail("amount is required");
            String currency = req.require("needCurrency");
            BigDecimal value = cashValue(req);
            synchronized (st) {
                if (me.balance(LiveState.GOLD).compareTo(BigDecimal.valueOf(gold)) < 0) throw new StandInServer.Fail(-2, "not enough gold");
                me.balances.put(LiveState.GOLD, me.balance(LiveState.GOLD).subtract(BigDecimal.valueOf(gold)));
                me.balances.put(currency, me.balance(currency).add(value));
            }
            Map<String, Object> m = new HashMap<>();
            m.put("id", st.nextId());
            m.put("customerId", me.id);
            m.put("fromAmt", String.valueOf(gold));
            m.put("fromCurrency", LiveState.GOLD);
            m.put("toAmt", value.toPlainString());
            m.put("toCurrency", currency);
            m.put("createDate", System.currentTimeMillis());
            live.cashes.add(m);
            return null;
        });

        // The records older than endId (empty: the newest), a page at a time.
        s.register("accPurchase/accCashList", req -> {
            State.User me = st.user(req);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : live.cashes) if (me.id.equals(c.get("customerId"))) rows.add(0, c);
            int from = 0;
            for (int i = 0; i < rows.size(); i++) if (rows.get(i).get("id").equals(req.str("endId"))) from = i + 1;
            return rows.subList(Math.min(rows.size(), from), Math.min(rows.size(), from + PAGE));
        });

        // The viewer card: the member, whether the caller follows them, their followers.
        s.register("customer/selectLiveMemberById", req -> {
            State.User me = st.user(req);
            State.User u = anchor(st, req.require("memberId"));
            Map<String, Object> info = new HashMap<>();
            info.put("id", u.id);
            info.put("memberId", u.id);
            info.put("account", u.account);
            info.put("nickname", u.nickname);
            info.put("avatar", u.avatar);
            int followers = 0;
            for (java.util.Set<String> set : live.follows.values()) if (set.contains(u.id)) followers++;
            Map<String, Object> m = new HashMap<>();
            m.put("MemberDto", info);
            m.put("isAttention", live.followed(me.id).contains(u.id) ? 1 : 0);
            m.put("attentionCount", followers);
            LiveState.Room r = live.onAir(req.str("liverId"));
            m.put("kickFlag", r == null ? 0 : r.kickFlags.getOrDefault(u.id, 0));
            m.put("isFieldControl", 0);
            return m;
        });

        // The anchor silences (flag 1) or removes (2) a viewer of the live on air; the answer is
        // the viewer's new flag.
        s.register("live/gagOrKick", req -> {
            State.User me = st.user(req);
            LiveState.Room r = live.onAir(req.require("liverId"));
            if (r == null) throw new StandInServer.Fail("the live has ended");
            if (!r.anchorId.equals(me.id)) throw new StandInServer.Fail("only the anchor controls the room");
            String target = anchor(st, req.require("gagOrKickId")).id;
            if (target.equals(me.id)) throw new StandInServer.Fail("cannot control yourself");
            int flag = req.integer("flag", 0);
            if (flag != 1 && flag != 2) throw new StandInServer.Fail("no such control");
            r.kickFlags.merge(target, flag, Math::max);
            if (flag == 2) r.viewers.remove(target);
            return r.kickFlags.get(target);
        });

        s.register("liveComplaint/submitComplaint", req -> {
            State.User me = st.user(req);
            State.User against = anchor(st, req.require("beComplaintId"));
            if (against.id.equals(me.id)) throw new StandInServer.Fail("cannot report yourself");
            String type = req.require("type");
            boolean known = false;
            for (String[] row : live.constants.get("live_report")) known |= row[0].equals(type);
            if (!known) throw new StandInServer.Fail("no such report type");
            Map<String, Object> m = new HashMap<>();
            m.put("id", st.nextId());
            m.put("fromId", me.id);
            m.put("againstId", against.id);
            m.put("type", type);
            live.complaints.add(m);
            return null;
        });

        // Private messages: the people the caller wrote to or heard from (with a viewer's anchor
        // first), the messages with one of them, sending, reading, deleting a conversation.
        s.register("livePrivateMessage/messagePeopleList", req -> {
            State.User me = st.user(req);
            LinkedHashMap<String, Map<String, Object>> people = new LinkedHashMap<>();
            String liverId = req.str("liverId");
            if (!liverId.isEmpty() && !liverId.equals(me.id)) people.put(liverId, person(st, live, me, liverId));
            for (int i = live.letters.size() - 1; i >= 0; i--) {
                LiveState.Letter l = live.letters.get(i);
                if (l.hiddenFrom.contains(me.id)) continue;
                String peer = me.id.equals(l.fromId) ? l.toId : me.id.equals(l.toId) ? l.fromId : null;
                if (peer != null && !people.containsKey(peer)) people.put(peer, person(st, live, me, peer));
            }
            return new ArrayList<>(people.values());
        });

        s.register("livePrivateMessage/messageList", req -> {
            State.User me = st.user(req);
            String peer = anchor(st, req.require("receivedId")).id;
            List<LiveState.Letter> with = new ArrayList<>();
            for (LiveState.Letter l : live.letters) {
                if (!l.hiddenFrom.contains(me.id) && (me.id.equals(l.fromId) && peer.equals(l.toId) || peer.equals(l.fromId) && me.id.equals(l.toId))) with.add(l);
            }
            int end = with.size();
            for (int i = 0; i < with.size(); i++) if (with.get(i).id.equals(req.str("startId"))) end = i;
            List<Map<String, Object>> out = new ArrayList<>();
            for (LiveState.Letter l : with.subList(Math.max(0, end - PAGE), end)) out.add(letter(st, me, l));
            return out;
        });

        s.register("livePrivateMessage/sendMessage", req -> {
            State.User me = st.user(req);
            State.User to = anchor(st, req.require("receivedId"));
            if (to.id.equals(me.id)) throw new StandInServer.Fail("cannot write to yourself");
            LiveState.Letter l = new LiveState.Letter();
            l.id = st.nextId();
            l.fromId = me.id;
            l.toId = to.id;
            l.content = req.require("content");
            l.time = System.currentTimeMillis();
            live.letters.add(l);
            return letter(st, me, l);
        });

        // Reading a message reads the peer's messages up to it.
        s.register("livePrivateMessage/readMessage", req -> {
            State.User me = st.user(req);
            String peer = req.require("receivedId"), id = req.require("messageId");
            int end = -1;
            for (int i = 0; i < live.letters.size(); i++) if (live.letters.get(i).id.equals(id)) end = i;
            for (LiveState.Letter l : live.letters.subList(0, end + 1)) {
                if (peer.equals(l.fromId) && me.id.equals(l.toId)) l.flag = 1;
            }
            return null;
        });

        s.register("livePrivateMessage/messageDelete", req -> {
            State.User me = st.user(req);
            String peer = req.require("receivedId");
            for (LiveState.Letter l : live.letters) {
                if (me.id.equals(l.fromId) && peer.equals(l.toId) || peer.equals(l.fromId) && me.id.equals(l.toId)) l.hiddenFrom.add(me.id);
            }
            return null;
        });

        s.register("giftInfo/selectGiftInfoListByPage", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (LiveState.Gift g : live.gifts.values()) {
                Map<String, Object> m = new HashMap<>();
                m.put("id", g.id);
                m.put("gift", g.name);
                m.put("code", g.code);
                m.put("intMoney", g.price);
                m.put("type", g.type);
                m.put("image", "");
                m.put("animation", "");
                m.put("time", "2000");
                out.add(m);
            }
            return out;
        });

        s.register("transaction/balanceAcc", req -> {
            State.User me = st.user(req);
            Map<String, Object> m = new HashMap<>();
            m.put("balance", me.balance(LiveState.GOLD).toPlainString());
            // The red packets of gold the user got: sent to them (for an anchor) or grabbed.
            int packets = 0;
            for (State.RedPacket r : st.im.redPackets.values()) {
                if (LiveState.GOLD.equals(r.currency) && (me.id.equals(r.receiverId) && r.paid || r.grabs.stream().anyMatch(g -> me.id.equals(g.customerId)))) packets++;
            }
            m.put("redPacket", String.valueOf(packets));
            return m;
        });

        s.register("giftInfo/onceSaveSendGiftInfo", req -> {
            State.User me = st.user(req);
            LiveState.Gift g = live.gifts.get(req.require("giftId"));
            if (g == null || g.type < 0) throw new StandInServer.Fail("no such gift");
            int count = Math.max(1, req.integer("giftCount", 1));
            State.User to = anchor(st, req.require("toCustomerId"));
            BigDecimal total = BigDecimal.valueOf((long) g.price * count);
            synchronized (st) {
                BigDecimal balance = me.balance(LiveState.GOLD);
                if (balance.compareTo(total) < 0) throw new StandInServer.Fail(-2, "not enough gold");
                me.balances.put(LiveState.GOLD, balance.subtract(total));
                to.balances.put(LiveState.GOLD, to.balance(LiveState.GOLD).add(total));
            }
            LiveState.SentGift sg = new LiveState.SentGift();
            sg.id = st.nextId();
            sg.giftId = g.id;
            sg.fromId = me.id;
            sg.toId = to.id;
            sg.liveId = req.str("liveId");
            sg.count = count;
            sg.total = total.intValue();
            sg.time = System.currentTimeMillis();
            live.sentGifts.add(sg);
            LiveState.Room r = live.rooms.get(sg.liveId);
            if (r != null) r.income += sg.total;
            Map<String, String> out = new HashMap<>();
            out.put("balance", me.balance(LiveState.GOLD).toPlainString());
            out.put("accIncome", String.valueOf(r == null ? 0 : r.income));
            return out;
        });

        s.register("giftInfo/selectGiftInfoListBySendCustomerId", req -> giftBill(st, req, true));
        s.register("giftInfo/selectGiftInfoListByReserveCustomerId", req -> giftBill(st, req, false));

        s.register("accPurchase/accRankingList", req -> ranking(st, false, req.integer("type", 1)));
        s.register("accPurchase/accDayRankingList", req -> ranking(st, true, req.integer("type", 1)));

        s.register("live/getLivePaymentRules", req -> {
            State.User me = st.user(req);
            String id = req.str("memberId").isEmpty() ? me.id : req.str("memberId");
            String[] rule = live.paymentRules.get(id);
            if (rule == null || !"1".equals(rule[0])) return null;
            Map<String, Object> m = new HashMap<>();
            m.put("money", rule[1]);
            m.put("freeTime", rule[2]);
            return m;
        });

        s.register("live/setLivePaymentRules", req -> {
            State.User me = st.user(req);
            live.paymentRules.put(me.id, rule(req));
            return null;
        });

        // status 0 lifts the rules.
        s.register("live/updateLivePaymentRules", req -> {
            State.User me = st.user(req);
            if (req.integer("status", 1) == 0) live.paymentRules.remove(me.id);
            else live.paymentRules.put(me.id, rule(req));
            return null;
        });
    }

    /** {type, money, freeTime} of a pay-to-watch rule: a positive whole price in gold, free minutes. */
    private static String[] rule(StandInServer.Req req) {
        String money = req.require("money"), freeTime = req.require("freeTime");
        try {
            if (Integer.parseInt(money) <= 0 || Integer.parseInt(freeTime) < 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("invalid price or free time");
        }
        return new String[]{req.str("type"), money, freeTime};
    }

    private static BigDecimal cashValue(StandInServer.Req req) {
        req.require("needCurrency");
        return BigDecimal.valueOf(Math.max(0, req.integer("acCount", 0))).divide(BigDecimal.TEN, 2, java.math.RoundingMode.DOWN);
    }

    private static Map<String, Object> person(State st, LiveState live, State.User me, String id) {
        State.User u = anchor(st, id);
        int unread = 0;
        for (LiveState.Letter l : live.letters) if (u.id.equals(l.fromId) && me.id.equals(l.toId) && l.flag == 0) unread++;
        Map<String, Object> m = new HashMap<>();
        m.put("id", u.id);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("unreadCount", unread);
        return m;
    }

    /** A message as the caller sees it: SENDER when the caller wrote it, RECEIVER when it came in. */
    private static Map<String, Object> letter(State st, State.User me, LiveState.Letter l) {
        State.User from = st.users.get(l.fromId);
        Map<String, Object> m = new HashMap<>();
        m.put("id", l.id);
        m.put("content", l.content);
        m.put("createDate", l.time);
        m.put("direction", me.id.equals(l.fromId) ? "SENDER" : "RECEIVER");
        m.put("flag", l.flag);
        m.put("sendId", l.fromId);
        m.put("sendNickName", from == null ? "" : from.nickname);
        m.put("sendAvatar", from == null ? "" : from.avatar);
        return m;
    }

    private static final int ROBOTS = 3;

    private static List<String> robots(State st) {
        synchronized (st.live.robots) {
            for (int i = st.live.robots.size(); i < ROBOTS; i++) {
                State.User u = st.addUser("live-robot-" + (i + 1) + "-" + st.nextId(), java.util.UUID.randomUUID().toString());
                u.nickname = "Robot " + (i + 1);
                st.live.robots.add(u.id);
            }
        }
        return st.live.robots;
    }

    private static State.User anchor(State st, String id) {
        State.User u = st.users.get(id);
        if (u == null) throw new StandInServer.Fail("no such user");
        return u;
    }

    private static LiveState.Room room(LiveState live, String id) {
        LiveState.Room r;
        synchronized (live) {
            r = live.rooms.get(id);
        }
        if (r == null) throw new StandInServer.Fail("no such live");
        return r;
    }

    private static List<Map<String, Object>> liveMsgs(State st, List<LiveState.Room> rooms) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (LiveState.Room r : rooms) {
            State.User a = st.users.get(r.anchorId);
            Map<String, Object> m = new HashMap<>();
            m.put("id", r.id);
            m.put("customerId", r.anchorId);
            m.put("nickname", a == null ? "" : a.nickname);
            m.put("avatar", a == null ? "" : a.avatar);
            m.put("title", r.title);
            m.put("city", r.city);
            m.put("liveCountCustomer", String.valueOf(r.viewers.size()));
            m.put("needPay", r.paymentType);
            out.add(m);
        }
        return out;
    }

    private static Map<String, Object> recommend(State st, State.User me, State.User a) {
        LiveState.Room r = st.live.onAir(a.id);
        Map<String, Object> m = new HashMap<>();
        m.put("memberId", a.id);
        m.put("nickname", a.nickname);
        m.put("title", r == null ? "" : r.title);
        m.put("isLive", r == null ? "0" : "1");
        m.put("liveId", r == null ? "" : r.id);
        m.put("isFollowed", st.live.followed(me.id).contains(a.id) ? "1" : "0");
        m.put("smallImage", a.avatar);
        m.put("bigImage", a.avatar);
        return m;
    }

    private static Map<String, Object> rankingRow(LiveState live, State.User a, int income) {
        LiveState.Room r = live.onAir(a.id);
        Map<String, Object> m = new HashMap<>();
        m.put("customerId", a.id);
        m.put("nickname", a.nickname);
        m.put("avatar", a.avatar);
        m.put("isLive", r == null ? "0" : "1");
        m.put("liveId", r == null ? "" : r.id);
        m.put("liveAccIncome", String.valueOf(income));
        return m;
    }

    private static Map<String, Object> roomResp(State st, State.User me, LiveState.Room r) {
        State.User a = st.users.get(r.anchorId);
        Map<String, Object> e = new HashMap<>();
        e.put("id", r.id);
        e.put("customerId", r.anchorId);
        e.put("nickname", a == null ? "" : a.nickname);
        e.put("avatar", a == null ? "" : a.avatar);
        e.put("title", r.title);
        e.put("roomNumber", r.id);
        e.put("status", r.onAir ? 1 : 0);
        e.put("date", r.start);
        e.put("liveCountCustomer", r.viewers.size());
        e.put("liveAccIncome", r.income);
        e.put("followed", st.live.followed(me.id).contains(r.anchorId));
        int followers = 0;
        for (java.util.Set<String> set : st.live.follows.values()) if (set.contains(r.anchorId)) followers++;
        e.put("attentionCountCustomer", followers);
        List<Map<String, Object>> customers = new ArrayList<>();
        for (String id : r.viewers) {
            State.User v = st.users.get(id);
            if (v == null) continue;
            Map<String, Object> c = new HashMap<>();
            c.put("customerId", v.id);
            c.put("nickname", v.nickname);
            c.put("avatar", v.avatar);
            c.put("account", v.account);
            customers.add(c);
        }
        e.put("customerList", customers);
        Map<String, Object> m = new HashMap<>();
        m.put("liveEntity", e);
        m.put("date", System.currentTimeMillis());
        // flag 1: the caller follows the anchor.
        m.put("flag", st.live.followed(me.id).contains(r.anchorId) ? 1 : 0);
        m.put("isFieldControl", 0);
        m.put("kickFlag", r.kickFlags.getOrDefault(me.id, 0));
        m.put("pushUrl", "rtmp://127.0.0.1/live/" + r.id);
        m.put("pullUrl", "rtmp://127.0.0.1/live/" + r.id);
        m.put("shareTitle", r.title);
        m.put("shareContent", r.title);
        m.put("shareUrl", "");
        m.put("shareImg", "");
        return m;
    }

    private static List<Map<String, Object>> giftBill(State st, StandInServer.Req req, boolean sent) {
        State.User me = st.user(req);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LiveState.SentGift g : st.live.sentGifts) {
            if (!(sent ? g.fromId : g.toId).equals(me.id)) continue;
            State.User from = st.users.get(g.fromId), to = st.users.get(g.toId);
            LiveState.Gift gift = st.live.gifts.get(g.giftId);
            Map<String, Object> m = new HashMap<>();
            m.put("id", g.id);
            m.put("giftInfoId", g.giftId);
            m.put("gift", gift == null ? "" : gift.name);
            m.put("giftCount", String.valueOf(g.count));
            m.put("giftTotalMoney", String.valueOf(g.total));
            m.put("sendCustomerId", g.fromId);
            m.put("toCustomerId", g.toId);
            m.put("liveId", g.liveId);
            m.put("sendTime", g.time);
            m.put("fromCustomerNickname", from == null ? "" : from.nickname);
            m.put("toCustomerNickname", to == null ? "" : to.nickname);
            rows.add(0, m);
        }
        int start = Math.max(0, req.integer("startNo", 0));
        return rows.subList(Math.min(rows.size(), start), Math.min(rows.size(), start + PAGE));
    }

    /** Senders by the gold they gave, the highest first; day = since midnight; page 1 the first ten (the lists load more with 2). */
    private static List<Map<String, Object>> ranking(State st, boolean day, int page) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long since = day ? c.getTimeInMillis() : 0;
        Map<String, Integer> totals = new HashMap<>();
        for (LiveState.SentGift g : st.live.sentGifts) {
            if (g.time >= since) totals.merge(g.fromId, g.total, Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(totals.entrySet());
        entries.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            State.User u = st.users.get(e.getKey());
            if (u != null) out.add(rankingRow(st.live, u, e.getValue()));
        }
        int from = Math.min(out.size(), (Math.max(1, page) - 1) * PAGE);
        return out.subList(from, Math.min(out.size(), from + PAGE));
    }
}
