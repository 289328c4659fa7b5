/*
 * Tests the live hub. Its two tabs are named by the server. The hot page shows a recommended strip
 * above a list of every room on air, and tapping a row starts the watch screen with that room's
 * liveId. Other tests cover search by title, the latest tab putting the newest room first, and the
 * path from a recommended anchor to its detail page, a follow and the watch screen. The server
 * state is shared across tests, so rooms are found by id, not by position.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.api.resp.live.Recommend;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** Home → Live: the hub's tabs come from the server, the hot list shows the lives on air, a tap opens the room. */
@RunWith(RobolectricTestRunner.class)
public class LiveHubTest {

    @Test
    public void theHotTabListsTheLivesOnAirAndOpensTheTappedOne() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        // st.live.open puts the room on air, so it appears in the hot and latest lists.
        LiveState.Room room = st.live.open(anchor.id, "Cooking tonight", "live_chat");
        LiveTestSupport.signIn("viewer");

        final Activity hub = LiveTestSupport.openHub();
        final TabLayout tabs = hub.findViewById(R.id.main_live_tab_layout);
        // The tab count is polled because the tab names come from the server.
        LiveTestSupport.waitFor("the tabs", () -> tabs.getTabCount() == 2);
        assertEquals("Hottest", tabs.getTabAt(0).getText().toString());
        assertEquals("Latest", tabs.getTabAt(1).getText().toString());

        // The hot page: the recommended strip (its own list) above the list of lives.
        ViewGroup hotPage = (ViewGroup) hub.findViewById(R.id.layout_recommend).getParent();
        // The hot page holds two views with the recycler_view id: the strip nested in
        // layout_recommend and the list as a direct child. Scanning only the direct children picks
        // the list.
        RecyclerView found = null;
        for (int i = 0; i < hotPage.getChildCount(); i++) {
            if (hotPage.getChildAt(i).getId() == R.id.recycler_view) found = (RecyclerView) hotPage.getChildAt(i);
        }
        final RecyclerView list = found;
        final RecyclerView recommended = hub.findViewById(R.id.layout_recommend).findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the recommended anchors", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        // The list must hold every room on air in the shared state, not just this test's room.
        LiveTestSupport.waitFor("the hot list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == st.live.onAirRooms().size());
        Screens.shot(hub, "live-hub");
        // Other tests' lives may be on air too: scroll to this one.
        List<LiveMsg> shown = ((DataBindingRecyclerAdapter<LiveMsg>) list.getAdapter()).getData();
        int at = -1;
        // at stays -1 if the room is absent, which fails the next assertion.
        for (int i = 0; i < shown.size(); i++) if (room.id.equals(shown.get(i).getId())) at = i;
        assertTrue("the room is not listed", at >= 0);
        list.scrollToPosition(at);
        Screens.settle(100);
        // findViewByPosition only returns rows that are laid out, hence the scroll and the pause
        // before it.
        View row = list.getLayoutManager().findViewByPosition(at);
        assertTrue(hasText(row, "Cooking tonight"));
        assertNotNull("the room is not listed", row);
        row.performClick();
        Intent watch = Screens.nextStarted(hub, 3000);
        assertNotNull(watch);
        assertEquals(LiveWatchActivity.class.getName(), watch.getComponent().getClassName());
        // The watch screen is told which room to show through the liveId extra.
        assertEquals(room.id, watch.getStringExtra("liveId"));
    }

    @Test
    public void theSearchFindsALiveByItsTitle() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("gardener");
        st.live.open(anchor.id, "Spring garden walk", "live_chat");
        State.User other = LiveTestSupport.signIn("chef");
        // Two rooms on air, and only the first title contains "garden".
        st.live.open(other.id, "Soup basics", "live_chat");
        LiveTestSupport.signIn("viewer");

        Activity hub = LiveTestSupport.openHub();
        hub.findViewById(R.id.main_live_search).performClick();
        Activity search = LiveTestSupport.next(hub, SearchLiveActivity.class).get();
        ((EditText) search.findViewById(R.id.edit_message)).setText("garden");
        // The search runs when quest_img is clicked, not when the text is set.
        search.findViewById(R.id.quest_img).performClick();
        final RecyclerView found = search.findViewById(R.id.recycler_view);
        // Both checks sit in one poll, so the results must show the matching title and must not
        // show the other.
        LiveTestSupport.waitFor("the results", () -> hasText(found, "Spring garden walk") && !hasText(found, "Soup basics"));
    }

    @Test
    public void theLatestTabAndTheRecommendedAnchorLeadToTheLive() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("newcomer singer");
        LiveState.Room room = st.live.open(anchor.id, "First song", "live_chat");
        State.User viewer = LiveTestSupport.signIn("scout");

        Activity hub = LiveTestSupport.openHub();
        // The second tab, the latest lives: this one first.
        final ViewPager pages = hub.findViewById(R.id.main_live_view_pager);
        // Both pages must exist before tab 1 is selected and its list read.
        LiveTestSupport.waitFor("the pages", () -> pages.getChildCount() == 2);
        ((TabLayout) hub.findViewById(R.id.main_live_tab_layout)).getTabAt(1).select();
        Screens.settle(100);
        final RecyclerView latest = (RecyclerView) pages.getChildAt(1).findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the latest lives", () -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
        // Index 0 of the latest list must be the room opened in this test.
        assertEquals(room.id, ((DataBindingRecyclerAdapter<LiveMsg>) latest.getAdapter()).getData().get(0).getId());

        // The recommended strip: the anchor's page, follow, then into the live.
        final RecyclerView recommended = hub.findViewById(R.id.layout_recommend).findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the recommended anchors", () -> recommended.getAdapter() != null && recommended.getAdapter().getItemCount() > 0);
        List<Recommend> anchors = ((DataBindingRecyclerAdapter<Recommend>) recommended.getAdapter()).getData();
        int at = -1;
        // Anchors are matched by member id, so the anchor's place in the strip does not matter.
        for (int i = 0; i < anchors.size(); i++) if (anchor.id.equals(anchors.get(i).getMemberId())) at = i;
        assertTrue("the anchor is not recommended", at >= 0);
        recommended.scrollToPosition(at);
        Screens.settle(100);
        recommended.getLayoutManager().findViewByPosition(at).performClick();
        Activity detail = LiveTestSupport.next(hub, RecommendDetailActivity.class).get();
        Screens.settle(300);
        detail.findViewById(R.id.follow_btn).performClick();
        // The follow is checked in the server state, not on screen.
        LiveTestSupport.waitFor("the follow", () -> st.live.followed(viewer.id).contains(anchor.id));
        // The title bar's right view leads from the anchor's page into the live.
        detail.findViewById(R.id.title_bar_right_view).performClick();
        Intent watch = Screens.nextStarted(detail, 3000);
        assertEquals(LiveWatchActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals(room.id, watch.getStringExtra("liveId"));
    }

    /**
     * Searches depth-first through a view and its children for a TextView whose whole text equals
     * the given string; a substring does not count. A null view returns false.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
