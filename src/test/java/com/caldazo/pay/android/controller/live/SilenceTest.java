/*
 * Checks the anchor's silence control end to end. The anchor's live screen lists one viewer, and a
 * click on that row opens the UserInfoDialog card. The card's silence button must set the viewer's
 * flag in the server's room state. The same room is then watched as the silenced viewer, whose
 * chat menu entry must open no LiveInputDialog, and LiveTestSupport.closeLives is called after
 * every test.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.LiveInputDialog;
import com.caldazo.pay.android.controller.core.live.dialog.UserInfoDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** The anchor silences a viewer from the viewer's card; the silenced viewer cannot chat. */
@RunWith(RobolectricTestRunner.class)
public class SilenceTest {

    @org.junit.After
    public void closeLives() throws Exception {
        // JUnit runs this after each test, including failed ones.
        LiveTestSupport.closeLives();
    }


    @Test
    public void aSilencedViewerCannotChat() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("strict anchor");
        LiveState.Room room = st.live.open(anchor.id, "Quiet please", "live_chat");
        State.User viewer = LiveTestSupport.signIn("noisy viewer");
        // The viewer is put into the room's state directly, so the anchor's list has a row to
        // click without any watch screen being opened.
        room.viewers.add(viewer.id);

        // The anchor must be the signed-in user while the live screen opens; the test switches to
        // the viewer only after the silence is recorded.
        LiveTestSupport.signInAs(anchor);
        LiveGoingOnActivity live = LiveTestSupport.opened(Robolectric.buildActivity(LiveGoingOnActivity.class,
                new Intent().putExtra("liveId", room.id).putExtra("pushUrl", "rtmp://127.0.0.1/live/" + room.id)).setup().visible()).get();
        final RecyclerView viewers = live.findViewById(R.id.customer_list);
        LiveTestSupport.waitFor("the viewers", () -> viewers.getChildCount() == 1);
        viewers.getChildAt(0).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserInfoDialog);
        LiveTestSupport.waitFor("the silence button", () -> card.findViewById(R.id.live_silent_tv).getVisibility() == View.VISIBLE);
        card.findViewById(R.id.live_silent_tv).performClick();
        // getOrDefault gives 0 while the viewer has no entry, so the wait ends only once the
        // server stores 1 for them.
        LiveTestSupport.waitFor("the silence", () -> room.kickFlags.getOrDefault(viewer.id, 0) == 1);

        LiveTestSupport.signInAs(viewer);
        LiveWatchActivity watching = LiveTestSupport.watch(room.id).get();
        Screens.settle(500);
        LiveTestSupport.menu(watching, 0);
        // Chat, first of the menu, opens no input for a silenced viewer.
        assertFalse(ShadowDialog.getLatestDialog() instanceof LiveInputDialog);
    }
}
