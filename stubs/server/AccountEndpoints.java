// Stand-in server endpoints of the account part: sign-in (with a code after repeated wrong
// passwords), registration by mobile or email with the codes this server issues, forgotten login
// and pay passwords, the nations list, sign-out and password changes.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
            st.issueCode(req.require("mobile"));
            return null;
        });
        s.register("customer/sendEmailcodeOnly", req -> {
            st.issueCode(req.require("email"));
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

        // Setting: only while none is set; a set one is changed with the old one (updatePayPassword).
        s.register("customer/setPayPassword", req -> {
            State.User u = st.user(req);
            if (!u.payPassword.isEmpty()) {
                throw new StandInServer.Fail("pay password already set");
            }
            u.payPassword = req.require("payPassword");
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

        s.register("customer/updatePayPassword", req -> {
            State.User u = st.user(req);
            if (!u.payPassword.equals(req.str("oldPayPassword"))) {
                throw new StandInServer.Fail("old pay password wrong");
            }
            u.payPassword = req.require("newPayPassword");
            return null;
        });

        // Profile: each field the client sends (non-empty) replaces the stored one.
        s.register("customer/updateMemberAvator", req -> {
            State.User u = st.user(req);
            if (!req.str("nickname").isEmpty()) {
                u.nickname = req.str("nickname");
            }
            String avatar = req.str("avatar64");
            if (!avatar.isEmpty()) {
                // The profile screen sends the address of the picture it uploaded first; other
                // clients the picture itself, in base64.
                u.avatar = avatar.startsWith("http") ? avatar : "data:image/jpeg;base64," + avatar;
            }
            Map<String, String> p = st.profile(u);
            for (String field : new String[]{"sex", "signature", "fromLocationId", "address", "circleCover"}) {
                if (!req.str(field).isEmpty()) {
                    p.put(field, req.str(field));
                }
            }
            return memberInfo(st, u);
        });

        // Change of phone or email: the code sent to the new one proves it.
        s.register("customer/sendEmailcode", req -> {
            st.issueCode(req.require("email"));
            return null;
        });
        s.register("customer/updatePhoneById", req -> {
            State.User u = st.user(req);
            String mobile = req.require("mobile");
            st.checkCode(mobile, req.str("mobileCode"));
            if (st.findAccount(mobile) != null) {
                throw new StandInServer.Fail("mobile already registered");
            }
            u.mobile = mobile;
            return null;
        });
        s.register("customer/updateEmailById", req -> {
            State.User u = st.user(req);
            String email = req.require("email");
            st.checkCode(email, req.str("code"));
            if (st.findAccount(email) != null) {
                throw new StandInServer.Fail("email already registered");
            }
            u.email = email;
            return null;
        });

        s.register("customer/loginOut", req -> {
            st.user(req);
            st.signOut(req.token);
            return null;
        });
    }

    static void registerRecords(StandInServer s) {
        State st = s.state;

        // Game payment: a game's order (its number is the screen's "param") paid from the balance.
        s.register("game/prepareGame", req -> {
            Map<String, String> order = st.gameOrders.get(req.require("param"));
            if (order == null || order.containsKey("paidBy")) {
                throw new StandInServer.Fail("order not payable");
            }
            Map<String, String> out = new LinkedHashMap<>();
            out.put("orderNo", req.str("param"));
            out.put("amount", order.get("amount"));
            out.put("currency", order.get("currency"));
            return out;
        });
        s.register("game/payGame", req -> {
            State.User u = st.user(req);
            synchronized (st) {
                Map<String, String> order = st.gameOrders.get(req.require("orderNo"));
                if (order == null || order.containsKey("paidBy")) {
                    throw new StandInServer.Fail("order not payable");
                }
                if (!"0".equals(req.str("pay_type"))) {
                    throw new StandInServer.Fail("pay channel not available");
                }
                if (u.payPassword.isEmpty() || !u.payPassword.equals(req.str("payPassWord"))) {
                    throw new StandInServer.Fail("wrong pay password");
                }
                BigDecimal amount = new BigDecimal(order.get("amount"));
                if (u.balance(order.get("currency")).compareTo(amount) < 0) {
                    throw new StandInServer.Fail("insufficient balance");
                }
                u.balances.put(order.get("currency"), u.balance(order.get("currency")).subtract(amount));
                order.put("paidBy", u.id);
                return req.str("orderNo");
            }
        });

        // Bank accounts: saved after the SMS code sent to the account's phone is checked.
        s.register("customerBank/getBankInfoList", req -> st.accountData(st.user(req)).bankInfos);
        s.register("customerBank/saveBankInfo", req -> {
            State.User u = st.user(req);
            st.checkCode(req.require("phone"), req.str("mobileCode"));
            Map<String, Object> bank = bankInfo(req);
            String id = st.nextId();
            bank.put("id", id);
            bank.put("bankInfoId", id);
            bank.put("customerId", u.id);
            st.accountData(u).bankInfos.add(bank);
            return null;
        });
        s.register("customerBank/updateBankInfo", req -> {
            State.User u = st.user(req);
            st.checkCode(req.require("phone"), req.str("mobileCode"));
            Map<String, Object> bank = findBank(st, u, req.str("bankInfoId").isEmpty() ? req.str("id") : req.str("bankInfoId"));
            bank.putAll(bankInfo(req));
            return null;
        });
        s.register("customerBank/deleteBankInfo", req -> {
            State.User u = st.user(req);
            st.accountData(u).bankInfos.remove(findBank(st, u, req.require("bankInfoId")));
            return null;
        });

        // Bills: all months (newest first) without a month, or one month's list.
        s.register("orderManage/getMonthOrders", req -> {
            List<Map<String, Object>> bills = bills(st, st.user(req));
            String month = req.str("paramDate");
            if (!month.isEmpty()) {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> b : bills) {
                    if (month(b).equals(month)) {
                        out.add(b);
                    }
                }
                return out;
            }
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> b : bills) {
                String key = month(b);
                byMonth.computeIfAbsent(key, k -> new ArrayList<>()).add(b);
            }
            return byMonth;
        });
        // A payment's detail (bill types 1 and 2), from the money movement the bill stands for.
        s.register("transfer/getPayInfoById", req -> {
            State.User me = st.user(req);
            String id = req.require("id");
            for (State.Movement m : st.movements) {
                if (m.id.equals(id) && billType(m) == 1 && (me.id.equals(m.fromId) || me.id.equals(m.toId))) {
                    State.User payer = st.users.get(m.fromId), payee = st.users.get(m.toId);
                    Map<String, Object> p = new HashMap<>();
                    p.put("orderNo", m.id);
                    p.put("payCustomerId", payer.id);
                    p.put("payNickName", payer.nickname);
                    p.put("payAvatar", payer.avatar);
                    p.put("receivablesCustomerId", payee.id);
                    p.put("nickName", payee.nickname);
                    p.put("avatar", payee.avatar);
                    p.put("payAmt", m.fromAmount.toPlainString());
                    p.put("payCurrency", m.fromCurrency);
                    p.put("receivablesAmt", m.toAmount.toPlainString());
                    p.put("receivablesCurrency", m.toCurrency);
                    p.put("remark", m.remark);
                    p.put("payDate", m.time);
                    p.put("status", 1);
                    return p;
                }
            }
            throw new StandInServer.Fail("payment not found");
        });
        // A transfer's detail (bill types 5 and 6).
        s.register("transfer/getTransferPaymentById", req -> {
            State.User me = st.user(req);
            String id = req.require("id");
            for (State.Movement m : st.movements) {
                if (m.id.equals(id) && billType(m) == 5 && (me.id.equals(m.fromId) || me.id.equals(m.toId))) {
                    State.User from = st.users.get(m.fromId), to = st.users.get(m.toId);
                    Map<String, Object> t = new HashMap<>();
                    t.put("id", m.id);
                    t.put("orderNo", m.id);
                    t.put("fromNickname", from.nickname);
                    t.put("toNickname", to.nickname);
                    t.put("toAvatar", to.avatar);
                    t.put("receivablesCustomerId", to.id);
                    t.put("receivablesCustomerNickname", to.nickname);
                    t.put("receivablesCustomerAccount", to.account);
                    t.put("transferAmt", m.toAmount.toPlainString());
                    t.put("currencyCode", m.toCurrency);
                    t.put("reason", m.remark);
                    t.put("updateDate", m.time);
                    return t;
                }
            }
            throw new StandInServer.Fail("transfer not found");
        });
        // Collections: the stores (type "0") or images (type "2") collected, from startNo on; a store since closed is left out.
        s.register("product/myCollections", req -> {
            State.User me = st.user(req);
            List<Object> out = new ArrayList<>();
            if ("2".equals(req.str("collectionType"))) {
                List<Map<String, Object>> images = st.accountData(me).imageCollections;
                int from = req.str("startNo").isEmpty() ? 0 : Integer.parseInt(req.str("startNo"));
                out.addAll(images.subList(Math.min(from, images.size()), images.size()));
            }
            if ("0".equals(req.str("collectionType"))) {
                List<String> ids = st.accountData(me).storeCollections;
                int from = req.str("startNo").isEmpty() ? 0 : Integer.parseInt(req.str("startNo"));
                for (int i = from; i < ids.size(); i++) {
                    Map<String, Object> store = st.region.stores.get(ids.get(i));
                    if (store != null) {
                        Map<String, Object> m = new HashMap<>(store);
                        m.put("collectFlag", 1);
                        out.add(m);
                    }
                }
            }
            return out;
        });
        // The talrirel home's featured live: the rooms on air, newest first.
        s.register("live/liveListHomePage", req -> {
            List<LiveState.Room> rooms = st.live.onAirRooms();
            rooms.sort((a, b) -> Long.compare(b.start, a.start));
            List<Object> out = new ArrayList<>();
            for (LiveState.Room r : rooms) {
                State.User a = st.users.get(r.anchorId);
                Map<String, Object> m = new HashMap<>();
                m.put("id", r.id);
                m.put("customerId", r.anchorId);
                m.put("nickname", a == null ? "" : a.nickname);
                m.put("avatar", a == null ? "" : a.avatar);
                m.put("title", r.title);
                out.add(m);
            }
            return out;
        });
        s.register("orderManage/getPurchases", req -> st.accountData(st.user(req)).purchases);

        // Recharge cards: a card number and its password, used once, credit the balance.
        s.register("rechargeCard/recharge", req -> {
            State.User u = st.user(req);
            Map<String, String> card = st.rechargeCards.get(req.require("cardNo"));
            if (card == null || !card.get("pwd").equals(req.str("pwd"))) {
                throw new StandInServer.Fail("card number or password wrong");
            }
            st.rechargeCards.remove(req.str("cardNo"));
            BigDecimal amount = new BigDecimal(card.get("amount"));
            String currency = card.get("currencyCode");
            u.balances.merge(currency, amount, BigDecimal::add);
            // A credit in the bills (no bill type of its own: its row opens no detail).
            st.addBill(u, 0, amount, currency, "recharge card " + req.str("cardNo"));
            return null;
        });

        // Messages and announcements.
        s.register("message/getMessageList", req -> st.accountData(st.user(req)).messages);
        s.register("message/getUnreadMessageCount", req -> {
            int n = 0;
            for (Map<String, Object> m : st.accountData(st.user(req)).messages) {
                if (Integer.valueOf(0).equals(m.get("status"))) {
                    n++;
                }
            }
            return n;
        });
        s.register("message/confirmMessage", req -> {
            findMessage(st, st.user(req), req.require("messageId")).put("status", 1);
            return null;
        });
        s.register("message/deleteOneMessage", req -> {
            State.User u = st.user(req);
            st.accountData(u).messages.remove(findMessage(st, u, req.require("messageId")));
            return null;
        });
        s.register("message/deleteAllMessage", req -> {
            st.accountData(st.user(req)).messages.clear();
            return null;
        });
        s.register("announcement/getAllAnnouncementEntityList", req -> st.notices);

        // Feedback and "V" applications.
        s.register("opinion/saveOpinion", req -> {
            Map<String, Object> o = new HashMap<>();
            o.put("content", req.require("content"));
            o.put("images", req.str("images"));
            st.accountData(st.user(req)).opinions.add(o);
            return null;
        });
        // The identity papers a "V" application names (the dictionary "identityType"; the other parts answer their own codes).
        s.register("constants/selectSubConstantsListByCode", req -> {
            List<Object> out = new ArrayList<>();
            if ("identityType".equals(req.str("dictCode"))) {
                for (String[] row : new String[][]{{"1", "ID card"}, {"2", "Passport"}}) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("dictValue", row[0]);
                    m.put("dictName", row[1]);
                    m.put("dictCode", "identityType");
                    out.add(m);
                }
            }
            return out;
        });
        s.register("customer/customerGradeQuery", req -> st.accountData(st.user(req)).vApplies);
        s.register("customer/customerGrade", req -> {
            State.User u = st.user(req);
            Map<String, Object> v = new HashMap<>();
            for (String f : new String[]{"identityNo", "reason", "identityType", "identityImage", "name"}) {
                v.put(f, req.str(f));
            }
            v.put("tag", req.str("tag"));
            v.put("memberId", u.id);
            v.put("flag", "0");
            v.put("createDate", System.currentTimeMillis());
            st.accountData(u).vApplies.add(0, v);
            return "0";
        });

        // Invite-code share: a member's invitation code is their id, the code registration takes.
        s.register("share/saveShareContent", req -> {
            State.User u = st.user(req);
            Map<String, Object> share = new HashMap<>();
            share.put("code", u.id);
            share.put("shareTitle", u.nickname == null || u.nickname.isEmpty() ? u.account : u.nickname);
            share.put("shareContent", "Invitation code " + u.id);
            share.put("shareUrl", s.url() + "/register?code=" + u.id);
            share.put("shareImg", u.avatar == null ? "" : u.avatar);
            return share;
        });

        // Daily check-in: asked and saved through the mall's endpoints (StoreEndpoints), which keep
        // the days per customer; the records list reads the same days.
        s.register("checkIn/selectCheckInListByCustomerId", req -> {
            List<String> days = st.shop.customer(st.user(req).id).checkIns;
            List<Object> list = new ArrayList<>();
            for (String day : days) {
                Map<String, Object> r = new HashMap<>();
                r.put("checkInDate", day);
                list.add(0, r);
            }
            Map<String, Object> m = new HashMap<>();
            m.put("count", days.size());
            m.put("list", list);
            return m;
        });
    }

    /** The bill's month as the client names it ("yyyy-MM"); its orderDate is in milliseconds. */
    /** Bill type of the payer's side of a money movement between users: 1 payment, 5 transfer (the payee's is one more); 0 none. */
    private static int billType(State.Movement m) {
        if (m.fromId == null || m.toId == null || m.fromId.equals(m.toId)) {
            return 0;
        }
        return "transfer".equals(m.kind) ? 5 : "receive".equals(m.kind) || "payment".equals(m.kind) ? 1 : 0;
    }

    /** The user's bills, newest first: those recorded for them and their money movements with other users. */
    static List<Map<String, Object>> bills(State st, State.User u) {
        List<Map<String, Object>> out = new ArrayList<>(st.accountData(u).bills);
        for (State.Movement m : st.movements) {
            int type = billType(m);
            boolean paid = u.id.equals(m.fromId);
            if (type == 0 || !paid && !u.id.equals(m.toId)) {
                continue;
            }
            State.User other = st.users.get(paid ? m.toId : m.fromId);
            Map<String, Object> bill = new HashMap<>();
            bill.put("id", m.id);
            bill.put("customerId", u.id);
            bill.put("type", paid ? type : type + 1);
            bill.put("amount", paid ? m.fromAmount.negate().toPlainString() : m.toAmount.toPlainString());
            bill.put("currencyCode", paid ? m.fromCurrency : m.toCurrency);
            bill.put("remark", m.remark == null || m.remark.isEmpty() ? other.nickname : m.remark);
            bill.put("avatar", other.avatar);
            bill.put("orderDate", String.valueOf(m.time));
            out.add(bill);
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(String.valueOf(b.get("orderDate"))), Long.parseLong(String.valueOf(a.get("orderDate")))));
        return out;
    }

    private static String month(Map<String, Object> bill) {
        long at = Long.parseLong(String.valueOf(bill.get("orderDate")));
        return new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date(at));
    }

    private static Map<String, Object> bankInfo(StandInServer.Req req) {
        Map<String, Object> b = new HashMap<>();
        for (String f : new String[]{"bankAccount", "bankCity", "bankName", "bankSwift", "bankType", "country",
                "countryName", "realName", "type", "phone", "mobile"}) {
            b.put(f, req.str(f));
        }
        return b;
    }

    private static Map<String, Object> findBank(State st, State.User u, String id) {
        for (Map<String, Object> b : st.accountData(u).bankInfos) {
            if (id.equals(b.get("bankInfoId"))) {
                return b;
            }
        }
        throw new StandInServer.Fail("bank account not found");
    }

    private static Map<String, Object> findMessage(State st, State.User u, String id) {
        for (Map<String, Object> m : st.accountData(u).messages) {
            if (id.equals(m.get("id"))) {
                return m;
            }
        }
        throw new StandInServer.Fail("message not found");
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

}
