/*
 * Tests tapped money pushes from delivery to the screen they open. Each test signs in and adds a
 * movement to the shared server State. It then delivers an opened notification whose businessId is
 * that movement's id. Next it polls until an activity start is recorded and builds that activity
 * from the recorded intent. Type 13 must lead to the transfer detail and type 37 to the payout
 * detail. The built screen must show the movement's amount and currency. The wait polls instead of
 * settling once, because the start comes only after the app's fetch.
 */
package com.caldazo.pay.android.receiver;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;
import testsupport.Session;

/** A tapped money push: the app fetches the transfer or payout it names, then opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MoneyPushTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandInServer.start().state;
    }

    @Before
    public void newProcess() throws Exception {
        Session.restart();
    }

    @Test
    public void aTransferPushOpensTheTransferDetail() throws Exception {
        State.User me = Session.signedIn("pushed");
        State.User friend = state.addUser("sender-" + System.nanoTime(), "pw");
        // A transfer of 12.5 EUR on both sides from a freshly named friend to the signed-in user,
        // with a reason the detail must show.
        State.Movement t = new State.Movement(state.nextId(), "transfer", friend.id, me.id, "EUR",
                new BigDecimal("12.5"), "EUR", new BigDecimal("12.5"), "for lunch");
        state.movements.add(t);

        Application app = RuntimeEnvironment.getApplication();
        assertTrue(JPushInterface.deliver(app, null, JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"id\":\"9\",\"type\":13,\"businessId\":\"" + t.id + "\"}"));
        // A one-element array lets the lambda keep the intent it finds. getNextStartedActivity
        // takes the entry off Robolectric's queue, so it cannot be read a second time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(TransferInfoActivity.class.getName(), next[0].getComponent().getClassName());

        Activity a = Robolectric.buildActivity(TransferInfoActivity.class, next[0]).setup().get();
        String price = ((TextView) a.findViewById(R.id.tv_price)).getText().toString();
        // The price is only checked to contain the amount and the currency, so its exact format is
        // not pinned. The text itself is the failure message.
        assertTrue(price, price.contains("12.5") && price.contains("EUR"));
        String reason = ((TextView) a.findViewById(R.id.tv_reason)).getText().toString();
        assertTrue(reason, reason.contains("for lunch"));
    }

    @Test
    public void aPayoutPushOpensThePayoutDetail() throws Exception {
        State.User me = Session.signedIn("payout");
        // A payout from the user with no receiver. The second amount, 30 USD, is the one expected
        // on screen as "30.00 USD", not the 31.5.
        State.Movement payout = new State.Movement(state.nextId(), "outAccount", me.id, null, "USD",
                new BigDecimal("31.5"), "USD", new BigDecimal("30"), "rent");
        state.movements.add(payout);

        Application app = RuntimeEnvironment.getApplication();
        // Here deliver's result is not asserted. The wait for a started activity is the check.
        JPushInterface.deliver(app, null, JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"id\":\"10\",\"type\":37,\"businessId\":\"" + payout.id + "\"}");
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(MyExpenditureDetailActivity.class.getName(), next[0].getComponent().getClassName());

        Activity a = Robolectric.buildActivity(MyExpenditureDetailActivity.class, next[0]).setup().visible().get();
        Screens.settle(200);
        assertNotNull(Moments.findText(a.getWindow().getDecorView(), "30.00 USD"));
    }
}
