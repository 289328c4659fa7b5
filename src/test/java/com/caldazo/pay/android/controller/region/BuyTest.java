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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Map;

import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** Buying in a store: pick a quantity on the store page, confirm the order, pay it from the balance with the pay password. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class BuyTest {

    // Touches the shared state once, so the server is ready before any test.
    @BeforeClass
    public static void server() {
        state();
    }

    @Test
    public void anOrderPaidFromTheBalanceReachesTheSellerPaid() throws Exception {
        // Across these tests the second argument ends up as the user's USD balance and the third
        // as the pay password typed later. The seller starts with 0 and no password.
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "100", "246810");
        // A unique type name means the list opened by type shows only this test's store, which the
        // count of 1 relies on.
        String type = "Tea " + System.nanoTime();
        // The store sits a thousandth of a degree from where the buyer signs in, and the test
        // expects it to be listed.
        Map<String, Object> shopOfSeller = store(seller, "Tea corner", type, 22.501, 114.0);
        product(shopOfSeller, "Green tea", "12.50", 10);
        address(buyer);
        signIn(buyer, 22.5, 114.0);

        // As the home's merchant strip opens the shop for a type.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopMainActivity.class).putExtra("merchantType", type);
        ShopMainActivity shop = Robolectric.buildActivity(ShopMainActivity.class, open).setup().get();
        ListView stores = shop.findViewById(R.id.store_lv);
        // The adapter is set only once the list has loaded, so its absence is checked before its
        // count.
        waitFor("the tea store", () -> stores.getAdapter() != null && stores.getAdapter().getCount() == 1);
        // The row is built through getView and clicked as a user would click it.
        stores.performItemClick(stores.getAdapter().getView(0, null, stores), 0, 0);

        // Follows the intent the shop screen started and builds that activity.
        MerchantDetailActivity detail = next(shop, MerchantDetailActivity.class);
        RecyclerView products = detail.findViewById(R.id.product_recycler_view);
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // Two taps give a quantity of 2, so the order comes to 2 × 12.50 = 25.00.
        RegionScreens.row(products, 0).findViewById(R.id.increase_iv).performClick();
        RegionScreens.row(products, 0).findViewById(R.id.increase_iv).performClick();
        Screens.shot(detail, "region-store-detail");
        detail.findViewById(R.id.buy_btn).performClick();

        PurchaseActivity confirm = next(detail, PurchaseActivity.class);
        Screens.settle(500);
        confirm.findViewById(R.id.submit_order_btn).performClick();

        PurchasePayActivity pay = next(confirm, PurchasePayActivity.class);
        Screens.settle(500);
        // Paying from the balance asks for the pay password in a dialog. The wait below holds
        // until that dialog has its password field.
        pay.findViewById(R.id.pay_btn).performClick();
        waitFor("the pay password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("246810");
        // The pay screen finishes once the payment has gone through.
        waitFor("the payment", () -> pay.isFinishing());

        // The order is looked up by the buyer's id, because the orders map also holds orders made
        // by other tests.
        Map<String, Object> order = state().region.orders.values().stream()
                .filter(o -> buyer.id.equals(o.get("customerId"))).findFirst().get();
        // Status 1 is what the paid order holds; the unpaid order in the next test keeps 0.
        assertEquals(1, ((Number) order.get("orderStatus")).intValue());
        assertEquals("25.00", order.get("orderAmt"));
        // The buyer goes from 100 to 75 and the seller from 0 to 25: the whole 25.00 moves, with
        // nothing kept back.
        assertEquals(0, new BigDecimal("75").compareTo(buyer.balance("USD")));
        assertEquals(0, new BigDecimal("25").compareTo(seller.balance("USD")));
        assertTrue(order.get("merchantName").equals("Tea corner"));
    }

    @Test
    public void aWrongPayPasswordIsRefusedAndTheOrderStaysUnpaid() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "100", "246810");
        Map<String, Object> shopOfSeller = store(seller, "Tea corner", "Tea", 22.501, 114.0);
        // The order is made directly in the state as unpaid (status 0), skipping the store
        // screens.
        Map<String, Object> unpaid = RegionScreens.order(buyer, seller, shopOfSeller, "12.50", 0);
        signIn(buyer, 22.5, 114.0);

        // As PurchaseActivity opens it with the saved order.
        OrderEntity order = new Gson().fromJson(new Gson().toJson(unpaid), OrderEntity.class);
        // The order reaches the screen as an OrderEntity extra, produced by a Gson round trip of
        // the server's map, along with the hasVerified flag the confirm screen passes.
        PurchasePayActivity pay = Robolectric.buildActivity(PurchasePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchasePayActivity.class)
                        .putExtra("hasVerified", true).putExtra("order", order)).setup().get();
        pay.findViewById(R.id.pay_btn).performClick();
        waitFor("the pay password dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_et)).setText("000000");
        // Waits until the latest toast carries the refusal text.
        waitFor("the refusal", () -> "wrong pay password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The screen stays open for another try. The server's order keeps status 0 and neither
        // balance moves.
        assertFalse(pay.isFinishing());
        assertEquals(0, ((Number) unpaid.get("orderStatus")).intValue());
        assertEquals(0, new BigDecimal("100").compareTo(buyer.balance("USD")));
        assertEquals(0, seller.balance("USD").signum());
    }

    @Test
    public void thePayScreenShowsTheOrdersAmountToTheCent() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "100", "246810");
        Map<String, Object> shopOfSeller = store(seller, "Tea corner", "Tea", 22.501, 114.0);
        // A seven-digit amount with cents checks that the full value is shown unrounded.
        Map<String, Object> unpaid = RegionScreens.order(buyer, seller, shopOfSeller, "1234567.89", 0);
        signIn(buyer, 22.5, 114.0);

        OrderEntity order = new Gson().fromJson(new Gson().toJson(unpaid), OrderEntity.class);
        PurchasePayActivity pay = Robolectric.buildActivity(PurchasePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchasePayActivity.class)
                        .putExtra("hasVerified", true).putExtra("order", order)).setup().get();
        Screens.settle(300);

        // The last of the six order rows holds the amount to pay.
        ViewGroup rows = (ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0);
        // The second child of the content holds the order rows; the sixth of them (index 5) is the
        // amount row, and its value view is at index 1.
        ViewGroup last = (ViewGroup) ((ViewGroup) rows.getChildAt(1)).getChildAt(5);
        // Shown as the amount, a space, then the currency.
        assertEquals("1234567.89 USD", ((TextView) last.getChildAt(1)).getText().toString());
    }

    @Test
    public void noOrderIsPlacedWithoutAnAddress() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "100", "246810");
        Map<String, Object> shopOfSeller = store(seller, "Tea corner", "Tea", 22.501, 114.0);
        product(shopOfSeller, "Green tea", "12.50", 10);
        // No address is made for this buyer, which is the case under test.
        signIn(buyer, 22.5, 114.0);
        // Counted first, so the last check sees that no new order was added even though other
        // tests' orders are present.
        int orders = state().region.orders.size();

        // Opened by merchant id, as choosing the store from the list would open it.
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                        .putExtra("merchantId", String.valueOf(shopOfSeller.get("id")))).setup().get();
        RecyclerView products = detail.findViewById(R.id.product_recycler_view);
        waitFor("the products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 1);
        // A single unit is enough, since the order must fail before it is placed.
        RegionScreens.row(products, 0).findViewById(R.id.increase_iv).performClick();
        detail.findViewById(R.id.buy_btn).performClick();
        PurchaseActivity confirm = next(detail, PurchaseActivity.class);
        Screens.settle(500);
        confirm.findViewById(R.id.submit_order_btn).performClick();
        Screens.settle(500);

        // The "no address" text of the i18n pack.
        assertEquals(I18nPreference.getText("3153", "~"), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Confirmation starts no pay screen.
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
        assertEquals(orders, state().region.orders.size());
    }
}
