/*
 * Covers a viewer's time in a room through LiveWatchActivity in three cases. In the first, the
 * viewer joins, follows and leaves by the menu. In the second, the viewer is refused because the
 * room is no longer on air. In the third, the viewer leaves because the screen is destroyed before
 * the join answer is handled. Each test opens its own room for a fresh anchor and judges the
 * outcome by the server's room state as well as by the screen.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** Watching a room: the viewer joins it, follows the anchor, and leaves. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @Test
    public void aViewerJoinsFollowsAndLeaves() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Garden tour", "live_chat");
        State.User viewer = LiveTestSupport.signIn("viewer");

        // The controller is kept so the test can drive pause, stop and destroy itself after the
        // screen finishes.
        ActivityController<LiveWatchActivity> watch = LiveTestSupport.watch(room.id);
        LiveWatchActivity activity = watch.get();
        // The server counts the viewer before its answer reaches the screen: wait for the anchor's name too.
        LiveTestSupport.waitFor("the room's detail", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), "anchor")
                && activity.findViewById(R.id.follow_tv).getVisibility() == View.VISIBLE);
        Screens.shot(activity, "live-watch");

        activity.findViewById(R.id.follow_tv).performClick();
        LiveTestSupport.waitFor("the follow", () -> st.live.followed(viewer.id).contains(anchor.id));
        // The follow button hides once the follow is done; the server check alone could pass
        // before the screen reacts.
        LiveTestSupport.waitFor("the follow button to go", () -> activity.findViewById(R.id.follow_tv).getVisibility() != View.VISIBLE);

        // Close, last of the viewer's menu: the viewer leaves the room.
        LiveTestSupport.menu(activity, 6);
        assertTrue(activity.isFinishing());
        // isFinishing only marks the activity; the lifecycle is run to destroy by hand, and the
        // leave is waited for after it.
        watch.pause().stop().destroy();
        LiveTestSupport.waitFor("the leave", () -> !room.viewers.contains(viewer.id));
        // Leaving as a viewer must not end the broadcast.
        assertTrue(room.onAir);
    }

    @Test
    public void anEndedLiveCannotBeWatched() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Short one", "live_chat");
        // Marks the room off air before anyone watches, so the join is refused.
        room.onAir = false;
        State.User viewer = LiveTestSupport.signIn("late viewer");

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        LiveTestSupport.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null);
        Screens.settle(100);
        // The settle gives a late join time to appear before the viewer list is checked.
        assertEquals(false, room.viewers.contains(viewer.id));
    }

    @Test
    public void aViewerWhoClosesBeforeTheRoomLoadsLeavesIt() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Quick look", "live_chat");
        State.User viewer = LiveTestSupport.signIn("hasty viewer");

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Lets the app build its own intent from a plain host activity, then hands that same
        // intent to the watch screen, which is only created and never resumed.
        LiveWatchActivity.openLiveWatchActivity(list, room.id);
        ActivityController<LiveWatchActivity> watch = Robolectric.buildActivity(LiveWatchActivity.class,
                shadowOf(list).getNextStartedActivity()).create();
        // The server takes the viewer in; the screen is closed before its answer is handled.
        long end = System.currentTimeMillis() + 10000;
        while (!room.viewers.contains(viewer.id) && System.currentTimeMillis() < end) Thread.sleep(20);
        // The loop gives up after ten seconds; this assert then fails rather than letting destroy
        // run with nobody in the room.
        assertTrue(room.viewers.contains(viewer.id));
        watch.destroy();
        LiveTestSupport.waitFor("the leave", () -> !room.viewers.contains(viewer.id));
    }
}
