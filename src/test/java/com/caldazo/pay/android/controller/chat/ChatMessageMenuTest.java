/*
 * Drives the long-press menu of a chat bubble through two helpers. One helper types and sends a
 * text in an open chat, and the other long-presses a bubble and clicks a menu item by its resolved
 * label. Deleting a message is checked in the local conversation and on screen. Forwarding is
 * followed through the IM hub's friends tab, a friend's card, and the still-open chat screen,
 * which receives the new chat as a new intent. A third test hands a share message to the chat
 * screen directly through an intent extra and checks the forwarded copy.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TabHost;

import com.caldazo.pay.android.R;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** The menu of a message in the chat (a long press on its bubble): delete, forward. */
@RunWith(RobolectricTestRunner.class)
public class ChatMessageMenuTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Returns the controller, not only the activity, so the forward test can later deliver a new
     * intent to this same chat screen.
     */
    private static ActivityController<ChatActivity> chatWith(String userId) throws InterruptedException {
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", userId)).setup();
        Screens.settle(300);
        return c;
    }

    /**
     * Settles after send, so the message's bubble exists before a caller searches for its text.
     */
    private static void type(Activity chat, String text) throws InterruptedException {
        ((EditText) chat.findViewById(com.hyphenate.easeui.R.id.ease_et_sendmessage)).setText(text);
        chat.findViewById(com.hyphenate.easeui.R.id.ease_btn_send).performClick();
        Screens.settle(300);
    }

    /** Long-presses the bubble showing the text and picks the menu's item with the given label. */
    static void menu(Activity chat, String text, int label) throws InterruptedException {
        // Finds the first view showing the text, climbs to the enclosing view with id ease_bubble,
        // and long-presses that. The latest dialog is cast to AlertDialog, so the long press must
        // open one. The label resource is resolved through the activity, so the match follows the
        // current locale's text. The first item whose text equals it is clicked. If no item
        // matches, an AssertionError names the wanted label.
        View v = ImHubTest.findText(chat.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (v.getId() != com.hyphenate.easeui.R.id.ease_bubble) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        Screens.settle(100);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        CharSequence[] items = shadowOf(dialog).getItems();
        String wanted = chat.getString(label);
        for (int i = 0; i < items.length; i++) {
            if (wanted.contentEquals(items[i])) {
                shadowOf(dialog).clickOnItem(i);
                Screens.settle(100);
                return;
            }
        }
        throw new AssertionError("no menu item " + wanted);
    }

    @Test
    public void deletedMessageLeavesTheChat() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);
        Activity chat = chatWith(bob.account).get();
        type(chat, "keep this");
        type(chat, "drop this");

        // Delete asks for confirmation in a second dialog; its neutral button is the one that
        // confirms here.
        menu(chat, "drop this", com.hyphenate.easeui.R.string.ease_delete);
        AlertDialog sure = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        sure.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Screens.settle(200);

        // Exactly one message must remain, and it must be the kept text; the dropped text must
        // also be gone from the view.
        List<EMMessage> left = EMClient.getInstance().chatManager().getConversation(bob.account).getAllMessages();
        assertEquals(1, left.size());
        assertEquals("keep this", ((EMTextMessageBody) left.get(0).getBody()).getMessage());
        assertNull(ImHubTest.findText(chat.getWindow().getDecorView(), "drop this"));
        assertNotNull(ImHubTest.findText(chat.getWindow().getDecorView(), "keep this"));
    }

    @Test
    public void forwardedMessageReachesTheFriendChosenInTheHub() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        cy.nickname = "Cyra" + cy.id;
        // Only Cy is made Ann's friend; Bob is just the open chat's partner, so Cy is the friend
        // the hub route leads to.
        server.state.im.set(server.state.im.friends, ann.id).add(cy.id);
        server.state.im.set(server.state.im.friends, cy.id).add(ann.id);
        ImSession.signIn(server, ann);
        // The controller is kept so the new chat can be delivered with newIntent later on.
        ActivityController<ChatActivity> controller = chatWith(bob.account);
        Activity chat = controller.get();
        type(chat, "pass it on");

        menu(chat, "pass it on", com.hyphenate.easeui.R.string.ease_forward);
        // Forward does not send anything yet; it starts the IM hub, where the target is chosen.
        Intent toHub = Screens.nextStarted(chat, 1000);
        assertEquals(ImActivity.class.getName(), toHub.getComponent().getClassName());

        // The hub's friends tab: the friend's card, then "send message".
        Activity hub = Robolectric.buildActivity(ImActivity.class, toHub).setup().get();
        Screens.settle(500);
        ((TabHost) hub.findViewById(R.id.tabhost)).setCurrentTabByTag("friends");
        Screens.settle(300);
        View row = ImHubTest.findText(hub.findViewById(R.id.im_friends_tabcontent), cy.nickname);
        assertNotNull(row);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent toInfo = Screens.nextStarted(hub, 1000);
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(500);
        info.findViewById(R.id.btn_send_msg).performClick();
        Intent toChat = Screens.nextStarted(info, 1000);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());

        // The chat screen is single-task: the host hands the new chat to the open one.
        controller.newIntent(toChat);
        // Catches the intent the open chat starts in answer to the new intent, and builds the
        // restarted chat from it.
        Intent restarted = Screens.nextStarted(chat, 1000);
        assertNotNull(restarted);
        Robolectric.buildActivity(ChatActivity.class, restarted).setup();
        // The restarted chat sends what it was handed a moment after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.settle(300);

        // Cy's server inbox must hold exactly one message, and Ann's copy in Cy's conversation
        // must have succeeded with the original text.
        List<String> toCy = server.state.im.inbox(cy.account);
        assertEquals(1, toCy.size());
        EMMessage forwarded = EMClient.getInstance().chatManager().getConversation(cy.account).getLastMessage();
        assertEquals(EMMessage.Status.SUCCESS, forwarded.status());
        assertEquals("pass it on", ((EMTextMessageBody) forwarded.getBody()).getMessage());
    }

    @Test
    public void forwardedShareReachesTheFriend() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);
        // The share message is built in code, with a placeholder recipient, and handed through the
        // forwarded-messages extra. This tests only how the chat screen sends what it is given for
        // Bob's conversation.
        EMMessage share = EMMessage.createTxtSendMessage("Fresh fish", "someone");
        share.setAttribute("CST_TYPE", 16);
        share.setAttribute("shareUrl", "http://shop.example/7");
        ArrayList<EMMessage> handed = new ArrayList<>();
        handed.add(share);
        Robolectric.buildActivity(ChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", bob.account).putParcelableArrayListExtra("KEY_FOWOED_MESSAGES", handed)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.settle(300);

        EMMessage forwarded = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        // The copy sent to Bob is flagged as a share, keeps the original shareUrl, and is the only
        // message in Bob's server inbox.
        assertTrue(forwarded.getBooleanAttribute("message_is_share", false));
        assertEquals("http://shop.example/7", forwarded.getStringAttribute("shareUrl", null));
        assertEquals(1, server.state.im.inbox(bob.account).size());
    }
}
