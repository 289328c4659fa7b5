/*
 * Seeds three priced stores around a sign-in point and opens the shop's main list. The list is
 * narrowed first by amount and then by distance, and the exact set of store names is checked after
 * each step. The test then searches by words and opens a found store's page. The list is read as
 * ProduceInfo items by merchant name, so checks compare sets and ignore order.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.row;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.pricedStore;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.talrirel.ui.shop.ShopMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.State;
import testsupport.RealTabHost;

/** Nearby stores with the amount and distance filters, and the store search by words. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class StoreSearchTest {

    @BeforeClass
    public static void server() {
        state();
    }

    // Collects the merchant names of every item in the list's adapter; since the result is a set,
    // two stores of the same name count once.
    private static Set<String> names(ListView list) {
        Set<String> out = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((ProduceInfo) list.getAdapter().getItem(i)).merchantName);
        }
        return out;
    }

    @Test
    public void filtersNarrowTheNearbyStoresAndSearchFindsThemByName() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User me = user("me", "0", "");
        // The third argument is the amount the amount filter compares: 20 and 30 fall within 10 to
        // 50, while 500 does not.
        pricedStore(seller, "Quokka noodles", "20", 40.0009, 10.0);
        pricedStore(seller, "Quokka noodle palace", "30", 40.02, 10.0);
        pricedStore(seller, "Quokka caviar", "500", 40.0005, 10.0);
        // One degree of latitude is about 111 km, so from 40.0, 10.0 the stores lie about 0.1 km
        // (40.0009), 2.2 km (40.02) and 0.06 km (40.0005) away.
        signIn(me, 40.0, 10.0);

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class)).setup().get();
        ListView stores = shop.findViewById(R.id.store_lv);
        // Waiting for the caviar store means the unfiltered list already holds this test's stores,
        // and caviar is the store the amount filter must then drop.
        waitFor("the nearby stores", () -> stores.getAdapter() != null && names(stores).contains("Quokka caviar"));

        // Amount range 10 to 50.
        shop.findViewById(R.id.amount_range_tv).performClick();
        ((EditText) shop.findViewById(R.id.min_amount_et)).setText("10");
        ((EditText) shop.findViewById(R.id.max_amount_et)).setText("50");
        shop.findViewById(R.id.confirm_bt).performClick();
        waitFor("the stores in the amount range", () -> names(stores).equals(set("Quokka noodles", "Quokka noodle palace")));

        // Within 1 km (the top bar's distance menu).
        List<View> menus = menus(shop.findViewById(R.id.top_bar));
        // menus walks the bar in view order, so the second clickable text from the end is the
        // distance menu.
        menus.get(menus.size() - 2).performClick();
        PopupWindow distances = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Each row after "All" shows its radius.
        String[] radii = {"0.5KM", "1.0KM", "5.0KM", "10KM", "50KM", "100KM"};
        for (int i = 1; i < 7; i++) {
            // Row i's id is the base id plus i, so ids base+1 to base+6 must show the six radii in
            // order.
            assertEquals(radii[i - 1], ((TextView) distances.getContentView().findViewById(2131298363 + i)).getText().toString());
        }
        // Base+2 is the 1.0KM row. Of the two stores left by the amount filter, palace at about
        // 2.2 km drops out and noodles at about 0.1 km stays, so both filters apply together.
        distances.getContentView().findViewById(2131298363 + 2).performClick();
        waitFor("the stores within 1 km", () -> names(stores).equals(set("Quokka noodles")));

        // The search screen, as the top bar's search menu opens it.
        SearchStoreActivity.openSearchStoreActivity(shop);
        // next yields the SearchStoreActivity that the call above started from shop.
        SearchStoreActivity search = next(shop, SearchStoreActivity.class);
        // Words of this test's own stores (other tests keep noodle shops on the server too).
        ((EditText) search.findViewById(R.id.edit_message)).setText("quokka noodle");
        // The lower-case words find both stores whose names hold "Quokka noodle", so matching
        // ignores case; the caviar store lacks "noodle".
        search.findViewById(R.id.quest_img).performClick();
        RecyclerView found = search.findViewById(R.id.recycler_view);
        waitFor("the stores found", () -> found.getAdapter().getItemCount() == 2);
        row(found, 0).performClick();
        MerchantDetailActivity detail = next(search, MerchantDetailActivity.class);
        // The found row hands its whole ProduceInfo to the store page as the ProduceInfo extra,
        // and row 0 is the noodles store.
        assertEquals("Quokka noodles", ((ProduceInfo) detail.getIntent().getSerializableExtra("ProduceInfo")).merchantName);
    }

    /** The top bar's clickable texts, in order: its action menus come last. */
    private static List<View> menus(View v) {
        List<View> out = new ArrayList<>();
        if (v instanceof TextView && v.hasOnClickListeners()) {
            out.add(v);
        }
        // The parent is added before its children and the children follow in index order, giving a
        // depth-first pre-order list.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(menus(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    // Builds the expected names for comparison with names(); order and duplicates do not matter.
    private static Set<String> set(String... names) {
        return new HashSet<>(java.util.Arrays.asList(names));
    }
}
