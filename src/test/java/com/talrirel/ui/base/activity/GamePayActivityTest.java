/*
 * Robolectric tests of GamePayActivity as another app would start it. openOrder() builds the whole
 * path: a signed-in player with 50 USD and a pay password, and a 12.50 USD order stored in the
 * shared server State. It starts the screen with the order number in "param", waits until the
 * amount is shown, taps commit and waits for the password dialog. Each test then types a password
 * into that dialog. It checks the balance and whether the order gained a "paidBy" entry. waitFor
 * polls the main looper, because the screen reaches each step asynchronously.
 */
package com.talrirel.ui.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.State;
import testsupport.AccountSupport;
import testsupport.Screens;

/** Game payment: a game starts the screen with its order as the "param" extra; paid from the balance. */
@RunWith(RobolectricTestRunner.class)
public class GamePayActivityTest {

    /**
     * Set once for the class and shared by both tests; each test adds its own order under a fresh
     * number.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    private State.User player;
    private String orderNo;

    private Activity openOrder() throws Exception {
        player = AccountSupport.newUser("gamer", "secret1");
        player.payPassword = "123456";
        player.balances.put("USD", new BigDecimal("50"));
        AccountSupport.signIn(player);
        // commit() writes synchronously, so the "payPassword" flag is stored before the screen is
        // built; mode 0 is a private preferences file.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("payPassword", "set").commit();
        // nanoTime gives each call its own order number, so the two tests never share an entry in
        // state.gameOrders.
        orderNo = "game-" + System.nanoTime();
        Map<String, String> order = new HashMap<>();
        order.put("amount", "12.50");
        order.put("currency", "USD");
        state.gameOrders.put(orderNo, order);
        // As the host starts it for another app (a game): its exported manifest entry, the order in "param".
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), GamePayActivity.class), 0).exported);
        // The component is set by name with only the "param" extra, the same shape of intent an
        // outside caller can send.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), GamePayActivity.class.getName())
                .putExtra("param", orderNo);
        Activity pay = Robolectric.buildActivity(GamePayActivity.class, intent).setup().visible().get();
        // The amount label is filled in after loading; "12.50USD" is the amount followed directly
        // by the currency.
        waitFor(() -> "12.50USD".equals(((TextView) pay.findViewById(R.id.recharge_amount_tv)).getText().toString()));
        pay.findViewById(R.id.commit_btn).performClick();
        // The dialog counts only when it is showing and already holds the password field the tests
        // type into.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        return pay;
    }

    @Test
    public void theOrderIsPaidFromTheBalanceWithThePayPassword() throws Exception {
        Activity pay = openOrder();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("123456");
        // No confirm button is pressed, so typing the six digits alone must carry the payment
        // through to the screen finishing.
        waitFor(pay::isFinishing);
        // compareTo is used because BigDecimal.equals also compares scale; 50 − 12.50 gives 37.50.
        assertEquals(0, new BigDecimal("37.50").compareTo(player.balance("USD")));
        // A paid order records the payer's id under "paidBy".
        assertEquals(player.id, state.gameOrders.get(orderNo).get("paidBy"));
    }

    @Test
    public void aWrongPayPasswordPaysNothing() throws Exception {
        Activity pay = openOrder();
        Dialog d = ShadowDialog.getLatestDialog();
        // Clearing old toasts makes the latest toast one raised by this attempt.
        ShadowToast.reset();
        ((EditText) d.findViewById(R.id.password_et)).setText("000000");
        // The refusal is shown (the server's message, then the screen's "payment failed").
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A short extra wait gives any late finish a chance to happen before the screen is
        // asserted still open.
        Screens.settle(300);
        assertFalse(pay.isFinishing());
        // The balance must still be exactly 50 and the order must have no payer.
        assertEquals(0, new BigDecimal("50").compareTo(player.balance("USD")));
        assertFalse(state.gameOrders.get(orderNo).containsKey("paidBy"));
    }

    /**
     * Polls every 100 until the condition holds or 8000 ms pass; the condition is checked once
     * more after the loop, so a result reached right at the deadline still passes.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Screens.settle(100);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }
}
