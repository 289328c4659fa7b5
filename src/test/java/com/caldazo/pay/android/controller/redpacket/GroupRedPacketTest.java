/*
 * Drives a fixed group red packet from sending to both grabs. The sender fills in the send screen
 * and types the pay password, and the result intent carries the new packet's id. Each member then
 * signs in, fetches the packet, opens it through the packet dialog, and the detail screen is built
 * from the intent that started. Sign-in writes the token and ids into the login preferences the
 * API client reads, clears the cached user and logs the chat client in, so later API calls and
 * chat messages act for that user. Balances and the group's last chat message are then checked
 * against the server state.
 */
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

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketActivity;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketDailog;
import com.caldazo.pay.android.controller.redpacket.group.GroupRedPacketDetailActivity;
import com.caldazo.pay.android.entity.chat.GroupInfo;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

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

/** Group red packets: a fixed packet for two sent to a group from the balance, grabbed by two members. */
@RunWith(RobolectricTestRunner.class)
public class GroupRedPacketTest {

    /**
     * Started once for the class; tests seed and read its state directly.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    private static void signIn(State.User u) {
        // The token comes from the server's own sign-in, so API calls made afterwards are
        // authorised as this user.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("token", server.state.signIn(u))
                .putString("customerId", u.id)
                .putString("account", u.account)
                .putString("payPassword", u.payPassword.isEmpty() ? "" : "set")
                .commit();
        // Clearing the cached user makes screens load the newly signed-in user instead of the
        // previous one.
        UserCenter.shareInstance().setUserInfo(null);
        // Logging out first so that chat messages sent after this come from the member now signed
        // in.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(u.account, u.password, new com.hyphenate.EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /** A member opens the packet in the group's chat, as the chat does, and it is grabbed on the detail screen. */
    private static void grab(State.User member, String id, State.Group g) throws Exception {
        signIn(member);
        // The first grab call returns the packet info the dialog needs to show it.
        RedPacketInfo info = RetrofitClient.getApiService().grabRedPacketFirst(id).toBlocking().first().getData();
        // The dialog takes a GroupInfo; only the ids and owner are filled in, with the chat group
        // id equal to the group id.
        GroupInfo group = new GroupInfo();
        group.setId(g.id);
        group.setImGroupid(g.id);
        group.setOwnerMemberId(g.ownerId);
        // A bare activity hosts the dialog in place of the group chat.
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        new GroupRedPacketDailog(chat).showDialogDetail(info, g.id, false, 2, group);
        // Tapping the open button performs the grab.
        ShadowDialog.getLatestDialog().findViewById(R.id.red_open_iv).performClick();
        // Advances the main looper two seconds so that delayed work posted by the open tap runs
        // before the next check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Waits up to 1000 for the dialog to start the detail screen.
        Intent toDetail = Screens.nextStarted(chat, 1000);
        assertEquals(GroupRedPacketDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(GroupRedPacketDetailActivity.class, toDetail).setup().get();
        Screens.settle(800);
        // One screenshot per member, named by account.
        Screens.shot(detail, "im-group-red-packet-" + member.account);
    }

    @Test
    public void fixedPacketForTwoIsSharedByTwoMembers() throws Exception {
        // The nextId suffix keeps account names unique across runs that share the server.
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        ann.payPassword = "123456";
        ann.balances.put("CNY", new BigDecimal("50"));
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        State.Group g = server.state.newGroup();
        g.name = "club" + g.id;
        g.ownerId = ann.id;
        g.members.add(ann.id);
        g.members.add(bob.id);
        g.members.add(cy.id);
        signIn(ann);

        // The group chat's extend menu starts it for result (request 6) with the group's id.
        Activity send = Robolectric.buildActivity(GroupRedPacketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupRedPacketActivity.class).putExtra("GROUP_ID", g.id)).setup().get();
        Screens.settle(300);
        // Fixed type: the amount is split evenly over the count, so 10 over 2 gives each member 5.
        send.findViewById(R.id.radio_fixed).performClick();
        ((EditText) send.findViewById(R.id.et_red_number)).setText("2");
        ((EditText) send.findViewById(R.id.et_money)).setText("10");
        ((EditText) send.findViewById(R.id.et_remark)).setText("for two");
        send.findViewById(R.id.btn_commit).performClick();
        Screens.settle(200);
        Dialog password = ShadowDialog.getLatestDialog();
        assertNotNull(password);
        ((EditText) password.findViewById(R.id.password_et)).setText("123456");
        Screens.settle(800);

        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        String id = shadowOf(send).getResultIntent().getStringExtra("group_red_packet_id");
        assertEquals("1", shadowOf(send).getResultIntent().getStringExtra("group_customer_type"));
        State.RedPacket packet = server.state.im.redPackets.get(id);
        assertEquals(g.id, packet.groupId);
        assertEquals(2, packet.number);
        // The sender's balance drops by the whole packet: 50 - 10 = 40.
        assertEquals(0, new BigDecimal("40").compareTo(ann.balance("CNY")));

        grab(bob, id, g);
        grab(cy, id, g);
        // Both grabs are recorded on the one packet, leaving none for anyone else.
        assertEquals(2, packet.grabs.size());
        // The last grab tells the group that the packet is all taken.
        EMMessage note = EMClient.getInstance().chatManager().getConversation(g.id).getLastMessage();
        assertTrue(note.getBooleanAttribute("is_toast_red_packet", false));
        assertEquals("," + I18nPreference.getText("2937"), note.getStringAttribute("status", null));
        // Each of the two members received the fixed share of 10 / 2 = 5.
        assertEquals(0, new BigDecimal("5").compareTo(bob.balance("CNY")));
        assertEquals(0, new BigDecimal("5").compareTo(cy.balance("CNY")));
    }
}
