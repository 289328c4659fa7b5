package com.caldazo.pay.android.controller.region;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.base.UserCenter;
import com.amap.api.location.AMapLocation;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.security.Security;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import server.StandInServer;
import server.State;

/** What the store tests share: the server stand-in, a signed-in user, a position, stores made on the server. */
final class RegionScreens {

    private RegionScreens() {
    }

    static State state() {
        // The platform's "BC" provider, which the payload cipher names.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        return StandInServer.start().state;
    }

    /** A new user with a balance in USD and a pay password. */
    static State.User user(String name, String usd, String payPassword) {
        State.User u = state().addUser(name + System.nanoTime(), "secret");
        u.balances.put("USD", new BigDecimal(usd));
        u.payPassword = payPassword;
        return u;
    }

    /** Signs the app in as the user (the preferences the login screen writes) and puts the device at the position. */
    static void signIn(State.User u, double lat, double lng) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("customerId", u.id)
                .putString("token", state().signIn(u))
                .putString("account", u.account)
                .putString("nickname", u.nickname)
                .putString("payPassword", u.payPassword)
                .commit();
        // The session in memory is read back from those preferences, as after a restart.
        UserCenter.shareInstance().setUserInfo(null);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(lat);
        here.setLongitude(lng);
        GPApplication.shareInstance().aMapLocation = here;
    }

    /** A store of the user's on the server, as addMerchant keeps it. */
    static Map<String, Object> store(State.User owner, String name, String type, double lat, double lng) {
        State st = state();
        Map<String, Object> store = new ConcurrentHashMap<>();
        String id = st.nextId();
        store.put("id", id);
        store.put("merchantId", id);
        store.put("customerId", owner.id);
        store.put("account", owner.account);
        store.put("merchantName", name);
        store.put("merchantType", type);
        store.put("merchantTypeName", type);
        store.put("mchCurrencyCode", "USD");
        store.put("merchantCurrency", "USD");
        store.put("symbol", "$");
        store.put("address", "1 Quay Road");
        store.put("latitude", String.valueOf(lat));
        store.put("longitude", String.valueOf(lng));
        store.put("remark", "Open daily");
        store.put("merchantImage", "/files/cover.png");
        store.put("totalScore", "4");
        st.region.stores.put(id, store);
        return store;
    }

    /** A store of the user's with an average price. */
    static Map<String, Object> pricedStore(State.User owner, String name, String price, double lat, double lng) {
        Map<String, Object> store = store(owner, name, "Food", lat, lng);
        store.put("merchantPrice", price);
        return store;
    }

    /** A product of the store on the shelves. */
    static Map<String, Object> product(Map<String, Object> store, String name, String price, int stock) {
        State st = state();
        Map<String, Object> p = new ConcurrentHashMap<>();
        String id = st.nextId();
        p.put("id", id);
        p.put("merchantId", store.get("id"));
        p.put("productName", name);
        p.put("productPrice", price);
        p.put("productCurrency", "USD");
        p.put("productCurrencyCode", "USD");
        p.put("symbol", "$");
        p.put("unit", "cup");
        p.put("stock", String.valueOf(stock));
        p.put("postage", "0");
        p.put("onOrOffShelves", "0");
        p.put("productDesc", "Fresh");
        p.put("productImg", "/files/product.png");
        st.region.products.put(id, p);
        return p;
    }

    /** A comment of the writer's on the store, as merchantComment/saveMerchantComment keeps it. */
    static Map<String, Object> comment(State.User writer, Map<String, Object> store, String text) {
        State st = state();
        Map<String, Object> c = new ConcurrentHashMap<>();
        c.put("id", st.nextId());
        c.put("merchantId", store.get("id"));
        c.put("memberId", writer.id);
        c.put("nickname", writer.nickname);
        c.put("avatar", "");
        c.put("comment", text);
        c.put("images", "");
        c.put("taste", 5);
        c.put("environment", 4);
        c.put("service", 5);
        c.put("createDate", System.currentTimeMillis());
        st.region.comments.put(String.valueOf(c.get("id")), c);
        return c;
    }

    /** An order of the buyer's in the store, in the given state, as transaction/saveOrder keeps it. */
    static Map<String, Object> order(State.User buyer, State.User seller, Map<String, Object> store, String amount, int status) {
        State st = state();
        Map<String, Object> o = new ConcurrentHashMap<>();
        String id = st.nextId();
        o.put("id", id);
        o.put("orderNo", "PO" + id);
        o.put("merchantOrderNo", "PO" + id);
        o.put("customerId", buyer.id);
        o.put("customerName", buyer.nickname);
        o.put("toTustomerId", seller.id);
        o.put("toCustomerName", seller.nickname);
        o.put("merchantId", store.get("id"));
        o.put("merchantName", store.get("merchantName"));
        o.put("currency", "USD");
        o.put("orderAmt", amount);
        o.put("totalPostage", "0");
        o.put("productQty", "1");
        o.put("orderDate", System.currentTimeMillis());
        o.put("orderStatus", status);
        o.put("securedDays", 7);
        o.put("productOrderList", new java.util.ArrayList<>());
        st.region.orders.put(id, o);
        return o;
    }

    /** The user's default receiving address, in the address book the server keeps (merchantAddress/*). */
    static State.Address address(State.User u) {
        State.Address a = new State.Address();
        a.id = state().nextId();
        a.address = "2 Hill Street";
        a.receivedPeople = u.nickname;
        a.phone = "5550100";
        a.zipCode = "999077";
        a.defaultAddress = 1;
        state().shop.customer(u.id).addresses.add(a);
        return a;
    }

    /** Runs the main looper until the condition holds (the answers come back on other threads). */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The row of a list at the position, laid out as on a 1080 x 1920 screen. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Builds and shows the activity that the given one started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent[] found = new Intent[1];
        waitFor("a screen started from " + from, () -> (found[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!type.getName().equals(found[0].getComponent().getClassName())) {
            throw new AssertionError("started " + found[0].getComponent().getClassName() + ", not " + type.getName());
        }
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }
}
