/*
 * Checks the private-message path between a viewer and an anchor on the in-process server. The
 * anchor's room is opened on the server only, and the viewer joins through LiveWatchActivity and
 * writes twice from the anchor's card; the first letter must reach the server's letters addressed
 * to the anchor with flag 0. The app then signs in as the anchor and opens the broadcast screen,
 * whose second menu entry lists conversations. Opening the viewer's conversation must show the
 * first message and set every letter from the viewer to flag 1.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.PrivateMessageConversationsDialog;
import com.caldazo.pay.android.controller.core.live.dialog.PrivateMessageDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** A private message from a viewer, through the anchor's card, read by the anchor in the room. */
@RunWith(RobolectricTestRunner.class)
public class PrivateMessageTest {

    @org.junit.After
    public void closeLives() throws Exception {
        LiveTestSupport.closeLives();
    }


    @Test
    public void aViewerWritesToTheAnchorWhoReadsItInTheRoom() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("pm anchor");
        // The room exists only in server state; no broadcast screen is open until the anchor signs
        // back in further down.
        LiveState.Room room = st.live.open(anchor.id, "Questions", "live_chat");
        State.User viewer = LiveTestSupport.signIn("pm viewer");

        LiveWatchActivity watching = LiveTestSupport.watch(room.id).get();
        // Requires both the server's viewer set and the anchor's nickname on screen, so the room's
        // answer has reached the screen before the avatar is tapped.
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(watching.getWindow().getDecorView(), anchor.nickname));
        Screens.settle(200);
        // The avatar opens the anchor's card; the settle gives the card time to fill before its
        // send-message button is used.
        watching.findViewById(R.id.liver_avatar_iv).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        Screens.settle(300);
        card.findViewById(R.id.send_message_btn).performClick();
        Dialog thread = ShadowDialog.getLatestDialog();
        assertTrue(thread instanceof PrivateMessageDialog);
        ((EditText) thread.findViewById(R.id.content_et)).setText("Can you play my song?");
        thread.findViewById(R.id.send_tv).performClick();
        // Letters are matched on fromId, which is unique to this run because signIn adds a
        // nanoTime suffix to the account.
        LiveTestSupport.waitFor("the message", () -> st.live.letters.stream().anyMatch(l -> viewer.id.equals(l.fromId)));
        LiveState.Letter letter = st.live.letters.stream().filter(l -> viewer.id.equals(l.fromId)).findFirst().get();
        assertEquals(anchor.id, letter.toId);
        // A new letter starts at flag 0; the final wait expects 1 once the anchor has opened the
        // conversation.
        assertEquals(0, letter.flag);
        ((EditText) thread.findViewById(R.id.content_et)).setText("Please?");
        thread.findViewById(R.id.send_tv).performClick();
        // A second letter gives the read report an older one to cover, and the count must reach
        // exactly 2.
        LiveTestSupport.waitFor("the second message", () -> st.live.letters.stream().filter(l -> viewer.id.equals(l.fromId)).count() == 2);

        // The anchor, in the room: private messages (second of the anchor's menu).
        LiveTestSupport.signInAs(anchor);
        // opened registers this broadcast screen so that the @After cancels its heartbeat.
        LiveGoingOnActivity live = LiveTestSupport.opened(Robolectric.buildActivity(LiveGoingOnActivity.class,
                new Intent().putExtra("liveId", room.id).putExtra("pushUrl", "rtmp://127.0.0.1/live/" + room.id)).setup().visible()).get();
        LiveTestSupport.menu(live, 1);
        Dialog people = ShadowDialog.getLatestDialog();
        assertTrue(people instanceof PrivateMessageConversationsDialog);
        final RecyclerView list = people.findViewById(R.id.recycler_view);
        // The row is matched on "pm viewer", the nickname signIn set for the viewer.
        LiveTestSupport.waitFor("the conversation", () -> list.getChildCount() > 0 && RoomOverlayTest.hasText(list, "pm viewer"));
        list.getChildAt(0).performClick();
        Screens.settle(200);
        Dialog read = ShadowDialog.getLatestDialog();
        final View messages = read.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the message shown", () -> RoomOverlayTest.hasText(messages, "Can you play my song?"));
        // The newest is reported read, and the older one with it.
        LiveTestSupport.waitFor("the messages read", () -> st.live.letters.stream().filter(l -> viewer.id.equals(l.fromId)).allMatch(l -> l.flag == 1));
    }
}
