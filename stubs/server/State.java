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

    // ---- region: merchant stores, products, comments, tips, orders and complaints ----

    /** The region part's data: each map is keyed by id. Maps of field name to value, as the client parses them. */
    public final Region region = new Region();

    public static final class Region {
        public final Map<String, Map<String, Object>> stores = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> products = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> comments = new ConcurrentHashMap<>();
        public final Map<String, java.util.List<Map<String, Object>>> replies = new ConcurrentHashMap<>();
        /** Comment id to the ids of the users who praise it. */
        public final Map<String, java.util.Set<String>> praises = new ConcurrentHashMap<>();
        public final Map<String, java.util.List<Map<String, Object>>> tips = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
        public final Map<String, Map<String, Object>> complaints = new ConcurrentHashMap<>();
        /** Receiving addresses by user id. */
        public final Map<String, Map<String, Object>> addresses = new ConcurrentHashMap<>();
    }

    // ---- dynamic (moments): posts, comments, praises, tips, notices, follows, privacy, uploads ----

    /** The moments part's data. */
    public final Moments moments = new Moments();

    public static final class Moments {
        public final java.util.List<Post> posts = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Notice> notices = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Follower id -> ids of the users followed. */
        public final Map<String, java.util.Set<String>> follows = new ConcurrentHashMap<>();
        /** "viewer|author" entries: the viewer hides that author's posts (notFocusType "0"). */
        public final java.util.Set<String> hidden = java.util.concurrent.ConcurrentHashMap.newKeySet();
        /** "author|viewer" entries: the author hides own posts from that viewer (notFocusType "1"). */
        public final java.util.Set<String> hiddenFrom = java.util.concurrent.ConcurrentHashMap.newKeySet();
        /** Uploaded files by id. */
        public final Map<String, byte[]> files = new ConcurrentHashMap<>();
        /** User id -> album cover url. */
        public final Map<String, String> covers = new ConcurrentHashMap<>();
    }

    public static final class Post {
        public final String id;
        public final String customerId;
        public final long createDate;
        public String title = "";
        /** "0" friends only, "1" public, "3" both. */
        public String viewType = "1";
        public String type = "0";
        public String coverImg = "";
        public String businessId = "";
        /** Image urls joined by "|", or the video url. */
        public String content = "";
        public String address = "";
        public int readCount;
        public int forwardCount;
        /** Praising user id -> time. */
        public final Map<String, Long> praises = new java.util.LinkedHashMap<>();
        public final java.util.List<Comment> comments = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Tip> tips = new java.util.concurrent.CopyOnWriteArrayList<>();

        public Post(String id, String customerId, long createDate) {
            this.id = id;
            this.customerId = customerId;
            this.createDate = createDate;
        }
    }

    public static final class Comment {
        public final String id;
        public final String customerId;
        public final String replyCustomerId;
        public final String content;

        public Comment(String id, String customerId, String replyCustomerId, String content) {
            this.id = id;
            this.customerId = customerId;
            this.replyCustomerId = replyCustomerId;
            this.content = content;
        }
    }

    public static final class Tip {
        public final String id;
        public final String customerId;
        public final BigDecimal amount;
        public final String currency;
        public final long date;

        public Tip(String id, String customerId, BigDecimal amount, String currency, long date) {
            this.id = id;
            this.customerId = customerId;
            this.amount = amount;
            this.currency = currency;
            this.date = date;
        }
    }

    /** A notice to a post's author: someone praised, commented on or tipped the post. */
    public static final class Notice {
        public final String id;
        public final String toCustomerId;
        public final String sendCustomerId;
        public final String dynamicId;
        /** "0" public-square notice, "1" friends-circle notice. */
        public final String type;
        public final String message;
        public final long createDate;
        public boolean read;

        public Notice(String id, String toCustomerId, String sendCustomerId, String dynamicId, String type, String message, long createDate) {
            this.id = id;
            this.toCustomerId = toCustomerId;
            this.sendCustomerId = sendCustomerId;
            this.dynamicId = dynamicId;
            this.type = type;
            this.message = message;
            this.createDate = createDate;
        }
    }
}
