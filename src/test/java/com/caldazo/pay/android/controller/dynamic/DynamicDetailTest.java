/*
 * Follows a post from the hub list into DynamicDetailActivity and through a full comment round
 * trip. The post and one comment are placed straight into server state, and the detail screen must
 * show that comment and record exactly one read. Tapping the comment button starts
 * CommentDyActivity for a result. That activity is built, given text and sent, and its result is
 * handed back to the detail screen. The detail screen must then post the comment to the server as
 * the reader and show it next to the first. Finally, the title's right button must show a dialog.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** A post's detail, opened from the hub's list: its comments, and a new comment through the comment input. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "det-author");
        reader = Moments.user(server, "det-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void showsCommentsAndAddsOne() throws Exception {
        State.Post p = Moments.post(server, author, "Harbour lights");
        // Adds the comment directly to server state, so no request is needed to create it. The
        // detail screen must still fetch and show it.
        p.comments.add(new State.PostComment(server.state.nextId(), author.id, "", "first!"));

        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Harbour lights").findViewById(R.id.tv_content).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(DynamicDetailActivity.class.getName(), started.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class, started).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor(() -> findText(root, "first!") != null);
        // The post is newly made, so a read count of exactly 1 means this one opening was counted
        // once.
        assertEquals(1, p.readCount);

        row(root, "Harbour lights").findViewById(R.id.tv_comment).performClick();
        // Only the intent is kept, because receiveResult below matches the result to the request
        // through that same intent.
        Intent commentIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity comment = Robolectric.buildActivity(CommentDyActivity.class, commentIntent).setup().get();
        EditText input = comment.findViewById(R.id.et_comment);
        input.setText("lovely view");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Hands the comment screen's own result code and intent to the detail screen, as the
        // system would after the comment screen finishes.
        shadowOf(detail).receiveResult(commentIntent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());

        waitFor(() -> p.comments.size() == 2);
        assertEquals("lovely view", p.comments.get(1).content);
        // The new comment is recorded under the signed-in reader, not the post's author.
        assertEquals(reader.id, p.comments.get(1).customerId);
        waitFor(() -> findText(root, "lovely view") != null);
        assertTrue(findText(root, "first!") != null);

        // The title's right button offers the share sheet.
        detail.findViewById(R.id.title_bar_right_view).performClick();
        // Runs the main looper so work posted by the click can show the dialog before it is
        // checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
