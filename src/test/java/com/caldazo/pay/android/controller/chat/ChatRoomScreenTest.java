/*
 * Tests the chat screen in chat-room mode against a live run through LiveTestSupport's shared
 * server state. The onAir helper opens a live for an anchor and starts the broadcasting screen. It
 * then waits until the server lists the anchor in the room's chat room. After that a viewer signs
 * in and watches the live. The roomChat helper opens the chat screen with chatType 3 and the room
 * id, and sends a text. One test expects the text to reach the anchor's client from the viewer.
 * The other test has the viewer leave first, and expects the send to fail with nothing delivered.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.time.Duration;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.LiveState;
import server.State;
import testsupport.Screens;

/**
 * A live's chat room in the chat screen (ChatActivity with chatType 3, as the IM hub's conversation
 * list starts it for a chat-room conversation; the hub lists none, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomScreenTest {

    @BeforeClass
    public static void startServer() {
        // Before the app starts, so that its chat client goes through the server.
        LiveTestSupport.state();
    }

    @After
    public void closeLives() throws Exception {
        // Runs after each test, pass or fail, through JUnit's After hook.
        LiveTestSupport.closeLives();
    }

    /** An anchor on air, whose screen has joined the live's chat room. */
    private static LiveState.Room onAir(State st, State.User anchor) throws Exception {
        // The returned room's id serves as the live id, the chat room key in the server state, and
        // the chat screen's userId.
        LiveState.Room room = st.live.open(anchor.id, "Room chat", "live_chat");
        LiveTestSupport.opened(Robolectric.buildActivity(LiveGoingOnActivity.class,
                new Intent().putExtra("liveId", room.id).putExtra("pushUrl", "rtmp://127.0.0.1/live/" + room.id)).setup().visible());
        // The containsKey test comes first, so get(room.id) is not dereferenced before the room
        // has a member set.
        LiveTestSupport.waitFor("the anchor in the room", () -> st.im.chatRooms.containsKey(room.id)
                && st.im.chatRooms.get(room.id).contains(anchor.account));
        return room;
    }

    private static Activity roomChat(String roomId, String text) throws Exception {
        // chatType 3 with the room id as userId puts the chat screen into chat-room mode.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("chatType", 3).putExtra("userId", roomId)).setup().get();
        Screens.settle(300);
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage)).setText(text);
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_send).performClick();
        Screens.settle(300);
        return chat;
    }

    @Test
    public void aTextInTheRoomsChatReachesTheAnchor() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("room host");
        LiveState.Room room = onAir(st, anchor);
        State.User viewer = LiveTestSupport.signIn("room guest");
        LiveTestSupport.watch(room.id);
        // The send happens only after the server lists the viewer in the room, so the message goes
        // to a room the viewer has joined.
        LiveTestSupport.waitFor("the viewer in the room", () -> st.im.chatRooms.get(room.id).contains(viewer.account));

        roomChat(room.id, "Hello from the chat");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(room.id).getLastMessage();
        // The sender's copy must be a chat-room message that reached SUCCESS.
        assertEquals(EMMessage.ChatType.ChatRoom, sent.getChatType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // Switches the same client to the anchor and idles, then polls. A missing conversation or
        // a non-text last message counts as not yet arrived.
        LiveTestSupport.signInAs(anchor);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        LiveTestSupport.waitFor("the text on the anchor's client", () -> {
            EMConversation c = EMClient.getInstance().chatManager().getConversation(room.id);
            EMMessage last = c == null ? null : c.getLastMessage();
            return last != null && last.getBody() instanceof EMTextMessageBody
                    && "Hello from the chat".equals(((EMTextMessageBody) last.getBody()).getMessage());
        });
        // The text must come from the viewer's account, not from the anchor's own client.
        assertEquals(viewer.account, EMClient.getInstance().chatManager().getConversation(room.id).getLastMessage().getFrom());
    }

    @Test
    public void aViewerWhoLeftTheLiveIsRefused() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("room host");
        LiveState.Room room = onAir(st, anchor);
        State.User viewer = LiveTestSupport.signIn("room guest");
        ActivityController<LiveWatchActivity> watch = LiveTestSupport.watch(room.id);
        LiveTestSupport.waitFor("the viewer in the room", () -> st.im.chatRooms.get(room.id).contains(viewer.account));
        // Close, last of the viewer's menu: the viewer leaves the live and its chat room.
        LiveTestSupport.menu(watch.get(), 6);
        // Destroying the watch screen runs its teardown. The wait below ensures the server has
        // dropped the viewer before the send.
        watch.pause().stop().destroy();
        LiveTestSupport.waitFor("the viewer out of the room", () -> !st.im.chatRooms.get(room.id).contains(viewer.account));
        // The anchor's inbox size is taken before the send, so an equal size afterwards shows
        // nothing was delivered.
        int toAnchor = st.im.inbox(anchor.account).size();

        roomChat(room.id, "Anyone still here?");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(room.id).getLastMessage();
        // The send must fail. The anchor's inbox must stay the same, and the anchor must still be
        // in the room, so the refusal comes from the viewer having left and not from an emptied
        // room.
        assertEquals(EMMessage.Status.FAIL, sent.status());
        assertEquals(toAnchor, st.im.inbox(anchor.account).size());
        assertTrue(st.im.chatRooms.get(room.id).contains(anchor.account));
    }
}
