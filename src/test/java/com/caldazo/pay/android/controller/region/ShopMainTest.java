/*
 * Opens the shop main screen the way the home screen does: MainActivity loads the merchant types,
 * the test reads the first type's name, seeds stores on the server to match it, then taps that
 * type. The checks go across the three tabs of ShopMainActivity in turn: stores of the exact type
 * nearby, the signed-in user's own stores, and the seller-orders entry of order management. The
 * RealTabHost shadows registered in @Config serve the FragmentTabHost.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.support.v13.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.talrirel.ui.main.MainActivity;
import com.talrirel.ui.shop.ShopMainActivity;
import com.talrirel.ui.shop.order.OrderOrComplaintListActivity;
import com.talrirel.ui.shop.order.type.OrderManageType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** The shop main screen from the merchant strip of the talrirel home: stores of the type picked, my stores, order management. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ShopMainTest {

    // Registers the BC provider and starts the shared server before the home screen sends its
    // first request.
    @BeforeClass
    public static void server() {
        RegionScreens.state();
    }

    @Test
    public void merchantTypeOpensTheShopWithItsStoresMyStoresAndOrders() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User me = user("me", "0", "");
        // The device is placed at 22.5, 114.0, near the stores seeded below.
        signIn(me, 22.5, 114.0);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView types = home.findViewById(R.id.merchant_module_recycler_view);
        waitFor("the merchant types", () -> types.getAdapter().getItemCount() > 0);
        // Zero specs are UNSPECIFIED, so the strip measures at its own size before the 1080 × 300
        // layout creates the first holder.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 300);
        View first = types.findViewHolderForAdapterPosition(0).itemView;
        String type = ((TextView) first.findViewById(R.id.merchant_type_item_name_tv)).getText().toString();
        // Stores are seeded after the home loads but before the tap, so the shop's first request
        // finds them.
        store(seller, "Harbour noodles", type, 22.501, 114.0);
        // Its type only starts with the picked name; the expected count of 1 means matching is on
        // the whole type.
        store(seller, "Harbour hotel", type + " and more", 22.502, 114.0);
        // Owned by the signed-in user with another type, so it shows only under my stores.
        store(me, "My corner", "Other", 22.6, 114.0);
        first.performClick();

        ShopMainActivity shop = next(home, ShopMainActivity.class);
        FragmentTabHost tabs = shop.findViewById(R.id.tab_host);
        assertEquals(3, tabs.getTabWidget().getTabCount());
        ListView stores = shop.findViewById(R.id.store_lv);
        // The adapter is set when the answer arrives, so it is checked for null before its count.
        waitFor("the stores of that type", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        assertEquals("Harbour noodles", ((ProduceInfo) stores.getAdapter().getItem(0)).merchantName);
        Screens.shot(shop, "region-shop-stores");

        // The second tab's list exists only after the tab is shown, so its lookup is inside the
        // wait.
        tabs.setCurrentTab(1);
        waitFor("my stores", () -> shop.findViewById(R.id.list_view) != null
                && ((ListView) shop.findViewById(R.id.list_view)).getAdapter().getCount() == 1);
        ListView mine = shop.findViewById(R.id.list_view);
        assertEquals("My corner", ((ProduceInfo) mine.getAdapter().getItem(0)).merchantName);

        tabs.setCurrentTab(2);
        // Runs pending main-thread work so the third tab's views exist before the lookup.
        Robolectric.flushForegroundThreadScheduler();
        shop.findViewById(com.global.pay.android.R.id.order_manager_seller_order_view).performClick();
        OrderOrComplaintListActivity orders = next(shop, OrderOrComplaintListActivity.class);
        // The seller-order entry must open the list screen with SELLER_ORDERS as its type.
        assertEquals(OrderManageType.SELLER_ORDERS, orders.getIntent().getSerializableExtra("orderManageType"));
    }
}
