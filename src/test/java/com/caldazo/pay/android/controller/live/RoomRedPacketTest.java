/*
 * Sends a red packet of gold from a viewer to the anchor through the gift panel's fifth tile. That
 * tile opens a LiveSendRedPacketDialog, whose first child fragment is the page used here. An
 * amount above the 100 gold held is tried first and must end in a ConfirmCancelDialog, with the
 * balance unchanged. Then 30 gold with the pay password must create a server red packet of type 4
 * to the anchor in gold and move the 30. Finally, signed in as the anchor, the balance-account API
 * must report "1" for red packets.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** A red packet of gold for the anchor, from the gift panel's red-packet tile, paid with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class RoomRedPacketTest {

    @Test
    public void aViewerSendsTheAnchorARedPacketOfGold() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("lucky anchor");
        LiveState.Room room = st.live.open(anchor.id, "Thanks night", "live_chat");
        State.User viewer = LiveTestSupport.signIn("big fan");
        viewer.balances.put(LiveState.GOLD, new BigDecimal(100));
        // Sets the pay password both on the server user and in the app's LoginPreference store, so
        // the app finds it already set.
        LiveTestSupport.payPassword(viewer, "123456");

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        // The server counts the viewer before its answer reaches the screen: wait for the anchor's name too.
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), "lucky anchor"));
        LiveTestSupport.menu(activity, 3);
        // A dialog an earlier screen left may still be the latest for a moment: wait for the gift panel.
        LiveTestSupport.waitFor("the gift panel", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.view_pager) != null);
        Dialog gifts = ShadowDialog.getLatestDialog();
        final ViewGroup pager = gifts.findViewById(R.id.view_pager);
        // Polls the pager itself, because its pages are filled after the panel is shown.
        LiveTestSupport.waitFor("the gifts", () -> pager.getChildCount() > 0 && ((RecyclerView) pager.getChildAt(0)).getChildCount() == 5);
        Screens.settle(300);
        // The last tile: a red packet.
        ((RecyclerView) pager.getChildAt(0)).getChildAt(4).performClick();
        Screens.settle(300);
        // The send dialog keeps its pages as child fragments. The first, index 0, is the page
        // every later lookup goes through; it stays null if no LiveSendRedPacketDialog is found.
        Fragment send = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveSendRedPacketDialog) send = f.getChildFragmentManager().getFragments().get(0);
        }
        final Fragment anchorPage = send;
        // replaceAll strips every non-digit, so only the digits of the gold label are compared
        // with 100.
        LiveTestSupport.waitFor("the gold held", () -> "100".equals(((android.widget.TextView) anchorPage.getView().findViewById(R.id.current_gold_tv)).getText().toString().replaceAll("\\D", "")));
        // More than the gold held: the recharge prompt, nothing taken.
        ((EditText) anchorPage.getView().findViewById(R.id.gold_number_et)).setText("150");
        // 150 is above the 100 held. The password is typed into the newest dialog, then the
        // recharge prompt must follow and the 100 stay untouched.
        anchorPage.getView().findViewById(R.id.into_redpacket_bt).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password_et)).setText("123456");
        LiveTestSupport.waitFor("the recharge prompt", () -> ShadowDialog.getLatestDialog() instanceof ConfirmCancelDialog);
        assertEquals(100, viewer.balance(LiveState.GOLD).intValue());
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) anchorPage.getView().findViewById(R.id.gold_number_et)).setText("30");
        anchorPage.getView().findViewById(R.id.into_redpacket_bt).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof PayPasswordDialog);
        ((EditText) password.findViewById(R.id.password_et)).setText("123456");
        // No button is clicked after typing, so entering the six digits alone must submit. 100 -
        // 30 = 70 shows the packet was paid.
        LiveTestSupport.waitFor("the red packet", () -> viewer.balance(LiveState.GOLD).intValue() == 70);
        // The packet is found by its creator id. The money is compared with compareTo, so a value
        // such as 30.00 still matches 30.
        State.RedPacket packet = st.im.redPackets.values().stream().filter(p -> viewer.id.equals(p.creatorId)).findFirst().get();
        assertEquals(anchor.id, packet.receiverId);
        assertEquals(LiveState.GOLD, packet.currency);
        assertEquals(0, new BigDecimal(30).compareTo(packet.money));
        assertEquals(4, packet.type);
        // The anchor has the gold, and the red packet counted on the anchor's gold account.
        assertEquals(30, anchor.balance(LiveState.GOLD).intValue());
        LiveTestSupport.signInAs(anchor);
        // Goes through the app's Retrofit client under the anchor's new session token and blocks
        // for the first answer.
        assertEquals("1", RetrofitClient.getApiService().balanceAcc().toBlocking().first().getData().getRedPacket());
    }
}
