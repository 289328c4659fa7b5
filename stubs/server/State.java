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

        Movement(String id, String kind, String fromId, String toId, String fromCurrency, BigDecimal fromAmount,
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
            new Currency("2", "CNY", "\u00a5", "0.14"),
            new Currency("3", "EUR", "\u20ac", "1.1"),
            new Currency("4", "HKD", "HK$", "0.128"));
    public final java.util.List<Movement> movements = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final Map<String, MoneyOrder> moneyOrders = new ConcurrentHashMap<>();
    /** Payment code content to the id of the user who shows it. */
    public final Map<String, String> paymentCodes = new ConcurrentHashMap<>();
    public final Map<String, java.util.List<LedgerRecord>> ledgers = new ConcurrentHashMap<>();

    public Currency currency(String idOrCode) {
        for (Currency c : currencies) {
            if (c.id.equals(idOrCode) || c.code.equalsIgnoreCase(idOrCode)) {
                return c;
            }
        }
        throw new StandInServer.Fail("unknown currency " + idOrCode);
    }
}
