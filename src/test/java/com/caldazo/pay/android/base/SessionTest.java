/*
 * Checks that a sign-in survives Session.restart and what happens when the server refuses a kept
 * token. After a restart, UserCenter still returns the user's id and the home screen opens without
 * going to login. The Pay button's PaymentActivity then receives, through TaskHttpRequest's shared
 * handler, the image address of the payment code the server issued to that user. The second test
 * signs the token out on the server and expects the home screen's loads to start the login
 * activity with FLAG_ACTIVITY_NEW_TASK. The server State is shared by the class, and
 * Session.restart runs before each test.
 */
package com.caldazo.pay.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.caldazo.pay.android.controller.currency.PaymentActivity;
import com.caldazo.pay.android.service.TaskHttpRequest;
import com.sollazo.beibei.R;
import com.sollazo.beibei.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Screens;
import testsupport.Session;

/** The signed-in user kept across a restart, and a session the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = StandInServer.start().state;
    }

    @Before
    public void newProcess() throws Exception {
        Session.restart();
    }

    private static MainActivity main() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.settle(300);
        return main;
    }

    @Test
    public void afterARestartTheKeptUserPaysThroughTheServiceLayer() throws Exception {
        State.User u = Session.signedIn("restore");
        // A second restart after sign-in, so the user id must come from what the app kept rather
        // than from the live sign-in.
        Session.restart();
        assertEquals(u.id, UserCenter.getUserId());

        MainActivity main = main();
        // A null next-started activity on the application means nothing, login included, was
        // started while the home screen came up.
        assertNull("the kept session is not sent to login", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        main.findViewById(R.id.go_pay_home_pay).performClick();
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        Robolectric.buildActivity(PaymentActivity.class, pay).setup().visible();
        // Polls up to 300 rounds of 30 ms; response is tested for null first, so the data check
        // cannot throw before any answer is in.
        for (int i = 0; i < 300 && (TaskHttpRequest.shareInstance().getHandler().response == null
                || TaskHttpRequest.shareInstance().getHandler().response.data == null); i++) {
            Screens.settle(30);
        }

        // The payment code the server issued for this user (the restored token named him) came back as the answer.
        String code = null;
        // Same lookup as in ClientsTest: the last code found for this user's id is the one
        // expected.
        for (java.util.Map.Entry<String, String> e : state.paymentCodes.entrySet()) {
            if (e.getValue().equals(u.id)) {
                code = e.getKey();
            }
        }
        assertNotNull(code);
        // The handler records the name of the call that produced its response, tying the data to
        // the payment-code request.
        assertEquals("getPaymentQRCode", TaskHttpRequest.shareInstance().getHandler().method);
        assertEquals(StandInServer.start().url() + "/qrcode/" + code + ".png",
                String.valueOf(TaskHttpRequest.shareInstance().getHandler().response.data));
    }

    @Test
    public void aTokenTheServerRefusesSendsTheAppToLoginFromTheHomeScreen() throws Exception {
        Session.signedIn("refused");
        // The local sign-in stays, but the server now refuses its token.
        state.signOut(com.caldazo.pay.android.preference.LoginPreference.getToken());

        // The home tab's loads go through the mall API's post, which answers status -1 with the login screen.
        Robolectric.buildActivity(MainActivity.class).setup().visible();
        Intent next = null;
        // Up to 100 rounds of 30 ms (about 3 s), checking after each round whether any activity
        // was started.
        for (int i = 0; i < 100 && next == null; i++) {
            Screens.settle(30);
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(next);
        // The login screen is matched by its class name as a string.
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
        // Only checks that the new-task bit is among the intent's flags; other flags may be set as
        // well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
