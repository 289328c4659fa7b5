/*
 * Sends a camera picture from Ann's chat with Bob and checks both ends. The picture comes back as
 * the result of the intent the chat started. The last message in Ann's conversation with Bob must
 * then be a successful image whose local file has been written. Bob then signs in, waits for the
 * message and opens his chat with Ann, which must contain an image row.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowImage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** A picture taken from the chat's media menu reaches the friend, whose chat shows it as a picture. */
@RunWith(RobolectricTestRunner.class)
public class ImageMessageTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void pictureFromTheCameraIsShownToTheFriend() throws Exception {
        // Account names get a nextId suffix because the whole class shares the server state.
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);

        // Index 3 opens the multimedia menu; its dialog is the most recent one shown.
        VideoCallTest.tapMenu(chat, 3); // MoreMenu.MULTI_MEDIA
        Dialog media = ShadowDialog.getLatestDialog();
        media.findViewById(R.id.openCamera).performClick();
        Intent toCamera = Screens.nextStarted(chat, 1000);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, toCamera.getAction());

        // The camera app hands back its picture.
        Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        shadowOf(chat).receiveResult(toCamera, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        Screens.settle(300);

        // Conversations are keyed by the other person's account, so Ann's side is read under
        // bob.account.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());
        // The image body points at a local file, which must exist on disk.
        assertTrue(new File(((EMImageMessageBody) sent.getBody()).getLocalUrl()).exists());

        ImSession.signIn(server, bob);
        // Runs main-looper tasks queued within 1.5 s, so Bob's client receives the image.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(ann.account).getLastMessage();
        assertEquals(EMMessage.Type.IMAGE, received.getType());
        Activity bobChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        Screens.shot(bobChat, "im-image-received");
        // Searches Bob's whole window for an image chat row view.
        assertNotNull(VideoCallTest.find(bobChat.getWindow().getDecorView(), EaseChatRowImage.class));
    }
}
