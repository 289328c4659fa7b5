/*
 * Checks an outgoing voice call, started straight from an intent with the peer's account, nickname
 * and avatar, then cancelled while it rings. Ann signs in through the chat client directly, and
 * Bob is stored as a local friend. The test checks the ringing screen's name, state text and
 * buttons. After the cancel, the saved call record is checked in the conversation and again from
 * the chat screen, where it must not act as a failed send.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.entity.friend.Member;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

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

/** An outgoing voice call, started as the chat screen starts it, and cancelled before an answer. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void outgoingCallShowsThePeerAndCancellingLeavesARecord() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Any earlier session is ended first, so the login below is Ann's.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(ann.account, ann.password, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String message) {
                // A failed login surfaces as an assertion error raised from the callback.
                throw new AssertionError(message);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        Member friend = new Member();
        friend.setMemberId(bob.id);
        friend.setAccount(bob.account);
        friend.setNickname("Bob B");
        // Both this stored friend and the nickname extra say "Bob B", so the name check below
        // passes from either source.
        MemberDataHelper.getInstance().insertMember(Collections.singletonList(friend));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class);
        intent.putExtra("username", bob.account);
        intent.putExtra("nickname", "Bob B");
        intent.putExtra("avatar", "");
        VoiceCallActivity call = Robolectric.buildActivity(VoiceCallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Bob B", ((TextView) call.findViewById(R.id.tv_nick)).getText().toString());
        // Ringing: "Calling...", not a state of the SDK.
        assertEquals(I18nPreference.getText("1789"), ((TextView) call.findViewById(R.id.tv_call_state)).getText().toString());
        View cancel = call.findViewById(R.id.call_wait_cancel_btn);
        // The state and the cancel label are compared with texts looked up through I18nPreference,
        // so the checks follow the app's current language.
        assertEquals(I18nPreference.getText("1447"), ((TextView) cancel).getText().toString());
        assertEquals(View.VISIBLE, cancel.getVisibility());
        // Only the caller's cancel button shows; the answer button is hidden.
        assertEquals(View.GONE, call.findViewById(R.id.call_answer_btn).getVisibility());

        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EMMessage record = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        // The record is marked is_voice_call and addressed to Bob.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        assertEquals(bob.account, record.getTo());
        assertTrue(call.isFinishing());

        // In the chat the saved record is no failed send: no mark, and a tap on its place sends nothing.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);
        // findViewById returns the first status view in the chat; in this new conversation that
        // belongs to the call record, its only message.
        View mark = chat.findViewById(com.hyphenate.easeui.R.id.ease_msg_status);
        assertEquals(View.GONE, mark.getVisibility());
        mark.performClick();
        Screens.settle(300);
        // Bob's server inbox stays empty and the record keeps its CREATE status, so the tap sent
        // nothing.
        assertEquals(0, server.state.im.inbox(bob.account).size());
        assertEquals(EMMessage.Status.CREATE, record.status());
    }
}
