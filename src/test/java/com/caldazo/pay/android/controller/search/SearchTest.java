/*
 * Sets the app's location near a seeded store and signs a user in through the login preferences.
 * The test searches for a store name unique to the run and opens the store's page from the result
 * row. It then taps the page's collect control and waits until the server drops the store from the
 * user's collections. here and restore wrap each test, so the app-wide location is put back
 * afterwards.
 */
package com.caldazo.pay.android.controller.search;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.GPApplication;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Moments;

/** The search screen (no hosted screen opens it: started from its manifest entry): stores by name, a found store's page. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static State state;
    private AMapLocation before;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void here() {
        // The previous location is kept so restore can put it back after the test.
        before = GPApplication.shareInstance().aMapLocation;
        AMapLocation here = new AMapLocation("gps");
        // 22.30, 114.17 lies about 1.1 km south of the store at 22.31, 114.17.
        here.setLatitude(22.30);
        here.setLongitude(114.17);
        GPApplication.shareInstance().aMapLocation = here;
    }

    @After
    public void restore() {
        GPApplication.shareInstance().aMapLocation = before;
    }

    @Test
    public void aStoreFoundByNameOpensItsPage() throws Exception {
        State.User me = state.addUser("seeker-" + System.nanoTime(), "pw");
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", state.signIn(me)).commit();
        // Clears any user that another test left in UserCenter.
        UserCenter.shareInstance().setUserInfo(null);
        // nanoTime makes the name unique, so the search finds this store alone and the count below
        // is 1.
        String word = "Noodlebar" + System.nanoTime();
        Map<String, Object> store = new ConcurrentHashMap<>();
        String id = state.nextId();
        store.put("id", id);
        store.put("customerId", me.id);
        store.put("merchantName", word + " Harbour");
        store.put("latitude", "22.31");
        store.put("longitude", "114.17");
        state.region.stores.put(id, store);
        // The store starts in the user's collections, so a tap on the page's heart removes it, as
        // checked at the end.
        state.accountData(me).storeCollections.add(id);

        Activity a = Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().visible().get();
        ((EditText) a.findViewById(R.id.edit_message)).setText(word);
        a.findViewById(R.id.quest_img).performClick();

        View root = a.findViewById(R.id.recycler_view);
        // Moments.row finds the row that shows the store's name.
        View row = Moments.row(root, word + " Harbour");
        assertEquals(1, ((RecyclerView) root).getAdapter().getItemCount());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MerchantDetailActivity.class.getName(), next.getComponent().getClassName());

        // The store is one Me collected: its page's heart lets it go.
        Activity page = Robolectric.buildActivity(MerchantDetailActivity.class, next).setup().visible().get();
        page.findViewById(R.id.collect_right_iv).performClick();
        // The removal reaches the server after the click rather than during it, so the check waits
        // for it.
        waitFor(() -> !state.accountData(me).storeCollections.contains(id));
    }
}
