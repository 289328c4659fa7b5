/*
 * Sends a text in a group chat as one member and checks that another member receives it and sees
 * it. The group and its two members are set directly in server state. Each user then opens the
 * chat through groupChat, which first syncs group info from the server so the chat can find the
 * group by id. After Bob signs in, the same group id keys his conversation, and his screen is
 * captured before the text is looked up.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.caldazo.pay.android.controller.message.ui.ChatActivity;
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

/** Group chat in the chat screen: a text typed by one member is shown to another member. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatScreenTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Syncs group info, then opens the chat with chatType 2 and the group id as userId, settling
     * after each step.
     */
    private static Activity groupChat(State.Group g) throws InterruptedException {
        // The group sync (as the launch runs it) keeps the groups locally; the list opens the chat by id.
        ChatDataUtil.updateGroupInfosFromServer();
        Screens.settle(500);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                        .putExtra("chatType", 2).putExtra("userId", g.id)).setup().get();
        Screens.settle(500);
        return chat;
    }

    @Test
    public void textTypedInTheGroupChatIsShownToAnotherMember() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // The group is made on the server directly, with Ann as owner and both users as members.
        State.Group g = server.state.newGroup();
        g.name = "crew" + g.id;
        g.ownerId = ann.id;
        g.members.add(ann.id);
        g.members.add(bob.id);

        ImSession.signIn(server, ann);
        Activity chat = groupChat(g);
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage)).setText("hello crew");
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_send).performClick();
        Screens.settle(300);
        // A group conversation is keyed by the group id, the same key on both members' sides.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(g.id).getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        ImSession.signIn(server, bob);
        // Idling 1.5 s of main looper time gives the delivered text time to reach Bob's
        // conversation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(g.id).getLastMessage();
        assertEquals("hello crew", ((EMTextMessageBody) received.getBody()).getMessage());
        Activity bobChat = groupChat(g);
        Screens.shot(bobChat, "im-group-chat");
        assertNotNull(ImHubTest.findText(bobChat.getWindow().getDecorView(), "hello crew"));
    }
}
