/*
 * Walks a friend's card from one friend's info screen to another friend's chat. Three users are
 * made, and the second and third become mutual friends of the first, who then signs in. The menu
 * popup on Bob's info screen leads to the friend chooser, and the row for Cy leads to the chat
 * screen, which sends the card. The test then checks the card in Cy's conversation on Ann's
 * client. Last, it signs in as Cy and looks for Bob's nickname in Cy's chat with Ann.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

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

/** A friend's card sent from the card's menu to another friend, who sees it in the chat. */
@RunWith(RobolectricTestRunner.class)
public class CardMessageTest {

    /**
     * One server for the whole class; tests add their own users to its state instead of resetting
     * it.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void cardSentToAFriendIsShownToThem() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cy = server.state.addUser("cy" + server.state.nextId(), "pw-cy");
        // Nicknames carry the member id, so the text searched for on screen belongs to this test's
        // users only.
        bob.nickname = "Bobcard" + bob.id;
        cy.nickname = "Cycard" + cy.id;
        // Friendship is stored per member, so each pair is written in both directions: Ann to the
        // friend, and the friend to Ann.
        for (State.User f : new State.User[]{bob, cy}) {
            server.state.im.set(server.state.im.friends, ann.id).add(f.id);
            server.state.im.set(server.state.im.friends, f.id).add(ann.id);
        }
        ImSession.signIn(server, ann);
        // Loads the signed-in user's chat data before any screen opens, and the settle gives those
        // requests time to finish.
        ChatDataUtil.updateDataFromServer();
        Screens.settle(500);

        // Bob's card, opened from the friends list; its menu's first entry sends the card.
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class)
                        .putExtra("BUNDLE_USER_ID", bob.id).putExtra("BUNDLE_ARGUE_TWO", true)).setup().get();
        Screens.settle(500);
        // The title bar's right view opens the menu as a PopupWindow, which the application shadow
        // hands back as the latest one.
        info.findViewById(R.id.title_bar_right_view).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.TextView sendCard = pop.getContentView().findViewById(R.id.btn_layout_01);
        // The label is checked before the click, so a change in the menu's order fails here and
        // not later on the wrong screen.
        assertEquals("Send card", sendCard.getText().toString());
        sendCard.performClick();
        // Robolectric records started activities without launching them, so each next screen is
        // built here from the intent that was captured.
        Intent toChoose = Screens.nextStarted(info, 1000);
        assertEquals(ChooseFriendActivity.class.getName(), toChoose.getComponent().getClassName());

        Activity choose = Robolectric.buildActivity(ChooseFriendActivity.class, toChoose).setup().get();
        Screens.settle(300);
        View row = ImHubTest.findText(choose.findViewById(R.id.lv_friend), cy.nickname);
        assertNotNull(row);
        // Climbs from the matched text view to the nearest ancestor that has a click listener, and
        // clicks that row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent toChat = Screens.nextStarted(choose, 1000);
        assertEquals(ChatActivity.class.getName(), toChat.getComponent().getClassName());
        // Setting up the chat screen from the chooser's intent is what sends the card, so Cy's
        // conversation is read only after this.
        Robolectric.buildActivity(ChatActivity.class, toChat).setup();
        Screens.settle(300);

        EMMessage card = EMClient.getInstance().chatManager().getConversation(cy.account).getLastMessage();
        // The sent message must be flagged as a card, carry Bob's member id as cardId, and have
        // reached SUCCESS.
        assertTrue(card.getBooleanAttribute("MESSAGE_ATTR_IS_CARD", false));
        assertEquals(bob.id, card.getStringAttribute("cardId", null));
        assertEquals(EMMessage.Status.SUCCESS, card.status());

        ImSession.signIn(server, cy);
        // Lets the main looper run for 1.5 s of queued work, so the client can fetch Cy's messages
        // before the chat is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity cyChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        Screens.shot(cyChat, "im-card-received");
        // Bob's nickname shown in Cy's chat with Ann means the received card was rendered, not
        // just stored.
        assertNotNull(ImHubTest.findText(cyChat.getWindow().getDecorView(), bob.nickname));
    }
}
