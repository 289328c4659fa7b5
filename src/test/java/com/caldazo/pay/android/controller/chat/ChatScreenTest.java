/*
 * Checks one-to-one chat in the app's own screens. Ann opens Bob's info screen, presses send
 * message, and sends a typed text from the chat screen. Bob then signs in on the same client and
 * sees the text in his chat with Ann. A second test makes Bob block Ann, and expects her send to
 * fail with nothing queued for Bob.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.friend.Member;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Chat 1:1: opened from a friend's card, a typed text reaches the friend, who sees it in the chat screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void textSentFromTheChatScreenIsShownToTheFriend() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Mutual friendship, written for each member, so Bob's card opens as a contact.
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        ImSession.signIn(server, ann);

        // The friends list opens the card by member id, as a contact.
        Intent toInfo = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class)
                .putExtra("BUNDLE_USER_ID", bob.id).putExtra("BUNDLE_ARGUE_TWO", true);
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(500);
        // The send-message button starts the chat screen, which is then built from the captured
        // intent.
        info.findViewById(R.id.btn_send_msg).performClick();
        Intent toChat = Screens.nextStarted(info, 1000);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());

        // visible() attaches the window, so isShown below reflects real visibility instead of
        // being false for every view.
        Activity chat = Robolectric.buildActivity(ChatActivity.class, toChat).setup().visible().get();
        Screens.settle(300);
        // No gift yet: no gift banner shows, and the gifts' anchor has no words.
        android.widget.TextView banner = ImHubTest.findText(chat.getWindow().getDecorView(), "X0");
        // Passes whether the banner text is absent or present but hidden.
        assertTrue(banner == null || !banner.isShown());
        assertFalse(chat.findViewById(R.id.gift_send_view) instanceof android.widget.TextView);
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage)).setText("hello bob");
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_send).performClick();
        Screens.settle(300);
        Screens.shot(chat, "im-chat-sent");
        // Before Bob signs in, the text waits in his server inbox; exactly one entry shows it was
        // sent once.
        assertEquals(1, server.state.im.inbox(bob.account).size());

        ImSession.signIn(server, bob);
        // Idles 1.5 s so Bob's client can pull; the message then sits in the conversation keyed by
        // Ann's account.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(ann.account).getLastMessage();
        assertEquals("hello bob", ((EMTextMessageBody) received.getBody()).getMessage());
        Activity bobChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        Screens.shot(bobChat, "im-chat-received");
        assertNotNull(ImHubTest.findText(bobChat.getWindow().getDecorView(), "hello bob"));
    }

    @Test
    public void textToAMemberWhoBlockedTheSenderFails() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // The blacklist is keyed by the member who blocks, here Bob, and lists Ann. No friendship
        // is set up.
        server.state.im.set(server.state.im.blacklist, bob.id).add(ann.id);
        ImSession.signIn(server, ann);

        // The chat is opened straight by Bob's account, with no card in between.
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage)).setText("hello?");
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_send).performClick();
        Screens.settle(300);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        // The local copy must end as FAIL, and Bob's server inbox must stay empty.
        assertEquals(EMMessage.Status.FAIL, sent.status());
        assertEquals(0, server.state.im.inbox(bob.account).size());
    }
}
