/*
 * Drives the viewer's side of the anchor's profile card. A viewer watches a freshly opened room
 * and taps the anchor's avatar to open UserInfoDialog. From the card the viewer follows the anchor
 * and files a report. Both the follow and the report are checked against the server's live state,
 * and the report row clicked is the second of exactly two reasons.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.UserInfoDialog;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** The anchor's card in the room: follow from it, and report the anchor. */
@RunWith(RobolectricTestRunner.class)
public class ViewerCardTest {

    @Test
    public void aViewerFollowsFromTheCardAndReportsTheAnchor() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("loud anchor");
        LiveState.Room room = st.live.open(anchor.id, "Shouting", "live_chat");
        State.User viewer = LiveTestSupport.signIn("annoyed viewer");

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        // Waiting for both the server's viewer list and the anchor's name on screen makes sure the
        // room's answer has been shown before the avatar is clicked.
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));
        Screens.settle(200);
        activity.findViewById(R.id.liver_avatar_iv).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        assertTrue(card instanceof UserInfoDialog);
        final View cardView = card.getWindow().getDecorView();
        // The card fills in after it opens, so its text is polled instead of read at once.
        LiveTestSupport.waitFor("the anchor's card", () -> RoomOverlayTest.hasText(cardView, "loud anchor"));

        card.findViewById(R.id.follow_btn).performClick();
        LiveTestSupport.waitFor("the follow", () -> st.live.followed(viewer.id).contains(anchor.id));

        card.findViewById(R.id.complaint_tv).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        final RecyclerView reasons = report.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the reasons", () -> reasons.getChildCount() == 2);
        reasons.getChildAt(1).performClick();
        // The complaints list can hold entries from other tests, so the match is narrowed to this
        // viewer's id; clicking the row at index 1 is expected to record type "2" against the
        // anchor.
        LiveTestSupport.waitFor("the report", () -> st.live.complaints.stream().anyMatch(c -> viewer.id.equals(c.get("fromId"))));
        Map<String, Object> complaint = st.live.complaints.stream().filter(c -> viewer.id.equals(c.get("fromId"))).findFirst().get();
        assertEquals(anchor.id, complaint.get("againstId"));
        assertEquals("2", complaint.get("type"));
    }
}
