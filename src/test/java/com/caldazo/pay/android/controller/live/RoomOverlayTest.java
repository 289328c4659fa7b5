/*
 * Exercises the watch screen's overlay against the in-process server. In the first test, a chat
 * line goes out from the first menu entry, and a heart gift from the fourth moves 10 gold from
 * viewer to anchor and into the room's income. The day's gold ranking then names the viewer. The
 * other two tests reuse the gift path: one checks the gold-left label when the balance has cents,
 * and one checks that a gift above the balance opens a recharge prompt and moves nothing. hasText,
 * a recursive text search over a view tree, is shared with the other live tests.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.dialog.GiftListDialog;
import com.caldazo.pay.android.controller.core.live.dialog.LiveInputDialog;
import com.caldazo.pay.android.controller.live.LiveMoneyRankingDialog;
import com.sollazo.beibei.ui.dialog.EasyDialog;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** The room's overlay: a chat line, a gift paid in gold, and the gold ranking it lands in. */
@RunWith(RobolectricTestRunner.class)
public class RoomOverlayTest {

    @Test
    public void aViewerChatsSendsAGiftAndTopsTheGoldRanking() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Quiz night", "live_chat");
        State.User viewer = LiveTestSupport.signIn("quiz lover");
        // The server holds 100 gold for the viewer; the 10-gold heart leaves 90, as checked below.
        viewer.balances.put(LiveState.GOLD, new BigDecimal(100));

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        // Requires both the server's viewer set and the anchor's nickname rendered, so the room's
        // data has reached the screen before the menu is used.
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));

        // Chat, first of the menu.
        LiveTestSupport.menu(activity, 0);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input instanceof LiveInputDialog);
        ((EditText) input.findViewById(R.id.input_et)).setText("Hello everyone");
        input.findViewById(R.id.send_btn).performClick();
        final View messages = activity.findViewById(R.id.live_message_list);
        LiveTestSupport.waitFor("the chat line", () -> hasText(messages, "Hello everyone"));

        // Gift, fourth of the menu: the heart (10 gold) goes to the anchor.
        LiveTestSupport.menu(activity, 3);
        Dialog gifts = ShadowDialog.getLatestDialog();
        assertTrue(gifts instanceof GiftListDialog);
        // The pager's first page must have its five tiles laid out before tile index 1, the heart,
        // is clicked.
        LiveTestSupport.waitFor("the gifts", () -> firstPage(gifts) != null && firstPage(gifts).getChildCount() == 5);
        Screens.settle(300);
        firstPage(gifts).getChildAt(1).performClick();
        gifts.findViewById(R.id.send_btn).performClick();
        // Worked through: 100 - 10 leaves 90 for the viewer, the anchor gets 10, and the room's
        // income rises by the same 10.
        LiveTestSupport.waitFor("the gift", () -> anchor.balance(LiveState.GOLD).intValue() == 10);
        assertEquals(90, viewer.balance(LiveState.GOLD).intValue());
        assertEquals(10, room.income);
        gifts.dismiss();

        // The gold counter opens the ranking of the day: the viewer leads it.
        activity.findViewById(R.id.gold_view).performClick();
        Screens.settle(300);
        // The ranking is a dialog fragment, so it is looked up among the activity's support
        // fragments; if several matched, the last would be kept.
        LiveMoneyRankingDialog ranking = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LiveMoneyRankingDialog) ranking = (LiveMoneyRankingDialog) f;
        }
        final View rankingView = ranking.getDialog().getWindow().getDecorView();
        LiveTestSupport.waitFor("the ranking", () -> hasText(rankingView, "quiz lover"));
    }

    @Test
    public void aGiftShowsTheGoldLeftWhenTheBalanceHasCents() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Songs", "live_chat");
        State.User viewer = LiveTestSupport.signIn("singer fan");
        // The server keeps the gold with cents, as it answers the balance request.
        viewer.balances.put(LiveState.GOLD, new BigDecimal("100.00"));
        // Same path as above, but starting from the scaled value 100.00.
        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));
        LiveTestSupport.menu(activity, 3);
        Dialog gifts = ShadowDialog.getLatestDialog();
        LiveTestSupport.waitFor("the gifts", () -> firstPage(gifts) != null && firstPage(gifts).getChildCount() == 5);
        Screens.settle(300);
        firstPage(gifts).getChildAt(1).performClick();
        gifts.findViewById(R.id.send_btn).performClick();
        TextView left = gifts.findViewById(R.id.recharge_tv);
        // Worked through: 100.00 - 10 must show as the whole number 90, not 90.00, in the gift
        // panel's label.
        LiveTestSupport.waitFor("the gold left", () -> "90".equals(left.getText().toString()));
    }

    @Test
    public void aGiftBeyondTheGoldBalanceAsksToRecharge() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        LiveState.Room room = st.live.open(anchor.id, "Talk", "live_chat");
        State.User viewer = LiveTestSupport.signIn("poor fan");
        // 5 gold is below the heart's 10, so the send must be refused.
        viewer.balances.put(LiveState.GOLD, new BigDecimal(5));

        LiveWatchActivity activity = LiveTestSupport.watch(room.id).get();
        LiveTestSupport.waitFor("the room", () -> room.viewers.contains(viewer.id)
                && RoomOverlayTest.hasText(activity.getWindow().getDecorView(), anchor.nickname));
        LiveTestSupport.menu(activity, 3);
        Dialog gifts = ShadowDialog.getLatestDialog();
        LiveTestSupport.waitFor("the gifts", () -> firstPage(gifts) != null && firstPage(gifts).getChildCount() == 5);
        Screens.settle(300);
        firstPage(gifts).getChildAt(1).performClick();
        gifts.findViewById(R.id.send_btn).performClick();
        Screens.settle(300);
        // The refusal is an EasyDialog. The balances stay at 5 and 0, and the server has no gift
        // record from the viewer.
        assertTrue(ShadowDialog.getLatestDialog() instanceof EasyDialog);
        assertEquals(5, viewer.balance(LiveState.GOLD).intValue());
        assertEquals(0, anchor.balance(LiveState.GOLD).intValue());
        assertTrue(st.live.sentGifts.stream().noneMatch(g -> g.fromId.equals(viewer.id)));
    }

    /**
     * Returns the pager's first child as the first gift page, or null while the pager has no pages
     * yet, so the waits can poll it.
     */
    private static RecyclerView firstPage(Dialog gifts) {
        ViewGroup pager = gifts.findViewById(R.id.view_pager);
        return pager.getChildCount() == 0 ? null : (RecyclerView) pager.getChildAt(0);
    }

    /**
     * Depth-first, with substring matching: true as soon as any TextView at or under v contains
     * the text. Views that hold no text and no children give false.
     */
    static boolean hasText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
