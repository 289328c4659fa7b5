package com.caldazo.pay.android.controller.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Red packets: one sent from the balance in a 1:1 chat, then opened and grabbed by the friend. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketSendTest {

    /**
     * Started once for the whole class; its state keeps users, balances and packets for every step
     * that follows.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Makes the given user the signed-in one by writing the login preferences. It is called again
     * to switch between Ann and Bob.
     */
    private static void signIn(State.User u) {
        // The token comes from the server state, so later requests act as this user. The pay
        // password is stored only as the flag "set" or empty, never as the digits.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("token", server.state.signIn(u))
                .putString("customerId", u.id)
                .putString("account", u.account)
                .putString("payPassword", u.payPassword.isEmpty() ? "" : "set")
                .commit();
        // Drops any user info held from an earlier sign-in in this process.
        UserCenter.shareInstance().setUserInfo(null);
    }

    @Test
    public void packetPaidFromTheBalanceIsGrabbedByTheFriend() throws Exception {
        // The fresh id suffix keeps account names distinct in server state that persists across
        // tests.
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        ann.payPassword = "123456";
        // Ann starts with 50 CNY, so sending 10 should leave 40, which is checked below.
        ann.balances.put("CNY", new BigDecimal("50"));
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        signIn(ann);

        // The chat screen's extend menu starts it for result (request 4).
        Activity send = Robolectric.buildActivity(RedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)).setup().get();
        // Gives the screen's start-up work time to finish before its fields are filled.
        Screens.settle(300);
        ((EditText) send.findViewById(R.id.et_money)).setText("10");
        ((EditText) send.findViewById(R.id.et_remark)).setText("lucky");
        // Committing does not send at once; it opens the pay-password dialog that is picked up
        // next.
        send.findViewById(R.id.btn_commit).performClick();
        Screens.settle(200);
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotNull(password);
        ((EditText) password.findViewById(R.id.password_et)).setText("123456");
        // No confirm button is pressed: typing the password alone sets off the payment, and the
        // wait covers the request and the screen's finish.
        Screens.settle(800);

        // The chat posts the packet from this result, so the id and remark must be present on it.
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        String id = shadowOf(send).getResultIntent().getStringExtra("red_packet_id");
        assertEquals("lucky", shadowOf(send).getResultIntent().getStringExtra("red_packet_remark"));
        // Uses compareTo rather than equals, so 40 and 40.00 count as the same amount.
        assertEquals(0, new BigDecimal("40").compareTo(ann.balance("CNY")));

        // Bob taps the packet in the chat: the chat asks the server first, and the dialog opens the detail.
        signIn(bob);
        // Runs with Bob's token. Blocking on first() turns the Rx call into a plain value to hand
        // to the dialog.
        RedPacketInfo info = RetrofitClient.getApiService().grabRedPacketFirst(id).toBlocking().first().getData();
        // A bare activity hosts the dialog and records the intent it starts.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        new RedPacketDailog(chat).showDialogDetail(info, ann.account);
        ShadowDialog.getLatestDialog().findViewById(R.id.red_open_iv).performClick();
        // The packet spins for two seconds before the detail opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Reads the intent the dialog started from the chat host.
        Intent toDetail = Screens.nextStarted(chat, 1000);
        assertEquals(RedPacketReceivedDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(RedPacketReceivedDetailActivity.class, toDetail).setup().get();
        Screens.settle(800);
        Screens.shot(detail, "im-red-packet-grabbed");

        // Bob had no CNY, so after the grab he holds exactly the 10 Ann sent.
        assertEquals(0, new BigDecimal("10").compareTo(bob.balance("CNY")));
        assertTrue(server.state.im.redPackets.get(id).grabs.size() == 1);

        // Ann opens her own packet in the chat: the send detail shows what Bob took.
        signIn(ann);
        // Opened straight with the user and packet ids, as the chat would open it.
        Activity sent = Robolectric.buildActivity(RedPacketSendDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RedPacketSendDetailActivity.class)
                        .putExtra("userId", ann.id).putExtra("redPacketId", id)).setup().get();
        Screens.settle(800);
        String money = ((TextView) sent.findViewById(R.id.red_receive_money_tv)).getText().toString();
        // The amount shows two decimals followed by a space and more text, so "10.00 " is matched
        // as a prefix.
        assertTrue(money, money.startsWith("10.00 "));
        // The count line is the i18n text 1905 with the same amount string appended.
        assertEquals(I18nPreference.getText("1905") + money, ((TextView) sent.findViewById(R.id.red_number_tv)).getText().toString());
    }
}
