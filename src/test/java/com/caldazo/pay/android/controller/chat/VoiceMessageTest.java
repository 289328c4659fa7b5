package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;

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

/** A voice message held to speak in the chat reaches the friend with its length. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void heldVoiceMessageReachesTheFriend() throws Exception {
        // nextId keeps the account names apart within the server state that all tests share.
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Granted before the chat screen opens, because recording a voice message needs
        // RECORD_AUDIO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ImSession.signIn(server, ann);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);

        chat.findViewById(R.id.ease_btn_set_mode_voice).performClick();
        View speak = chat.findViewById(R.id.tv_press_to_speak);
        assertEquals(View.VISIBLE, speak.getVisibility());
        // Down at t, three seconds of main-looper time, then up with event time t + 3000. That
        // makes a 3000 ms hold, which is the length of 3 checked on bob's side.
        long t = SystemClock.uptimeMillis();
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        speak.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 5, 5, 0));
        Screens.settle(300);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        assertEquals(EMMessage.Type.VOICE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        // The same client now signs in as bob. The 1500 ms idle lets delivery work queued on the
        // main looper run.
        ImSession.signIn(server, bob);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(ann.account).getLastMessage();
        assertEquals(EMMessage.Type.VOICE, received.getType());
        // The length is in whole seconds: the 3000 ms hold gives 3.
        assertEquals(3, ((EMVoiceMessageBody) received.getBody()).getLength());
        Activity bobChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        // Bob's chat screen shows the length as 3 followed by a double quote.
        assertNotNull(ImHubTest.findText(bobChat.getWindow().getDecorView(), "3\""));
    }
}
