// The mall's endpoints of the server stand-in (beibei): store types, stores, products, carts,
// orders, comments, addresses, favourites, balances, check-ins, agents and the seller's tools.
// Each answer is computed from State.Shop and the request; the caller is the request's customerId.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import server.State.Address;
import server.State.CartLine;
import server.State.Comment;
import server.State.Customer;
import server.State.Order;
import server.State.Product;
import server.State.Shop;
import server.State.Store;
import server.State.Style;

final class StoreEndpoints {

    /** The client's page size (ApiConstant.PAGE_SIZE). */
    static final int PAGE_SIZE = 10;
    /** The dictionary code of the store types. */
    static final String STORE_TYPES = "product";

    private final State state;
    private final Shop shop;

    private StoreEndpoints(State state) {
        this.state = state;
        this.shop = state.shop;
    }

    static void register(StandInServer s) {
        StoreEndpoints e = new StoreEndpoints(s.state);
        e.seed();
        s.register("constants/selectSubConstantsListByCode", e::constants);
        s.register("beibeiMerchant/getHotMerchantList", req -> e.page(req, e.stores(st -> true, req)
                .stream().sorted(Comparator.comparingInt((Map<String, Object> m) -> (int) m.get("totalBuyNum")).reversed())
                .collect(Collectors.toList())));
        s.register("beibeiMerchant/getMerchantListByType", req -> e.page(req,
                e.stores(st -> String.valueOf(st.type).equals(req.str("type")), req)));
        s.register("beibeiMerchant/merchantDetail", e::merchantDetail);
        // A store's products come inside a store detail: {"productList": [...]}.
        s.register("beibeiMerchant/getProductListByMerchantId", req -> {
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("productList", e.page(req, e.sorted(req,
                    e.products(p -> p.merchantId.equals(req.str("merchantId")) && p.status == 1, req))));
            return detail;
        });
        s.register("beibeiMerchant/productDetail", e::productDetail);
        s.register("beibeiMerchant/getHotProductList", req -> e.page(req, e.products(p -> p.status == 1, req)
                .stream().sorted(Comparator.comparingInt((Map<String, Object> m) -> (int) m.get("totalBuyNum")).reversed())
                .collect(Collectors.toList())));
        s.register("beibeiMerchant/findProduct", req -> e.page(req, e.sorted(req, e.products(p -> p.status == 1
                && p.name.toLowerCase(Locale.ROOT).contains(req.str("param").trim().toLowerCase(Locale.ROOT)), req))));
        s.register("beibeiMerchant/limitTime", e::limitTime);
        s.register("beibeiMerchant/getProductListLimitTime", e::limitTimeProducts);
        s.register("beibeiMerchant/collection", e::collect);
        s.register("beibeiMerchant/deleteCollection", e::deleteCollection);
        s.register("beibeiMerchant/getCollection", e::collections);
        s.register("beibeiMerchant/addShoppingCart", e::addCart);
        s.register("beibeiMerchant/getShoppingCartList", e::cart);
        s.register("beibeiMerchant/deleteShoppingCart", e::deleteCart);
        s.register("beibeiMerchant/getCommentByProductId", e::comments);
        s.register("merchantAddress/defaultAddress", e::defaultAddress);
        s.register("merchantAddress/listAddress", req -> e.me(req).addresses.stream().map(StoreEndpoints::address).collect(Collectors.toList()));
        s.register("merchantAddress/saveAddress", req -> e.saveAddress(req, false));
        s.register("merchantAddress/updateAddress", req -> e.saveAddress(req, true));
        s.register("merchantAddress/deleteAddress", e::deleteAddress);
        s.register("beibeiOrder/prepareOrder", e::prepareOrder);
        s.register("beibeiOrder/saveOrder", e::saveOrder);
        s.register("beibeiOrder/continueOrder", e::continueOrder);
        s.register("beibeiOrder/orderList", req -> e.orderList(req, false));
        s.register("beibeiOrder/sellerOrderList", req -> e.orderList(req, true));
        s.register("beibeiOrder/cancelOrder", e::cancelOrder);
        s.register("beibeiOrder/receiptOrder", e::receiptOrder);
        s.register("beibeiOrder/orderDetail", e::orderDetail);
        s.register("beibeiOrder/deliver", e::deliver);
        s.register("beibeiOrder/comment", e::comment);
        s.register("transaction/balance", e::balance);
        s.register("checkIn/queryCheckIn", e::queryCheckIn);
        s.register("checkIn/saveCheckIn", e::saveCheckIn);
        s.register("agent/myAgent", req -> e.agent(e.me(req)));
        s.register("agent/mySubAgent", e::subAgents);
        s.register("agent/agentRegisList", e::agentRegistrations);
        s.register("customer/agentApply", e::agentApply);
        s.register("startup/getCustomerServiceList", e::customerService);
        s.register("beibeiMerchantProduct/getMyMerchantList", req -> e.page(req,
                e.stores(st -> st.ownerId.equals(e.me(req).id), req)));
        s.register("beibeiMerchantProduct/insertMerchant", req -> e.saveStore(req, false));
        s.register("beibeiMerchantProduct/updateMerchant", req -> e.saveStore(req, true));
        s.register("beibeiMerchantProduct/deleteMerchant", e::deleteStore);
        s.register("beibeiMerchantProduct/getProductListByPage", e::sellerProducts);
        s.register("beibeiMerchantProduct/deleteProduct", e::deleteProduct);
        s.register("beibeiMerchantProduct/productOnline", e::productOnline);
        s.register("beibeiMerchantProduct/insertProduct", req -> e.saveProduct(req, false));
        s.register("beibeiMerchantProduct/updateProduct", req -> e.saveProduct(req, true));
        s.register("beibeiMerchantProduct/getProductStyle", req -> e.ownProduct(req, req.require("productId")).styles
                .stream().map(StoreEndpoints::style).collect(Collectors.toList()));
        s.register("beibeiMerchantProduct/insertProductStyle", req -> e.saveStyle(req, false));
        s.register("beibeiMerchantProduct/updateProductStyle", req -> e.saveStyle(req, true));
        s.register("beibeiMerchantProduct/deleteProductStyle", e::deleteStyle);
        s.register("startup/initApp", e::initApp);
        s.register("adv/getAdList", req -> e.shop.adverts);
        s.register("language/getLanguageList", req -> e.shop.languages);
    }

