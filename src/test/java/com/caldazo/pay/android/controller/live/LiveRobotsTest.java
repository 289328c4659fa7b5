/*
 * Tests that a new live gets its room robots. It sends the go-live request straight through
 * RetrofitClient's API service and waits for the blocking result. It checks status 1 and three
 * robots, then builds the intent extras the go-live screen sends. It opens the anchor's live
 * screen with them and waits until the watcher count reaches three and each robot's name appears
 * in the message list. The screen is torn down at the end.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.live.LiveRoomResp;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.view.LiveControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** The room robots the server hands a new live join the anchor's room, one every three seconds. */
@RunWith(RobolectricTestRunner.class)
public class LiveRobotsTest {

    @Test
    public void robotsJoinANewLive() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("robot host");
        // The anchor is granted "nomalLive" in the shared state before the request is sent.
        st.live.grants(anchor.id).add("nomalLive");
        // The request the go-live screen sends, and the intent it then builds.
        Resp<LiveRoomResp> resp = RetrofitClient.getApiService()
                .saveLive("Late show", 0, 0, "", "", 0, null, null, 0, "0", "live_chat").toBlocking().first();
        // Status 1 is the success this test requires.
        assertEquals(1, resp.getStatus());
        // The server hands exactly three robots to the new live.
        assertEquals(3, resp.getData().getLiveEntity().getLiveRebortList().size());
        // The live screen reads the room id, push URL and robot list from these extras.
        Intent intent = new Intent().putExtra("liveId", resp.getData().getLiveEntity().getId())
                .putExtra("pushUrl", resp.getData().getPushUrl())
                .putExtra("robotList", resp.getData().getLiveEntity().getLiveRebortList());

        org.robolectric.android.controller.ActivityController<LiveGoingOnActivity> screen =
                Robolectric.buildActivity(LiveGoingOnActivity.class, intent).setup().visible();
        LiveGoingOnActivity live = screen.get();
        final LiveControlView overlay = live.findViewById(R.id.live_control_view);
        final View messages = live.findViewById(R.id.live_message_list);
        // The watcher count rises as robots join, so the wait runs in two stages: at least two,
        // then exactly three.
        LiveTestSupport.waitFor("two robots", () -> overlay.getWatcherCount() >= 2);
        LiveTestSupport.waitFor("the robots", () -> overlay.getWatcherCount() == 3);
        // Each robot's join also shows its name in the message list.
        assertTrue(RoomOverlayTest.hasText(messages, "Robot 1"));
        assertTrue(RoomOverlayTest.hasText(messages, "Robot 2"));
        assertTrue(RoomOverlayTest.hasText(messages, "Robot 3"));
        // The screen closes, which stops its 30 s heartbeat (it would go on into the next tests' sessions).
        screen.pause().stop().destroy();
    }
}
