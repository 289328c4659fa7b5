/*
 * Starts a video call from the chat's extend menu and cancels it before any answer. tapMenu and
 * the generic find are package-level helpers that other tests in this package also call: find
 * walks the view tree, and tapMenu clicks a menu item by its id. The test stores Bob as a local
 * friend, follows the started intent to the call screen, and checks that his nickname shows there.
 * It also checks that cancelling leaves a video-call record as the conversation's last message.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseChatExtendMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** An outgoing video call from the chat's extend menu, shown with the peer and cancelled before an answer. */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** Taps the chat's extend-menu item registered under the given menu id. */
    static void tapMenu(Activity chat, int menuId) {
        // find returns null when the window has no extend menu, and the loop then fails on
        // getAdapter.
        EaseChatExtendMenu menu = find(chat.getWindow().getDecorView(), EaseChatExtendMenu.class);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Items are matched by the adapter's item id, not by position; the click goes out with
            // a view the adapter builds fresh and with the menu id as the row id.
            if (menu.getAdapter().getItemId(i) == menuId) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, menuId);
                return;
            }
        }
        // When no item has the id, the calling test fails with this message.
        throw new AssertionError("no extend menu item " + menuId);
    }

    /**
     * Preorder depth-first search in which the first match wins; isInstance also matches
     * subclasses, and null means nothing matched.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    @Test
    public void videoCallFromTheChatShowsThePeerAndCancellingLeavesARecord() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);
        // The peer is a friend, kept in the local friend store as the contact sync keeps it.
        Member friend = new Member();
        friend.setMemberId(bob.id);
        friend.setAccount(bob.account);
        friend.setNickname("Bob V");
        // The call screen is expected to show this locally stored nickname, which is checked
        // below.
        MemberDataHelper.getInstance().insertMember(Collections.singletonList(friend));

        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);
        tapMenu(chat, 7); // MoreMenu.VIDEO_CHAT
        Intent toCall = Screens.nextStarted(chat, 1000);
        assertNotNull(toCall);
        assertEquals(VideoCallActivity.class.getName(), toCall.getComponent().getClassName());
        // The call screen gets the peer through the username extra, which holds Bob's account.
        assertEquals(bob.account, toCall.getStringExtra("username"));

        VideoCallActivity call = Robolectric.buildActivity(VideoCallActivity.class, toCall).setup().get();
        Screens.settle(100);
        View cancel = call.findViewById(R.id.call_wait_cancel_btn);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        assertNotNull(ImHubTest.findText(call.getWindow().getDecorView(), "Bob V"));
        cancel.performClick();
        Screens.settle(100);

        EMMessage record = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        // Cancelling still saves a message marked is_video_call and addressed to Bob.
        assertTrue(record.getBooleanAttribute("is_video_call", false));
        assertEquals(bob.account, record.getTo());
        // The call screen closes itself after the cancel.
        assertTrue(call.isFinishing());
    }
}
