package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.LiveInputDialog;
import com.caldazo.pay.android.controller.core.live.utils.LiveMessageUtils;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;

/** A viewer's chat line reaches the anchor's live screen through the chat server's room. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomChatTest {

    @BeforeClass
    public static void startServer() {
        // Before the app starts, so that its chat client goes through the server.
        LiveTestSupport.state();
    }

    @After
    public void closeLives() throws Exception {
        LiveTestSupport.closeLives();
    }

    @Test
    public void aViewersChatLineReachesTheAnchorsScreen() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("room anchor");
        LiveState.Room room = st.live.open(anchor.id, "Open mic", "live_chat");
        LiveGoingOnActivity live = LiveTestSupport.opened(Robolectric.buildActivity(LiveGoingOnActivity.class,
                new Intent().putExtra("liveId", room.id).putExtra("pushUrl", "rtmp://127.0.0.1/live/" + room.id)).setup().visible()).get();
        // The anchor's screen joins the live's chat room (named by the live's id) on the chat server.
        LiveTestSupport.waitFor("the anchor in the room", () -> st.im.chatRooms.containsKey(room.id)
                && st.im.chatRooms.get(room.id).contains(anchor.account));
        long joined = System.currentTimeMillis();
        // One JVM plays both phones: the overlay that LiveMessageUtils hands a phone's room messages to is the anchor's here.
        Field overlay = LiveMessageUtils.class.getDeclaredField("mLiveChatRoomCallback");
        overlay.setAccessible(true);
        Object anchorsOverlay = overlay.get(null);

        State.User viewer = LiveTestSupport.signIn("room viewer");
        LiveWatchActivity watching = LiveTestSupport.watch(room.id).get();
        LiveTestSupport.waitFor("the viewer in the room", () -> st.im.chatRooms.get(room.id).contains(viewer.account)
                && RoomOverlayTest.hasText(watching.getWindow().getDecorView(), anchor.nickname));
        // The room shows messages sent 3 s after its screen opened.
        LiveTestSupport.waitFor("3 s in the room", () -> System.currentTimeMillis() > joined + 3100);

        LiveTestSupport.menu(watching, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof LiveInputDialog);
        ((EditText) input.findViewById(R.id.input_et)).setText("Play the blues");
        input.findViewById(R.id.send_btn).performClick();
        LiveTestSupport.waitFor("the line on the viewer's screen",
                () -> RoomOverlayTest.hasText(watching.findViewById(R.id.live_message_list), "Play the blues"));
        final View anchorsMessages = live.findViewById(R.id.live_message_list);
        assertFalse(RoomOverlayTest.hasText(anchorsMessages, "Play the blues"));

        // Back on the anchor's phone: its client pulls the room's message from the chat server.
        overlay.set(null, anchorsOverlay);
        LiveTestSupport.signInAs(anchor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LiveTestSupport.waitFor("the line on the anchor's screen", () -> RoomOverlayTest.hasText(anchorsMessages, "Play the blues"));
    }
}
