/*
 * Opens the shop screen's second tab, which lists the signed-in owner's stores, and opens its
 * single store on the publish screen. There a product is taken off the shelves through a confirm
 * popup, the store is renamed and then published again. The checks read the store and product maps
 * in the server state, which the screens change through their requests, so each wait polls those
 * maps rather than the views.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.product;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v13.app.FragmentTabHost;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.talrirel.ui.shop.ShopMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.Map;

import server.StandInServer;
import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** My stores: a store of mine opened from the my-stores tab, edited and published again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MyStoresTest {

    @BeforeClass
    public static void server() {
        // Starts the shared state once for the class.
        state();
    }

    @Test
    public void aStoreOfMineIsEditedAndPublished() throws Exception {
        State.User me = user("owner", "0", "");
        // The extra fields give the edit screen a full store to load and save back. The type "1"
        // is checked to be unchanged at the end.
        Map<String, Object> mine = store(me, "Old name books", "Books", 22.5, 114.0);
        mine.put("type", "1");
        mine.put("merchantPrice", "15");
        mine.put("phone", "5550101");
        mine.put("mobile", "5550102");
        // The product's map is kept so its shelf flag can be watched in the server state.
        Map<String, Object> atlas = product(mine, "Atlas", "25.00", 3);
        signIn(me, 22.5, 114.0);

        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class)).setup().get();
        ((FragmentTabHost) shop.findViewById(R.id.tab_host)).setCurrentTab(1);
        // The list view only exists once the tab's content is in place, hence the null check
        // before reading the count.
        waitFor("my stores", () -> shop.findViewById(R.id.list_view) != null
                && ((ListView) shop.findViewById(R.id.list_view)).getAdapter().getCount() == 1);
        ListView stores = shop.findViewById(R.id.list_view);
        stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);

        PublishProduceActivity edit = next(shop, PublishProduceActivity.class);
        waitFor("the store's data", () -> "Old name books".equals(((EditText) edit.findViewById(R.id.et_store)).getText().toString()));
        // Measures and lays out the window by hand at 1080 by 1920, so the product list has a size
        // before its rows are used.
        View root = edit.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The product taken off the shelves.
        ListView products = edit.findViewById(R.id.product_lv);
        // The row's shelf toggle opens a popup, and its sure button confirms the change.
        products.getAdapter().getView(0, null, products).findViewById(R.id.on_off_shelves_iv).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnSure).performClick();
        // The server records "1" once the product is off the shelves.
        waitFor("the product off the shelves", () -> "1".equals(atlas.get("onOrOffShelves")));

        ((EditText) edit.findViewById(R.id.et_store)).setText("New name books");
        Screens.shot(edit, "region-edit-store");
        edit.findViewById(R.id.publish_tv).performClick();

        // Publishing saves through the server, so the store's map takes the new name while its
        // type stays as it was.
        waitFor("the store saved", () -> "New name books".equals(mine.get("merchantName")));
        assertEquals("1", mine.get("type"));
    }
}
