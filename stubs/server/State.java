// Stand-in server state, kept in memory for the life of the process. The users and their sessions
// are shared by every part; each part keeps its own data in fields of its own below them.
package server;

import java.math.BigDecimal;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {

    /** One account. Passwords are kept as the client sends them. */
    public static final class User {
        public final String id;
        public String account;
        public String mobile = "";
        public String email = "";
        public String password;
        public String payPassword = "";
        public String nickname;
        public String avatar = "";
        /** Balance per currency code. */
        public final Map<String, BigDecimal> balances = new ConcurrentHashMap<>();

        User(String id, String account, String password) {
            this.id = id;
            this.account = account;
            this.password = password;
            this.nickname = account;
        }

        public BigDecimal balance(String currency) {
            return balances.getOrDefault(currency, BigDecimal.ZERO);
        }
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A new account; an account name already taken is refused. */
    public synchronized User addUser(String account, String password) {
        if (findAccount(account) != null) {
            throw new StandInServer.Fail("account exists");
        }
        User u = new User(nextId(), account, password);
        users.put(u.id, u);
        return u;
    }

    /** The user whose account, mobile or email is the given name, or null. */
    public synchronized User findAccount(String name) {
        for (User u : users.values()) {
            if (name.equals(u.account) || name.equals(u.mobile) || name.equals(u.email)) {
                return u;
            }
        }
        return null;
    }

    /** Starts a session for the user and returns its token. */
    public String signIn(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return token;
    }

    public void signOut(String token) {
        tokens.remove(token);
    }

    /** The signed-in user of a request; a missing or unknown token answers status -1. */
    public User user(StandInServer.Req req) {
        String id = req.token == null ? null : tokens.get(req.token);
        if (id == null) {
            throw new StandInServer.Fail(-1, "token invalid");
        }
        return users.get(id);
    }

    // ---- IM (ImEndpoints): friends, groups, chat messages, red packets ----

    public final Im im = new Im();

    public static final class Im {
        /** Friends of each user id (kept both ways). */
        public final Map<String, java.util.Set<String>> friends = new ConcurrentHashMap<>();
        /** Pending friend requests: receiver id to the ids asking. */
        public final Map<String, java.util.Set<String>> requests = new ConcurrentHashMap<>();
        /** Blacklist of each user id. */
        public final Map<String, java.util.Set<String>> blacklist = new ConcurrentHashMap<>();
        /** Aliases a user gave friends: user id to (friend id to alias). */
        public final Map<String, Map<String, String>> aliases = new ConcurrentHashMap<>();
        public final Map<String, Group> groups = new ConcurrentHashMap<>();
        /** Chat-server sessions: token to account. */
        public final Map<String, String> sessions = new ConcurrentHashMap<>();
        /** Messages kept for each account until its client pulls them (opaque, as the client sent them). */
        public final Map<String, java.util.List<String>> inbox = new ConcurrentHashMap<>();
        public final Map<String, RedPacket> redPackets = new ConcurrentHashMap<>();

        public java.util.Set<String> set(Map<String, java.util.Set<String>> m, String id) {
            return m.computeIfAbsent(id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        }

        public java.util.List<String> inbox(String account) {
            return inbox.computeIfAbsent(account, k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
        }
    }

    public static final class Group {
        public final String id;
        public String name;
        public String description = "";
        public String ownerId;
        public int maxNum;
        public final java.util.Set<String> members = java.util.concurrent.ConcurrentHashMap.newKeySet();

        Group(String id) {
            this.id = id;
        }
    }

    public static final class RedPacket {
        public final String id;
        public String creatorId;
        /** 1 fixed, 2 random, 3 staff-only. */
        public int type;
        public String currency;
        public BigDecimal money;
        public int number;
        public String remark;
        public String groupId;
        public String receiverId;
        public long createDate = System.currentTimeMillis();
        /** False while a pay channel other than the balance has not confirmed payment. */
        public boolean paid;
        public final java.util.List<Grab> grabs = new java.util.concurrent.CopyOnWriteArrayList<>();

        RedPacket(String id) {
            this.id = id;
        }
    }

    public static final class Grab {
        public String customerId;
        public BigDecimal money;
        public long date = System.currentTimeMillis();
    }

    public Group newGroup() {
        Group g = new Group(nextId());
        im.groups.put(g.id, g);
        return g;
    }

    public RedPacket newRedPacket() {
        RedPacket r = new RedPacket(nextId());
        im.redPackets.put(r.id, r);
        return r;
    }

    /** The coin wallet (WalletEndpoints). */
    public final WalletState wallet = new WalletState();
}
