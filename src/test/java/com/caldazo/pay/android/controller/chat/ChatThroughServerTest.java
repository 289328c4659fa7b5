/*
 * Exercises the chat library's EaseChatFragment directly inside a plain FragmentActivity, without
 * the app's chat screen. The login helper switches the single client between users. The openChat
 * helper attaches the fragment with chatType and userId arguments, and the tests type into its
 * input and press send. Delivery is checked on the server first, in the recipient's inbox, then on
 * the client after logging in as the recipient and idling long enough for a pull.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.ui.EaseChatFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;
import server.State;

/** One-to-one chat: a text typed by one user reaches the other through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatThroughServerTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Logs the current user out before logging in, so the client holds one user at a time. The
     * assertion runs as soon as login returns, so it only catches an error reported by then.
     */
    private static void login(State.User u) {
        // A one-element array lets the anonymous callback record the error message.
        final String[] error = {null};
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(u.account, u.password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                error[0] = message;
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        assertEquals(null, error[0]);
    }

    private static EaseChatFragment openChat(String with) {
        // chatType 1 is the one-to-one form used by the first test.
        return openChat(with, 1);
    }

    private static EaseChatFragment openChat(String with, int chatType) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EaseChatFragment fragment = new EaseChatFragment();
        Bundle args = new Bundle();
        args.putInt("chatType", chatType);
        args.putString("userId", with);
        fragment.setArguments(args);
        // commitNow attaches the fragment at once, and the idle runs posted work so its view
        // exists before the caller looks up its input.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void textTypedByOneUserReachesTheOther() {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");

        login(ann);
        EaseChatFragment annChat = openChat(bob.account);
        EditText input = annChat.getView().findViewById(R.id.ease_et_sendmessage);
        input.setText("hello bob");
        annChat.getView().findViewById(R.id.ease_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // The sent copy must reach SUCCESS, and Bob's server inbox must now hold exactly one
        // message.
        assertEquals(1, server.state.im.inbox(bob.account).size());

        login(bob);
        // The signed-in client pulls its messages every second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Bob's pull empties his server inbox. The conversation keyed by Ann's account then holds
        // an incoming message from Ann with the typed text.
        assertTrue(server.state.im.inbox(bob.account).isEmpty());
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(ann.account);
        assertNotNull(conversation);
        EMMessage received = conversation.getLastMessage();
        assertEquals(EMMessage.Direct.RECEIVE, received.direct());
        assertEquals(ann.account, received.getFrom());
        assertEquals("hello bob", ((EMTextMessageBody) received.getBody()).getMessage());
    }

    @Test
    public void groupMessageReachesEveryOtherMember() {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User eve = server.state.addUser("eve" + server.state.nextId(), "pw-eve");
        // Only Ann and Bob are members; Eve exists but is outside the group.
        State.Group group = server.state.newGroup();
        group.name = "team";
        group.members.add(ann.id);
        group.members.add(bob.id);

        login(ann);
        // chatType 2 with the group id as userId opens a group chat.
        EaseChatFragment chat = openChat(group.id, 2);
        ((EditText) chat.getView().findViewById(R.id.ease_et_sendmessage)).setText("hello team");
        chat.getView().findViewById(R.id.ease_btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The group message fans out to each member but the sender: one message for Bob, none for
        // Ann, and none for Eve, who is not a member.
        assertEquals(1, server.state.im.inbox(bob.account).size());
        assertTrue(server.state.im.inbox(ann.account).isEmpty());
        assertTrue(server.state.im.inbox(eve.account).isEmpty());

        login(bob);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(group.id).getLastMessage();
        assertEquals(EMMessage.ChatType.GroupChat, received.getChatType());
        assertEquals(ann.account, received.getFrom());
        assertEquals("hello team", ((EMTextMessageBody) received.getBody()).getMessage());
    }
}
