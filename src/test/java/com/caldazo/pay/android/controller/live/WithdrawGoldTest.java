/*
 * Tests WithdrawalsDialog2, which turns an anchor's gold into currency at ten gold per yuan,
 * against the server's balances. Each test seeds a gold balance on a freshly signed-in anchor and
 * waits until the screen shows it. A valid amount moves the gold, credits CNY and logs one cash
 * record. An amount over the balance is cut down to the balance. A balance that shrinks behind the
 * screen is refused, and the button comes back. Oversized input is cut, and a zero amount cannot
 * be sent. The @Before step pins the currency preferences first.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LiveState;
import server.State;

/** Cashing gold out to the balance (ten gold a yuan), opened as the "my live" menu opens it; at most the gold held. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawGoldTest {

    @Before
    public void currency() {
        // The currency that the screens start from (another test may have switched it on the home).
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyId("3");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyCode("CNY");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencySymbolCode("RMB\uffe5 CNY");
    }

    @Test
    public void anAnchorCashesGoldOutAndItIsRecorded() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("earning anchor");
        // 500 gold is worth 50 CNY at ten to one; after cashing 300 the anchor keeps 200 gold and
        // gains 30.
        anchor.balances.put(LiveState.GOLD, new BigDecimal(500));

        WithdrawalsDialog2 screen = Robolectric.buildActivity(WithdrawalsDialog2.class).setup().get();
        final TextView held = screen.findViewById(R.id.money_balance_tv);
        LiveTestSupport.waitFor("the gold held", () -> "500".equals(held.getText().toString()));
        // CNY here comes from the currency set in the @Before step.
        assertEquals("CNY", ((TextView) screen.findViewById(R.id.currency_tv)).getText().toString());
        // The value of all the gold held comes first; typed before it is in, its late answer would overwrite the next.
        final TextView value = screen.findViewById(R.id.exchange_msg_tv);
        LiveTestSupport.waitFor("the value held", () -> value.getText().toString().contains("50"));
        ((EditText) screen.findViewById(R.id.gold_money_et)).setText("300");
        LiveTestSupport.waitFor("the value", () -> value.getText().toString().contains("30"));
        screen.findViewById(R.id.withdrawals_bt).performClick();
        LiveTestSupport.waitFor("the cash", () -> anchor.balance(LiveState.GOLD).intValue() == 200);
        // compareTo is used instead of equals so that a scale difference such as 30 against 30.00
        // still counts as equal.
        assertEquals(0, new BigDecimal("30").compareTo(anchor.balance("CNY")));
        LiveTestSupport.waitFor("the screen to close", screen::isFinishing);
        // Exactly one cash record for this anchor shows the click was sent once.
        assertEquals(1, st.live.cashes.stream().filter(c -> anchor.id.equals(c.get("customerId"))).count());
    }

    @Test
    public void moreThanTheGoldHeldIsCutToIt() throws Exception {
        State.User anchor = LiveTestSupport.signIn("small anchor");
        anchor.balances.put(LiveState.GOLD, new BigDecimal(40));
        WithdrawalsDialog2 screen = Robolectric.buildActivity(WithdrawalsDialog2.class).setup().get();
        final TextView held = screen.findViewById(R.id.money_balance_tv);
        LiveTestSupport.waitFor("the gold held", () -> "40".equals(held.getText().toString()));
        EditText amount = screen.findViewById(R.id.gold_money_et);
        amount.setText("100");
        // Typing 100 with 40 held leaves 40 in the field, and cashing that credits 4 CNY.
        assertEquals("40", amount.getText().toString());
        screen.findViewById(R.id.withdrawals_bt).performClick();
        LiveTestSupport.waitFor("the cash", () -> anchor.balance(LiveState.GOLD).intValue() == 0);
        assertEquals(0, new BigDecimal("4").compareTo(anchor.balance("CNY")));
        // The server's answer reaches the screen after the server has moved the gold.
        LiveTestSupport.waitFor("the screen to close", screen::isFinishing);
    }

    @Test
    public void theButtonWaitsForTheAnswerAndComesBackWhenTheServerRefuses() throws Exception {
        State.User anchor = LiveTestSupport.signIn("spent anchor");
        anchor.balances.put(LiveState.GOLD, new BigDecimal(40));
        WithdrawalsDialog2 screen = Robolectric.buildActivity(WithdrawalsDialog2.class).setup().get();
        final TextView held = screen.findViewById(R.id.money_balance_tv);
        LiveTestSupport.waitFor("the gold held", () -> "40".equals(held.getText().toString()));
        ((EditText) screen.findViewById(R.id.gold_money_et)).setText("30");
        // The gold is spent elsewhere while the screen is open.
        anchor.balances.put(LiveState.GOLD, new BigDecimal(10));
        final android.view.View button = screen.findViewById(R.id.withdrawals_bt);
        button.performClick();
        // Checked straight after the click, before any answer, so the button must be disabled
        // while the request is pending.
        assertFalse(button.isEnabled());
        LiveTestSupport.waitFor("the refusal", button::isEnabled);
        // The refused request leaves the 10 gold untouched.
        assertEquals(10, anchor.balance(LiveState.GOLD).intValue());
    }

    @Test
    public void anAmountTooLongForANumberIsCutAndZeroCannotBeSent() throws Exception {
        State.User anchor = LiveTestSupport.signIn("typing anchor");
        anchor.balances.put(LiveState.GOLD, new BigDecimal(40));
        WithdrawalsDialog2 screen = Robolectric.buildActivity(WithdrawalsDialog2.class).setup().get();
        final TextView held = screen.findViewById(R.id.money_balance_tv);
        LiveTestSupport.waitFor("the gold held", () -> "40".equals(held.getText().toString()));
        EditText amount = screen.findViewById(R.id.gold_money_et);
        // Eleven nines exceed the largest int, 2147483647, and the test expects the field to
        // settle at the 40 held.
        amount.setText("99999999999");
        assertEquals("40", amount.getText().toString());
        amount.setText("0");
        // A zero amount must keep the cash button disabled.
        assertFalse(screen.findViewById(R.id.withdrawals_bt).isEnabled());
    }
}