    /** A small catalogue to start from: three store types, a seller with two stores, a service agent. */
    private void seed() {
        synchronized (shop) {
            if (!shop.constants.isEmpty()) {
                return;
            }
            String[][] types = {{"32", "Clothing"}, {"33", "Food"}, {"34", "Digital"}};
            for (String[] t : types) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", t[0]);
                c.put("dictCode", STORE_TYPES);
                c.put("dictName", t[1]);
                c.put("dictValue", t[0]);
                c.put("parentId", "0");
                c.put("remark", "");
                c.put("deleteFlag", 0);
                shop.constants.add(c);
            }
            Customer seller = shop.customer("seller");
            seller.nickname = "Mall seller";
            Customer service = shop.customer("service");
            service.nickname = "Customer service";
            Store clothes = newStore("Sunny clothes", 32, seller.id);
            Store snacks = newStore("Snack corner", 33, seller.id);
            newProduct(clothes, "Cotton T-shirt", "59.00", "89.00", "8.00", new String[][]{{"M", "White", "20"}, {"L", "Black", "15"}});
            newProduct(clothes, "Denim jacket", "199.00", "0", "10.00", new String[][]{{"L", "Blue", "5"}});
            newProduct(snacks, "Green tea biscuits", "15.50", "18.00", "0", new String[][]{{"500g", "Green", "100"}});
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", shop.nextId());
            ad.put("title", clothes.name);
            ad.put("imgPath", image("advert" + ad.get("id"), 750, 300));
            ad.put("type", "1");
            shop.adverts.add(ad);
            String[][] languages = {{"1", "zh-cn", "cn"}, {"2", "en", "gb"}};
            for (String[] l : languages) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", l[0]);
                m.put("code", l[1]);
                m.put("image", image("flag-" + l[2], 32, 24));
                shop.languages.add(m);
            }
        }
    }

    private Store newStore(String name, int type, String ownerId) {
        Store s = new Store();
        s.id = shop.nextId();
        s.name = name;
        s.type = type;
        s.ownerId = ownerId;
        s.image = image("store" + s.id, 400, 400);
        shop.stores.put(s.id, s);
        return s;
    }

    private void newProduct(Store store, String name, String price, String falsePrice, String postage, String[][] styles) {
        Product p = new Product();
        p.id = shop.nextId();
        p.merchantId = store.id;
        p.name = name;
        p.finalPrice = new BigDecimal(price);
        p.falsePrice = new BigDecimal(falsePrice);
        p.postage = new BigDecimal(postage);
        p.bannerImage = image("product" + p.id, 600, 600);
        p.detailImages = image("product" + p.id + "a", 750, 500) + "|" + image("product" + p.id + "b", 750, 900);
        for (String[] st : styles) {
            Style s = new Style();
            s.id = shop.nextId();
            s.size = st[0];
            s.color = st[1];
            s.stock = Integer.parseInt(st[2]);
            s.images = p.bannerImage;
            p.styles.add(s);
        }
        shop.products.put(p.id, p);
    }

    /** An image address that carries its size the way the client reads it ("_w_h.jpg"). */
    private static String image(String name, int w, int h) {
        return "http://127.0.0.1/img/" + name + "_" + w + "_" + h + ".jpg";
    }

    // ---- who asks ----

    /** The balances of a customer: those of the shared account (State.users) when it is one. */
    private Map<String, BigDecimal> balances(Customer c) {
        State.User account = state.users.get(c.id);
        return account != null ? account.balances : c.balances;
    }

    private String payPassword(Customer c) {
        State.User account = state.users.get(c.id);
        return account != null ? account.payPassword : c.payPassword;
    }

    /** The phone number: the shared account's mobile when it has one, else the account. */
    private String phone(Customer c) {
        State.User account = state.users.get(c.id);
        return account == null ? c.account : account.mobile.isEmpty() ? account.account : account.mobile;
    }

    /** The signed-in caller; status -1 (sign in) when the request has no customer. */
    private Customer me(StandInServer.Req req) {
        String id = req.str("customerId");
        if (id.isEmpty()) {
            throw new StandInServer.Fail(-1, "not signed in");
        }
        return shop.customer(id);
    }

    private Customer meOrNull(StandInServer.Req req) {
        String id = req.str("customerId");
        return id.isEmpty() ? null : shop.customer(id);
    }

    private <T> List<T> page(StandInServer.Req req, List<T> all) {
        int start = Math.max(0, req.integer("startNo", 0));
        if (start >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(start, Math.min(all.size(), start + PAGE_SIZE)));
    }

    // ---- store types and stores ----

    private Object constants(StandInServer.Req req) {
        String code = req.str("dictCode");
        return shop.constants.stream().filter(c -> code.equals(c.get("dictCode"))).collect(Collectors.toList());
    }

    private String typeName(int type) {
        for (Map<String, Object> c : shop.constants) {
            if (String.valueOf(type).equals(c.get("id"))) {
                return (String) c.get("dictName");
            }
        }
        return "";
    }

    private List<Map<String, Object>> stores(Predicate<Store> which, StandInServer.Req req) {
        Customer me = meOrNull(req);
        return shop.stores.values().stream().filter(s -> !s.deleted && which.test(s))
                .map(s -> store(s, me)).collect(Collectors.toList());
    }

    private Map<String, Object> store(Store s, Customer me) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("name", s.name);
        m.put("image", s.image);
        m.put("discount", 0);
        m.put("createDate", s.createDate);
        m.put("province", "");
        m.put("provinceName", "");
        m.put("city", "");
        m.put("cityName", "");
        m.put("type", s.type);
        m.put("memberId", s.ownerId);
        m.put("totalBuyNum", shop.products.values().stream().filter(p -> p.merchantId.equals(s.id)).mapToInt(p -> p.totalBuyNum).sum());
        m.put("isCollected", me != null && me.favouriteStores.contains(s.id) ? 1 : 0);
        m.put("status", s.status);
        m.put("typeName", typeName(s.type));
        m.put("readCount", s.readCount);
        m.put("shareCount", s.shareCount);
        return m;
    }

    private Store storeOf(String id) {
        Store s = shop.stores.get(id);
        if (s == null || s.deleted) {
            throw new StandInServer.Fail("no such store");
        }
        return s;
    }

    private Object merchantDetail(StandInServer.Req req) {
        Store s = storeOf(req.require("merchantId"));
        s.readCount++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("merchantEntity", store(s, meOrNull(req)));
        m.put("shareTitle", s.name);
        m.put("shareContent", typeName(s.type));
        m.put("shareUrl", "http://127.0.0.1/store/" + s.id);
        m.put("shareImg", s.image);
        return m;
    }

    // ---- products ----

    private List<Map<String, Object>> products(Predicate<Product> which, StandInServer.Req req) {
        Customer me = meOrNull(req);
        return shop.products.values().stream().filter(p -> !p.deleted && which.test(p))
                .map(p -> product(p, me)).collect(Collectors.toList());
    }

    /** Sorts by the client's tab: 0 as listed, 1 by sales, 2 by price (asc "0" ascending). */
    private List<Map<String, Object>> sorted(StandInServer.Req req, List<Map<String, Object>> list) {
        Comparator<Map<String, Object>> c = null;
        switch (req.str("type")) {
            case "1":
                c = Comparator.comparingInt((Map<String, Object> m) -> (int) m.get("totalBuyNum")).reversed();
                break;
            case "2":
                c = Comparator.comparingDouble(m -> (double) m.get("finalPrice"));
                if ("1".equals(req.str("asc"))) {
                    c = c.reversed();
                }
                break;
            default:
                break;
        }
        if (c != null) {
            list.sort(c);
        }
        return list;
    }

    /** Whether the product's flash sale runs now and has stock left. */
    private static boolean inFlashSale(Product p) {
        long now = System.currentTimeMillis();
        return p.timeLimitStart > 0 && p.timeLimitStart <= now && now < p.timeLimitEnd && p.timeLimitBuyNum < p.timeLimitCount;
    }

    private static BigDecimal price(Product p) {
        return inFlashSale(p) ? p.timeLimitPrice : p.finalPrice;
    }

    private Map<String, Object> product(Product p, Customer me) {
        Store store = shop.stores.get(p.merchantId);
        Customer owner = store == null ? null : shop.customer(store.ownerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("productId", p.id);
        m.put("name", p.name);
        m.put("productName", p.name);
        m.put("merchantId", p.merchantId);
        m.put("merchantName", store == null ? "" : store.name);
        m.put("merchantCustomerId", owner == null ? "" : owner.id);
        m.put("account", owner == null ? "" : owner.account);
        m.put("bannerImage", p.bannerImage);
        m.put("productImage", p.bannerImage);
        m.put("detailImages", p.detailImages);
        m.put("currency", p.currency);
        m.put("finalPrice", p.finalPrice.doubleValue());
        m.put("singlePrice", price(p).doubleValue());
        m.put("falsePrice", p.falsePrice.doubleValue());
        m.put("purchasePrice", p.purchasePrice.doubleValue());
        m.put("profit", p.profit.doubleValue());
        m.put("postage", p.postage.doubleValue());
        m.put("isLimit", inFlashSale(p) ? 1 : 0);
        m.put("limitPrice", p.timeLimitPrice.doubleValue());
        m.put("timeLimitPrice", p.timeLimitPrice.doubleValue());
        m.put("timeLimitStart", p.timeLimitStart);
        m.put("timeLimitEnd", p.timeLimitEnd);
        m.put("countDown", Math.max(0, p.timeLimitEnd - System.currentTimeMillis()));
        m.put("timeLimitCount", p.timeLimitCount);
        m.put("timeLimitNum", p.timeLimitCount);
        m.put("timeLimitBuyNum", p.timeLimitBuyNum);
        m.put("totalBuyNum", p.totalBuyNum);
        m.put("totalStock", String.valueOf(p.styles.stream().mapToInt(s -> s.stock).sum()));
        m.put("isCollected", me != null && me.favouriteProducts.contains(p.id) ? 1 : 0);
        m.put("status", p.status);
        m.put("productDiscount", "");
        m.put("merchantDiscount", "");
        return m;
    }

    private Product productOf(String id) {
        Product p = shop.products.get(id);
        if (p == null || p.deleted) {
            throw new StandInServer.Fail("no such product");
        }
        return p;
    }

    private static Style styleOf(Product p, String styleId) {
        for (Style s : p.styles) {
            if (s.id.equals(styleId)) {
                return s;
            }
        }
        throw new StandInServer.Fail("no such style");
    }

    private static Map<String, Object> style(Style s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("size", s.size);
        m.put("collor", s.color);
        m.put("stock", s.stock);
        m.put("images", s.images);
        return m;
    }

    private Object productDetail(StandInServer.Req req) {
        Product p = productOf(req.require("productId"));
        Map<String, Object> m = new LinkedHashMap<>();
        Map<String, Object> entity = product(p, meOrNull(req));
        // No detail images: null, which the detail reads as none ("" would be one empty address).
        entity.put("detailImages", p.detailImages.isEmpty() ? null : p.detailImages);
        m.put("productEntity", entity);
        m.put("styleList", p.styles.stream().map(StoreEndpoints::style).collect(Collectors.toList()));
        return m;
    }

    // ---- flash sale ----

    /** Today's slot index (0-based) that holds the given time, or -1 when it is not today. */
    private int slotOf(long time) {
        Calendar c = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        if (c.get(Calendar.YEAR) != t.get(Calendar.YEAR) || c.get(Calendar.DAY_OF_YEAR) != t.get(Calendar.DAY_OF_YEAR)) {
            return -1;
        }
        int hour = t.get(Calendar.HOUR_OF_DAY);
        int slot = -1;
        for (int i = 0; i < shop.slotHours.length; i++) {
            if (hour >= shop.slotHours[i]) {
                slot = i;
            }
        }
        return slot;
    }

    private static long todayAt(int hour) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Today's slots, "HH:00" to status as the flash sale reads it (2 ended, 3 running, 1 to come), and the time left in the running one. */
    private Object limitTime(StandInServer.Req req) {
        long now = System.currentTimeMillis();
        int current = slotOf(now);
        Map<String, Integer> slots = new LinkedHashMap<>();
        for (int i = 0; i < shop.slotHours.length; i++) {
            slots.put(String.format(Locale.ROOT, "%02d:00", shop.slotHours[i]), i < current ? 2 : i == current ? 3 : 1);
        }
        long end = current + 1 < shop.slotHours.length ? todayAt(shop.slotHours[current + 1]) : todayAt(0) + 24L * 3600 * 1000;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultMap", slots);
        m.put("now", now);
        m.put("countDown", end - now);
        return m;
    }

    private Object limitTimeProducts(StandInServer.Req req) {
        int slot = req.integer("startTime", 1) - 1;
        return page(req, products(p -> p.status == 1 && p.timeLimitCount > 0 && slotOf(p.timeLimitStart) == slot, req));
    }

    // ---- favourites (type 1 stores, 2 products) ----

    private Object collect(StandInServer.Req req) {
        Customer me = me(req);
        String id = req.require("businessId");
        if ("1".equals(req.str("type"))) {
            storeOf(id);
            me.favouriteStores.add(id);
        } else {
            productOf(id);
            me.favouriteProducts.add(id);
        }
        return null;
    }

    private Object deleteCollection(StandInServer.Req req) {
        Customer me = me(req);
        List<String> ids = strings(req, "idList");
        if ("1".equals(req.str("type"))) {
            me.favouriteStores.removeAll(ids);
        } else {
            me.favouriteProducts.removeAll(ids);
        }
        return null;
    }

    private Object collections(StandInServer.Req req) {
        Customer me = me(req);
        if ("1".equals(req.str("type"))) {
            return page(req, stores(s -> me.favouriteStores.contains(s.id), req));
        }
        return page(req, products(p -> me.favouriteProducts.contains(p.id), req));
    }

    private static List<String> strings(StandInServer.Req req, String name) {
        List<String> out = new ArrayList<>();
        JsonElement e = req.data.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            for (String x : e.getAsString().split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }

    // ---- cart ----

    private Object addCart(StandInServer.Req req) {
        Customer me = me(req);
        Product p = productOf(req.require("productId"));
        Style s = styleOf(p, req.require("styleId"));
        int n = req.integer("buyNum", 0);
        if (n <= 0) {
            throw new StandInServer.Fail("bad buyNum");
        }
        for (CartLine l : me.cart) {
            if (l.productId.equals(p.id) && l.styleId.equals(s.id)) {
                l.buyNum += n;
                return null;
            }
        }
        CartLine l = new CartLine();
        l.id = shop.nextId();
        l.productId = p.id;
        l.styleId = s.id;
        l.buyNum = n;
        me.cart.add(l);
        return null;
    }

    /** The cart grouped by store; each line is a product whose id is the cart line's. */
    private Object cart(StandInServer.Req req) {
        Customer me = me(req);
        Map<String, Map<String, Object>> byStore = new LinkedHashMap<>();
        java.util.Set<String> postagePaid = new java.util.HashSet<>();
        for (CartLine l : me.cart) {
            Product p = shop.products.get(l.productId);
            if (p == null || p.deleted) {
                continue;
            }
            Store st = shop.stores.get(p.merchantId);
            Map<String, Object> group = byStore.computeIfAbsent(p.merchantId, k -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("merchantId", k);
                g.put("merchantName", st == null ? "" : st.name);
                g.put("product", new ArrayList<Map<String, Object>>());
                return g;
            });
            Map<String, Object> m = product(p, me);
            Style s = styleOf(p, l.styleId);
            m.put("id", l.id);
            m.put("styleId", s.id);
            m.put("size", s.size);
            m.put("collor", s.color);
            m.put("buyNum", l.buyNum);
            // One postage a product, as a single purchase of it pays: its other styles' lines pay none.
            m.put("postageNum", postagePaid.add(p.id) ? 1 : 0);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> lines = (List<Map<String, Object>>) group.get("product");
            lines.add(m);
        }
        return new ArrayList<>(byStore.values());
    }

    private Object deleteCart(StandInServer.Req req) {
        List<String> ids = strings(req, "cartIdList");
        me(req).cart.removeIf(l -> ids.contains(l.id));
        return null;
    }

    // ---- comments ----

    private Object comments(StandInServer.Req req) {
        String productId = req.require("productId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Comment c : shop.comments) {
            if (!c.productId.equals(productId)) {
                continue;
            }
            Customer who = shop.customer(c.memberId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("productId", c.productId);
            m.put("orderId", c.orderId);
            m.put("content", c.content);
            m.put("level", c.level);
            m.put("createDate", c.createDate);
            m.put("memberId", c.memberId);
            m.put("avatar", who.avatar);
            m.put("imageUrl", c.imageUrl);
            m.put("nickname", who.nickname);
            m.put("phone", phone(who));
            out.add(m);
        }
        return out;
    }

    private Object comment(StandInServer.Req req) {
        Customer me = me(req);
        Order o = orderOf(req.require("orderId"));
        if (!o.buyerId.equals(me.id) || o.status != 4) {
            throw new StandInServer.Fail("this order cannot be reviewed");
        }
        Comment c = new Comment();
        c.id = shop.nextId();
        c.orderId = o.id;
        c.productId = req.require("productId");
        c.memberId = me.id;
        c.content = req.str("content");
        c.level = req.str("level");
        c.imageUrl = req.str("imageUrl");
        shop.comments.add(c);
        o.status = 5;
        return null;
    }

    // ---- addresses ----

    private static Map<String, Object> address(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("address", a.address);
        m.put("zipCode", a.zipCode);
        m.put("phone", a.phone);
        m.put("receivedPeople", a.receivedPeople);
        m.put("defaultAddress", a.defaultAddress);
        m.put("identityType", a.identityType);
        m.put("identityNo", a.identityNo);
        return m;
    }

    private Object defaultAddress(StandInServer.Req req) {
        for (Address a : me(req).addresses) {
            if (a.defaultAddress == 1) {
                return address(a);
            }
        }
        return null;
    }

    /** Saves or updates an address; a default one takes the mark from the others, the first one is default. */
    private Object saveAddress(StandInServer.Req req, boolean update) {
        Customer me = me(req);
        Address a;
        if (update) {
            String id = req.require("id");
            a = me.addresses.stream().filter(x -> x.id.equals(id)).findFirst()
                    .orElseThrow(() -> new StandInServer.Fail("no such address"));
        } else {
            a = new Address();
            a.id = shop.nextId();
        }
        // The narrow updates (the default flag alone; the receiver's name and ID) leave out the
        // address or send it empty: what they leave out stays.
        if (!update || !req.str("address").isEmpty()) {
            a.address = req.require("address");
            a.receivedPeople = req.require("receivedPeople");
            a.phone = req.require("phone");
            a.zipCode = req.str("zipCode");
        } else if (!req.str("receivedPeople").isEmpty()) {
            a.receivedPeople = req.require("receivedPeople");
        }
        if (req.data.has("identityType") || req.data.has("identityNo")) {
            a.identityType = req.str("identityType");
            a.identityNo = req.str("identityNo");
        }
        boolean isDefault = "1".equals(req.str("defaultAddress")) || "true".equals(req.str("defaultAddress"));
        if (!update) {
            me.addresses.add(a);
        }
        if (update && !req.data.has("defaultAddress")) {
            return address(a);
        }
        if (isDefault || me.addresses.size() == 1) {
            me.addresses.forEach(x -> x.defaultAddress = 0);
            a.defaultAddress = 1;
        } else {
            a.defaultAddress = 0;
        }
        return address(a);
    }

    private Object deleteAddress(StandInServer.Req req) {
        Customer me = me(req);
        String id = req.require("id");
        boolean wasDefault = me.addresses.stream().anyMatch(a -> a.id.equals(id) && a.defaultAddress == 1);
        me.addresses.removeIf(a -> a.id.equals(id));
        if (wasDefault && !me.addresses.isEmpty()) {
            me.addresses.get(0).defaultAddress = 1;
        }
        return null;
    }

    // ---- orders ----

    /** One line of an order request: its product, style, count and postage count. */
    private static final class Line {
        Product product;
        Style style;
        int buyNum;
        int postageNum;
        BigDecimal price;
    }

    private List<Line> lines(StandInServer.Req req) {
        JsonElement list = req.data.get("productList");
        if (list != null && list.isJsonPrimitive()) {
            list = JsonParser.parseString(list.getAsString());
        }
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new StandInServer.Fail("no products");
        }
        List<Line> out = new ArrayList<>();
        for (JsonElement e : (JsonArray) list) {
            JsonObject o = e.getAsJsonObject();
            Line l = new Line();
            l.product = productOf(o.get("productId").getAsString());
            if (l.product.status != 1) {
                throw new StandInServer.Fail(l.product.name + " is not on sale");
            }
            l.style = styleOf(l.product, o.get("styleId").getAsString());
            l.buyNum = Integer.parseInt(o.get("buyNum").getAsString());
            l.postageNum = o.has("postageNum") ? Integer.parseInt(o.get("postageNum").getAsString()) : 0;
            if (l.buyNum <= 0 || l.postageNum < 0) {
                throw new StandInServer.Fail("bad count");
            }
            if (l.buyNum > l.style.stock) {
                throw new StandInServer.Fail(l.product.name + ": only " + l.style.stock + " left");
            }
            if (inFlashSale(l.product) && l.product.timeLimitBuyNum + l.buyNum > l.product.timeLimitCount) {
                throw new StandInServer.Fail(l.product.name + ": only " + (l.product.timeLimitCount - l.product.timeLimitBuyNum) + " left at the flash price");
            }
            l.price = price(l.product);
            out.add(l);
        }
        return out;
    }

    private static BigDecimal productAmt(List<Line> lines) {
        return lines.stream().map(l -> l.price.multiply(BigDecimal.valueOf(l.buyNum))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static BigDecimal postage(List<Line> lines) {
        return lines.stream().map(l -> l.product.postage.multiply(BigDecimal.valueOf(l.postageNum))).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private Object prepareOrder(StandInServer.Req req) {
        List<Line> lines = lines(req);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("productAmt", money(productAmt(lines)));
        m.put("totalPostage", money(postage(lines)));
        m.put("totalAmt", money(productAmt(lines).add(postage(lines))));
        return m;
    }

    /** Makes one order per store from the lines, pays them as asked, then keeps them and takes the stock. */
    private Object saveOrder(StandInServer.Req req) {
        Customer me = me(req);
        synchronized (shop) {
            List<Line> lines = lines(req);
            String addressId = req.require("addressId");
            if (me.addresses.stream().noneMatch(a -> a.id.equals(addressId))) {
                throw new StandInServer.Fail("no such address");
            }
            Map<String, List<Line>> byStore = new LinkedHashMap<>();
            for (Line l : lines) {
                byStore.computeIfAbsent(l.product.merchantId, k -> new ArrayList<>()).add(l);
            }
            List<Order> made = new ArrayList<>();
            for (Map.Entry<String, List<Line>> e : byStore.entrySet()) {
                Order o = new Order();
                o.id = shop.nextId();
                o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + o.id;
                o.buyerId = me.id;
                o.merchantId = e.getKey();
                o.addressId = addressId;
                o.currency = e.getValue().get(0).product.currency;
                o.totalPostage = postage(e.getValue());
                o.amt = productAmt(e.getValue()).add(o.totalPostage);
                o.payType = req.integer("payType", 0);
                for (Line l : e.getValue()) {
                    Map<String, String> line = new LinkedHashMap<>();
                    line.put("productId", l.product.id);
                    line.put("styleId", l.style.id);
                    line.put("productQty", String.valueOf(l.buyNum));
                    line.put("productName", l.product.name);
                    line.put("productPrice", money(l.price));
                    line.put("falsePrice", money(l.product.falsePrice));
                    line.put("styleImage", l.style.images.isEmpty() ? l.product.bannerImage : l.style.images.split("\\|")[0]);
                    line.put("size", l.style.size);
                    line.put("color", l.style.color);
                    line.put("flashSale", String.valueOf(inFlashSale(l.product)));
                    o.lines.add(line);
                }
                made.add(o);
            }
            // A refused payment throws here: no order is kept and no stock taken.
            Object answer = pay(req, me, made);
            made.forEach(o -> shop.orders.put(o.id, o));
            lines.forEach(l -> l.style.stock -= l.buyNum);
            // Products bought from the cart leave it.
            me.cart.removeIf(c -> lines.stream().anyMatch(l -> l.product.id.equals(c.productId) && l.style.id.equals(c.styleId)));
            return answer;
        }
    }

    private Object continueOrder(StandInServer.Req req) {
        Customer me = me(req);
        synchronized (shop) {
            Order o = orderOf(req.require("orderId"));
            if (!o.buyerId.equals(me.id) || o.status != 0) {
                throw new StandInServer.Fail("this order cannot be paid");
            }
            o.payType = req.integer("payType", 0);
            List<Order> one = new ArrayList<>();
            one.add(o);
            return pay(req, me, one);
        }
    }

    /**
     * payType 0 pays from the balance with the pay password; 1 (Alipay) and 2 (WeChat) leave the
     * orders to pay and hand back the order message for the platform's client (for WeChat its
     * prepay fields, as WXPay reads them).
     */
    private Object pay(StandInServer.Req req, Customer me, List<Order> orders) {
        int payType = req.integer("payType", 0);
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("orderId", orders.stream().map(o -> o.id).collect(Collectors.joining(",")));
        if (payType == 1) {
            answer.put("orderMsg", "orderNo=" + orders.stream().map(o -> o.orderNo).collect(Collectors.joining(","))
                    + "&amt=" + money(orders.stream().map(o -> o.amt).reduce(BigDecimal.ZERO, BigDecimal::add)));
            return answer;
        }
        if (payType == 2) {
            Map<String, String> wx = new java.util.TreeMap<>();
            wx.put("noncestr", java.util.UUID.randomUUID().toString().replace("-", ""));
            wx.put("package", "Sign=WXPay");
            wx.put("partnerid", orders.get(0).merchantId);
            // The prepayid here is built from the order numbers, while a real WeChat Pay prepay id
            // is issued by WeChat's own order API, so WeChat would not accept this one when the
            // client starts a payment.
            wx.put("prepayid", "wx" + orders.stream().map(o -> o.orderNo).collect(Collectors.joining("")));
            wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // A hash of the fields stands in for WeChat's signature (made with a merchant key this server has not).
            wx.put("sign", Integer.toHexString(wx.toString().hashCode()));
            answer.put("orderMsg", new com.google.gson.Gson().toJson(wx));
            return answer;
        }
        if (payPassword(me).isEmpty()) {
            throw new StandInServer.Fail("no pay password set");
        }
        if (!payPassword(me).equals(req.str("paypassword"))) {
            throw new StandInServer.Fail("wrong pay password");
        }
        Map<String, BigDecimal> due = new LinkedHashMap<>();
        for (Order o : orders) {
            due.merge(o.currency, o.amt, BigDecimal::add);
        }
        for (Map.Entry<String, BigDecimal> d : due.entrySet()) {
            if (balances(me).getOrDefault(d.getKey(), BigDecimal.ZERO).compareTo(d.getValue()) < 0) {
                throw new StandInServer.Fail("insufficient balance");
            }
        }
        for (Order o : orders) {
            balances(me).merge(o.currency, o.amt.negate(), BigDecimal::add);
            Store st = shop.stores.get(o.merchantId);
            if (st != null) {
                balances(shop.customer(st.ownerId)).merge(o.currency, o.amt, BigDecimal::add);
            }
            o.status = 1;
            for (Map<String, String> line : o.lines) {
                Product p = shop.products.get(line.get("productId"));
                int n = Integer.parseInt(line.get("productQty"));
                p.totalBuyNum += n;
                if (Boolean.parseBoolean(line.get("flashSale"))) {
                    p.timeLimitBuyNum += n;
                }
            }
        }
        return answer;
    }

    private Order orderOf(String id) {
        Order o = shop.orders.get(id);
        if (o == null) {
            throw new StandInServer.Fail("no such order");
        }
        return o;
    }

    private boolean sells(Customer me, Order o) {
        Store st = shop.stores.get(o.merchantId);
        return st != null && st.ownerId.equals(me.id);
    }

    private Map<String, Object> order(Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderNo", o.orderNo);
        m.put("currency", o.currency);
        m.put("amt", o.amt.doubleValue());
        m.put("status", o.status);
        m.put("totalPostage", o.totalPostage.doubleValue());
        m.put("ppoNo", o.ppoNo);
        m.put("ppoDate", o.ppoDate);
        m.put("ppoName", o.ppoName);
        m.put("ppoRemark", o.ppoRemark);
        m.put("ppoImage", o.ppoImage);
        m.put("orderStyleList", o.lines);
        return m;
    }

    private Object orderList(StandInServer.Req req, boolean seller) {
        Customer me = me(req);
        String status = req.str("status");
        List<Map<String, Object>> list = shop.orders.values().stream()
                .filter(o -> seller ? sells(me, o) : o.buyerId.equals(me.id))
                .filter(o -> status.isEmpty() || String.valueOf(o.status).equals(status))
                .sorted(Comparator.comparingLong((Order o) -> o.createDate).reversed())
                .map(this::order).collect(Collectors.toList());
        return page(req, list);
    }

    private Object cancelOrder(StandInServer.Req req) {
        Customer me = me(req);
        synchronized (shop) {
            Order o = orderOf(req.require("orderId"));
            if (!o.buyerId.equals(me.id) || o.status != 0) {
                throw new StandInServer.Fail("this order cannot be cancelled");
            }
            o.status = 2;
            // The stock it held goes back.
            for (Map<String, String> line : o.lines) {
                Product p = shop.products.get(line.get("productId"));
                if (p != null) {
                    for (Style s : p.styles) {
                        if (s.id.equals(line.get("styleId"))) {
                            s.stock += Integer.parseInt(line.get("productQty"));
                        }
                    }
                }
            }
        }
        return null;
    }

    private Object receiptOrder(StandInServer.Req req) {
        Customer me = me(req);
        Order o = orderOf(req.require("orderId"));
        if (!o.buyerId.equals(me.id) || o.status != 3) {
            throw new StandInServer.Fail("this order cannot be received");
        }
        o.status = 4;
        return null;
    }

    private Object orderDetail(StandInServer.Req req) {
        Customer me = me(req);
        Order o = orderOf(req.require("orderId"));
        if (!o.buyerId.equals(me.id) && !sells(me, o)) {
            throw new StandInServer.Fail("no such order");
        }
        Customer buyer = shop.customer(o.buyerId);
        Address a = buyer.addresses.stream().filter(x -> x.id.equals(o.addressId)).findFirst().orElse(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("address", a == null ? null : address(a));
        m.put("beibeiOrderEntity", order(o));
        return m;
    }

    private Object deliver(StandInServer.Req req) {
        Customer me = me(req);
        Order o = orderOf(req.require("orderId"));
        if (!sells(me, o) || o.status != 1) {
            throw new StandInServer.Fail("this order cannot be shipped");
        }
        o.ppoType = req.integer("ppoType", 0);
        o.ppoName = req.str("ppoName");
        o.ppoNo = req.str("ppoNo");
        o.ppoRemark = req.str("remark");
        o.ppoImage = req.str("ppoImage");
        o.ppoDate = System.currentTimeMillis();
        o.status = 3;
        return null;
    }

    // ---- balances and check-ins ----

    private Object balance(StandInServer.Req req) {
        List<Map<String, Object>> out = new ArrayList<>();
        balances(me(req)).forEach((currency, amount) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            // Gold ("ACC") is named so that the readers of "ACC" and of "\u91d1\u5e01" (gold) both find it.
            m.put("currency", LiveState.GOLD.equals(currency) ? currency + "\u91d1\u5e01" : currency);
            m.put("balance", amount.doubleValue());
            out.add(m);
        });
        return out;
    }

    /** One point for the first day of a run, one more for each day in a row, up to seven. */
    private static final int MAX_DAILY_REWARD = 7;

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    /** Days in a row up to today (or up to yesterday when today is not checked in yet). */
    private static int run(Customer me) {
        int offset = me.checkIns.contains(day(0)) ? 0 : -1;
        int n = 0;
        while (me.checkIns.contains(day(offset - n))) {
            n++;
        }
        return n;
    }

    private Object queryCheckIn(StandInServer.Req req) {
        Customer me = me(req);
        boolean today = me.checkIns.contains(day(0));
        int run = run(me);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("hadCheckIn", today ? 1 : 0);
        m.put("count", run);
        // Today's reward: what checking in today gives (or gave).
        m.put("oneDay", Math.min(MAX_DAILY_REWARD, today ? run : run + 1));
        m.put("cishu", me.checkIns.size());
        int total = 0;
        for (int i = 1; i <= run; i++) {
            total += Math.min(MAX_DAILY_REWARD, i);
        }
        m.put("reward", total);
        return m;
    }

    private Object saveCheckIn(StandInServer.Req req) {
        Customer me = me(req);
        if (me.checkIns.contains(day(0))) {
            throw new StandInServer.Fail("already checked in today");
        }
        me.checkIns.add(day(0));
        // The day's points, as the check-in's toast shows them.
        return String.valueOf(Math.min(MAX_DAILY_REWARD, run(me)));
    }

    // ---- agents ----

    private Map<String, Object> agent(Customer c) {
        List<Customer> invited = shop.customers.values().stream().filter(x -> c.id.equals(x.invitedBy)).collect(Collectors.toList());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("customerId", c.id);
        m.put("level", level(c));
        m.put("percent", 0);
        m.put("totalAmt", c.totalAgentAmt.doubleValue());
        m.put("totalRegis", invited.size());
        m.put("nickname", c.nickname);
        m.put("avatar", c.avatar);
        return m;
    }

    /** 1 for a customer nobody invited, one more per inviter above. */
    private int level(Customer c) {
        int level = 1;
        Customer x = c;
        while (!x.invitedBy.isEmpty() && level < 10) {
            x = shop.customer(x.invitedBy);
            level++;
        }
        return level;
    }

    private String memberOrMe(StandInServer.Req req) {
        String id = req.str("memberId");
        return id.isEmpty() ? me(req).id : id;
    }

    private Object subAgents(StandInServer.Req req) {
        String of = memberOrMe(req);
        return page(req, shop.customers.values().stream().filter(c -> of.equals(c.invitedBy) && c.agent)
                .map(this::agent).collect(Collectors.toList()));
    }

    private Object agentRegistrations(StandInServer.Req req) {
        String of = memberOrMe(req);
        return page(req, shop.customers.values().stream().filter(c -> of.equals(c.invitedBy)).map(c -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nickname", c.nickname);
            m.put("avatar", c.avatar);
            m.put("regisDate", c.registered);
            m.put("amt", 0);
            return m;
        }).collect(Collectors.toList()));
    }

    private Object agentApply(StandInServer.Req req) {
        Customer me = me(req);
        if (me.agent) {
            throw new StandInServer.Fail("already an agent");
        }
        me.agentApplyReason = req.require("reason");
        me.agent = true;
        return null;
    }

    private Object customerService(StandInServer.Req req) {
        Customer c = shop.customer("service");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("nickname", c.nickname);
        m.put("avatar", c.avatar);
        m.put("account", c.account);
        m.put("memberId", c.id);
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(m);
        return out;
    }

    // ---- the app's release ----

    /** The newest release when it is newer than the caller's versionNum; else the caller's own. */
    private Object initApp(StandInServer.Req req) {
        int mine = req.integer("versionNum", 0);
        Map<String, Object> m = new LinkedHashMap<>();
        boolean newer = shop.latestVersion > mine && shop.latestAddress != null;
        m.put("version", newer ? shop.latestVersion : mine);
        m.put("isCompulsoryUpdate", 0);
        m.put("updateAddress", newer ? shop.latestAddress : null);
        m.put("title", "");
        m.put("content", "");
        return m;
    }

    // ---- the seller's tools ----

    private Store ownStore(StandInServer.Req req, String id) {
        Store s = storeOf(id);
        if (!s.ownerId.equals(me(req).id)) {
            throw new StandInServer.Fail("not your store");
        }
        return s;
    }

    private Product ownProduct(StandInServer.Req req, String id) {
        Product p = productOf(id);
        ownStore(req, p.merchantId);
        return p;
    }

    private Object saveStore(StandInServer.Req req, boolean update) {
        Store s;
        if (update) {
            s = ownStore(req, req.require("id"));
        } else {
            s = new Store();
            s.id = shop.nextId();
            s.ownerId = me(req).id;
        }
        s.name = req.require("name");
        s.type = req.integer("type", 0);
        if (typeName(s.type).isEmpty()) {
            throw new StandInServer.Fail("no such store type");
        }
        s.image = req.str("image");
        s.status = req.integer("status", 1);
        shop.stores.put(s.id, s);
        return s.id;
    }

    private Object deleteStore(StandInServer.Req req) {
        Store s = ownStore(req, req.require("merchantId"));
        s.deleted = true;
        shop.products.values().stream().filter(p -> p.merchantId.equals(s.id)).forEach(p -> p.deleted = true);
        return null;
    }

    private Object sellerProducts(StandInServer.Req req) {
        Store s = ownStore(req, req.require("merchantId"));
        return page(req, products(p -> p.merchantId.equals(s.id), req));
    }

    private Object deleteProduct(StandInServer.Req req) {
        ownProduct(req, req.require("productId")).deleted = true;
        return null;
    }

    /** Puts a product on sale, or takes it off when it is on. */
    private Object productOnline(StandInServer.Req req) {
        Product p = ownProduct(req, req.require("productId"));
        p.status = p.status == 1 ? 0 : 1;
        return null;
    }

    private static BigDecimal amount(StandInServer.Req req, String name) {
        String v = req.str(name).trim();
        if (v.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            BigDecimal d = new BigDecimal(v);
            if (d.signum() < 0) {
                throw new StandInServer.Fail("bad " + name);
            }
            return d;
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("bad " + name);
        }
    }

    private static long time(StandInServer.Req req, String name) {
        String v = req.str(name).trim();
        try {
            return v.isEmpty() ? 0 : Long.parseLong(v);
        } catch (NumberFormatException e) {
            throw new StandInServer.Fail("bad " + name);
        }
    }

    private Object saveProduct(StandInServer.Req req, boolean update) {
        Product p;
        if (update) {
            p = ownProduct(req, req.require("id"));
        } else {
            p = new Product();
            p.id = shop.nextId();
            p.merchantId = ownStore(req, req.require("merchantId")).id;
            p.status = 0;
        }
        p.name = req.require("name");
        p.bannerImage = req.str("bannerImage");
        p.detailImages = req.str("detailImages");
        if (!req.str("currency").isEmpty()) {
            p.currency = req.str("currency");
        }
        p.purchasePrice = amount(req, "purchasePrice");
        p.profit = amount(req, "profit");
        // The selling price is the purchase price plus the profit.
        p.finalPrice = p.purchasePrice.add(p.profit);
        p.falsePrice = amount(req, "falsePrice");
        p.postage = amount(req, "postage");
        p.timeLimitStart = time(req, "timeLimitStart");
        p.timeLimitEnd = time(req, "timeLimitEnd");
        if (p.timeLimitEnd < p.timeLimitStart) {
            throw new StandInServer.Fail("the flash sale ends before it starts");
        }
        p.timeLimitPrice = amount(req, "timeLimitPrice");
        p.timeLimitCount = req.integer("timeLimitNum", 0);
        if (!req.str("totalBuyNum").isEmpty()) {
            p.totalBuyNum = req.integer("totalBuyNum", p.totalBuyNum);
        }
        shop.products.put(p.id, p);
        return p.id;
    }

    private Object saveStyle(StandInServer.Req req, boolean update) {
        Product p = ownProduct(req, req.require("productId"));
        Style s;
        if (update) {
            s = styleOf(p, req.require("id"));
        } else {
            s = new Style();
            s.id = shop.nextId();
        }
        s.size = req.require("size");
        s.color = req.require("collor");
        s.stock = req.integer("stock", -1);
        if (s.stock < 0) {
            throw new StandInServer.Fail("bad stock");
        }
        s.images = req.str("images");
        if (!update) {
            p.styles.add(s);
        }
        return s.id;
    }

    private Object deleteStyle(StandInServer.Req req) {
        String id = req.require("id");
        Customer me = me(req);
        for (Product p : shop.products.values()) {
            Store st = shop.stores.get(p.merchantId);
            if (st != null && st.ownerId.equals(me.id) && p.styles.removeIf(s -> s.id.equals(id))) {
                return null;
            }
        }
        throw new StandInServer.Fail("no such style");
    }
}
