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

    /** The coin wallet (WalletEndpoints). */
    public final WalletState wallet = new WalletState();

    /** The live part: rooms, follows, gifts, rules (LiveEndpoints). */
    public final LiveState live = new LiveState();
}
