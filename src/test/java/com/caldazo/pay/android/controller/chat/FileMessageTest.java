/*
 * Drives a file send through the chat screens under Robolectric. A small text file is written to
 * external storage, Ann opens a chat with Bob, picks the file through the media menu and the file
 * list, and the file list's result is handed back to the chat by hand. The test then checks Ann's
 * sent message, signs in as Bob against the same server, and checks both his received message and
 * his chat screen.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.file.FileActivity;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** A file chosen from the chat's media menu reaches the friend as a file message. */
@RunWith(RobolectricTestRunner.class)
public class FileMessageTest {

    /**
     * Started once in startServer for the whole class, so users and messages made by one test stay
     * on it afterwards.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void chosenFileIsSentToTheFriend() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Putting Ann's id in the file name lets the loop below match only this test's file, even
        // if other files share the directory.
        String name = "notes-" + ann.id + ".txt";
        File dir = Environment.getExternalStorageDirectory();
        // The mkdirs result is ignored, so a directory that already exists is fine.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write("minutes of the meeting".getBytes("UTF-8"));
        }
        ImSession.signIn(server, ann);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);

        VideoCallTest.tapMenu(chat, 3); // MoreMenu.MULTI_MEDIA
        Dialog media = ShadowDialog.getLatestDialog();
        media.findViewById(R.id.openFile).performClick();
        // This same intent is passed to receiveResult below, which matches the result to the
        // chat's for-result request by that intent.
        Intent toFiles = Screens.nextStarted(chat, 1000);
        assertEquals(FileActivity.class.getName(), toFiles.getComponent().getClassName());

        Activity files = Robolectric.buildActivity(FileActivity.class, toFiles).setup().get();
        ListView list = VideoCallTest.find(files.getWindow().getDecorView(), ListView.class);
        // A row matches only when the adapter item equals the file name string. If no row matches,
        // nothing is clicked, the result intent stays null, and assertNotNull fails.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                // getView builds a row to pass to the click, so the click does not depend on the
                // list having laid out its children.
                View row = list.getAdapter().getView(i, null, list);
                list.performItemClick(row, i, i);
            }
        }
        // FileActivity was built on its own with no live caller, so its setResult code and intent
        // are read back from its shadow.
        Intent picked = shadowOf(files).getResultIntent();
        assertNotNull(picked);
        shadowOf(chat).receiveResult(toFiles, shadowOf(files).getResultCode(), picked);
        Screens.settle(300);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        assertEquals(EMMessage.Type.FILE, sent.getType());
        assertEquals(EMMessage.Status.SUCCESS, sent.status());

        ImSession.signIn(server, bob);
        // Idling 1.5 s of main looper time gives the delivered message time to reach Bob's
        // conversation before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        EMMessage received = EMClient.getInstance().chatManager().getConversation(ann.account).getLastMessage();
        assertEquals(EMMessage.Type.FILE, received.getType());
        assertEquals(name, ((EMNormalFileMessageBody) received.getBody()).getFileName());
        Activity bobChat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", ann.account)).setup().get();
        Screens.settle(300);
        assertNotNull(ImHubTest.findText(bobChat.getWindow().getDecorView(), name));
    }
}
