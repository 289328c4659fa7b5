/*
 * Tests translating a received text from the chat's long-press menu. receivedInChat builds the
 * scene: two new friends, a text sent from Bob's session, then Ann's session pulls it and opens
 * the chat. shownTranslation waits for the translation view to appear. One test checks the
 * translated text the server answers with; the other points the service at a closed port and
 * expects the connection error in its place. Both also check the text stored on the message.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Translate in the chat: a friend's text, long-pressed, is translated and the translation shown under it. */
@RunWith(RobolectricTestRunner.class)
public class TranslateMessageTest {

    private static StandInServer server;
    /**
     * Holds Bob's account; receivedInChat sets it and received reads it, so received only makes
     * sense after receivedInChat in the same test.
     */
    private static String friend;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** Bob sends ann a text; ann's client pulls it and she opens the chat with bob. */
    private static Activity receivedInChat(String text) throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Friendship is stored in both directions before either side signs in.
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        friend = bob.account;
        ImSession.signIn(server, bob);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, ann.account));
        ImSession.signIn(server, ann);
        // Advances the main looper by 1.5 s so Ann's client can pull Bob's text before the chat
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);
        return chat;
    }

    /** The text under the bubble once the translation has come back. */
    private static String shownTranslation(final Activity chat) throws Exception {
        // A one-slot array lets the polling lambda hand out the view, since lambdas capture only
        // effectively final locals.
        final TextView[] shown = {null};
        LiveTestSupport.waitFor("the translation", () -> {
            // Looked up again on every poll, as the view only counts once it is visible;
            // findViewById returns the first match in the window.
            shown[0] = (TextView) chat.findViewById(com.hyphenate.easeui.R.id.ease_tv_translate);
            return shown[0] != null && shown[0].getVisibility() == View.VISIBLE;
        });
        return shown[0].getText().toString();
    }

    /**
     * The last message of the conversation with Bob, which is his text, since Ann sends nothing.
     */
    private static EMMessage received() {
        return EMClient.getInstance().chatManager().getConversation(friend).getLastMessage();
    }

    @Test
    public void translatedTextIsShownUnderTheFriendsMessage() throws Exception {
        Activity chat = receivedInChat("guten tag");

        ChatMessageMenuTest.menu(chat, "guten tag", com.hyphenate.easeui.R.string.ease_translate);

        // The app's language is English (picked on the home tab in the shared test support), so the service is asked for "en".
        assertEquals("[en] guten tag", shownTranslation(chat));
        // The translation is also kept on the message under the translate attribute.
        assertEquals("[en] guten tag", received().getStringAttribute("translate", ""));
    }

    @Test
    public void serviceErrorIsShownInPlaceOfTheTranslation() throws Exception {
        Activity chat = receivedInChat("bonjour");
        // The translation service cannot be reached: a port nobody listens on.
        int closed;
        // Port 0 yields a free port; closing the socket at the end of the block leaves that port
        // with no listener, so connecting to it is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        try {
            // The finally block puts the server's URL back, so later tests in the class do not use
            // the closed port.
            System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:" + closed);
            ChatMessageMenuTest.menu(chat, "bonjour", com.hyphenate.easeui.R.string.ease_translate);
            String shown = shownTranslation(chat);
            // The shown text doubles as the failure message.
            assertTrue(shown, shown.contains("refused"));
            assertEquals(shown, received().getStringAttribute("translate", ""));
        } finally {
            System.setProperty(StandInServer.PROPERTY, server.url());
        }
    }
}
