/*
 * Drives the app's push handling by calling JPushInterface.deliver with a notification-opened
 * action and a JSON body, then reads the next activity Robolectric recorded as started. The tap
 * helper does the delivery and the wait, and returns that intent, or null. Each test only builds
 * the JSON and checks where it led. The @Before restart gives every test a fresh Session. Tests
 * that need a user sign in after it, and the signed-out test signs nobody in.
 */
package com.caldazo.pay.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.controller.mine.MessageDetailActivity;
import com.caldazo.pay.android.utils.DateUtils;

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

/** A tapped push notification, handed to the app by the push stand-in, opens the screen its type names. */
@RunWith(RobolectricTestRunner.class)
public class JpushReceiverTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void newProcess() throws Exception {
        Session.restart();
    }

    /**
     * Returns the next started activity, or null when the app started none. The assertion that
     * deliver returned true makes a refused delivery fail here, rather than pass as "nothing
     * opened".
     */
    private static Intent tap(String message) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(JPushInterface.deliver(app, null, JPushInterface.ACTION_NOTIFICATION_OPENED, message));
        Screens.settle(200);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aMessagePushOpensItsDetail() throws Exception {
        // The nanoTime suffix gives each run's payer a distinct name in the shared server state.
        // The movement is a 12.5 EUR payment from that payer to the signed-in user.
        State st = StandInServer.start().state;
        State.User me = Session.signedIn("push");
        State.Movement paid = new State.Movement(st.nextId(), "payment", st.addUser("payer-" + System.nanoTime(), "pw").id,
                me.id, "EUR", new BigDecimal("12.5"), "EUR", new BigDecimal("12.5"), "");
        st.movements.add(paid);
        // Type 25 carries the payment's id as businessId, and the started detail must receive that
        // same id as its businessId extra.
        Intent next = tap("{\"id\":\"7\",\"type\":25,\"businessId\":\"" + paid.id + "\",\"message\":\"paid\"}");
        assertNotNull(next);
        assertEquals(MessageDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(paid.id, next.getStringExtra("businessId"));
        // The detail shows the payment the push names: its amount and its time.
        View root = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().visible().get().getWindow().getDecorView();
        // The raw amount 12.5 is expected on screen as "12.50 EUR", with two decimals and the
        // currency after it.
        Moments.waitFor(() -> Moments.findText(root, "12.50 EUR") != null);
        assertNotNull(Moments.findText(root, DateUtils.formatDate(paid.time)));
    }

    @Test
    public void signedOutTheSamePushOpensTheLoginScreen() throws Exception {
        // No sign-in follows Session.restart here, so the same type-25 push is expected to start
        // the login activity, checked by class name.
        Intent next = tap("{\"id\":\"7\",\"type\":25,\"businessId\":\"4711\"}");
        assertNotNull(next);
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void aPushOfAnUnknownTypeOpensNothing() throws Exception {
        Session.signedIn("push");
        // Type 99 leads nowhere, so tap must return null.
        assertNull(tap("{\"id\":\"8\",\"type\":99,\"businessId\":\"1\"}"));
    }

    @Test
    public void aPushWithoutABodyOpensNothing() throws Exception {
        Session.signedIn("push");
        // A received message with a null body must still be accepted by deliver. A tapped
        // notification with a null body must then start nothing.
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), null, JPushInterface.ACTION_MESSAGE_RECEIVED, null));
        assertNull(tap(null));
    }
}
