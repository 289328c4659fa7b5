/*
 * Checks the member QR code flow from the add-friend page against a shared test server. Ann opens
 * her code screen and sees her nickname; then Bob, signed in on the same client, hands her code
 * back as the scanner's result. The test passes once the server holds a friend request from Bob to
 * Ann.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** My QR code: shown from the add-friend screen; scanned there by another member, it asks to be friends. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeFriendTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void scannedMemberCodeSendsAFriendRequest() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        // The nickname is set on the server's user before sign-in, so the name checked on the code
        // screen is one this test chose.
        ann.nickname = "Annie";
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);

        // One intent serves both Ann's and Bob's add-friend screens; only the signed-in session
        // differs between them.
        Intent toAdd = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.caldazo.pay.android.controller.chat.AddFriendActivity");
        Activity add = Robolectric.buildActivity(AddFriendActivity.class, toAdd).setup().get();
        add.findViewById(R.id.rl_my_qrcode).performClick();
        Intent toQr = Screens.nextStarted(add, 1000);
        assertEquals(MyQrCodeActivity.class.getName(), toQr.getComponent().getClassName());
        Activity qr = Robolectric.buildActivity(MyQrCodeActivity.class, toQr).setup().get();
        Screens.settle(500);
        assertEquals("Annie", ((TextView) qr.findViewById(R.id.tv_name)).getText().toString());

        // Bob scans it from his add-friend screen: the scanner hands back the code's content
        // (the server stand-in's member code, "GPU" and the member id).
        ImSession.signIn(server, bob);
        Activity bobAdd = Robolectric.buildActivity(AddFriendActivity.class, toAdd).setup().get();
        bobAdd.findViewById(R.id.rl_scan).performClick();
        // No camera runs: the scanner's launch is read as a started-for-result intent and answered
        // directly with RESULT_OK and the code in the result extra.
        Intent toScan = shadowOf(bobAdd).getNextStartedActivityForResult().intent;
        shadowOf(bobAdd).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("result", "GPU" + ann.id));
        Screens.settle(800);

        // Requests are keyed by the member asked and list the askers, so Bob's id under Ann's
        // entry means Bob asked Ann.
        assertTrue(server.state.im.set(server.state.im.requests, ann.id).contains(bob.id));
    }
}
