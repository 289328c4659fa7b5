package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.address;
import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.product;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.controller.region.purchase.PurchaseActivity;
import com.caldazo.pay.android.controller.region.purchase.PurchasePayActivity;
import com.talrirel.ui.shop.ShopMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** Buying in a store: pick a quantity on the store page, confirm the order, pay it from the balance with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class BuyTest {

    @BeforeClass
    public static void server() {
        state();
    }

    @Test
    public void anOrderPaidFromTheBalanceReachesTheSellerPaid() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "100", "246810");
        Map<String, Object> shopOfSeller = store(seller, "Tea corner", "Tea", 22.501, 114.0);
        product(shopOfSeller, "Green tea", "12.50", 10);
        address(buyer);
        signIn(buyer, 22.5, 114.0);

        // As the home's merchant strip opens the shop for a type.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class).putExtra("merchantType", "Tea");
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class, open).setup().get();
        ListView stores = shop.findViewById(R.id.store_lv);
        waitFor("the tea store", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);

        MerchantDetailActivity detail = next(shop, MerchantDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.product_recycler_view);
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        RegionScreens.row(products, 0).findViewById(R.id.increase_iv).performClick();
        RegionScreens.row(products, 0).findViewById(R.id.increase_iv).performClick();
        Screens.shot(detail, "region-store-detail");
        detail.findViewById(R.id.buy_btn).performClick();

        PurchaseActivity confirm = next(detail, PurchaseActivity.class);
        Screens.settle(500);
        confirm.findViewById(R.id.submit_order_btn).performClick();

        PurchasePayActivity pay = next(confirm, PurchasePayActivity.class);
        Screens.settle(500);
        pay.findViewById(R.id.pay_btn).performClick();
        waitFor("the pay password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("246810");
        waitFor("the payment", () -> pay.isFinishing());

        Map<String, Object> order = state().region.orders.values().stream()
                .filter(o -> buyer.id.equals(o.get("customerId"))).findFirst().get();
        assertEquals(1, ((Number) order.get("orderStatus")).intValue());
        assertEquals("25.00", order.get("orderAmt"));
        assertEquals(0, new BigDecimal("75").compareTo(buyer.balance("USD")));
        assertEquals(0, new BigDecimal("25").compareTo(seller.balance("USD")));
        assertTrue(order.get("merchantName").equals("Tea corner"));
    }
}
