/*
 * Drives MessageListActivity, opened from the hub's message button, against notices placed
 * straight into server state. The notices are addressed to the reader about the reader's own post,
 * and mine() counts them. Opening the list must mark them read. A long press plus the neutral
 * confirm button deletes one notice. The title's right button plus the same confirm deletes every
 * notice for the reader, after which the list must no longer show them.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** Notices about my posts, from the hub's message button: listed, marked read on opening, deleted one and then all. */
@RunWith(RobolectricTestRunner.class)
public class DynamicNoticesTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "not-author");
        reader = Moments.user(server, "not-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    /**
     * Builds a notice to the reader from the author about post p and inserts it at index 0, so the
     * latest one added comes first in the server list.
     */
    private State.Notice notice(State.Post p, String message) {
        State.Notice n = new State.Notice(server.state.nextId(), reader.id, author.id, p.id, "0", message, System.currentTimeMillis());
        server.state.moments.notices.add(0, n);
        return n;
    }

    private int mine() {
        // Counts only notices addressed to the reader, so notices for other users in the shared
        // server do not affect the checks.
        return (int) server.state.moments.notices.stream().filter(n -> n.toCustomerId.equals(reader.id)).count();
    }

    @Test
    public void listsMarksReadAndDeletes() throws Exception {
        State.Post p = Moments.post(server, reader, "my post");
        State.Notice first = notice(p, "comment: lovely");
        notice(p, "comment: great shot");

        Activity hub = MomentsHubTest.hubFromHome();
        hub.findViewById(R.id.msg_btn).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        Activity list = Robolectric.buildActivity(MessageListActivity.class, started).setup().get();
        View root = list.getWindow().getDecorView();
        // Waiting for the later notice's row shows the list has loaded before the read flag is
        // checked.
        row(root, "comment: great shot");
        // The first notice must turn read on the server just from the list being opened, without
        // being tapped.
        waitFor(() -> first.read);

        // A long press deletes one notice after confirming.
        row(root, "comment: lovely").performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Deletion is checked by object identity in the server list; exactly one notice for the
        // reader must remain.
        waitFor(() -> !server.state.moments.notices.contains(first));
        assertEquals(1, mine());

        // The title's right button deletes them all after confirming.
        list.findViewById(R.id.title_bar_right_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // mine() reaching 0 shows the server deleted every notice for the reader. The wait below
        // then covers the screen's refresh.
        waitFor(() -> mine() == 0);
        // The list is shown again once the server's answer is in, after the server has deleted them.
        waitFor(() -> Moments.findText(root, "comment: great shot") == null);
    }
}
