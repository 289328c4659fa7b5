// Stand-in server state of the live part (LiveEndpoints): rooms, followers, the gift catalogue, gifts
// sent, pay-to-watch rules and the dictionary lists the live screens read. Gold is the "ACC" balance
// of State.User.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LiveState {

    /** The currency code of gold. */
    public static final String GOLD = "ACC";

    /** One live, on air until it is shut down. */
    public static final class Room {
        public final String id;
        public final String anchorId;
        public String title;
        public String tag;
        public String city = "";
        public int liveType;
        public int paymentType;
        public String money = "";
        /** The group (liveType 2) or merchant (liveType 1) the live is for. */
        public String groupId, merchantId;
        public boolean onAir = true;
        public final long start = System.currentTimeMillis();
        public long end;
        public int income;
        public final Set<String> viewers = ConcurrentHashMap.newKeySet();
        /** Viewer id -> 1 silenced, 2 kicked out (by the anchor or a field controller). */
        public final Map<String, Integer> kickFlags = new ConcurrentHashMap<>();
        /** Who paid to watch (paymentType 1). */
        public final Set<String> paid = ConcurrentHashMap.newKeySet();

        Room(String id, String anchorId, String title, String tag) {
            this.id = id;
            this.anchorId = anchorId;
            this.title = title;
            this.tag = tag;
        }
    }

    /** One gift of the catalogue; price in gold. */
    public static final class Gift {
        public final String id, name, code;
        public final int price, type;

        Gift(String id, String name, String code, int price, int type) {
            this.id = id;
            this.name = name;
            this.code = code;
            this.price = price;
            this.type = type;
        }
    }

    /** One gift sent in a room. */
    public static final class SentGift {
        public String id, giftId, fromId, toId, liveId;
        public int count, total;
        public long time;
    }

    /** Gold that the setting screen shows as the base cost of a group live. */
    public int baseGroupCost = 10;
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    /** follower id -> the anchors followed. */
    public final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    public final Map<String, Gift> gifts = new LinkedHashMap<>();
    public final List<SentGift> sentGifts = new CopyOnWriteArrayList<>();
    /** anchor id -> {type, money, freeTime}. */
    public final Map<String, String[]> paymentRules = new ConcurrentHashMap<>();
    /** user id -> the kinds of live granted ("nomalLive", "merchantLive", "groupLive"). */
    public final Map<String, Set<String>> granted = new ConcurrentHashMap<>();
    /** Applications for live permission, the newest last; an admin (outside the app) grants them. */
    public final List<Map<String, Object>> applications = new CopyOnWriteArrayList<>();
    /** user id -> why the user is banned from going live. */
    public final Map<String, String> banned = new ConcurrentHashMap<>();
    /** Gold bought (purchaseAcc): id, customerId, needMoney (gold), payCurrency, payMoney, createDate. */
    public final List<Map<String, Object>> purchases = new CopyOnWriteArrayList<>();
    /** Gold cashed out (accPurchase): id, customerId, fromAmt, fromCurrency, toAmt, toCurrency, createDate. */
    public final List<Map<String, Object>> cashes = new CopyOnWriteArrayList<>();
    /** The ids of the robot users that join each new live as viewers (made on the first live). */
    public final List<String> robots = new CopyOnWriteArrayList<>();
    /** Reports on users (liveComplaint): id, fromId, againstId, type. */
    public final List<Map<String, Object>> complaints = new CopyOnWriteArrayList<>();
    /** Private messages of the live rooms (livePrivateMessage). */
    public static final class Letter {
        public String id, fromId, toId, content;
        public long time;
        /** 0 until the receiver reads it. */
        public int flag;
        /** The users who deleted the conversation on their side. */
        public final Set<String> hiddenFrom = ConcurrentHashMap.newKeySet();
    }

    public final List<Letter> letters = new CopyOnWriteArrayList<>();
    /** dictionary code -> {dictValue, dictName} rows. */
    public final Map<String, List<String[]>> constants = new LinkedHashMap<>();

    LiveState() {
        addGift(new Gift("1", "Rose", "rose", 1, 1));
        addGift(new Gift("2", "Heart", "hand_love", 10, 0));
        addGift(new Gift("3", "Fish", "fish", 50, 0));
        addGift(new Gift("4", "Car", "lamborghini", 500, 0));
        // Type -1: the tile that opens a red packet for the anchor.
        addGift(new Gift("5", "Red packet", "red_packet", 0, -1));
        // dictName is the i18n code of the tab's title.
        constants.put("liveList", Arrays.asList(new String[]{"live_hot", "2711"}, new String[]{"live_new", "2710"}));
        constants.put("liveFlag", Arrays.asList(new String[]{"live_music", "Music"}, new String[]{"live_chat", "Chat"}));
        constants.put("live_report", Arrays.asList(new String[]{"1", "Spam"}, new String[]{"2", "Abuse"}));
    }

    private void addGift(Gift g) {
        gifts.put(g.id, g);
    }

    /** Puts a new room of the anchor on air (ending the one on air before). */
    public synchronized Room open(String anchorId, String title, String tag) {
        Room old = onAir(anchorId);
        if (old != null) {
            old.onAir = false;
            old.end = System.currentTimeMillis();
        }
        Room r = new Room(String.valueOf(rooms.size() + 1) + "-" + anchorId, anchorId, title, tag);
        rooms.put(r.id, r);
        return r;
    }

    public Set<String> grants(String userId) {
        return granted.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    public Set<String> followed(String userId) {
        return follows.computeIfAbsent(userId, k -> ConcurrentHashMap.newKeySet());
    }

    /** The room on air of an anchor, or null. */
    public synchronized Room onAir(String anchorId) {
        for (Room r : rooms.values()) {
            if (r.onAir && r.anchorId.equals(anchorId)) return r;
        }
        return null;
    }

    public synchronized List<Room> onAirRooms() {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (r.onAir) out.add(r);
        }
        return out;
    }
}
