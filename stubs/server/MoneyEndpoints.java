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
        s.register("outAccount/getCommissionConfigCount", req -> "0");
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
            return m.id;
        }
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
