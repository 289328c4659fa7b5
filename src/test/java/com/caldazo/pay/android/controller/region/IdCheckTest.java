package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.address;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.purchase.PurchasePayActivity;
import com.caldazo.pay.android.controller.region.purchase.VerifyDialog;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.State;

/** The ID check before an Alipay payment in another currency than CNY: the receiver's ID is kept on the order's address. */
@RunWith(RobolectricTestRunner.class)
public class IdCheckTest {

    @BeforeClass
    public static void server() {
        state();
    }

    @Test
    public void theIdIsSavedOnTheOrdersAddress() throws Exception {
        State.User seller = user("idseller", "0", "");
        State.User buyer = user("idbuyer", "100", "246810");
        State.Address home = address(buyer);
        Map<String, Object> unpaid = RegionScreens.order(buyer, seller, store(seller, "Tea corner", "Tea", 22.501, 114.0), "12.50", 0);
        unpaid.put("receivedAddressId", home.id);
        signIn(buyer, 22.5, 114.0);

        // As PurchaseActivity opens it for an address without an ID.
        OrderEntity order = new Gson().fromJson(new Gson().toJson(unpaid), OrderEntity.class);
        PurchasePayActivity pay = Robolectric.buildActivity(PurchasePayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PurchasePayActivity.class)
                        .putExtra("hasVerified", false).putExtra("order", order)).setup().get();
        // The channel view lists no Alipay row (only the balance): the channel is chosen on it directly.
        ((PayChannelView) pay.findViewById(R.id.pay_chanel_view)).setSelected(PayChannel.ALIPAY);
        pay.findViewById(R.id.pay_btn).performClick();
        Dialog verify = ShadowDialog.getLatestDialog();
        assertEquals(VerifyDialog.class, verify.getClass());

        // The kinds of ID from the dictionary, then the name and the number.
        verify.findViewById(R.id.select_card_tv).performClick();
        waitFor("the kinds of ID", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems() != null);
        assertEquals("Passport", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[1]));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((EditText) verify.findViewById(R.id.name_tv)).setText("Ann Lee");
        ((EditText) verify.findViewById(R.id.card_number_tv)).setText("P1234567");
        verify.findViewById(R.id.submit_btn).performClick();
        waitFor("the ID saved", () -> !verify.isShowing());

        // The ID and the name are kept; the rest of the address stays as it was.
        assertEquals("2", home.identityType);
        assertEquals("P1234567", home.identityNo);
        assertEquals("Ann Lee", home.receivedPeople);
        assertEquals("2 Hill Street", home.address);
        assertEquals("5550100", home.phone);
        assertEquals(1, home.defaultAddress);

        // Checked once: the next tap goes on to the payment, with no second ID check; the channel finds
        // the ID kept (linkage/selectLinkageIdentityByCustomerId) and shows the quote in CNY.
        pay.findViewById(R.id.pay_btn).performClick();
        waitFor("the quote", () -> ShadowDialog.getLatestDialog() instanceof com.caldazo.pay.android.common.dialog.ConfirmCancelDialog
                && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof VerifyDialog).count());
    }
}
