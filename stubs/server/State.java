// Stand-in server state, kept in memory for the life of the process. The users and their sessions
// are shared by every part; each part keeps its own data in fields of its own below them.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {

    // ---- beibei: the mall (StoreEndpoints) ----

    /** Store types, stores, products, carts, orders, comments, addresses, favourites, agents. */
    public final Shop shop = new Shop();

    public static final class Shop {
        private final AtomicLong ids = new AtomicLong(100);

        public String nextId() {
            return String.valueOf(ids.incrementAndGet());
        }

        /** Dictionary entries (constants/selectSubConstantsListByCode), in order. */
        public final List<Map<String, Object>> constants = new ArrayList<>();
        public final Map<String, Store> stores = new LinkedHashMap<>();
        public final Map<String, Product> products = new LinkedHashMap<>();
        public final Map<String, Order> orders = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();
        public final Map<String, Customer> customers = new LinkedHashMap<>();
        /** Flash-sale slots: the hour each starts, in order; a slot ends where the next begins. */
        public final int[] slotHours = {0, 10, 14, 18, 22};

        /** The newest release of the app (startup/initApp): its version number and where it is. */
        public int latestVersion = 117;
        public String latestAddress;
        /** Adverts (adv/getAdList): id, title, imgPath, type. */
        public final List<Map<String, Object>> adverts = new ArrayList<>();
        /** The languages the app offers (language/getLanguageList): id, code, image. */
        public final List<Map<String, Object>> languages = new ArrayList<>();

        public synchronized Customer customer(String id) {
            return customers.computeIfAbsent(id, Customer::new);
        }
    }

    public static final class Customer {
        public final String id;
        public String nickname;
        public String avatar = "";
        public String account;
        /** The pay password, as the user set it; empty: none set. */
        public String payPassword = "";
        public final Map<String, BigDecimal> balances = new LinkedHashMap<>();
        public final List<CartLine> cart = new ArrayList<>();
        public final List<Address> addresses = new ArrayList<>();
        public final Set<String> favouriteStores = new LinkedHashSet<>();
        public final Set<String> favouriteProducts = new LinkedHashSet<>();
        /** Days checked in on, as yyyy-MM-dd. */
        public final List<String> checkIns = new ArrayList<>();
        /** Who invited this customer, if anyone; and when they registered. */
        public String invitedBy = "";
        public long registered = System.currentTimeMillis();
        public boolean agent;
        public String agentApplyReason = "";
        /** Referral reward a level-1 agent earns on each registration. */
        public BigDecimal totalAgentAmt = BigDecimal.ZERO;

        public Customer(String id) {
            this.id = id;
            this.nickname = "user" + id;
            this.account = id;
        }
    }

    public static final class Store {
        public String id;
        public String name;
        public String image = "";
        public int type;
        public String ownerId;
        public int status = 1;
        public long createDate = System.currentTimeMillis();
        public int readCount;
        public int shareCount;
        public boolean deleted;
    }

    public static final class Style {
        public String id;
        public String size;
        public String color;
        public int stock;
        public String images = "";
    }

    public static final class Product {
        public String id;
        public String merchantId;
        public String name;
        public String bannerImage = "";
        public String detailImages = "";
        public String currency = "CNY";
        public BigDecimal finalPrice = BigDecimal.ZERO;
        public BigDecimal falsePrice = BigDecimal.ZERO;
        public BigDecimal purchasePrice = BigDecimal.ZERO;
        public BigDecimal profit = BigDecimal.ZERO;
        public BigDecimal postage = BigDecimal.ZERO;
        /** Flash sale: start and end (ms), price, how many may be sold, how many were. */
        public long timeLimitStart;
        public long timeLimitEnd;
        public BigDecimal timeLimitPrice = BigDecimal.ZERO;
        public int timeLimitCount;
        public int timeLimitBuyNum;
        /** 1: on sale; 0: off. */
        public int status = 1;
        public int totalBuyNum;
        public boolean deleted;
        public final List<Style> styles = new ArrayList<>();
    }

    public static final class CartLine {
        public String id;
        public String productId;
        public String styleId;
        public int buyNum;
    }

    public static final class Address {
        public String id;
        public String address;
        public String zipCode;
        public String phone;
        public String receivedPeople;
        public int defaultAddress;
        /** The receiver's ID (VerifyDialog), as the client sends it. */
        public String identityType = "";
        public String identityNo = "";
    }

    public static final class Order {
        public String id;
        public String orderNo;
        public String buyerId;
        public String merchantId;
        public String addressId;
        public String currency;
        public BigDecimal amt;
        public BigDecimal totalPostage;
        /** 0 to pay, 1 to ship, 2 cancelled, 3 to receive, 4 to review, 5 reviewed. */
        public int status;
        public int payType;
        public String ppoNo;
        public long ppoDate;
        public String ppoName;
        public int ppoType;
        public String ppoRemark;
        public String ppoImage;
        public long createDate = System.currentTimeMillis();
        public final List<Map<String, String>> lines = new ArrayList<>();
    }

    public static final class Comment {
        public String id;
        public String productId;
        public String orderId;
        public String memberId;
        public String content;
        public String level;
        public String imageUrl;
        public long createDate = System.currentTimeMillis();
    }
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
            // The client takes 11275 for domestic China (AppPref.nationId, the payout and bank forms).
            new Nation("11275", "China", "86"),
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
        /** Ids of the stores the user collected, newest first. */
        public final java.util.List<String> storeCollections = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Images the user collected (ProduceInfo fields id, imageUrl, createDate), newest first. */
        public final java.util.List<Map<String, Object>> imageCollections = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    public final Map<String, AccountData> accountData = new ConcurrentHashMap<>();
    /** Announcements to every user (NoticeMessage fields), newest first. */
    public final java.util.List<Map<String, Object>> notices = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Recharge cards not yet used: card number to {pwd, amount, currencyCode}. */
    public final Map<String, Map<String, String>> rechargeCards = new ConcurrentHashMap<>();
    /** Orders that games hand to the game payment screen: order number to {amount, currency, paidBy}. */
    public final Map<String, Map<String, String>> gameOrders = new ConcurrentHashMap<>();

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
        bill.put("orderDate", String.valueOf(System.currentTimeMillis()));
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
        /** Complaints about a chat (complaint/saveGroupComplaint), as sent. */
        public final java.util.List<Map<String, String>> complaints = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Where each user last looked for people nearby: user id to {longitude, latitude}. */
        public final Map<String, double[]> positions = new ConcurrentHashMap<>();
        /** Groups the chat server itself keeps (made through the Hyphenate stand-in, im/createGroup), by id. */
        public final Map<String, ChatGroup> chatGroups = new ConcurrentHashMap<>();
        /** Chat rooms of the chat server (a live's room is named by the live's id): room id to the accounts in it. */
        public final Map<String, java.util.Set<String>> chatRooms = new ConcurrentHashMap<>();

        public java.util.Set<String> set(Map<String, java.util.Set<String>> m, String id) {
            return m.computeIfAbsent(id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
        }

        public java.util.List<String> inbox(String account) {
            return inbox.computeIfAbsent(account, k -> java.util.Collections.synchronizedList(new java.util.ArrayList<>()));
        }
    }

    /** A chat-server group: its owner and members are accounts, its style the SDK's group style name. */
    public static final class ChatGroup {
        public final String id;
        public String name = "";
        public String description = "";
        public String owner;
        public String style;
        public final java.util.Set<String> members = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

        ChatGroup(String id) {
            this.id = id;
        }
    }

    public static final class Group {
        public final String id;
        public String name;
        public String description = "";
        public String ownerId;
        public int maxNum;
        public String icon = "";
        public final java.util.Set<String> members = java.util.concurrent.ConcurrentHashMap.newKeySet();
        /** Members joined ("+id") and gone ("-id") since creation; a client's sync token is a count of them. */
        public final java.util.List<String> changes = new java.util.concurrent.CopyOnWriteArrayList<>();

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

    public ChatGroup newChatGroup() {
        ChatGroup g = new ChatGroup(nextId());
        im.chatGroups.put(g.id, g);
        return g;
    }

    public RedPacket newRedPacket() {
        RedPacket r = new RedPacket(nextId());
        im.redPackets.put(r.id, r);
        return r;
    }

    /** The coin wallet (WalletEndpoints). */
    public final WalletState wallet = new WalletState();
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
        public final java.util.List<PostComment> comments = new java.util.concurrent.CopyOnWriteArrayList<>();
        public final java.util.List<Tip> tips = new java.util.concurrent.CopyOnWriteArrayList<>();

        public Post(String id, String customerId, long createDate) {
            this.id = id;
            this.customerId = customerId;
            this.createDate = createDate;
        }
    }

    public static final class PostComment {
        public final String id;
        public final String customerId;
        public final String replyCustomerId;
        public final String content;

        public PostComment(String id, String customerId, String replyCustomerId, String content) {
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

    // ---- money (transfers, receive orders, payment codes, exchange, ledger, withdrawals) ----

    /** One currency the app can hold: its id, code, symbol and its value in US dollars. */
    public static final class Currency {
        public final String id;
        public final String code;
        public final String symbol;
        public final BigDecimal usd;

        Currency(String id, String code, String symbol, String usd) {
            this.id = id;
            this.code = code;
            this.symbol = symbol;
            this.usd = new BigDecimal(usd);
        }
    }

    /** One money movement between users or currencies, kept as the bills' record. */
    public static final class Movement {
        public final String id;
        public final String kind;
        public final String fromId;
        public final String toId;
        public final String fromCurrency;
        public final BigDecimal fromAmount;
        public final String toCurrency;
        public final BigDecimal toAmount;
        public final String remark;
        public final long time = System.currentTimeMillis();

        public Movement(String id, String kind, String fromId, String toId, String fromCurrency, BigDecimal fromAmount,
                 String toCurrency, BigDecimal toAmount, String remark) {
            this.id = id;
            this.kind = kind;
            this.fromId = fromId;
            this.toId = toId;
            this.fromCurrency = fromCurrency;
            this.fromAmount = fromAmount;
            this.toCurrency = toCurrency;
            this.toAmount = toAmount;
            this.remark = remark;
        }
    }

    /** A request for money: a receive QR (amount and currency, maybe a named payer) or a transfer check. */
    public static final class MoneyOrder {
        public final String no;
        public final String receiverId;
        public String amount = "";
        public String currency = "";
        public String payerAccount = "";
        public String reason = "";
        public boolean paid;

        public MoneyOrder(String no, String receiverId) {
            this.no = no;
            this.receiverId = receiverId;
        }
    }

    /** One ledger record of a user's own book. */
    public static final class LedgerRecord {
        public String id;
        public float amount;
        public String currency;
        public String remark;
        public int type;
        public long createDate;
    }

    public final java.util.List<Currency> currencies = java.util.Arrays.asList(
            new Currency("1", "USD", "$", "1"),
            new Currency("2", "EUR", "\u20ac", "1.1"),
            // The client takes "3" for CNY (its default currency id, and the pay channels' CNY).
            new Currency("3", "CNY", "\u00a5", "0.14"),
            new Currency("4", "HKD", "HK$", "0.128"));
    /** The payout commission rate of each currency code (outAccount/getCommissionConfigCount). */
    public final Map<String, String> commissions = new ConcurrentHashMap<>();
    {
        commissions.put("USD", "0.01");
        commissions.put("EUR", "0.01");
        commissions.put("CNY", "0.006");
        commissions.put("HKD", "0.008");
    }
    public final java.util.List<Movement> movements = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** What the payout form sent (name, bank, account, SWIFT code...), by the payout's movement id. */
    public final Map<String, Map<String, String>> outAccounts = new ConcurrentHashMap<>();
    public final Map<String, MoneyOrder> moneyOrders = new ConcurrentHashMap<>();
    /** Payment code content to the id of the user who shows it. */
    public final Map<String, String> paymentCodes = new ConcurrentHashMap<>();
    public final Map<String, java.util.List<LedgerRecord>> ledgers = new ConcurrentHashMap<>();

    /**
     * A withdrawal waiting in the global-orders market for someone to pay it out. withDrawStatus:
     * 0 open, 1 taken, 5 paid out by the taker, 2 received (finished), 3 cancelled; status is the
     * taker's grab (-1 none, 0 working); process lists the withDrawStatus values passed.
     */
    public static final class WithdrawOrder {
        public String id;
        public String withdrawOrder;
        public String customerId;
        public String name = "";
        public String phone = "";
        public String bankAccount = "";
        public String bank = "";
        public String bankNation = "";
        public String city = "";
        public String swiftCode = "";
        public String withDrawAmt = "0";
        public String feePecent = "";
        public String feeAmt = "0";
        public long deadLine;
        public String message = "";
        public String remark = "";
        public String currency = "";
        public int withDrawStatus;
        public int status = -1;
        public String grabCustomerId = "";
        public String process = "0";
        public String complaintReason = "";
        public String imageEvidence = "";
        public long complaintDate;
        public long createDate = System.currentTimeMillis();
        public long updateDate = System.currentTimeMillis();
    }

    public final Map<String, WithdrawOrder> withdrawOrders = new ConcurrentHashMap<>();
    /** Images uploaded as evidence (imageUpload/upload), by id; served under /evidence/<id>.png. */
    public final Map<String, byte[]> evidence = new ConcurrentHashMap<>();

    public Currency currency(String idOrCode) {
        for (Currency c : currencies) {
            if (c.id.equals(idOrCode) || c.code.equalsIgnoreCase(idOrCode)) {
                return c;
            }
        }
        throw new StandInServer.Fail("unknown currency " + idOrCode);
    }

    /** The live part: rooms, follows, gifts, rules (LiveEndpoints). */
    public final LiveState live = new LiveState();
}
