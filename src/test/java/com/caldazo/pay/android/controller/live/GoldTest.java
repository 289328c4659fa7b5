/*
 * Buys gold in a live room with the pay password, then checks the server's balances and purchase
 * records. Each test opens a room for an anchor and signs in a viewer with set balances and a pay
 * password. It then opens the room and reaches the recharge dialog through openRecharge. The
 * language set before the dialog opens decides which currency the packages are priced in, and the
 * expected amounts follow that currency.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.GiftListDialog;
import com.caldazo.pay.android.preference.CommonPreference;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** Gold: bought from the room's gift panel with the balance, and the record of it. */
@RunWith(RobolectricTestRunner.class)
public class GoldTest {

    /**
     * Taps menu item 3 to open the gift list, then its recharge link. MyGoldDialog is a support
     * Fragment, so it is looked for among the activity's fragments rather than through
     * ShadowDialog. If none is found after the settle, an AssertionError is thrown.
     */
    private static MyGoldDialog openRecharge(LiveWatchActivity room) throws Exception {
        LiveTestSupport.menu(room, 3);
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftListDialog);
        gifts.findViewById(R.id.recharge_tv).performClick();
        Screens.settle(300);
        for (Fragment f : room.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyGoldDialog) return (MyGoldDialog) f;
        }
        throw new AssertionError("no recharge dialog");
    }

    @Test
    public void goldIsBoughtFromTheBalanceInTheRoom() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Cards", "live_chat");
        State.User viewer = LiveTestSupport.signIn("buyer");
        CommonPreference.setLanguage(1, "zh-cn"); // a user who picked Chinese: the packages are priced in yuan
        viewer.balances.put("CNY", new BigDecimal("50"));
        viewer.balances.put(LiveState.GOLD, new BigDecimal("15"));
        LiveTestSupport.payPassword(viewer, "123456");

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        // The room counts as open once the server lists the viewer and the anchor's nickname is on
        // screen.
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));
        MyGoldDialog recharge = openRecharge(activity);
        View gold = recharge.getView();
        // The dialog must first show the 15 gold set on the server, which proves it loaded the
        // balance.
        LiveTestSupport.waitFor("the gold held", () -> "15".equals(((TextView) gold.findViewById(R.id.money_balance_tv)).getText().toString()));
        final RecyclerView packages = gold.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the packages", () -> packages.getChildCount() == 6);
        // The second package: 21 yuan for 210 gold.
        packages.getChildAt(1).performClick();
        gold.findViewById(R.id.recharge_bt).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof PayPasswordDialog);
        ((EditText) password.findViewById(R.id.password_et)).setText("123456");
        // 15 gold held plus 210 bought gives 225.
        LiveTestSupport.waitFor("the gold", () -> viewer.balance(LiveState.GOLD).intValue() == 225);
        // 50 yuan minus the 21-yuan package leaves 29; stripTrailingZeros lets a value such as
        // 29.00 equal 29.
        assertEquals(new BigDecimal("29"), viewer.balance("CNY").stripTrailingZeros());
        LiveTestSupport.waitFor("the dialog to close", () -> !recharge.isAdded());
        // Exactly one purchase record exists for this viewer.
        assertEquals(1, st.live.purchases.stream().filter(p -> viewer.id.equals(p.get("customerId"))).count());
    }

    @Test
    public void aWrongPayPasswordBuysNoGoldAndTheFirstPackageBuysInEitherCurrency() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Cards", "live_chat");
        State.User viewer = LiveTestSupport.signIn("careless buyer");
        CommonPreference.setLanguage(1, "zh-cn"); // a user who picked Chinese: the packages are priced in yuan
        viewer.balances.put("CNY", new BigDecimal("50"));
        viewer.balances.put("USD", new BigDecimal("5"));
        LiveTestSupport.payPassword(viewer, "123456");

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));
        MyGoldDialog recharge = openRecharge(activity);
        final RecyclerView packages = recharge.getView().findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the packages", () -> packages.getChildCount() == 6);
        // No package is clicked, so the first one, preselected, is the one bought.
        recharge.getView().findViewById(R.id.recharge_bt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_et)).setText("654321");
        // A wrong password must change nothing, so the test waits a fixed 1.5 s instead of for a
        // condition.
        Screens.settle(1500);
        assertEquals(0, viewer.balance(LiveState.GOLD).intValue());
        assertEquals(new BigDecimal("50"), viewer.balance("CNY"));
        // After the refused payment the dialog stays open.
        assertTrue(recharge.isAdded());
        // The right password: the first package, 70 gold for 7 yuan.
        recharge.getView().findViewById(R.id.recharge_bt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_et)).setText("123456");
        LiveTestSupport.waitFor("the gold", () -> viewer.balance(LiveState.GOLD).intValue() == 70);
        // 50 − 7 leaves 43 yuan.
        assertEquals(new BigDecimal("43"), viewer.balance("CNY").stripTrailingZeros());

        // In English (as the app starts) the preselected first package reads 10 gold for $1, and buys that.
        CommonPreference.setLanguage(2, "en");
        MyGoldDialog usd = openRecharge(activity);
        final RecyclerView usdPackages = usd.getView().findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the packages", () -> usdPackages.getChildCount() == 6);
        TextView tileGold = usdPackages.getChildAt(0).findViewById(R.id.gold_number_tv);
        TextView tilePrice = usdPackages.getChildAt(0).findViewById(R.id.money_tv);
        assertEquals("10", tileGold.getText().toString());
        assertEquals("$ 1", tilePrice.getText().toString());
        // The price sits below the gold count: the gold label has a height, and the price's top is
        // at or below the label's bottom.
        assertTrue(tileGold.getHeight() > 0 && tilePrice.getTop() >= tileGold.getBottom());
        usd.getView().findViewById(R.id.recharge_bt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_et)).setText("123456");
        // The 70 gold already held plus 10 gives 80.
        LiveTestSupport.waitFor("the gold", () -> viewer.balance(LiveState.GOLD).intValue() == 80);
        // 5 dollars − 1 leaves 4.
        assertEquals(new BigDecimal("4"), viewer.balance("USD").stripTrailingZeros());
        LiveTestSupport.waitFor("the dialog to close", () -> !usd.isAdded());
        // Two purchases in total: the refused attempt left no record.
        assertEquals(2, st.live.purchases.stream().filter(p -> viewer.id.equals(p.get("customerId"))).count());
    }
}
