/*
 * Checks the three tabs of the IM hub against a test server that the whole class shares. The test
 * sets up Ann, Bob with the nickname Bobby, a two-way friendship, a follow and one of Bob's posts.
 * It then has Bob send Ann a text and signs Ann in so that the text arrives. It opens the hub and
 * looks into each tab's own container: chats for the received text and row parts that do not
 * overlap, friends for Bobby and his row's click target, and dynamic for the post title. Other
 * tests in the package reuse findText.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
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

/** The IM hub: the conversations tab shows a received chat, the friends tab the server's friends. */
@RunWith(RobolectricTestRunner.class)
public class ImHubTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Searches depth first, in child order, and returns the first TextView whose text contains the
     * substring and whose own visibility is VISIBLE, or null if the subtree has none; the
     * visibility of ancestors is not checked.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.getVisibility() == View.VISIBLE) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * The view's rectangle on screen, built from its top-left corner on screen and its size; a
     * view at (10, 20) that is 100 wide and 30 high gives Rect(10, 20, 110, 50).
     */
    private static android.graphics.Rect place(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void hubShowsReceivedChatAndFriends() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        bob.nickname = "Bobby";
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        // Ann follows Bob, so Bob's post is expected on the moments tab.
        server.state.moments.follows.computeIfAbsent(ann.id, k -> new java.util.HashSet<>()).add(bob.id);
        State.Post post = new State.Post(server.state.nextId(), bob.id, System.currentTimeMillis());
        post.title = "sunny day";
        post.viewType = "3";
        server.state.moments.posts.add(post);

        ImSession.signIn(server, bob);
        EMMessage hi = EMMessage.createTxtSendMessage("hi ann", ann.account);
        hi.setAttribute("nickname", "Bobby"); // as the chat screen sends it
        // Sent while Bob is signed in; Ann only receives it after the sign-in below.
        EMClient.getInstance().chatManager().sendMessage(hi);
        ImSession.signIn(server, ann);
        // Runs main-looper tasks queued within 1.5 s, so the message has arrived before the hub is
        // built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        // (Robolectric's default TabHost shadow switches no views: each tab is looked at in its own container.)
        // The talrirel shell's "Chats" grid cell (MainModuleView) opens the hub by its class name.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.caldazo.pay.android.controller.chat.ImActivity");
        Activity hub = Robolectric.buildActivity(ImActivity.class, intent).setup().visible().get();
        Screens.settle(500);
        Screens.shot(hub, "im-hub-chats");
        TextView text = findText(hub.findViewById(R.id.im_chat_tabcontent), "hi ann");
        assertNotNull("conversation with bob", text);
        // The row's name, time and text each have their own place.
        TextView name = findText(hub.findViewById(R.id.im_chat_tabcontent), "Bobby");
        // The first visible text containing a colon is taken as the time.
        TextView time = findText(hub.findViewById(R.id.im_chat_tabcontent), ":");
        // Rect.intersects needs a strict overlap, so parts that only share an edge still pass,
        // such as one with a bottom of 50 next to one with a top of 50.
        assertFalse(android.graphics.Rect.intersects(place(name), place(text)));
        assertFalse(android.graphics.Rect.intersects(place(name), place(time)));
        assertFalse(android.graphics.Rect.intersects(place(time), place(text)));

        ((android.widget.TabHost) hub.findViewById(R.id.tabhost)).setCurrentTabByTag("friends");
        Screens.settle(300);
        Screens.shot(hub, "im-hub-friends");
        TextView friend = findText(hub.findViewById(R.id.im_friends_tabcontent), "Bobby");
        assertNotNull("friend bob listed", friend);
        View row = friend;
        // Climbs from the nickname text to the nearest ancestor that has a click listener, and
        // treats that view as the friend row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = Screens.nextStarted(hub, 1000);
        assertEquals(FriendInfoActivity.class.getName(), next.getComponent().getClassName());
        // The extra carries Bob's server id, not his account name.
        assertEquals(bob.id, next.getStringExtra("BUNDLE_USER_ID"));

        ((android.widget.TabHost) hub.findViewById(R.id.tabhost)).setCurrentTabByTag("dynamic");
        Screens.settle(500);
        Screens.shot(hub, "im-hub-moments");
        assertNotNull("friend's moment", findText(hub.findViewById(R.id.dy_friends_tabcontent), "sunny day"));
    }
}
