/*
 * Drives the moments hub from the home module grid: reaching DynamicMainActivity, praising a post,
 * the unread-notice badge and title search. All tests share one server and two users made in
 * startServer, and signIn makes the reader the current user before each test. hubFromHome is the
 * common entry that the other dynamic tests reuse. It hosts MainHomeFragment, clicks the grid cell
 * at MainModule.DYNAMIC's position, checks the intent that click started and builds the hub from
 * it. Posts and notices are seeded into server state before the hub opens, so its first load sees
 * them.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.talrirel.ui.main.MainHomeFragment;
import com.talrirel.ui.main.type.MainModule;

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

/** The moments hub, opened from the home screen's moments module: tabs, praise, notice badge, search. */
@RunWith(RobolectricTestRunner.class)
public class MomentsHubTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "dy-author");
        reader = Moments.user(server, "dy-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    /** The home screen's module grid (MainHomeFragment, hosted as the home tab hosts it) → the moments cell → the hub. */
    static Activity hubFromHome() throws InterruptedException {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.getFragmentManager().beginTransaction().add(android.R.id.content, new MainHomeFragment()).commitNow();
        RecyclerView modules = home.findViewById(com.global.pay.android.R.id.main_module_recycler_view);
        // The cell is found by position, so the grid must have at least ordinal + 1 children laid
        // out; with an ordinal of 3, for example, the wait lasts until four cells exist.
        waitFor(() -> modules.getChildCount() > MainModule.DYNAMIC.ordinal());
        modules.getChildAt(MainModule.DYNAMIC.ordinal()).performClick();
        // Screens.nextStarted gets up to 3000 ms to report what the click started; the null check
        // fails the test if nothing was started.
        Intent started = Screens.nextStarted(home, 3000);
        assertNotNull(started);
        assertEquals(DynamicMainActivity.class.getName(), started.getComponent().getClassName());
        // The hub is built from the captured intent, so it gets whatever extras the home screen
        // put on it.
        return Robolectric.buildActivity(DynamicMainActivity.class, started).setup().get();
    }

    @Test
    public void listsPostsAndPraises() throws Exception {
        State.Post p = Moments.post(server, author, "Sunset at the pier");

        Activity hub = hubFromHome();
        View row = row(hub.getWindow().getDecorView(), "Sunset at the pier");
        row.findViewById(R.id.tv_praise).performClick();
        // The praise counts once the reader's id is a key in the stored post's praises map.
        waitFor(() -> p.praises.containsKey(reader.id));
        assertTrue(p.praises.containsKey(reader.id));
    }

    @Test
    public void noticeBadgeShowsUnreadAndOpensNotices() throws Exception {
        // The post belongs to the reader, so a praise notice about it concerns the reader.
        State.Post p = Moments.post(server, reader, "my badge post");
        // The notice goes to the front of the notices list before the hub opens, so the hub's
        // first unread check can find it.
        server.state.moments.notices.add(0, new State.Notice(server.state.nextId(), reader.id, author.id, p.id, "0", "praise", System.currentTimeMillis()));

        Activity hub = hubFromHome();
        View badge = hub.findViewById(R.id.ll_notice_parent);
        // The badge is waited on because it appears only after the hub's unread answer arrives.
        waitFor(badge::isShown);
        // Each tab asks for the unread notices; a later answer would show the badge again after the click.
        Screens.settle(500);
        badge.performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        // Opening the notices is expected to hide the badge right away, while the hub is still
        // alive behind the new screen.
        assertTrue(!badge.isShown());
    }

    @Test
    public void searchFindsPostsByTitle() throws Exception {
        Moments.post(server, author, "Kayak trip north");
        Moments.post(server, author, "Bakery in town");

        Activity hub = hubFromHome();
        hub.findViewById(R.id.serachDy).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        Activity search = Robolectric.buildActivity(SerachDynamicActivity.class, started).setup().get();
        EditText input = Moments.first(search.getWindow().getDecorView(), EditText.class);
        // The query is lower case and the title starts with a capital, so the match must not
        // depend on case.
        input.setText("kayak");
        // The search is fired as the keyboard's search action, with no button press.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View root = search.getWindow().getDecorView();
        waitFor(() -> findText(root, "Kayak trip north") != null);
        // This is checked only after the match appears, so the other post's absence reflects
        // filtered results rather than a load still in progress.
        assertTrue(findText(root, "Bakery in town") == null);
    }
}
