/*
 * Drives a merchant live end to end on one Robolectric JVM against the in-process server state. A
 * store owner is granted merchantLive and given one seeded store, then starts a live from that
 * store's icon in the shop's second tab, picking a tag and a title. The test checks that the
 * server then has a room of liveType 1 tied to the store with no groupId. The app is then signed
 * in as the buyer and the store's detail page is opened, and a tap on its mini player must start
 * LiveWatchActivity for that room's id. The tab host runs through the RealTabHost shadows named in
 * @Config, and the @After cancels the broadcast heartbeat.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v13.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.core.live.LiveTagActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.view.LiveWindow;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.talrirel.ui.shop.ShopMainActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** A merchant live: started from the live icon of a store in my stores; the store's page plays it in its mini player. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MerchantLiveTest {

    // Runs after each test: the LiveGoingOnActivity opened through LiveTestSupport.next was
    // recorded by opened, and its heartbeat subscription is cancelled here.
    @org.junit.After
    public void closeLives() throws Exception {
        LiveTestSupport.closeLives();
    }


    @Test
    public void aStoresLivePlaysOnItsPage() throws Exception {
        // The server state comes first. Each signIn creates a fresh account with a nanoTime
        // suffix, so the last one signed in (the owner) is the app's session while the store is
        // set up and the live is started.
        State st = LiveTestSupport.state();
        State.User buyer = LiveTestSupport.signIn("shopper");
        State.User owner = LiveTestSupport.signIn("storeowner");
        // Gives the owner the merchantLive right on the server before any screen asks for it.
        st.live.grants(owner.id).add("merchantLive");
        // The store goes straight into the server's region store map, so the owner's store list
        // should show exactly one row.
        Map<String, Object> store = store(st, owner, "Fruit stall");
        // Location, camera and microphone are granted up front, so the setting and broadcast
        // screens find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        // My stores (the shop's second tab): the store's live icon, confirmed.
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class)).setup().get();
        ((FragmentTabHost) shop.findViewById(R.id.tab_host)).setCurrentTab(1);
        // The list view may not exist until the second tab's fragment is shown, so the wait checks
        // for it before counting the single store.
        LiveTestSupport.waitFor("my stores", () -> shop.findViewById(R.id.list_view) != null
                && ((ListView) shop.findViewById(R.id.list_view)).getAdapter().getCount() == 1);
        ListView stores = shop.findViewById(R.id.list_view);
        // Builds row 0 through the adapter directly, without depending on the list having laid out
        // its children, and clicks that row's live icon.
        stores.getAdapter().getView(0, null, stores).findViewById(R.id.item_live_iv).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the dialog should start LiveSettingActivity from the shop, which next then
        // builds and checks.
        confirm.findViewById(R.id.confirm_tv).performClick();
        LiveSettingActivity setting = LiveTestSupport.next(shop, LiveSettingActivity.class).get();

        setting.findViewById(R.id.tag_tv).performClick();
        LiveTagActivity tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class).get();
        final RecyclerView tags = tagScreen.findViewById(R.id.recycler_view);
        // The tag screen's answers come back on other threads, so the wait holds until two tags
        // are laid out. The first is picked, and the settle lets the choice reach the setting
        // screen.
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(0).performClick();
        Screens.settle(100);
        ((EditText) setting.findViewById(R.id.title_et)).setText("Fresh mangoes");
        // Starting should both open LiveGoingOnActivity (kept by next for the @After) and put a
        // room on air for the owner on the server.
        setting.findViewById(R.id.start_live_btn).performClick();
        LiveTestSupport.next(setting, LiveGoingOnActivity.class);
        LiveState.Room room = st.live.onAir(owner.id);
        assertNotNull("the merchant live is not on air", room);
        // The room must have the merchant kind as the server records it (liveType 1), carry the
        // seeded store's id as merchantId, and have no groupId.
        assertEquals(1, room.liveType);
        assertEquals(store.get("id"), room.merchantId);
        assertNull(room.groupId);

        // A buyer opens the store's page (as the store lists do): its mini player plays the live.
        LiveTestSupport.signInAs(buyer);
        // The session switches to the buyer first. The store page then gets merchantId as a
        // string, the way a store list would pass it.
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                        .putExtra("merchantId", String.valueOf(store.get("id")))).setup().visible().get();
        final LiveWindow window = detail.findViewById(R.id.live_window);
        final View playing = window.findViewById(R.id.pull_view);
        // The pull view's parent is the mini player's container, which turns visible once the page
        // has the store's live to play.
        LiveTestSupport.waitFor("the mini player", () -> ((View) playing.getParent()).getVisibility() == View.VISIBLE);

        // A down at (5, 5) and an up 50 ms later, with the same down time, make a tap on the live
        // window. That tap must start the room screen with the room's id as liveId.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent toRoom = Screens.nextStarted(detail, 2000);
        assertNotNull(toRoom);
        assertEquals(LiveWatchActivity.class.getName(), toRoom.getComponent().getClassName());
        assertEquals(room.id, toRoom.getStringExtra("liveId"));
    }

    /** A store of the user's on the server, as addMerchant keeps it. */
    private static Map<String, Object> store(State st, State.User owner, String name) {
        // Fills one nextId under both the id and merchantId keys, with the owner as customerId and
        // account. The remaining entries are the values the store's screens display.
        Map<String, Object> store = new ConcurrentHashMap<>();
        String id = st.nextId();
        store.put("id", id);
        store.put("merchantId", id);
        store.put("customerId", owner.id);
        store.put("account", owner.account);
        store.put("merchantName", name);
        store.put("merchantType", "Food");
        store.put("merchantTypeName", "Food");
        store.put("mchCurrencyCode", "USD");
        store.put("merchantCurrency", "USD");
        store.put("symbol", "$");
        store.put("address", "2 Market Lane");
        store.put("latitude", "22.5");
        store.put("longitude", "114.0");
        store.put("remark", "Open daily");
        store.put("merchantImage", "/files/cover.png");
        store.put("totalScore", "4");
        store.put("type", "1");
        st.region.stores.put(id, store);
        return store;
    }
}
