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

    // ---- account part: verification codes, sign-in failures, nations, profile data ----

    /** Verification codes issued, by the mobile number or email address they were sent to. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Wrong passwords in a row, by account; from the third on, sign-in asks for a code. */
    public final Map<String, Integer> failedLogins = new ConcurrentHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** Issues a fresh six-digit code for the target and keeps it until it is used. */
    public String issueCode(String target) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(target, code);
        return code;
    }

    /** Checks and uses up the code sent to the target; a wrong or missing code is refused. */
    public void checkCode(String target, String code) {
        String sent = codes.get(target);
        if (sent == null || !sent.equals(code)) {
            throw new StandInServer.Fail("verification code wrong");
        }
        codes.remove(target);
    }

    /** One country of the area-code picker. */
    public static final class Nation {
        public final String nationId;
        public final String title;
        public final String areaCode;
        public final String level = "1";
        /** The letter the picker files it under. */
        public final String group;

        Nation(String nationId, String title, String areaCode) {
            this.nationId = nationId;
            this.title = title;
            this.areaCode = areaCode;
            this.group = title.substring(0, 1).toUpperCase(java.util.Locale.ROOT);
        }
    }

    public final java.util.List<Nation> nations = java.util.Arrays.asList(
            new Nation("1", "China", "86"),
            new Nation("2", "Hong Kong", "852"),
            new Nation("3", "Japan", "81"),
            new Nation("4", "United Kingdom", "44"),
            new Nation("5", "United States", "1"));

    /** Profile fields the account part keeps besides those of User, by user id. */
    public final Map<String, Map<String, String>> profiles = new ConcurrentHashMap<>();

    public Map<String, String> profile(User u) {
        return profiles.computeIfAbsent(u.id, k -> new ConcurrentHashMap<>());
    }

    /** The account part's records of one user: bank accounts, bills, purchases, messages... */
    public static final class AccountData {
        /** Bank accounts, each as the client's MemberEntity fields. */
        public final java.util.List<Map<String, Object>> bankInfos = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Bills (OrderManageDto fields), newest first. */
        public final java.util.List<Map<String, Object>> bills = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Purchases (Purchases fields), newest first. */
        public final java.util.List<Map<String, Object>> purchases = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Messages to the user (UnreadMessage fields); status 0 unread, 1 read. */
        public final java.util.List<Map<String, Object>> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Feedback sent: content and image addresses. */
        public final java.util.List<Map<String, Object>> opinions = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Applications for "V" status (VApply fields). */
        public final java.util.List<Map<String, Object>> vApplies = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Days checked in on, as yyyy-MM-dd. */
        public final java.util.Set<String> checkInDays = new java.util.concurrent.ConcurrentSkipListSet<>();
    }

    public final Map<String, AccountData> accountData = new ConcurrentHashMap<>();
    /** Announcements to every user (NoticeMessage fields), newest first. */
    public final java.util.List<Map<String, Object>> notices = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Recharge cards not yet used: card number to {pwd, amount, currencyCode}. */
    public final Map<String, Map<String, String>> rechargeCards = new ConcurrentHashMap<>();

    public AccountData accountData(User u) {
        return accountData.computeIfAbsent(u.id, k -> new AccountData());
    }

    /** Records a bill of the user (type as the client's OrderManageDto types it). */
    public Map<String, Object> addBill(User u, int type, BigDecimal amount, String currencyCode, String remark) {
        Map<String, Object> bill = new java.util.HashMap<>();
        bill.put("id", nextId());
        bill.put("customerId", u.id);
        bill.put("type", type);
        bill.put("amount", amount.toPlainString());
        bill.put("currencyCode", currencyCode);
        bill.put("remark", remark);
        bill.put("avatar", u.avatar);
        bill.put("orderDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        accountData(u).bills.add(0, bill);
        return bill;
    }

    /** Sends the user a message (type and business id as the client's UnreadMessage types them). */
    public Map<String, Object> addMessage(User to, User from, int type, String businessId, String message) {
        Map<String, Object> m = new java.util.HashMap<>();
        m.put("id", nextId());
        m.put("type", type);
        m.put("status", 0);
        m.put("businessId", businessId);
        m.put("message", message);
        m.put("sendCustomerId", from == null ? "" : from.id);
        m.put("nickname", from == null ? "" : from.nickname);
        m.put("avatar", from == null ? "" : from.avatar);
        m.put("updateDate", System.currentTimeMillis());
        accountData(to).messages.add(0, m);
        return m;
    }

    /** The user whose session the token is, or null. */
    public User sessionUser(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }
    /** The coin wallet (WalletEndpoints). */
    public final WalletState wallet = new WalletState();
}
