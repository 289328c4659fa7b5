package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.caldazo.pay.android.R;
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

    private static void gift(State st, State.User from, State.User to, String giftId, int count) {
        LiveState.SentGift g = new LiveState.SentGift();
        g.id = st.nextId();
        g.giftId = giftId;
        g.fromId = from.id;
        g.toId = to.id;
        g.liveId = "";
        g.count = count;
        g.total = st.live.gifts.get(giftId).price * count;
        g.time = System.currentTimeMillis();
        st.live.sentGifts.add(g);
    }

    @Test
    public void theBillListsTheGiftsReceivedAndTheRankingTheirSenders() throws Exception {
        State st = LiveTestSupport.state();
        State.User fan = LiveTestSupport.signIn("generous fan");
        State.User other = LiveTestSupport.signIn("other fan");
        State.User anchor = LiveTestSupport.signIn("singer");
        gift(st, fan, anchor, "4", 2);
        gift(st, other, anchor, "1", 3);

        Intent bill = new Intent();
        bill.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), "com.talrirel.ui.mine.live.LiveBillActivity");
        Activity billScreen = Robolectric.buildActivity(com.talrirel.ui.mine.live.LiveBillActivity.class, bill).setup().visible().get();
        TabLayout tabs = billScreen.findViewById(R.id.live_bill_tab_layout);
        assertEquals(4, tabs.getTabCount());
        final View received = ((ViewPager) billScreen.findViewById(R.id.live_bill_view_pager)).getChildAt(0);
        LiveTestSupport.waitFor("the gifts received", () -> RoomOverlayTest.hasText(received, "generous fan")
                && RoomOverlayTest.hasText(received, "other fan"));
        Screens.shot(billScreen, "live-bill");

        Activity rank = Robolectric.buildActivity(LiveGoldRankActivity.class).setup().visible().get();
        final View day = ((ViewPager) rank.findViewById(R.id.live_gold_rank_view_pager)).getChildAt(0);
        LiveTestSupport.waitFor("the ranking", () -> RoomOverlayTest.hasText(day, "generous fan"));
    }
}
