// Stand-in server endpoints of the account part: sign-in (with a code after repeated wrong
// passwords), registration by mobile or email with the codes this server issues, forgotten login
// and pay passwords, the nations list, sign-out and password changes.
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class AccountEndpoints {

    /** Wrong passwords in a row after which sign-in needs a verification code (status 9). */
    static final int FAILS_BEFORE_CODE = 3;

    private AccountEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;

        s.register("customer/nations", req -> st.nations);

        // Codes: for a new account (register) and for an existing one (login, forgotten password).
        s.register("customer/sendVerifyCode", req -> {
            String mobile = req.require("mobile");
            if (st.findAccount(mobile) != null) {
                throw new StandInServer.Fail("mobile already registered");
            }
            st.issueCode(mobile);
            return null;
        });
        s.register("customer/sendVerifyCodeOnly", req -> {
            st.issueCode(existing(st, req.require("mobile")));
            return null;
        });
        s.register("customer/sendEmailcodeOnly", req -> {
            st.issueCode(existing(st, req.require("email")));
            return null;
        });

        s.register("customer/signOn", req -> {
            String name = req.require("userName");
            State.User u = st.findAccount(name);
            if (u == null) {
                throw new StandInServer.Fail("account not found");
            }
            int fails = st.failedLogins.getOrDefault(u.id, 0);
            if (fails >= FAILS_BEFORE_CODE) {
                String code = req.str("verifyCode");
                if (code.isEmpty()) {
                    throw new StandInServer.Fail(9, "verification code required");
                }
                st.checkCode(name, code);
            }
            if (!u.password.equals(req.str("pwd"))) {
                st.failedLogins.put(u.id, fails + 1);
                throw new StandInServer.Fail(fails + 1 >= FAILS_BEFORE_CODE ? 9 : 0, "wrong password");
            }
            st.failedLogins.remove(u.id);
            return userInfo(st, u, st.signIn(u));
        });

        s.register("customer/register", req -> {
            boolean byMobile = !"1".equals(req.str("registType"));
            String account = byMobile ? req.require("mobile") : req.require("email");
            String pwd = req.require("pwd");
            if (!pwd.equals(req.str("repwd"))) {
                throw new StandInServer.Fail("passwords differ");
            }
            if (byMobile) {
                st.checkCode(account, req.str("mobileCode"));
            }
            State.User u = st.addUser(account, pwd);
            if (byMobile) {
                u.mobile = account;
            } else {
                u.email = account;
            }
            Map<String, String> p = st.profile(u);
            p.put("nationId", req.str("nationId"));
            p.put("extendCode", req.str("code"));
            return userInfo(st, u, st.signIn(u));
        });

        s.register("customer/forgetPwd", req -> {
            String account = req.require("mobile");
            State.User u = st.findAccount(account);
            if (u == null) {
                throw new StandInServer.Fail("account not found");
            }
            st.checkCode(account, req.str("mobileCode"));
            u.password = req.require("pwd");
            st.failedLogins.remove(u.id);
            return null;
        });

        s.register("customer/forgetPayPwd", req -> {
            String number = req.require("number");
            State.User u = st.findAccount(number);
            if (u == null) {
                throw new StandInServer.Fail("account not found");
            }
            st.checkCode(number, req.str("code"));
            u.payPassword = req.require("pwd");
            return null;
        });

        s.register("customer/setPayPassword", req -> {
            st.user(req).payPassword = req.require("payPassword");
            return null;
        });

        s.register("customer/updateLoginPassword", req -> {
            State.User u = st.user(req);
            if (!u.password.equals(req.str("oldPassword"))) {
                throw new StandInServer.Fail("old password wrong");
            }
            u.password = req.require("newPassword");
            return null;
        });

        s.register("customer/loginOut", req -> {
            st.user(req);
            st.signOut(req.token);
            return null;
        });
    }

    /** The account named, which must exist, as the code's target. */
    private static String existing(State st, String name) {
        if (st.findAccount(name) == null) {
            throw new StandInServer.Fail("account not found");
        }
        return name;
    }

    /** The client's UserInfo: the session token and the member's fields. */
    static Map<String, Object> userInfo(State st, State.User u, String token) {
        Map<String, Object> info = new HashMap<>();
        info.put("token", token);
        info.put("memberInfo", memberInfo(st, u));
        return info;
    }

    static Map<String, Object> memberInfo(State st, State.User u) {
        Map<String, Object> m = new HashMap<>(st.profile(u));
        m.put("id", u.id);
        m.put("account", u.account);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("phone", u.mobile);
        m.put("email", u.email);
        m.put("password", u.password);
        m.put("paypassword", u.payPassword);
        return m;
    }

    static List<Object> list(Iterable<?> items) {
        List<Object> out = new ArrayList<>();
        for (Object o : items) {
            out.add(o);
        }
        return out;
    }
}
