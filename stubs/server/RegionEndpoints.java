// Stand-in server endpoints of the merchant part (region, shop): stores and their products,
// comments with replies, praise and tips, product orders paid from the balance, and complaints.
// Each answer is computed from State.region and the request.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class RegionEndpoints {

    /** Order states as OrderDetailsActivity reads them. */
    static final int UNPAID = 0, PAID = 1, CANCELLED = 2, SELLER_CONFIRMED = 3, BUYER_CONFIRMED = 4;
    /** The balance channel (PayChannel.BALANCE); other channels are left unpaid. */
    static final int PAY_BALANCE = 0;
    /** Merchant types offered by the "product" dictionary, by value. */
    static final String[][] MERCHANT_TYPES = {
            {"1", "Food"}, {"2", "Hotel"}, {"3", "Super market"}, {"4", "Fashion clothing"},
            {"5", "Digital products"}, {"6", "Service"}, {"7", "Other"}};
    static final String[][] GUARANTEE_DAYS = {{"1", "3"}, {"2", "7"}, {"3", "15"}};
    /** The kinds of ID the ID check asks for (VerifyDialog). */
    static final String[][] IDENTITY_TYPES = {{"1", "ID card"}, {"2", "Passport"}};

    private static final Gson GSON = new Gson();

    private RegionEndpoints() {
    }

    static void register(StandInServer s) {
        State st = s.state;
        State.Region r = st.region;

        s.register("constants/selectSubConstantsListByCode", req -> {
            String code = req.str("dictCode");
            String[][] rows = "product".equals(code) || code.isEmpty() ? MERCHANT_TYPES
                    : code.toLowerCase().contains("day") ? GUARANTEE_DAYS
                    : "identityType".equals(code) ? IDENTITY_TYPES : new String[0][];
            List<Map<String, Object>> out = new ArrayList<>();
            for (String[] row : rows) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dictValue", row[0]);
                m.put("dictName", row[1]);
                m.put("dictCode", code);
                out.add(m);
            }
            return out;
        });

        // ---- stores ----
        s.register("product/addMerchant", req -> saveStore(st, st.user(req), req.data, null));
        s.register("product/updateMerchant", req -> {
            State.User u = st.user(req);
            String id = req.data.has("id") ? req.str("id") : req.str("merchantId");
            return saveStore(st, u, req.data, ownStore(r, u, id));
        });
        s.register("product/deleteMerchant", req -> {
            State.User u = st.user(req);
            Map<String, Object> store = ownStore(r, u, req.require("merchantId"));
            r.stores.remove(String.valueOf(store.get("id")));
            return null;
        });
        s.register("product/selectMchListByMemberId", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> store : r.stores.values()) {
                if (u.id.equals(store.get("customerId"))) {
                    out.add(withProducts(r, store, true));
                }
            }
            out.sort(Comparator.comparing(m -> String.valueOf(m.get("id"))));
            return out;
        });
        s.register("product/selectMchByMchId", req -> {
            Map<String, Object> store = r.stores.get(req.require("id"));
            if (store == null) {
                throw new StandInServer.Fail("no such store");
            }
            State.User u = st.user(req);
            Map<String, Object> out = withProducts(r, store, u.id.equals(store.get("customerId")));
            out.put("commentNum", String.valueOf(commentsOf(r, String.valueOf(store.get("id"))).size()));
            // live: the store's live on air, for the page's mini player.
            LiveState.Room onAir = st.live.onAir(String.valueOf(store.get("customerId")));
            boolean live = onAir != null && String.valueOf(store.get("id")).equals(onAir.merchantId);
            out.put("ifLiveNow", live ? "1" : "0");
            out.put("liveId", live ? onAir.id : null);
            return out;
        });
        s.register("product/selectMchListByDistance", req -> {
            double lon = parse(req.str("longitude")), lat = parse(req.str("latitude"));
            // The radius comes in metres (RegionStoreFragment turns "0.5KM" into 500).
            double radius = parse(req.str("distance")) / 1000;
            String words = req.str("params").trim().toLowerCase();
            String currency = req.str("currency");
            String type = req.str("merchantType");
            String down = req.str("amountDown"), up = req.str("amountUp");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> store : r.stores.values()) {
                double km = km(lat, lon, parse(str(store, "latitude")), parse(str(store, "longitude")));
                if (radius > 0 && km > radius) {
                    continue;
                }
                if (!words.isEmpty() && !str(store, "merchantName").toLowerCase().contains(words)
                        && !str(store, "remark").toLowerCase().contains(words)) {
                    continue;
                }
                if (!currency.isEmpty() && !currency.equals(str(store, "mchCurrencyCode"))) {
                    continue;
                }
                // The type as the publish screen saves it (its dictionary id) or by its name (the merchant strip, the filter).
                if (!type.isEmpty() && !type.equals(str(store, "merchantType")) && !type.equals(str(store, "merchantTypeName"))) {
                    continue;
                }
                double price = parse(str(store, "merchantPrice"));
                if (!down.isEmpty() && price < parse(down) || !up.isEmpty() && price > parse(up)) {
                    continue;
                }
                Map<String, Object> m = withProducts(r, store, false);
                m.put("distance", String.format(java.util.Locale.US, "%.2f", km));
                out.add(m);
            }
            out.sort(Comparator.comparingDouble(m -> parse(str(m, "distance"))));
            return out;
        });
        s.register("product/collect", req -> {
            State.User u = st.user(req);
            if (req.integer("type", 0) == 2) {
                // An image (the account part's collections): the same call collects it or lets it go.
                String url = req.require("imageUrl");
                java.util.List<Map<String, Object>> images = st.accountData(u).imageCollections;
                if (!images.removeIf(m -> url.equals(m.get("imageUrl")))) {
                    Map<String, Object> image = new ConcurrentHashMap<>();
                    image.put("id", st.nextId());
                    image.put("imageUrl", url);
                    image.put("createDate", System.currentTimeMillis());
                    images.add(0, image);
                }
                return null;
            }
            Map<String, Object> store = r.stores.get(req.require("merchantId"));
            if (store == null) {
                throw new StandInServer.Fail("no such store");
            }
            // flag: the store's collectFlag as the client holds it, 0 collects and 1 lets go.
            java.util.List<String> kept = st.accountData(u).storeCollections;
            kept.remove(String.valueOf(store.get("id")));
            if ("0".equals(req.str("flag"))) {
                kept.add(0, String.valueOf(store.get("id")));
            }
            return null;
        });

        // The ID check (PayChannelView): the receiver's ID kept on an address (VerifyDialog), the default one first.
        s.register("linkage/selectLinkageIdentityByCustomerId", req -> {
            State.Address a = st.shop.customer(st.user(req).id).addresses.stream().filter(x -> !x.identityNo.isEmpty())
                    .max(Comparator.comparingInt(x -> x.defaultAddress)).orElse(null);
            Map<String, Object> out = new HashMap<>();
            if (a != null) {
                Map<String, Object> id = new HashMap<>();
                id.put("name", a.receivedPeople);
                id.put("phone", a.phone);
                id.put("cardN", a.identityNo);
                id.put("cardType", a.identityType);
                out.put("linkageIdentity", id);
            }
            // 1: an ID is kept; 0: it is to be given first.
            out.put("status", a != null ? 1 : 0);
            return out;
        });

        // ---- products ----
        s.register("product/addProduct", req -> {
            State.User u = st.user(req);
            Map<String, Object> store = ownStore(r, u, req.require("merchantId"));
            return addProducts(st, store, req.data.get("productList"));
        });
        s.register("product/updateProduct", req -> {
            State.User u = st.user(req);
            Map<String, Object> p = r.products.get(req.require("productId"));
            if (p == null) {
                throw new StandInServer.Fail("no such product");
            }
            ownStore(r, u, str(p, "merchantId"));
            if (req.data.has("enableFlag") && req.integer("enableFlag", 1) == 0) {
                r.products.remove(String.valueOf(p.get("id")));
                return p;
            }
            for (String k : new String[]{"productName", "productImg", "productCurrency", "productPrice", "productDesc",
                    "unit", "stock", "needStock", "postage", "productCurrencyCode"}) {
                if (req.data.has(k)) {
                    p.put(k, req.str(k));
                }
            }
            return p;
        });
        s.register("product/onOrOffProduct", req -> {
            State.User u = st.user(req);
            Map<String, Object> p = r.products.get(req.require("productId"));
            if (p == null) {
                throw new StandInServer.Fail("no such product");
            }
            ownStore(r, u, str(p, "merchantId"));
            p.put("onOrOffShelves", req.require("onOrOffShelves"));
            return null;
        });

        // ---- comments, replies, praise, tips ----
        s.register("merchantComment/saveMerchantComment", req -> {
            State.User u = st.user(req);
            String mid = req.require("merchantId");
            if (!r.stores.containsKey(mid)) {
                throw new StandInServer.Fail("no such store");
            }
            Map<String, Object> c = new ConcurrentHashMap<>();
            c.put("id", st.nextId());
            c.put("merchantId", mid);
            c.put("memberId", u.id);
            c.put("nickname", u.nickname);
            c.put("avatar", u.avatar);
            c.put("comment", req.str("comment"));
            c.put("images", req.str("images"));
            c.put("taste", req.integer("taste", 0));
            c.put("environment", req.integer("environment", 0));
            c.put("service", req.integer("service", 0));
            c.put("createDate", System.currentTimeMillis());
            r.comments.put(String.valueOf(c.get("id")), c);
            return null;
        });
        s.register("merchantComment/selectMerchantCommentListByMchId", req -> {
            State.User u = st.user(req);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : commentsOf(r, req.require("merchantId"))) {
                String id = String.valueOf(c.get("id"));
                Map<String, Object> m = new HashMap<>(c);
                Set<String> praisers = r.praises.getOrDefault(id, java.util.Collections.emptySet());
                m.put("praiseCount", praisers.size());
                m.put("isPraise", praisers.contains(u.id) ? 1 : 0);
                List<Map<String, Object>> tips = r.tips.getOrDefault(id, java.util.Collections.emptyList());
                m.put("gratuityCount", tips.size());
                m.put("isGratuity", tips.stream().anyMatch(t -> u.id.equals(String.valueOf(t.get("gratuityMember")))) ? 1 : 0);
                m.put("replyCount", r.replies.getOrDefault(id, java.util.Collections.emptyList()).size());
                // The stars the comment gives overall: the mean of its three ratings.
                double stars = (((Number) c.get("taste")).doubleValue() + ((Number) c.get("environment")).doubleValue()
                        + ((Number) c.get("service")).doubleValue()) / 3;
                m.put("totalComment", String.format(java.util.Locale.US, "%.1f", stars));
                out.add(m);
            }
            return out;
        });
        s.register("merchantCommentReply/saveMerchantCommentReply", req -> {
            State.User u = st.user(req);
            String cid = comment(r, req.require("merchantCommentId"));
            String text = req.require("replyContent");
            Map<String, Object> reply = new HashMap<>();
            reply.put("merchantCommentId", cid);
            reply.put("replyMemberId", u.id);
            reply.put("nickname", u.nickname);
            reply.put("avatar", u.avatar);
            reply.put("replyContent", text);
            reply.put("createDate", System.currentTimeMillis());
            r.replies.computeIfAbsent(cid, k -> new CopyOnWriteArrayList<>()).add(reply);
            return null;
        });
        s.register("merchantCommentReply/selectReplyListByCommentId", req ->
                new ArrayList<>(r.replies.getOrDefault(comment(r, req.require("merchantCommentId")), java.util.Collections.emptyList())));
        s.register("merchantCommentPraise/updatePraiseStatus", req -> {
            State.User u = st.user(req);
            Set<String> praisers = r.praises.computeIfAbsent(comment(r, req.require("merchantCommentId")),
                    k -> ConcurrentHashMap.newKeySet());
            // Praising twice takes the praise back; the answer is the new state (1 praised).
            if (praisers.remove(u.id)) {
                return 0;
            }
            praisers.add(u.id);
            return 1;
        });
        s.register("merchantComment/merchantPraiseList", req -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : r.praises.getOrDefault(comment(r, req.require("merchantCommentId")), java.util.Collections.emptySet())) {
                State.User p = st.users.get(id);
                Map<String, Object> m = new HashMap<>();
                m.put("praiseCustomerId", id);
                m.put("commentNickname", p == null ? "" : p.nickname);
                m.put("commentAvatar", p == null ? "" : p.avatar);
                out.add(m);
            }
            return out;
        });
        s.register("merchantComment/merchantGratuityList", req ->
                new ArrayList<>(r.tips.getOrDefault(comment(r, req.require("merchantCommentId")), java.util.Collections.emptyList())));
        s.register("merchantCommentGratuity/saveMerchantCommentGratuity", req -> {
            State.User from = st.user(req);
            String cid = comment(r, req.require("merchantCommentId"));
            State.User to = st.users.get(String.valueOf(r.comments.get(cid).get("memberId")));
            if (to == null) {
                throw new StandInServer.Fail("no such member");
            }
            if (to.id.equals(from.id)) {
                throw new StandInServer.Fail("cannot tip yourself");
            }
            String currency = req.require("currency");
            BigDecimal amt = amount(req.require("gratuity"));
            move(from, to, currency, amt);
            Map<String, Object> t = new HashMap<>();
            t.put("gratuityMember", Integer.parseInt(from.id));
            t.put("gratuityNickName", from.nickname);
            t.put("gratuityAvatar", from.avatar);
            t.put("gratuityToMember", Integer.parseInt(to.id));
            t.put("gratuityToNickName", to.nickname);
            t.put("gratuityToAvatar", to.avatar);
            t.put("currency", currency);
            t.put("amt", amt.toPlainString());
            t.put("gratuityDate", System.currentTimeMillis());
            r.tips.computeIfAbsent(cid, k -> new CopyOnWriteArrayList<>()).add(t);
            return null;
        });

        // ---- orders ----
        s.register("transaction/saveOrder", req -> {
            State.User buyer = st.user(req);
            Map<String, Object> store = r.stores.get(req.require("merchantId"));
            if (store == null) {
                throw new StandInServer.Fail("no such store");
            }
            if (buyer.id.equals(store.get("customerId"))) {
                throw new StandInServer.Fail("cannot buy from your own store");
            }
            JsonElement lines = req.data.get("tradePrdLst");
            BigDecimal total = BigDecimal.ZERO, postage = BigDecimal.ZERO;
            int qty = 0;
            List<Map<String, Object>> items = new ArrayList<>();
            if (lines != null && lines.isJsonArray()) {
                for (JsonElement e : (JsonArray) lines) {
                    JsonObject o = e.getAsJsonObject();
                    Map<String, Object> p = r.products.get(o.get("productId").getAsString());
                    int n = Integer.parseInt(o.get("productQty").getAsString());
                    if (p == null || n <= 0) {
                        continue;
                    }
                    total = total.add(amount(str(p, "productPrice")).multiply(BigDecimal.valueOf(n)));
                    postage = postage.add(amount(o.has("postage") ? o.get("postage").getAsString() : "0"));
                    qty += n;
                    Map<String, Object> item = new HashMap<>();
                    item.put("productName", p.get("productName"));
                    item.put("productPrice", str(p, "productPrice"));
                    item.put("productCurrency", str(p, "productCurrency"));
                    item.put("productQty", String.valueOf(n));
                    items.add(item);
                }
            }
            if (items.isEmpty()) {
                throw new StandInServer.Fail("no products");
            }
            total = total.add(postage);
            Map<String, Object> o = new ConcurrentHashMap<>();
            String id = st.nextId();
            o.put("id", id);
            o.put("orderNo", "PO" + id);
            o.put("merchantOrderNo", "PO" + id);
            o.put("customerId", buyer.id);
            o.put("customerName", buyer.nickname);
            o.put("toTustomerId", store.get("customerId"));
            State.User seller = st.users.get(String.valueOf(store.get("customerId")));
            o.put("toCustomerName", seller == null ? "" : seller.nickname);
            o.put("merchantId", store.get("id"));
            o.put("merchantName", str(store, "merchantName"));
            o.put("currency", req.str("currency").isEmpty() ? str(store, "mchCurrencyCode") : req.str("currency"));
            o.put("orderAmt", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            o.put("totalPostage", postage.toPlainString());
            o.put("productQty", String.valueOf(qty));
            o.put("orderDate", System.currentTimeMillis());
            o.put("orderStatus", UNPAID);
            o.put("receivedAddressId", req.str("receivedAddressId"));
            o.put("securedDays", 7);
            o.put("productOrderList", items);
            // The address book is the one merchantAddress/* keeps (the mall's).
            for (State.Address a : st.shop.customer(buyer.id).addresses) {
                if (a.id.equals(req.str("receivedAddressId"))) {
                    Map<String, Object> address = new HashMap<>();
                    address.put("id", a.id);
                    address.put("address", a.address);
                    address.put("receivedPeople", a.receivedPeople);
                    address.put("phone", a.phone);
                    address.put("zipCode", a.zipCode);
                    o.put("merchantAddressEntity", address);
                }
            }
            r.orders.put(id, o);
            return o;
        });
        s.register("productpay/productPayment", req -> {
            State.User buyer = st.user(req);
            Map<String, Object> o = orderByNo(r, req.require("orderNo"));
            if (!buyer.id.equals(o.get("customerId"))) {
                throw new StandInServer.Fail("not your order");
            }
            if (((Number) o.get("orderStatus")).intValue() != UNPAID) {
                throw new StandInServer.Fail("order is not unpaid");
            }
            if (req.integer("payType", -1) != PAY_BALANCE) {
                // The card and wallet channels are not served here: the order stays unpaid.
                throw new StandInServer.Fail("pay channel unavailable");
            }
            if (buyer.payPassword.isEmpty() || !buyer.payPassword.equals(req.str("paypassword"))) {
                throw new StandInServer.Fail("wrong pay password");
            }
            State.User seller = st.users.get(String.valueOf(o.get("toTustomerId")));
            move(buyer, seller, String.valueOf(o.get("currency")), amount(String.valueOf(o.get("orderAmt"))));
            o.put("orderStatus", PAID);
            o.put("payChannel", PAY_BALANCE);
            o.put("payTime", System.currentTimeMillis());
            o.put("payAmt", Float.parseFloat(String.valueOf(o.get("orderAmt"))));
            return String.valueOf(o.get("orderNo"));
        });
        s.register("orderComplaint/myOrder", req -> ordersOf(r, "customerId", st.user(req).id));
        s.register("orderComplaint/mySellerOrder", req -> ordersOf(r, "toTustomerId", st.user(req).id));
        s.register("orderComplaint/queryOrderInfo", req -> {
            State.User u = st.user(req);
            Map<String, Object> o = r.orders.get(req.require("id"));
            if (o == null || !party(o, u)) {
                throw new StandInServer.Fail("no such order");
            }
            return o;
        });
        s.register("orderComplaint/orderStatusUpdate", req -> {
            State.User u = st.user(req);
            Map<String, Object> o = orderByNo(r, req.require("orderNo"));
            int to = req.integer("status", -1);
            int now = ((Number) o.get("orderStatus")).intValue();
            boolean buyer = u.id.equals(o.get("customerId")), seller = u.id.equals(o.get("toTustomerId"));
            boolean ok = to == CANCELLED && now == UNPAID && (buyer || seller)
                    || to == SELLER_CONFIRMED && now == PAID && seller
                    || to == BUYER_CONFIRMED && (now == PAID || now == SELLER_CONFIRMED) && buyer;
            if (!ok) {
                throw new StandInServer.Fail("order cannot change to " + to);
            }
            o.put("orderStatus", to);
            if (to == SELLER_CONFIRMED) {
                o.put("ppoNo", req.str("ppoNo"));
                o.put("sellerDoId", u.id);
                o.put("sellerDoName", u.nickname);
            } else if (to == BUYER_CONFIRMED) {
                o.put("payerConformId", u.id);
                o.put("payerConformName", u.nickname);
            }
            return null;
        });

        // ---- complaints ----
        s.register("orderComplaint/saveOrderComplaint", req -> {
            State.User u = st.user(req);
            Map<String, Object> o = orderByNo(r, req.require("orderNo"));
            if (!u.id.equals(o.get("customerId"))) {
                throw new StandInServer.Fail("only the buyer may complain");
            }
            if (((Number) o.get("orderStatus")).intValue() == UNPAID) {
                throw new StandInServer.Fail("order is unpaid");
            }
            Map<String, Object> c = new ConcurrentHashMap<>();
            String id = st.nextId();
            c.put("id", id);
            c.put("orderId", o.get("id"));
            c.put("orderNo", o.get("orderNo"));
            c.put("merchantOrderNo", o.get("merchantOrderNo"));
            c.put("merchantName", o.get("merchantName"));
            c.put("customerId", u.id);
            c.put("complaintCustomerId", u.id);
            c.put("complaintCustomerName", u.nickname);
            c.put("complaintPeopleId", o.get("toTustomerId"));
            c.put("complaintPeopleName", o.get("toCustomerName"));
            c.put("chatEvidence", req.str("chatEvidence"));
            c.put("imageEvidence", req.str("imageEvidence"));
            c.put("status", "0");
            c.put("currency", o.get("currency"));
            c.put("orderAmt", o.get("orderAmt"));
            c.put("orderDate", o.get("orderDate"));
            r.complaints.put(id, c);
            o.put("payerComplaintId", u.id);
            o.put("payerComplaintName", u.nickname);
            return null;
        });
        s.register("orderComplaint/myOrderComplaintList", req -> complaintsOf(r, "complaintCustomerId", st.user(req).id, req.str("status")));
        s.register("orderComplaint/orderComplaintListMe", req -> complaintsOf(r, "complaintPeopleId", st.user(req).id, req.str("status")));
        s.register("orderComplaint/orderComplaintDetail", req -> {
            State.User u = st.user(req);
            for (Map<String, Object> c : r.complaints.values()) {
                if (req.require("orderId").equals(String.valueOf(c.get("orderId"))) && complaintParty(c, u)) {
                    return c;
                }
            }
            throw new StandInServer.Fail("no such complaint");
        });
        s.register("orderComplaint/orderComplaintStatusUpdate", req -> {
            State.User u = st.user(req);
            Map<String, Object> c = r.complaints.get(req.require("id"));
            if (c == null || !complaintParty(c, u)) {
                throw new StandInServer.Fail("no such complaint");
            }
            c.put("status", String.valueOf(req.integer("status", 0)));
            c.put("remark", req.str("remark"));
            return null;
        });
        s.register("transaction/arbitration", req -> {
            State.User u = st.user(req);
            String reason = req.require("arbitrationReason");
            for (Map<String, Object> c : r.complaints.values()) {
                if (req.str("orderNo").equals(String.valueOf(c.get("orderNo"))) && complaintParty(c, u)) {
                    // 3: taken to arbitration.
                    c.put("status", "3");
                    c.put("arbitrationReason", reason);
                    return null;
                }
            }
            throw new StandInServer.Fail("no complaint on this order");
        });
        // The trip booking's cart (TripInputPrdInfoActivity): the stand-in keeps no trip add-ons,
        // insurance or coupons, so the answer leaves each list out.
        s.register("product/cartDetailQuery", req -> new LinkedHashMap<String, Object>());
    }

    // ---- rules ----

    private static String saveStore(State st, State.User u, JsonObject data, Map<String, Object> old) {
        Map<String, Object> store = old != null ? old : new ConcurrentHashMap<>();
        String name = data.has("merchantName") && !data.get("merchantName").isJsonNull() ? data.get("merchantName").getAsString().trim() : "";
        if (name.isEmpty() && old == null) {
            throw new StandInServer.Fail("merchantName is required");
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonNull() && !"productList".equals(e.getKey()) && !"id".equals(e.getKey())) {
                store.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : GSON.fromJson(e.getValue(), Object.class));
            }
        }
        // The type's name beside its id, from the "product" dictionary the type was picked from.
        for (Map<String, Object> c : st.shop.constants) {
            if ("product".equals(c.get("dictCode")) && str(store, "merchantType").equals(c.get("id"))) {
                store.put("merchantTypeName", c.get("dictName"));
            }
        }
        // The photos go up as imageUrl and come back as merchantImage (PublishProduceActivity, RegionAdapter).
        if (data.has("imageUrl") && !data.get("imageUrl").isJsonNull()) {
            store.put("merchantImage", data.get("imageUrl").getAsString());
        }
        if (old == null) {
            String id = st.nextId();
            store.put("id", id);
            store.put("merchantId", id);
            store.put("customerId", u.id);
            store.put("account", u.account);
        }
        st.region.stores.put(String.valueOf(store.get("id")), store);
        if (old == null) {
            // A new store comes with its first products (PublishProduceActivity keeps them until publishing).
            addProducts(st, store, data.get("productList"));
        }
        return String.valueOf(store.get("id"));
    }

    /** The products of the list, added to the store. */
    private static List<Map<String, Object>> addProducts(State st, Map<String, Object> store, JsonElement list) {
        List<Map<String, Object>> added = new ArrayList<>();
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                Map<String, Object> p = toMap(e.getAsJsonObject());
                p.put("id", st.nextId());
                p.put("merchantId", store.get("id"));
                // "0" on the shelf, "1" off it (ProductEntity).
                p.putIfAbsent("onOrOffShelves", "0");
                p.put("enableFlag", 1);
                st.region.products.put(String.valueOf(p.get("id")), p);
                added.add(p);
            }
        }
        return added;
    }

    private static Map<String, Object> ownStore(State.Region r, State.User u, String id) {
        Map<String, Object> store = r.stores.get(id);
        if (store == null) {
            throw new StandInServer.Fail("no such store");
        }
        if (!u.id.equals(store.get("customerId"))) {
            throw new StandInServer.Fail("not your store");
        }
        return store;
    }

    /** The store with its products; buyers see only those on the shelves. */
    private static Map<String, Object> withProducts(State.Region r, Map<String, Object> store, boolean owner) {
        Map<String, Object> m = new HashMap<>(store);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : r.products.values()) {
            if (String.valueOf(store.get("id")).equals(String.valueOf(p.get("merchantId")))
                    && (owner || !"1".equals(String.valueOf(p.get("onOrOffShelves"))))) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparing(p -> String.valueOf(p.get("id"))));
        m.put("productList", list);
        return m;
    }

    private static List<Map<String, Object>> commentsOf(State.Region r, String merchantId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.comments.values()) {
            if (merchantId.equals(String.valueOf(c.get("merchantId")))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong(c -> -((Number) c.get("createDate")).longValue()));
        return out;
    }

    private static String comment(State.Region r, String id) {
        if (!r.comments.containsKey(id)) {
            throw new StandInServer.Fail("no such comment");
        }
        return id;
    }

    private static Map<String, Object> orderByNo(State.Region r, String orderNo) {
        for (Map<String, Object> o : r.orders.values()) {
            if (orderNo.equals(o.get("orderNo"))) {
                return o;
            }
        }
        throw new StandInServer.Fail("no such order");
    }

    private static List<Map<String, Object>> ordersOf(State.Region r, String key, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : r.orders.values()) {
            if (userId.equals(o.get(key))) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong(o -> -((Number) o.get("orderDate")).longValue()));
        return out;
    }

    private static List<Map<String, Object>> complaintsOf(State.Region r, String key, String userId, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.complaints.values()) {
            if (userId.equals(c.get(key)) && (status.isEmpty() || status.equals(c.get("status")))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparing(c -> String.valueOf(c.get("id"))));
        return out;
    }

    private static boolean party(Map<String, Object> o, State.User u) {
        return u.id.equals(o.get("customerId")) || u.id.equals(o.get("toTustomerId"));
    }

    private static boolean complaintParty(Map<String, Object> c, State.User u) {
        return u.id.equals(c.get("complaintCustomerId")) || u.id.equals(c.get("complaintPeopleId"));
    }

    /** Moves money between two balances; an amount above the payer's balance is refused. */
    private static void move(State.User from, State.User to, String currency, BigDecimal amt) {
        synchronized (RegionEndpoints.class) {
            if (from.balance(currency).compareTo(amt) < 0) {
                throw new StandInServer.Fail("insufficient balance");
            }
            from.balances.put(currency, from.balance(currency).subtract(amt));
            if (to != null) {
                to.balances.put(currency, to.balance(currency).add(amt));
            }
        }
    }

    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            if (v.signum() < 0) {
                throw new StandInServer.Fail("bad amount");
            }
            return v;
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("bad amount");
        }
    }

    private static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = GSON.fromJson(o, new TypeToken<ConcurrentHashMap<String, Object>>() { }.getType());
        return m == null ? new ConcurrentHashMap<>() : m;
    }

    private static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : String.valueOf(v);
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in kilometres. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
