/*
 * Follows a complaint against a member from their info screen to the stored record. Bob first
 * sends Ann a text, and Ann's client pulls it, so the received message id is known. Bob's card
 * menu then leads through the complaint types from the server, the reason screen, and the chat
 * chooser, where the received message is picked as evidence. Next a camera picture is written
 * through the uri the reason screen hands out. After submission, the record is found in the
 * server's complaints by Ann's id. A second test submits with no chosen message, and expects a
 * toast, no record and the reason screen still open.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.message.ui.ChooseChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.time.Duration;
import java.util.Map;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Complaint about a chat: from the member's card, a reason, a message chosen from the chat and a camera shot as evidence. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void complaintWithAChosenMessageIsSent() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        // Bob signs in and sends the text, so it later arrives on Ann's client as an incoming
        // message.
        ImSession.signIn(server, bob);
        EMMessage rude = EMMessage.createTxtSendMessage("send me your password", ann.account);
        EMClient.getInstance().chatManager().sendMessage(rude);
        ImSession.signIn(server, ann);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The id of Ann's received copy; the complaint's chat evidence is expected to name this
        // id.
        String received = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage().getMsgId();

        // Bob's card (as a contact) → its menu → "complaint".
        Intent toInfo = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class)
                .putExtra("BUNDLE_USER_ID", bob.id).putExtra("BUNDLE_ARGUE_TWO", true);
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().visible().get();
        Screens.settle(500);
        info.findViewById(R.id.title_bar_right_view).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's second entry leads to the complaint type list.
        menu.getContentView().findViewById(R.id.btn_layout_02).performClick();
        Intent toTypes = Screens.nextStarted(info, 1000);
        assertEquals(ComplaintActivity.class.getName(), toTypes.getComponent().getClassName());

        // The types come from the server; the first is chosen.
        Activity types = Robolectric.buildActivity(ComplaintActivity.class, toTypes).setup().visible().get();
        Screens.settle(800);
        ListView list = types.findViewById(R.id.listview);
        // At least one type must come back from the server, and the first one is chosen.
        assertTrue(list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        Intent toReason = Screens.nextStarted(types, 1000);
        assertEquals(ComplaintReasonActivity.class.getName(), toReason.getComponent().getClassName());

        Activity reason = Robolectric.buildActivity(ComplaintReasonActivity.class, toReason).setup().visible().get();
        Screens.settle(300);
        // The chat entry opens the chooser for messages to attach as evidence.
        reason.findViewById(R.id.llChat).performClick();
        Intent toChat = Screens.nextStarted(reason, 1000);
        assertEquals(ChooseChatActivity.class.getName(), toChat.getComponent().getClassName());

        // In the chat, Bob's message is chosen and the choice confirmed.
        Activity chat = Robolectric.buildActivity(ChooseChatActivity.class, toChat).setup().visible().get();
        Screens.settle(500);
        TextView bubbleText = ImHubTest.findText(chat.getWindow().getDecorView(), "send me your password");
        assertNotNull(bubbleText);
        android.view.View bubble = bubbleText;
        // Climbs to the bubble view and clicks it to select the message. tvTlz then confirms, and
        // the chooser finishes.
        while (bubble.getId() != com.hyphenate.easeui.R.id.ease_bubble) {
            bubble = (android.view.View) bubble.getParent();
        }
        bubble.performClick();
        chat.findViewById(R.id.tvTlz).performClick();
        Screens.settle(300);
        assertTrue(chat.isFinishing());
        // With one message chosen, the reason screen's text starts with 1.
        assertTrue(((TextView) reason.findViewById(R.id.tvText)).getText().toString().startsWith("1"));

        // The plus cell → camera; the shot is written through the uri the camera is handed.
        ((RecyclerView) reason.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // The dialog's openCamera item starts a camera intent that carries the output uri in
        // EXTRA_OUTPUT.
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        Intent toCamera = Screens.nextStarted(reason, 1000);
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The test writes a 48 by 32 JPEG through that uri itself. It then delivers RESULT_OK with
        // no data intent, so the screen must read the picture from the uri.
        try (OutputStream out = reason.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(reason).receiveResult(toCamera, Activity.RESULT_OK, null);

        reason.findViewById(R.id.tvComplaint).performClick();
        // A longer settle lets the picture upload and the submission finish.
        Screens.settle(1500);
        Map<String, String> sent = null;
        // Keeps the last complaint whose customerId is Ann's id, so records left by other tests on
        // the shared server are ignored.
        for (Map<String, String> c : server.state.im.complaints) {
            if (c.get("customerId").equals(ann.id)) {
                sent = c;
            }
        }
        assertNotNull(sent);
        assertEquals("2", sent.get("type"));
        assertEquals(bob.id, sent.get("complaintPeopleId"));
        // The chat evidence is a JSON array holding the received message id. The image evidence
        // name ends with the bitmap's 48 by 32 size.
        assertEquals("[\"" + received + "\"]", sent.get("chatEvidence"));
        assertTrue(sent.get("imageEvidence"), sent.get("imageEvidence").endsWith("_48_32.jpeg"));
        // A successful submission closes the reason screen.
        assertTrue(reason.isFinishing());
    }
    @Test
    public void complaintWithoutAChosenMessageIsNotSent() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);

        // The extras as the card and the type list hand them on.
        Intent toReason = new Intent(RuntimeEnvironment.getApplication(), ComplaintReasonActivity.class)
                .putExtra("type", "2").putExtra("account", bob.account).putExtra("complaintPeopleId", bob.id)
                .putExtra("complaintTypeId", "complaint-1");
        Activity reason = Robolectric.buildActivity(ComplaintReasonActivity.class, toReason).setup().visible().get();
        reason.findViewById(R.id.tvComplaint).performClick();
        Screens.settle(500);

        // The latest toast must equal the localized text for that key, with "~" as the lookup's
        // fallback.
        assertEquals(com.caldazo.pay.android.preference.I18nPreference.getText("2213", "~"),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // No stored complaint may belong to Ann.
        for (Map<String, String> c : server.state.im.complaints) {
            assertTrue(!c.get("customerId").equals(ann.id));
        }
        // A refused submission leaves the reason screen open.
        assertTrue(!reason.isFinishing());
    }
}
