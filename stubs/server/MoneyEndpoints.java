// Stand-in server endpoints of the money part: currencies and rates, transfers to a user, receive
// QR orders and payment codes (and scanning them), currency exchange, payouts and withdrawals, and
// the personal ledger. Every answer is computed from State; a payment from the balance moves money
// between State.User.balances and checks the pay password.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MoneyEndpoints {

    /** PayChannel.BALANCE's type: the only channel the server settles itself. */
    private static final int PAY_BALANCE = 0;
    /** ScanQrCodeResult types, as QrCodeHandler reads them. */
    private static final int QR_RECEIVE = 1;
    private static final int QR_USER = 2;
    private static final int QR_PAYOUT = 3;
    private static final String RECEIVE_PREFIX = "GPR";
    private static final String USER_PREFIX = "GPU";
    private static final String PAYMENT_PREFIX = "GPP";

    private final StandInServer server;
    private final State st;

    private MoneyEndpoints(StandInServer server) {
        this.server = server;
        this.st = server.state;
    }

    static void register(StandInServer s) {
        MoneyEndpoints e = new MoneyEndpoints(s);
        s.register("transaction/currency", e::currencies);
        s.register("customer/getCurrencyRate", e::rate);
        s.register("transaction/exchange/querySub", e::querySub);
        s.register("transaction/exchange/query", e::querySub);
        s.register("transaction/exchange/confirm", e::exchange);
        s.register("transfer/preCheck", e::preCheck);
        s.register("transfer/transferPayment", e::transferPayment);
        s.register("transfer/getQRCode", e::receiveQr);
        s.register("transfer/designatedPayer", e::designatedPayer);
        s.register("transfer/doTransfer", e::payOrder);
        s.register("payment/getPaymentQRCode", e::paymentCode);
        s.register("payment/confirmOrder", e::confirmPaymentOrder);
        s.register("customer/getCustomerQRCode", req -> e.qrUrl(USER_PREFIX + e.st.user(req).id));
        s.register("scan/scanQRCode", e::scan);
        s.register("outAccount/getCommissionConfigCount", req -> e.commission(e.st.currency(req.require("currency")).code));
        s.register("outAccount/saveOutAccount", e::outAccount);
        s.register("transaction/withdraw", e::withdraw);
        s.register("customer/selectAccountBooks", req -> e.ledger(req));
        s.register("customer/addAccountBooks", req -> e.saveRecord(req, null));
        s.register("customer/updateAccountBooks", req -> e.saveRecord(req, req.require("id")));
        s.register("customer/deteleAccountBooks", e::deleteRecord);
        s.register("orderManage/getOrdersByPage", e::monthOrders);
        s.register("grabOrder/getWithdrawEntityList", req -> e.market(req, "market"));
        s.register("grabOrder/selectGrabOrderByCustomerId", req -> e.market(req, "taken"));
        s.register("transaction/getWithdraw", req -> e.market(req, "mine"));
        s.register("grabOrder/selectWithdrawByWithdrawId", req -> e.orderView(e.withdrawOrder(req.require("withdrawId"), false)));
        s.register("grabOrder/saveGrabOrder", e::takeOrder);
        s.register("grabOrder/returnOrder", req -> e.takerStep(req, 0));
        s.register("grabOrder/updateGrabOrderStatus", req -> e.takerStep(req, 5));
        s.register("transaction/confirmReceivables", e::confirmReceived);
        s.register("transaction/withdrawCancel", e::cancelWithdraw);
        s.register("transaction/complaintWithdraw", e::complain);
        s.register("transaction/cancelComplaintWithdraw", e::cancelComplaint);
        s.register("imageUpload/upload", e::uploadEvidence);
        s.register("customer/getCustomerPayQRCode", e::payQr);
        s.register("scan/scanPayGloble", e::scanPay);
        s.register("customer/searchByParam", e::search);
        s.register("transfer/selectReceivableById", req -> e.receivableInfo(req));
        s.register("transfer/getTransferPaymentById", req -> e.transferInfo(req));
        s.register("transfer/getPayInfoById", req -> e.payInfo(req));
        s.register("payment/getOrderDetails", req -> e.orderDetail(req));
        s.register("payment/getOrderDetailsfrom", req -> e.orderDetail(req));
        s.register("outAccount/getOutAccountDetails", req -> e.outAccountDetail(req));
        s.register("scan/getPagePayDetails", req -> e.pagePayDetail(req));
        s.serveRaw("/evidence/", ex -> {
            String path = ex.getRequestURI().getPath();
            byte[] file = e.st.evidence.get(path.substring(path.lastIndexOf('/') + 1).replace(".png", ""));
            if (file == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.sendResponseHeaders(200, file.length);
            try (java.io.OutputStream os = ex.getResponseBody()) {
                os.write(file);
            }
        });
    }

    // ---- currencies ----

    private Object currencies(StandInServer.Req req) {
        State.User me = optionalUser(req);
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Currency c : st.currencies) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("code", c.code);
            m.put("symbol", c.symbol);
            m.put("currency", c.code);
            m.put("showText", c.symbol + " " + c.code);
            m.put("balance", me == null ? "0" : money(me.balance(c.code)));
            out.add(m);
        }
        return out;
    }

    private Object rate(StandInServer.Req req) {
        State.Currency c = st.currency(req.require("currencyCode"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currencyCode", c.code);
        m.put("rate", c.usd.toPlainString());
        return m;
    }

    /** The amount of fromCurrency, in toCurrency at the kept rates. */
    private BigDecimal convert(BigDecimal amount, String from, String to) {
        State.Currency f = st.currency(from);
        State.Currency t = st.currency(to);
        return amount.multiply(f.usd).divide(t.usd, 2, RoundingMode.HALF_UP);
    }

    private Object querySub(StandInServer.Req req) {
        return money(convert(amount(req, "fromAmt"), req.require("fromCurrency"), req.require("toCurrency")));
    }

    private Object exchange(StandInServer.Req req) {
        State.User me = st.user(req);
        String from = st.currency(req.require("fromCurrency")).code;
        String to = st.currency(req.require("toCurrency")).code;
        if (from.equals(to)) {
            throw new StandInServer.Fail("same currency");
        }
        BigDecimal fromAmt = amount(req, "fromAmt");
        BigDecimal toAmt = convert(fromAmt, from, to);
        synchronized (st) {
            debit(me, from, fromAmt);
            credit(me, to, toAmt);
            st.movements.add(new State.Movement(st.nextId(), "exchange", me.id, me.id, from, fromAmt, to, toAmt, ""));
        }
        return null;
    }

    // ---- transfers ----

    private Object preCheck(StandInServer.Req req) {
        State.User me = st.user(req);
        String name = req.require("params");
        State.User to = st.users.containsKey(name) ? st.users.get(name) : st.findAccount(name);
        if (to == null) {
            throw new StandInServer.Fail("account not found");
        }
        if (to.id.equals(me.id)) {
            throw new StandInServer.Fail("cannot transfer to yourself");
        }
        State.MoneyOrder check = new State.MoneyOrder("T" + st.nextId(), to.id);
        check.payerAccount = me.account;
        st.moneyOrders.put(check.no, check);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("transferNo", check.no);
        out.put("member", member(to));
        return out;
    }

    private Object transferPayment(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder check = st.moneyOrders.get(req.require("transferNo"));
        String toId = req.require("toCustomerId");
        if (check == null || check.paid || !check.receiverId.equals(toId)) {
            throw new StandInServer.Fail("transfer not found");
        }
        State.User to = st.users.get(toId);
        String currency = st.currency(req.require("currencyId")).code;
        BigDecimal amount = amount(req, "transferAmt");
        String payCurrency = req.str("currencyIdNew").isEmpty() ? currency : st.currency(req.str("currencyIdNew")).code;
        BigDecimal payAmount = req.str("transferAmtNew").isEmpty() ? amount : amount(req, "transferAmtNew");
        settle(me, req, "transfer", to, payCurrency, payAmount, currency, amount, req.str("remark"));
        check.paid = true;
        return check.no;
    }

    /**
     * Pays from the balance after the pay password check; the other channels are settled by
     * their providers, whose stand-ins answer unpaid, so nothing moves here for them.
     */
    private void settle(State.User payer, StandInServer.Req req, String kind, State.User payee,
                        String payCurrency, BigDecimal payAmount, String currency, BigDecimal amount, String remark) {
        int payType = req.integer("payType", PAY_BALANCE);
        if (payType != PAY_BALANCE) {
            throw new StandInServer.Fail("unpaid");
        }
        checkPayPassword(payer, req.str("paypassword"));
        if (!payCurrency.equals(currency)) {
            amount = convert(payAmount, payCurrency, currency);
        }
        synchronized (st) {
            debit(payer, payCurrency, payAmount);
            credit(payee, currency, amount);
            st.movements.add(new State.Movement(st.nextId(), kind, payer.id, payee.id, payCurrency, payAmount,
                    currency, amount, remark));
        }
    }

    // ---- receiving: QR orders, named payers, payment codes, scanning ----

    private Object receiveQr(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder order = new State.MoneyOrder("R" + st.nextId(), me.id);
        order.amount = money(amount(req, "transferAmt"));
        order.currency = st.currency(req.require("currency")).code;
        st.moneyOrders.put(order.no, order);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("qrCodeData", RECEIVE_PREFIX + order.no);
        out.put("qrcodeUrl", qrUrl(RECEIVE_PREFIX + order.no));
        out.put("customerId", me.id);
        out.put("orderNo", order.no);
        return out;
    }

    private Object designatedPayer(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder order = st.moneyOrders.get(req.require("orderNo"));
        if (order == null || !order.receiverId.equals(me.id) || order.paid) {
            throw new StandInServer.Fail("order not found");
        }
        State.User payer = st.findAccount(req.require("designatedPayer"));
        if (payer == null) {
            throw new StandInServer.Fail("account not found");
        }
        order.payerAccount = payer.account;
        order.reason = req.str("reason");
        return order.no;
    }

    private Object payOrder(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder order = st.moneyOrders.get(req.require("orderNo"));
        if (order == null || order.paid || order.amount.isEmpty()) {
            throw new StandInServer.Fail("order not found");
        }
        if (order.receiverId.equals(me.id)) {
            throw new StandInServer.Fail("cannot pay yourself");
        }
        if (!order.payerAccount.isEmpty() && !order.payerAccount.equals(me.account)) {
            throw new StandInServer.Fail("this order names another payer");
        }
        String payCurrency = req.str("payCurrency").isEmpty() ? order.currency : st.currency(req.str("payCurrency")).code;
        BigDecimal amount = new BigDecimal(order.amount);
        BigDecimal payAmount = payCurrency.equals(order.currency) ? amount : convert(amount, order.currency, payCurrency);
        settle(me, req, "receive", st.users.get(order.receiverId), payCurrency, payAmount, order.currency, amount,
                req.str("remark"));
        order.paid = true;
        return order.no;
    }

    private Object paymentCode(StandInServer.Req req) {
        State.User me = st.user(req);
        String code = PAYMENT_PREFIX + st.nextId();
        st.paymentCodes.values().remove(me.id);
        st.paymentCodes.put(code, me.id);
        return qrUrl(code);
    }

    /** The payee, having scanned the payer's payment code, charges the amount it names. */
    private Object confirmPaymentOrder(StandInServer.Req req) {
        State.User me = st.user(req);
        String payerId = st.paymentCodes.remove(req.require("orderNo"));
        if (payerId == null || !payerId.equals(req.str("fromCustomerId"))) {
            throw new StandInServer.Fail("payment code expired");
        }
        State.User payer = st.users.get(payerId);
        String currency = st.currency(req.require("receivablesCurrency")).code;
        BigDecimal amount = amount(req, "receivablesAmt");
        synchronized (st) {
            debit(payer, currency, amount);
            credit(me, currency, amount);
            st.movements.add(new State.Movement(st.nextId(), "payment", payer.id, me.id, currency, amount, currency,
                    amount, ""));
        }
        return null;
    }

    private Object scan(StandInServer.Req req) {
        st.user(req);
        String data = req.require("qrCodeData");
        Map<String, Object> out = new LinkedHashMap<>();
        if (data.startsWith(RECEIVE_PREFIX) && st.moneyOrders.containsKey(data.substring(3))) {
            State.MoneyOrder order = st.moneyOrders.get(data.substring(3));
            State.User to = st.users.get(order.receiverId);
            out.put("type", QR_RECEIVE);
            out.put("orderNo", order.no);
            out.put("transferAmt", order.amount);
            out.put("currencyCode", order.currency);
            out.put("reason", order.reason);
            out.put("receivablesCustomerId", to.id);
            out.put("receivablesCustomerAccount", to.account);
            out.put("receivablesCustomerNickname", to.nickname);
            out.put("receivablesCustomerImage", to.avatar);
        } else if (data.startsWith(PAYMENT_PREFIX) && st.paymentCodes.containsKey(data)) {
            State.User from = st.users.get(st.paymentCodes.get(data));
            out.put("type", QR_PAYOUT);
            out.put("orderNo", data);
            out.put("fromCustomerId", from.id);
            out.put("account", from.account);
            out.put("nickName", from.nickname);
            out.put("email", from.email);
            out.put("avatar", from.avatar);
        } else if (data.startsWith(USER_PREFIX) && st.users.containsKey(data.substring(3))) {
            out.put("type", QR_USER);
            out.put("customerId", data.substring(3));
        } else {
            throw new StandInServer.Fail("unknown QR code");
        }
        return out;
    }

    // ---- a merchant's pay QR (a web address the payer's app opens in ScanPayGlobleActivity) ----

    /**
     * The pay code of me or of my store: a web address whose values are, in order, the store id
     * (empty for my own code), the currency to receive, the language and my id, as
     * ScanPayGlobleActivity reads them.
     */
    private Object payQr(StandInServer.Req req) {
        State.User me = st.user(req);
        String merchantId = req.str("merchantId");
        if (!merchantId.isEmpty()) {
            Map<String, Object> store = st.region.stores.get(merchantId);
            if (store == null || !me.id.equals(store.get("customerId"))) {
                throw new StandInServer.Fail("no such store");
            }
        }
        String currency = st.currency(req.require("currency")).code;
        String content = server.url() + "/pay?merchantId=" + merchantId + "&currency=" + currency
                + "&languageId=" + req.languageId + "&customerId=" + me.id;
        try {
            return qrUrl(java.net.URLEncoder.encode(content, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException x) {
            throw new IllegalStateException(x);
        }
    }

    /**
     * Pays a pay code. As the screen quotes it (transaction/exchange/query from the code's currency
     * into the payer's), fromAmt is what the store's owner (or the code's user) gets in toCurrency;
     * the payer pays its value in fromCurrency.
     */
    private Object scanPay(StandInServer.Req req) {
        State.User me = st.user(req);
        String merchantId = req.str("merchantId");
        String toId = req.str("toCustomerId");
        if (!merchantId.isEmpty()) {
            Map<String, Object> store = st.region.stores.get(merchantId);
            if (store == null) {
                throw new StandInServer.Fail("no such store");
            }
            toId = String.valueOf(store.get("customerId"));
        }
        State.User to = st.users.get(toId);
        if (to == null) {
            throw new StandInServer.Fail("account not found");
        }
        if (to.id.equals(me.id)) {
            throw new StandInServer.Fail("cannot pay yourself");
        }
        String from = st.currency(req.require("fromCurrency")).code;
        String toCurrency = st.currency(req.require("toCurrency")).code;
        BigDecimal amount = amount(req, "fromAmt");
        settle(me, req, "payment", to, from, convert(amount, toCurrency, from), toCurrency, amount, merchantId);
        return null;
    }

    // ---- search: users, live rooms, stores ----

    private Object search(StandInServer.Req req) {
        State.User me = st.user(req);
        String words = req.str("params").trim().toLowerCase();
        int type = req.integer("type", 2);
        List<Map<String, Object>> found = new ArrayList<>();
        if (type == 0) {
            for (State.User u : st.users.values()) {
                if (u.account.toLowerCase().contains(words) || u.nickname.toLowerCase().contains(words)) {
                    found.add(member(u));
                }
            }
        } else if (type == 1) {
            for (LiveState.Room r : st.live.onAirRooms()) {
                State.User a = st.users.get(r.anchorId);
                if (r.title.toLowerCase().contains(words) || (a != null && a.nickname.toLowerCase().contains(words))) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", r.id);
                    m.put("customerId", r.anchorId);
                    m.put("nickname", a == null ? "" : a.nickname);
                    m.put("avatar", a == null ? "" : a.avatar);
                    m.put("title", r.title);
                    m.put("city", r.city);
                    found.add(m);
                }
            }
        } else {
            String kind = req.str("merchantType");
            for (Map<String, Object> store : st.region.stores.values()) {
                if (String.valueOf(store.get("merchantName")).toLowerCase().contains(words)
                        && (kind.isEmpty() || kind.equals(String.valueOf(store.get("merchantType"))))) {
                    Map<String, Object> m = new LinkedHashMap<>(store);
                    // The store page opened from the row reads its collect flag from here.
                    m.put("collectFlag", st.accountData(me).storeCollections.contains(String.valueOf(store.get("id"))) ? 1 : 0);
                    found.add(m);
                }
            }
        }
        found.sort(java.util.Comparator.comparing(m -> String.valueOf(m.get("id"))));
        int from = Math.min(found.size(), Math.max(0, req.integer("startNo", 0)));
        List<Map<String, Object>> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + 20)));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("memberList", type == 0 ? page : new ArrayList<>());
        out.put("searchLiveList", type == 1 ? page : new ArrayList<>());
        out.put("searchMerchantList", type == 2 ? page : new ArrayList<>());
        return out;
    }

    // ---- details a push names (its businessId) ----

    /** A movement the signed-in user took part in. */
    private State.Movement movement(StandInServer.Req req, String name) {
        State.User me = st.user(req);
        String id = req.require(name);
        for (State.Movement m : st.movements) {
            if (m.id.equals(id) && (me.id.equals(m.fromId) || me.id.equals(m.toId))) {
                return m;
            }
        }
        throw new StandInServer.Fail("record not found");
    }

    private String nick(String id) {
        State.User u = id == null ? null : st.users.get(id);
        return u == null ? "" : u.nickname;
    }

    private String avatar(String id) {
        State.User u = id == null ? null : st.users.get(id);
        return u == null ? "" : u.avatar;
    }

    /** A receive request that names me as its payer. */
    private Object receivableInfo(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder order = st.moneyOrders.get(req.require("id"));
        if (order == null || order.amount.isEmpty() || !order.payerAccount.equals(me.account) && !order.receiverId.equals(me.id)) {
            throw new StandInServer.Fail("record not found");
        }
        State.User to = st.users.get(order.receiverId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", order.no);
        m.put("orderNo", order.no);
        m.put("transferAmt", order.amount);
        m.put("currencyCode", order.currency);
        m.put("currency", order.currency);
        m.put("reason", order.reason);
        m.put("receivablesCustomerId", to.id);
        m.put("receivablesCustomerAccount", to.account);
        m.put("receivablesCustomerNickname", to.nickname);
        m.put("receivablesCustomerImage", to.avatar);
        return m;
    }

    private Object transferInfo(StandInServer.Req req) {
        State.Movement t = movement(req, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("fromNickname", nick(t.fromId));
        m.put("toNickname", nick(t.toId));
        m.put("toAvatar", avatar(t.toId));
        m.put("transferAmt", money(t.toAmount));
        m.put("currency", t.toCurrency);
        m.put("currencyCode", t.toCurrency);
        m.put("reason", t.remark);
        m.put("receivablesCustomerId", t.toId);
        m.put("updateDate", t.time);
        return m;
    }

    private Object payInfo(StandInServer.Req req) {
        State.Movement t = movement(req, "id");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderNo", t.id);
        m.put("payCustomerId", t.fromId);
        m.put("payNickName", nick(t.fromId));
        m.put("payAvatar", avatar(t.fromId));
        m.put("payAmt", money(t.fromAmount));
        m.put("payCurrency", t.fromCurrency);
        m.put("receivablesCustomerId", t.toId);
        m.put("nickName", nick(t.toId));
        m.put("avatar", avatar(t.toId));
        m.put("receivablesAmt", money(t.toAmount));
        m.put("receivablesCurrency", t.toCurrency);
        m.put("remark", t.remark);
        m.put("payDate", t.time);
        m.put("status", 1);
        return m;
    }

    /** A payment (a movement), or a receive request still to pay (its order number). */
    private Object orderDetail(StandInServer.Req req) {
        State.User me = st.user(req);
        State.MoneyOrder order = st.moneyOrders.get(req.require("paymentId"));
        Map<String, Object> m = new LinkedHashMap<>();
        if (order != null && !order.paid && !order.amount.isEmpty()
                && (order.payerAccount.equals(me.account) || order.receiverId.equals(me.id))) {
            State.User to = st.users.get(order.receiverId);
            m.put("id", order.no);
            m.put("customerId", to.id);
            m.put("account", to.account);
            m.put("nickname", to.nickname);
            m.put("avatar", to.avatar);
            m.put("toCustomerId", to.id);
            m.put("toNickname", to.nickname);
            m.put("toAvatar", to.avatar);
            m.put("receivablesAmt", order.amount);
            m.put("toCurrency", order.currency);
            m.put("reason", order.reason);
            return m;
        }
        State.Movement t = movement(req, "paymentId");
        State.User from = st.users.get(t.fromId);
        m.put("id", t.id);
        m.put("customerId", t.fromId);
        m.put("account", from == null ? "" : from.account);
        m.put("nickname", nick(t.fromId));
        m.put("avatar", avatar(t.fromId));
        m.put("payAmt", money(t.fromAmount));
        m.put("payCurrency", t.fromCurrency);
        m.put("toCustomerId", t.toId);
        m.put("toNickname", nick(t.toId));
        m.put("toAvatar", avatar(t.toId));
        m.put("receivablesAmt", money(t.toAmount));
        m.put("toCurrency", t.toCurrency);
        m.put("payTime", t.time);
        m.put("reason", t.remark);
        return m;
    }

    /** A payment (a movement, paid from the balance as all here are), on my side of it. */
    private Object pagePayDetail(StandInServer.Req req) {
        State.Movement t = movement(req, "id");
        boolean paid = st.user(req).id.equals(t.fromId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("payType", String.valueOf(PAY_BALANCE));
        m.put("amount", money(paid ? t.fromAmount : t.toAmount));
        m.put("currency", paid ? t.fromCurrency : t.toCurrency);
        m.put("payTime", t.time);
        return m;
    }

    /** One of my payouts (outAccount/saveOutAccount's answer is its id). */
    private Object outAccountDetail(StandInServer.Req req) {
        State.Movement t = movement(req, "id");
        if (!"outAccount".equals(t.kind)) {
            throw new StandInServer.Fail("record not found");
        }
        State.Currency c = st.currency(t.toCurrency);
        Map<String, Object> m = new LinkedHashMap<>(st.outAccounts.getOrDefault(t.id, new LinkedHashMap<>()));
        m.put("customerId", t.fromId);
        m.put("nickname", nick(t.fromId));
        m.put("avatar", avatar(t.fromId));
        m.put("money", money(t.toAmount));
        m.put("commission", money(t.fromAmount.subtract(t.toAmount)));
        m.put("currency", c.id);
        m.put("currcneyCode", c.code);
        m.put("symbol", c.symbol);
        m.put("postscript", t.remark);
        m.put("createDate", t.time);
        m.put("updateDate", t.time);
        return m;
    }

    // ---- payouts and withdrawals ----

    /** A payout to a bank or Alipay account: the amount and its fee leave the balance at once. */
    private Object outAccount(StandInServer.Req req) {
        State.User me = st.user(req);
        checkPayPassword(me, req.str("payPassword"));
        String currency = st.currency(req.require("currency")).code;
        BigDecimal amount = amount(req, "money");
        BigDecimal fee = req.str("commission").isEmpty() ? BigDecimal.ZERO : new BigDecimal(req.str("commission"));
        synchronized (st) {
            debit(me, currency, amount.add(fee));
            State.Movement m = new State.Movement(st.nextId(), "outAccount", me.id, null, currency, amount.add(fee),
                    currency, amount, req.str("postscript"));
            st.movements.add(m);
            Map<String, String> form = new LinkedHashMap<>();
            req.data.entrySet().forEach(en -> form.put(en.getKey(), req.str(en.getKey())));
            form.remove("payPassword");
            form.put("feePecent", commission(currency));
            st.outAccounts.put(m.id, form);
            return m.id;
        }
    }

    /** The payout commission rate of a currency code, as State keeps it. */
    private String commission(String currency) {
        return st.commissions.getOrDefault(currency, "0");
    }

    /**
     * A withdrawal to a bank account: the amount and its fee leave the balance and wait, as a
     * withdrawal order, for someone to pay it out; the answer is the request with its order number.
     */
    private Object withdraw(StandInServer.Req req) {
        State.User me = st.user(req);
        checkPayPassword(me, req.str("payPassword"));
        String currency = st.currency(req.require("currency")).code;
        BigDecimal amount = amount(req, "withDrawAmt");
        BigDecimal fee = req.str("pecentPrice").isEmpty() ? BigDecimal.ZERO : new BigDecimal(req.str("pecentPrice"));
        Map<String, Object> out = new LinkedHashMap<>();
        req.data.entrySet().forEach(en -> out.put(en.getKey(), req.str(en.getKey())));
        out.remove("payPassword");
        synchronized (st) {
            debit(me, currency, amount.add(fee));
            State.Movement m = new State.Movement(st.nextId(), "withdraw", me.id, null, currency, amount.add(fee),
                    currency, amount, req.str("remark"));
            st.movements.add(m);
            out.put("orderNo", m.id);
            State.WithdrawOrder o = new State.WithdrawOrder();
            o.id = m.id;
            o.withdrawOrder = "W" + m.id;
            o.customerId = me.id;
            o.name = req.str("name");
            o.phone = req.str("phone");
            o.bankAccount = req.str("bankAccount");
            o.bank = req.str("bank");
            o.bankNation = req.str("bankNation");
            o.city = req.str("city");
            o.swiftCode = req.str("swiftCode");
            o.withDrawAmt = money(amount);
            o.feePecent = req.str("feePecent");
            o.feeAmt = money(fee);
            o.deadLine = deadline(req.str("deadLine"));
            o.message = req.str("message");
            o.remark = req.str("remark");
            o.currency = currency;
            st.withdrawOrders.put(o.id, o);
        }
        return out;
    }

    private static long deadline(String text) {
        for (String pattern : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new java.text.SimpleDateFormat(pattern).parse(text).getTime();
            } catch (java.text.ParseException e) {
                // the next form
            }
        }
        return 0;
    }

    // ---- global orders: the withdrawals that others pay out ----

    /** The market (others' open orders), the orders I took, or my own, filtered and sorted by fee. */
    private Object market(StandInServer.Req req, String which) {
        State.User me = st.user(req);
        String currency = req.str("currency");
        String nation = req.str("bankNation");
        BigDecimal min = req.str("startWithdrawAmt").isEmpty() ? null : new BigDecimal(req.str("startWithdrawAmt"));
        BigDecimal max = req.str("endWithdrawAmt").isEmpty() ? null : new BigDecimal(req.str("endWithdrawAmt"));
        List<State.WithdrawOrder> found = new ArrayList<>();
        for (State.WithdrawOrder o : st.withdrawOrders.values()) {
            boolean mine = "mine".equals(which) ? o.customerId.equals(me.id)
                    : "taken".equals(which) ? o.grabCustomerId.equals(me.id)
                    : o.withDrawStatus == 0 && !o.customerId.equals(me.id);
            BigDecimal amount = new BigDecimal(o.withDrawAmt);
            if (mine && (currency.isEmpty() || currency.equalsIgnoreCase(o.currency))
                    && (nation.isEmpty() || nation.equals(o.bankNation))
                    && (min == null || amount.compareTo(min) >= 0) && (max == null || amount.compareTo(max) <= 0)) {
                found.add(o);
            }
        }
        java.util.Comparator<State.WithdrawOrder> byFee = java.util.Comparator.comparing(o -> new BigDecimal(o.feeAmt));
        found.sort(req.integer("incomeRanking", 0) == 1 ? byFee : byFee.reversed());
        int from = Math.min(found.size(), Math.max(0, req.integer("startNo", 0)));
        List<Map<String, Object>> page = new ArrayList<>();
        for (State.WithdrawOrder o : found.subList(from, Math.min(found.size(), from + 20))) {
            page.add(orderView(o));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalNo", found.size());
        out.put("withdrawList", page);
        return out;
    }

    private State.WithdrawOrder withdrawOrder(String key, boolean byNumber) {
        for (State.WithdrawOrder o : st.withdrawOrders.values()) {
            if (key.equals(byNumber ? o.withdrawOrder : o.id)) {
                return o;
            }
        }
        throw new StandInServer.Fail("order not found");
    }

    private Map<String, Object> orderView(State.WithdrawOrder o) {
        State.User owner = st.users.get(o.customerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("withdrawOrder", o.withdrawOrder);
        m.put("customerId", o.customerId);
        m.put("nickname", owner.nickname);
        m.put("avatar", owner.avatar);
        m.put("account", owner.account);
        m.put("name", o.name);
        m.put("bankAccount", o.bankAccount);
        m.put("bank", o.bank);
        m.put("bankNation", o.bankNation);
        m.put("city", o.city);
        m.put("swiftCode", o.swiftCode);
        m.put("withDrawAmt", o.withDrawAmt);
        m.put("feePecent", o.feePecent);
        m.put("feeAmt", o.feeAmt);
        m.put("deadLine", o.deadLine);
        m.put("message", o.message);
        m.put("remark", o.remark);
        m.put("currency", o.currency);
        m.put("withDrawStatus", o.withDrawStatus);
        m.put("status", o.status);
        m.put("grabCustomerId", o.grabCustomerId);
        m.put("process", o.process);
        m.put("complaintReason", o.complaintReason);
        m.put("imageEvidence", o.imageEvidence);
        m.put("complaintDate", o.complaintDate);
        m.put("createDate", o.createDate);
        m.put("updateDate", o.updateDate);
        return m;
    }

    private static void step(State.WithdrawOrder o, int withDrawStatus) {
        o.withDrawStatus = withDrawStatus;
        o.process = o.process + "," + withDrawStatus;
        o.updateDate = System.currentTimeMillis();
    }

    private Object takeOrder(StandInServer.Req req) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrderId"), false);
            if (o.customerId.equals(me.id)) {
                throw new StandInServer.Fail("cannot take your own order");
            }
            if (o.withDrawStatus != 0) {
                throw new StandInServer.Fail("order already taken");
            }
            o.grabCustomerId = me.id;
            o.status = 0;
            step(o, 1);
        }
        return null;
    }

    /** The taker hands the order back (0) or says the money is paid out (5). */
    private Object takerStep(StandInServer.Req req, int to) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrder"), true);
            if (!o.grabCustomerId.equals(me.id) || o.withDrawStatus != 1) {
                throw new StandInServer.Fail("not your order");
            }
            if (to == 0) {
                o.grabCustomerId = "";
                o.status = -1;
            }
            step(o, to);
        }
        return null;
    }

    /** The owner confirms the money arrived: the taker gets the amount and its fee from the balance held. */
    private Object confirmReceived(StandInServer.Req req) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrder"), true);
            if (!o.customerId.equals(me.id) || o.withDrawStatus != 5) {
                throw new StandInServer.Fail("order not paid out");
            }
            State.User taker = st.users.get(o.grabCustomerId);
            BigDecimal total = new BigDecimal(o.withDrawAmt).add(new BigDecimal(o.feeAmt));
            credit(taker, o.currency, total);
            // The owner's balance paid for it when the order was posted.
            st.movements.add(new State.Movement(st.nextId(), "globalOrder", null, taker.id, o.currency, total,
                    o.currency, total, o.withdrawOrder));
            step(o, 2);
        }
        return null;
    }

    /** The owner withdraws an order nobody took: the amount and fee come back. */
    private Object cancelWithdraw(StandInServer.Req req) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrder"), true);
            if (!o.customerId.equals(me.id) || o.withDrawStatus != 0) {
                throw new StandInServer.Fail("order cannot be cancelled");
            }
            credit(me, o.currency, new BigDecimal(o.withDrawAmt).add(new BigDecimal(o.feeAmt)));
            step(o, 3);
        }
        return null;
    }

    /** The owner says the money did not arrive (after the taker's "paid out"): the order is disputed. */
    private Object complain(StandInServer.Req req) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrder"), true);
            if (!o.customerId.equals(me.id) || o.withDrawStatus != 5) {
                throw new StandInServer.Fail("order cannot be disputed");
            }
            o.complaintReason = req.require("complaintReason");
            o.imageEvidence = req.str("imageEvidence");
            o.complaintDate = System.currentTimeMillis();
            step(o, 4);
        }
        return null;
    }

    private Object cancelComplaint(StandInServer.Req req) {
        State.User me = st.user(req);
        synchronized (st) {
            State.WithdrawOrder o = withdrawOrder(req.require("withdrawOrder"), true);
            if (!o.customerId.equals(me.id) || o.withDrawStatus != 4) {
                throw new StandInServer.Fail("order is not disputed");
            }
            step(o, 5);
        }
        return null;
    }

    /** An image sent as Base64 text; the answer is where it is served. */
    private Object uploadEvidence(StandInServer.Req req) {
        st.user(req);
        byte[] image;
        try {
            image = java.util.Base64.getMimeDecoder().decode(req.require("imageBase64"));
        } catch (IllegalArgumentException e) {
            throw new StandInServer.Fail("bad image");
        }
        if (image.length == 0) {
            throw new StandInServer.Fail("bad image");
        }
        String id = st.nextId();
        st.evidence.put(id, image);
        return server.url() + "/evidence/" + id + ".png";
    }

    // ---- ledger ----

    private List<State.LedgerRecord> book(State.User u) {
        return st.ledgers.computeIfAbsent(u.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private Object ledger(StandInServer.Req req) {
        List<State.LedgerRecord> out = new ArrayList<>(book(st.user(req)));
        out.sort((a, b) -> Long.compare(b.createDate, a.createDate));
        return out;
    }

    private Object saveRecord(StandInServer.Req req, String id) {
        List<State.LedgerRecord> book = book(st.user(req));
        State.LedgerRecord r = null;
        if (id == null) {
            r = new State.LedgerRecord();
            r.id = st.nextId();
            r.createDate = System.currentTimeMillis();
        } else {
            for (State.LedgerRecord x : book) {
                if (x.id.equals(id)) {
                    r = x;
                }
            }
            if (r == null) {
                throw new StandInServer.Fail("record not found");
            }
        }
        r.amount = amount(req, "amount").floatValue();
        r.currency = st.currency(req.require("currency")).code;
        r.remark = req.str("remark");
        r.type = req.integer("type", 0);
        if (id == null) {
            book.add(r);
        }
        return null;
    }

    private Object deleteRecord(StandInServer.Req req) {
        String id = req.require("id");
        if (!book(st.user(req)).removeIf(r -> r.id.equals(id))) {
            throw new StandInServer.Fail("record not found");
        }
        return null;
    }

    /**
     * The ledger's monthly statistics: the month's money movements of the user in one currency,
     * each with its signed amount (money in positive, money out negative), newest first.
     */
    private Object monthOrders(StandInServer.Req req) {
        State.User me = st.user(req);
        String month = req.require("paramDate");
        String currency = st.currency(req.require("currencyCode")).code;
        java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM");
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.Movement m : st.movements) {
            if (!fmt.format(new java.util.Date(m.time)).equals(month)) {
                continue;
            }
            BigDecimal signed = BigDecimal.ZERO;
            if (me.id.equals(m.fromId) && currency.equals(m.fromCurrency)) {
                signed = signed.subtract(m.fromAmount);
            }
            if (me.id.equals(m.toId) && currency.equals(m.toCurrency)) {
                signed = signed.add(m.toAmount);
            }
            if ((me.id.equals(m.fromId) && currency.equals(m.fromCurrency)) || (me.id.equals(m.toId) && currency.equals(m.toCurrency))) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", m.id);
                o.put("amount", signed);
                o.put("createDate", m.time);
                out.add(0, o);
            }
        }
        int start = Math.max(1, req.integer("startNo", 1));
        int size = 20;
        return out.subList(Math.min(out.size(), (start - 1) * size), Math.min(out.size(), start * size));
    }

    // ---- helpers ----

    private State.User optionalUser(StandInServer.Req req) {
        try {
            return st.user(req);
        } catch (StandInServer.Fail notSignedIn) {
            return null;
        }
    }

    private static BigDecimal amount(StandInServer.Req req, String name) {
        BigDecimal a;
        try {
            a = new BigDecimal(req.require(name).trim());
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("bad " + name);
        }
        if (a.signum() <= 0) {
            throw new StandInServer.Fail(name + " must be positive");
        }
        return a;
    }

    private static void checkPayPassword(State.User u, String given) {
        if (u.payPassword.isEmpty()) {
            throw new StandInServer.Fail("pay password not set");
        }
        if (!u.payPassword.equals(given)) {
            throw new StandInServer.Fail("wrong pay password");
        }
    }

    private static void debit(State.User u, String currency, BigDecimal amount) {
        BigDecimal has = u.balance(currency);
        if (has.compareTo(amount) < 0) {
            throw new StandInServer.Fail("insufficient balance");
        }
        u.balances.put(currency, has.subtract(amount));
    }

    private static void credit(State.User u, String currency, BigDecimal amount) {
        u.balances.merge(currency, amount, BigDecimal::add);
    }

    private static String money(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Map<String, Object> member(State.User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("memberId", u.id);
        m.put("account", u.account);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("phone", u.mobile);
        m.put("email", u.email);
        return m;
    }

    /** Where the QR image of some content would be: the content is in the name. */
    private String qrUrl(String content) {
        return server.url() + "/qrcode/" + content + ".png";
    }
}
