/*
 * Tests replays of ended lives. The first test goes from the hub's replay strip, to an anchor's
 * list of past lives, to the player. The paid tests mark a room with paymentType 1 and a price of
 * "30" and give the viewer 100 gold. Without a pay password, opening the replay shows the price in
 * a toast, nothing plays and the balance stays at 100. With a pay password set, a password dialog
 * appears. Typing the password pays, leaving 70, and the replay plays.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.dialog.PayPasswordDialog;
import com.caldazo.pay.android.controller.core.live.WishmeLiveActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.pili.pldroid.player.widget.PLVideoView;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** Hub → replays: an anchor's ended lives, one of them played back. */
@RunWith(RobolectricTestRunner.class)
public class LiveHistoryTest {

    /**
     * Opens a room through st.live.open, then turns it off air with an end time of now, which is
     * what makes it a replay.
     */
    private static LiveState.Room ended(State st, State.User anchor, String title) {
        LiveState.Room r = st.live.open(anchor.id, title, "live_chat");
        r.onAir = false;
        r.end = System.currentTimeMillis();
        return r;
    }

    @Test
    public void theReplayStripOpensAnAnchorsHistoryAndPlaysALive() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("runner");
        ended(st, anchor, "Morning run");
        ended(st, anchor, "Evening run");
        LiveTestSupport.signIn("viewer");

        Activity hub = LiveTestSupport.openHub();
        LiveTestSupport.waitFor("the hot page", () -> hub.findViewById(R.id.play_back_layout) != null);
        final RecyclerView replays = hub.findViewById(R.id.play_back_layout).findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the replay strip", () -> replays.getChildCount() > 0);
        replays.getChildAt(0).performClick();
        // next returns the activity the hub started; its intent must carry the tapped anchor's id
        // as liverId.
        WishmeLiveListActivity history = LiveTestSupport.next(hub, WishmeLiveListActivity.class).get();
        assertEquals(anchor.id, history.getIntent().getStringExtra("liverId"));
        final RecyclerView lives = history.findViewById(R.id.recycler_view);
        // Both ended rooms of this anchor must be listed, and at least one row laid out, before a
        // row is tapped.
        LiveTestSupport.waitFor("the anchor's lives", () -> lives.getAdapter().getItemCount() == 2 && lives.getChildCount() > 0);

        lives.getChildAt(0).performClick();
        WishmeLiveActivity replay = LiveTestSupport.next(history, WishmeLiveActivity.class).get();
        final PLVideoView video = replay.findViewById(R.id.pl_video_view);
        // Polls the video view until playback has started.
        LiveTestSupport.waitFor("the replay to play", video::isPlaying);
        Screens.shot(replay, "live-replay");
    }

    @Test
    public void aPaidReplayDoesNotPlayUnpaid() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("teacher");
        LiveState.Room room = ended(st, anchor, "Lesson one");
        // paymentType 1 with money "30" makes this replay cost 30 gold.
        room.paymentType = 1;
        room.money = "30";
        State.User viewer = LiveTestSupport.signIn("student");
        // The viewer starts with 100 gold so a later charge can be measured.
        viewer.balances.put(LiveState.GOLD, new BigDecimal(100));

        // Opens the anchor's history directly with the liverId extra, skipping the hub.
        Activity list = org.robolectric.Robolectric.buildActivity(WishmeLiveListActivity.class,
                new android.content.Intent().putExtra("liverId", anchor.id)).setup().get();
        final RecyclerView lives = list.findViewById(R.id.recycler_view);
        // This anchor has exactly one ended live.
        LiveTestSupport.waitFor("the lives", () -> lives.getChildCount() == 1);
        lives.getChildAt(0).performClick();
        WishmeLiveActivity replay = LiveTestSupport.next(list, WishmeLiveActivity.class).get();
        // The exact toast text is compared, including the price of 30.
        LiveTestSupport.waitFor("the price", () -> "this live costs 30 gold".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(((PLVideoView) replay.findViewById(R.id.pl_video_view)).isPlaying());
        // The balance is unchanged at 100: nothing was charged.
        assertEquals(100, viewer.balance(LiveState.GOLD).intValue());
    }

    @Test
    public void aPaidReplayPlaysOnceItIsPaid() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("painter");
        LiveState.Room room = ended(st, anchor, "Lesson two");
        room.paymentType = 1;
        room.money = "30";
        State.User viewer = LiveTestSupport.signIn("pupil");
        viewer.balances.put(LiveState.GOLD, new BigDecimal(100));
        // Unlike the unpaid test, the viewer has a pay password, and here the password dialog
        // appears instead of the toast.
        LiveTestSupport.payPassword(viewer, "123456");

        Activity list = org.robolectric.Robolectric.buildActivity(WishmeLiveListActivity.class,
                new android.content.Intent().putExtra("liverId", anchor.id)).setup().get();
        final RecyclerView lives = list.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the lives", () -> lives.getChildCount() == 1);
        lives.getChildAt(0).performClick();
        WishmeLiveActivity replay = LiveTestSupport.next(list, WishmeLiveActivity.class).get();
        // The price is refused unpaid; the pay password then pays it.
        LiveTestSupport.waitFor("the pay password", () -> ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);
        // Only the password text is set; no button is clicked before waiting for playback.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.password_et)).setText("123456");
        final PLVideoView video = replay.findViewById(R.id.pl_video_view);
        LiveTestSupport.waitFor("the replay to play", video::isPlaying);
        // 100 gold minus the 30 gold price leaves 70.
        assertEquals(70, viewer.balance(LiveState.GOLD).intValue());
        // The room records the viewer as having paid.
        assertTrue(room.paid.contains(viewer.id));
    }
}
