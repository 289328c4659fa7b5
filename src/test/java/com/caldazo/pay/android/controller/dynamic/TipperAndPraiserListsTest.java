/*
 * Checks two lists opened from a post row: the tippers list from the tip detail line and the
 * praisers list from the tenth praise avatar. Tips and praises are put directly on the stored post
 * before the hub opens, so the row shows them on its first load. Each test takes the intent its
 * click started, builds the list activity from it and waits for the expected nickname.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** A post's tippers (from its tip line) and its praisers (from the tenth praise avatar). */
@RunWith(RobolectricTestRunner.class)
public class TipperAndPraiserListsTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "lst-author");
        reader = Moments.user(server, "lst-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void listsTheTippers() throws Exception {
        // A user separate from the author and the reader gives the tip, so the nickname checked
        // can only come from the tip.
        State.User tipper = Moments.user(server, "generous");
        State.Post p = Moments.post(server, author, "Tipped post");
        // A tip of 0.42 USD is expected back in the list as "USD 0.42", currency first.
        p.tips.add(new State.Tip(server.state.nextId(), tipper.id, new BigDecimal("0.42"), "USD", System.currentTimeMillis()));

        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Tipped post").findViewById(R.id.tv_gratuity_detail).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(GratuityMeListActivity.class.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(GratuityMeListActivity.class, started).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> findText(root, tipper.nickname) != null);
        assertNotNull(findText(root, "USD 0.42"));
    }

    @Test
    public void listsThePraisersFromTheTenthAvatar() throws Exception {
        State.Post p = Moments.post(server, author, "Much praised post");
        State.User last = null;
        // Ten praisers give the avatar list a tenth child to click; last ends up holding the tenth
        // fan.
        for (int i = 0; i < 10; i++) {
            last = Moments.user(server, "fan" + i);
            // praises is keyed by user id, so each fan counts once.
            p.praises.put(last.id, System.currentTimeMillis());
        }

        Activity hub = MomentsHubTest.hubFromHome();
        RecyclerView avatars = row(hub.getWindow().getDecorView(), "Much praised post").findViewById(R.id.rv_praise);
        // The row must show exactly ten avatars before the one at index 9 is clicked.
        waitFor(() -> avatars.getChildCount() == 10);
        avatars.getChildAt(9).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(ParsierUserListActivity.class.getName(), started.getComponent().getClassName());
        Activity list = Robolectric.buildActivity(ParsierUserListActivity.class, started).setup().get();
        View root = list.getWindow().getDecorView();
        // last is copied to a local that is never reassigned because the lambda below cannot
        // capture a variable reassigned in the loop.
        State.User tenth = last;
        // Seeing the tenth fan's nickname shows the list loaded the post's praisers.
        waitFor(() -> findText(root, tenth.nickname) != null);
    }
}
