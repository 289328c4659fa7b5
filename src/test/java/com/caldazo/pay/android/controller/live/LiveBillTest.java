/*
 * Robolectric tests that put gift records into the shared in-process server state, then open the
 * live bill and the gold-ranking screens and poll until that data shows in their lists. The gift
 * helper appends one SentGift to st.live.sentGifts, and each test then reads the screens through
 * views found by resource id. Both ranking tests reach a second page the same way. They scroll the
 * list to its end, then send a synthetic upward drag to the refresh layout. The second test does
 * this through pullUp.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.entity.home.AccRankingDto;
import com.talrirel.ui.mine.live.LiveGoldRankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** The live bill (gifts received and sent, recharges) and the gold ranking, opened as the "my live" menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class LiveBillTest {

    /**
     * Builds a gift record from one user to another and adds it to the shared state. It takes a
     * fresh id from st.nextId(), an empty liveId and the current time. The total is the catalogue
     * price times the count, so three of gift "4" totals three times gift "4"'s price. giftId must
     * be in st.live.gifts, because its price is read. The record is returned so a caller can shift
     * its time.
     */
    private static LiveState.SentGift gift(State st, State.User from, State.User to, String giftId, int count) {
        LiveState.SentGift g = new LiveState.SentGift();
        g.id = st.nextId();
        g.giftId = giftId;
        g.fromId = from.id;
        g.toId = to.id;
        g.liveId = "";
        g.count = count;
        g.total = st.live.gifts.get(giftId).price * count;
        g.time = System.currentTimeMillis();
        // Once added, the gift is part of the state the fake server reads on its next request.
        st.live.sentGifts.add(g);
        return g;
    }

    @Test
    public void theBillListsTheGiftsReceivedAndTheRankingTheirSenders() throws Exception {
        State st = LiveTestSupport.state();
        State.User fan = LiveTestSupport.signIn("generous fan");
        State.User other = LiveTestSupport.signIn("other fan");
        java.util.List<State.User> bigFans = new java.util.ArrayList<>();
        // Ten big fans fill exactly one ranking page of ten.
        for (int i = 0; i < 10; i++) bigFans.add(LiveTestSupport.signIn("big fan " + i));
        State.User anchor = LiveTestSupport.signIn("singer");
        // Yesterday's: in the total ranking only.
        for (State.User big : bigFans) gift(st, big, anchor, "4", 3).time -= 86_400_000L;
        // Today's gifts. The generous fan sends two of gift "4" against each big fan's three the
        // day before, so in the total ranking he falls to eleventh, behind all ten.
        gift(st, fan, anchor, "4", 2);
        gift(st, other, anchor, "1", 3);

        Intent bill = new Intent();
        bill.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.talrirel.ui.mine.live.LiveBillActivity");
        Activity billScreen = Robolectric.buildActivity(com.talrirel.ui.mine.live.LiveBillActivity.class, bill).setup().visible().get();
        TabLayout tabs = billScreen.findViewById(R.id.live_bill_tab_layout);
        // The bill has four tabs; only the first page, the gifts received, is checked below.
        assertEquals(4, tabs.getTabCount());
        // Child 0 of the pager is taken as the received page, which assumes the pager's children
        // follow tab order.
        final View received = ((ViewPager) billScreen.findViewById(R.id.live_bill_view_pager)).getChildAt(0);
        // waitFor polls until both senders of today's gifts appear anywhere in the page's views.
        LiveTestSupport.waitFor("the gifts received", () -> RoomOverlayTest.hasText(received, "generous fan")
                && RoomOverlayTest.hasText(received, "other fan"));
        Screens.shot(billScreen, "live-bill");

        Activity rank = Robolectric.buildActivity(LiveGoldRankActivity.class).setup().visible().get();
        final View day = ((ViewPager) rank.findViewById(R.id.live_gold_rank_view_pager)).getChildAt(0);
        // Child 0 is the day ranking, which holds only today's gifts, so the generous fan appears
        // on its first page.
        LiveTestSupport.waitFor("the ranking", () -> RoomOverlayTest.hasText(day, "generous fan"));
        // The total: its first page the ten who gave more; pulling the list up loads the next (type 2).
        final View total = ((ViewPager) rank.findViewById(R.id.live_gold_rank_view_pager)).getChildAt(1);
        final RecyclerView rows = total.findViewById(R.id.recycler_view);
        // The first page of the total is exactly the ten big fans.
        LiveTestSupport.waitFor("the total", () -> rows.getAdapter().getItemCount() == 10);
        Screens.settle(300);
        // The large scroll puts the list at its end, where an upward drag on the refresh layout
        // asks for the next page rather than scrolling.
        rows.scrollBy(0, 100000);
        Screens.settle(300);
        View pull = total.findViewById(R.id.refresh_layout);
        // The drag starts at mid-height of the list and moves up 100 px, then 400 px, in 20 ms
        // steps, before lifting.
        long t = android.os.SystemClock.uptimeMillis();
        float y = rows.getHeight() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 10, y - 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y - 400, 0));
        LiveTestSupport.waitFor("the next page", () -> rows.getAdapter().getItemCount() > 10);
        // hasText only searches views that are laid out, so the eleventh row (position 10) must be
        // scrolled into view first.
        rows.scrollToPosition(10);
        LiveTestSupport.waitFor("the total's eleventh", () -> RoomOverlayTest.hasText(total, "generous fan"));
    }

    @Test
    public void pullingUpAgainLoadsTheNextPageNotTheSameOne() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("busy singer");
        // Eleven equal senders: one page of ten, plus exactly one row on the next page.
        for (int i = 0; i < 11; i++) gift(st, LiveTestSupport.signIn("steady fan " + i), anchor, "1", 1);

        Activity rank = Robolectric.buildActivity(LiveGoldRankActivity.class).setup().visible().get();
        ViewPager pager = rank.findViewById(R.id.live_gold_rank_view_pager);
        // The day's ranking and the total: each pulled up twice, and no sender is listed twice.
        for (int tab = 0; tab < 2; tab++) {
            final View page = pager.getChildAt(tab);
            final RecyclerView rows = page.findViewById(R.id.recycler_view);
            // The adapter can still be null before the page's first load, so it is checked before
            // counting.
            LiveTestSupport.waitFor("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 10);
            pullUp(page, rows);
            LiveTestSupport.waitFor("the next page", () -> rows.getAdapter().getItemCount() > 10);
            // A second pull-up after the last row. The pause that follows gives any reload time to
            // land before the rows are checked.
            pullUp(page, rows);
            Screens.settle(1500);
            // Set.add returns false for a customer id already seen, so a sender listed twice fails
            // the assertion with that sender's nickname.
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (AccRankingDto row : ((DataBindingRecyclerAdapter<AccRankingDto>) rows.getAdapter()).getData()) {
                assertTrue("listed twice: " + row.getNickname(), ids.add(row.getCustomerId()));
            }
        }
    }

    /**
     * Performs the pull-up gesture for the given page: it scrolls to the end and sends the same
     * down, two moves and up sequence as the first test.
     */
    private static void pullUp(View page, RecyclerView rows) throws InterruptedException {
        Screens.settle(300);
        rows.scrollBy(0, 100000);
        Screens.settle(300);
        View pull = page.findViewById(R.id.refresh_layout);
        long t = android.os.SystemClock.uptimeMillis();
        float y = rows.getHeight() / 2f;
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, y - 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 10, y - 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 10, y - 400, 0));
    }
}
