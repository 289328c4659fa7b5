/*
 * Drives the store page against the server state held by RegionScreens. Each test seeds its own
 * users, store and rows through the RegionScreens helpers and signs in. It then builds
 * MerchantDetailActivity with the store id as the merchantId extra and clicks through the page.
 * Checks cover both the screens that open and what the server state records. Anything the page
 * gets from the network is checked with waitFor polls rather than right after a click, and
 * server-side records are looked up by the seeded comment's id.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.comment;
import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.product;
import static com.caldazo.pay.android.controller.region.RegionScreens.row;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.CommentDetailActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantGratuityListActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantPraiseListActivity;
import com.caldazo.pay.android.controller.region.activity.MerchantRemarkActivity;
import com.caldazo.pay.android.controller.region.activity.ProductDescActivity;
import com.caldazo.pay.android.preference.I18nPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.Map;

import server.State;
import testsupport.Screens;

/** A store's page: its info and product pages, a comment praised, tipped and answered, with the praise and tip lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreDetailTest {

    /**
     * state() is called once before any test for its effect; the value it returns is dropped here
     * and fetched again wherever a test reads the server.
     */
    @BeforeClass
    public static void server() {
        state();
    }

    /**
     * Searches v and everything under it, depth first, for a TextView whose text contains the
     * given text, and returns at the first match. A view that is neither a TextView nor a
     * ViewGroup ends its branch with false. Matching is by substring, so "Dumpling house" is also
     * found inside a longer title.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // The instanceof test sits in the loop condition, so for a view that is not a group the
        // loop runs zero times and the cast is never reached.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCommentIsPraisedTippedAndAnsweredOnTheStorePage() throws Exception {
        // The second argument is the user's starting USD balance, as the checks below bear out: me
        // starts at 10 and the writer at 0.
        State.User seller = user("seller", "0", "");
        State.User writer = user("writer", "0", "");
        State.User me = user("me", "10", "135790");
        Map<String, Object> shop = store(seller, "Dumpling house", "Food", 22.5, 114.0);
        product(shop, "Pork dumplings", "8.00", 20);
        Map<String, Object> review = comment(writer, shop, "Best dumplings in town");
        // Praises, tips and replies are keyed on the server by the comment id as a string, so it
        // is taken from the seeded comment once here.
        String commentId = String.valueOf(review.get("id"));
        signIn(me, 22.5, 114.0);

        // As a chat's store card opens it.
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                        .putExtra("merchantId", String.valueOf(shop.get("id")))).setup().get();
        RecyclerView products = detail.findViewById(R.id.product_recycler_view);
        RecyclerView comments = detail.findViewById(R.id.comment_recycler_view);
        // Exactly one comment is expected, so row 0 below is always the writer's comment.
        waitFor("the store's comment", () -> comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);
        // The store has no phone: its phone row shows the label and no "null".
        waitFor("the store's name", () -> shows(detail.getWindow().getDecorView(), "Dumpling house"));
        // getText gives the phone label in the current language; the check fails only if that
        // label is followed by ": null" anywhere on the page.
        assertFalse(shows(detail.getWindow().getDecorView(), I18nPreference.getText("1361") + ": null"));

        detail.findViewById(R.id.remark_tv).performClick();
        next(detail, MerchantRemarkActivity.class);
        row(products, 0).findViewById(R.id.product_desc_tv).performClick();
        next(detail, ProductDescActivity.class);

        row(comments, 0).findViewById(R.id.praise_count_tv).performClick();
        // praises maps a comment id to the set of user ids who praised it; getOrDefault keeps the
        // poll from failing before the first praise arrives.
        waitFor("the praise", () -> state().region.praises.getOrDefault(commentId, java.util.Collections.emptySet()).contains(me.id));
        row(comments, 0).findViewById(R.id.list_of_points_tv).performClick();
        MerchantPraiseListActivity praises = next(detail, MerchantPraiseListActivity.class);
        RecyclerView praiseRows = praises.findViewById(R.id.recycler_view);
        // One row is expected, because me is the only user who praised this fresh comment.
        waitFor("the praise list", () -> praiseRows.getAdapter() != null && praiseRows.getAdapter().getItemCount() == 1);

        // The tip dialog offers the balances; the amount is its own random one under 1.
        row(comments, 0).findViewById(R.id.appreciate_tv).performClick();
        // Each getLatestDialog call reads the newest dialog again, so the wait ends only once the
        // dialog that owns the radio group holds at least one balance choice.
        waitFor("the tip dialog with the balances", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.radio_group) != null
                && ((RadioGroup) ShadowDialog.getLatestDialog().findViewById(R.id.radio_group)).getChildCount() > 0);
        Dialog tip = ShadowDialog.getLatestDialog();
        // Confirms without choosing a radio button or typing an amount; the amount actually sent
        // is read back from the server below.
        tip.findViewById(R.id.enter_tv).performClick();
        waitFor("the tip", () -> state().region.tips.containsKey(commentId));
        // tips maps the comment id to a list of tip records. The first record's amt is parsed
        // through its string form, so whatever number type the server stored becomes an exact
        // BigDecimal.
        BigDecimal amount = new BigDecimal(String.valueOf(state().region.tips.get(commentId).get(0).get("amt")));
        assertTrue(amount.signum() > 0 && amount.compareTo(BigDecimal.ONE) < 0);
        // compareTo ignores scale, so 9.63 and 9.630 count as equal: with a tip of 0.37, me drops
        // from 10 to 9.63.
        assertEquals(0, new BigDecimal("10").subtract(amount).compareTo(me.balance("USD")));
        // The tip reaches the comment's writer, whose balance started at 0, and not the seller.
        assertEquals(0, amount.compareTo(writer.balance("USD")));
        row(comments, 0).findViewById(R.id.gratuity_detail_tv).performClick();
        MerchantGratuityListActivity tips = next(detail, MerchantGratuityListActivity.class);
        RecyclerView tipRows = tips.findViewById(R.id.recycler_view);
        waitFor("the tip list", () -> tipRows.getAdapter() != null && tipRows.getAdapter().getItemCount() == 1);

        // A tap on the row itself, not on one of its counters, opens the comment detail.
        row(comments, 0).performClick();
        CommentDetailActivity answer = next(detail, CommentDetailActivity.class);
        ((EditText) answer.findViewById(R.id.reply_edit)).setText("Thank you!");
        answer.findViewById(R.id.send_reply_tv).performClick();
        waitFor("the reply", () -> state().region.replies.containsKey(commentId));
        // replies keeps a list per comment id; the first entry's replyContent must be the text
        // typed above.
        assertEquals("Thank you!", state().region.replies.get(commentId).get(0).get("replyContent"));
        Screens.shot(answer, "region-comment-detail");
    }

    @Test
    public void aDiscountedStoreShowsItsPercentOffOnItsRemarkPage() throws Exception {
        State.User seller = user("seller", "0", "");
        Map<String, Object> shop = store(seller, "Tea corner", "Food", 22.5, 114.0);
        // The discount is put on the map store() returned after the store was created and before
        // the page is built; the 15.0 on the remark page shows the page picked it up.
        shop.put("discount", "8.5");
        signIn(user("me", "0", ""), 22.5, 114.0);

        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                        .putExtra("merchantId", String.valueOf(shop.get("id")))).setup().get();
        waitFor("the store's name", () -> shows(detail.getWindow().getDecorView(), "Tea corner"));
        detail.findViewById(R.id.remark_tv).performClick();
        MerchantRemarkActivity remark = next(detail, MerchantRemarkActivity.class);
        // A discount of 8.5 (tenths of the price) is 15 percent off.
        waitFor("the percent off", () -> "15.0".equals(((TextView) remark.findViewById(R.id.item_discount_tv)).getText().toString()));
    }

    @Test
    public void tapsBeforeTheStoreHasLoadedDoNothing() throws Exception {
        signIn(user("me", "0", ""), 22.5, 114.0);
        // A store the server does not know: its page never gets the store.
        MerchantDetailActivity detail = Robolectric.buildActivity(MerchantDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantDetailActivity.class)
                        .putExtra("merchantId", "none")).setup().get();
        // Locate, chat and buy are each tapped while the page has no store.
        detail.findViewById(R.id.locate_tv).performClick();
        detail.findViewById(R.id.chat_tv).performClick();
        detail.findViewById(R.id.buy_btn).performClick();
        // getNextStartedActivity returns null only if none of the three taps started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
