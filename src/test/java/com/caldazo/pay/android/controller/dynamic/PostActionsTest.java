/*
 * Exercises the per-post controls in the hub's list: following an author, tipping through
 * GratuityFragment, deleting one's own post after a confirm dialog, and opening store, page and
 * live cards. Each test seeds a post, enters through MomentsHubTest.hubFromHome, finds the row by
 * its title and clicks a view inside it. Results are checked in server state (follows, tips,
 * balances, posts) or in the intent the click started. Server state lasts across the class's
 * tests, so each test uses its own title, and the tip tests set the reader's balances themselves.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.MerchantDetailActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** Acting on a post in the hub's list: follow its author, tip it from a balance, delete one's own, open its store. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "act-author");
        reader = Moments.user(server, "act-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void followsTheAuthor() throws Exception {
        Moments.post(server, author, "Follow me post");
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Follow me post").findViewById(R.id.tv_follow).performClick();
        // getOrDefault with an empty set keeps the condition false, without throwing, until a
        // follow set exists for the reader.
        waitFor(() -> server.state.moments.follows.getOrDefault(reader.id, java.util.Collections.emptySet()).contains(author.id));
    }

    @Test
    public void tipsFromTheBalance() throws Exception {
        // The reader holds 5 USD so the tip dialog has a balance to offer; the balance asserts
        // below start from this 5.
        reader.balances.put("USD", new BigDecimal("5"));
        State.Post p = Moments.post(server, author, "Tip me post");
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Tip me post").findViewById(R.id.tv_gratuity).performClick();
        // Running pending transactions puts the just-shown GratuityFragment into getFragments
        // before the lookup.
        hub.getFragmentManager().executePendingTransactions();
        DialogFragment tip = (DialogFragment) hub.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GratuityFragment).findFirst().get();
        View dialog = tip.getDialog().getWindow().getDecorView();
        // The dialog is confirmed only after it shows the USD balance, so the tip is sent from a
        // loaded balance.
        waitFor(() -> findText(dialog, "USD") != null);
        dialog.findViewById(R.id.enter_tv).performClick();
        waitFor(() -> p.tips.size() == 1);
        BigDecimal paid = p.tips.get(0).amount;
        // Only a range is checked: the tip must be above zero and below one, not a fixed amount.
        assertTrue(paid.signum() > 0 && paid.compareTo(BigDecimal.ONE) < 0);
        // The tip moves between accounts. A tip of 0.5 would leave the reader with 4.5 and the
        // author with 0.5, and that second check only holds if the author had no USD before.
        assertEquals(new BigDecimal("5").subtract(paid), reader.balance("USD"));
        assertEquals(paid, author.balance("USD"));
    }

    @Test
    public void withoutBalanceNoTipIsSent() throws Exception {
        // Clearing matters because tipsFromTheBalance can leave USD on the shared reader.
        reader.balances.clear();
        State.Post p = Moments.post(server, author, "No money post");
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "No money post").findViewById(R.id.tv_gratuity).performClick();
        hub.getFragmentManager().executePendingTransactions();
        GratuityFragment tip = (GratuityFragment) hub.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GratuityFragment).findFirst().get();
        // With nothing to pay from, the dialog is expected to remove itself; once it is gone, the
        // test checks that no tip was recorded.
        waitFor(() -> !tip.isAdded());
        assertTrue(p.tips.isEmpty());
    }

    @Test
    public void deletesOwnPostAfterConfirming() throws Exception {
        State.Post mine = Moments.post(server, reader, "Delete me post");
        Activity hub = MomentsHubTest.hubFromHome();
        View root = hub.getWindow().getDecorView();
        // This first lookup waits for the row to appear before the settle below.
        row(root, "Delete me post");
        // The tab asks for its first page twice; a later answer would show the post again after the delete.
        Screens.settle(500);
        row(root, "Delete me post").findViewById(R.id.delete_dy).performClick();
        android.app.Dialog sure = ShadowDialog.getLatestDialog();
        assertNotNull(sure);
        ((android.support.v7.app.AlertDialog) sure).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // After the confirm dialog's neutral button is pressed, the post must leave the server's
        // post list.
        waitFor(() -> !server.state.moments.posts.contains(mine));
        // The row must also disappear, which shows the list refreshed after the delete.
        waitFor(() -> findText(root, "Delete me post") == null);
    }

    @Test
    public void storeCardOpensTheStore() throws Exception {
        State.Post p = Moments.post(server, author, "Visit my store");
        // These fields are changed on the stored post before the hub opens, so the hub's first
        // load already serves a store card.
        p.type = "3";
        p.businessId = "77";
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Visit my store").findViewById(R.id.ll_live).performClick();
        Intent started = Screens.nextStarted(hub, 2000);
        assertEquals(MerchantDetailActivity.class.getName(), started.getComponent().getClassName());
        // A MerchantDetailActivity start is not enough; the intent must also carry extras.
        assertFalse(started.getExtras().isEmpty());
    }

    @Test
    public void pageCardOpensThePage() throws Exception {
        State.Post p = Moments.post(server, author, "Read my page");
        // For this card type, the post's content is expected to come back as the intent's "URL"
        // extra.
        p.type = "5";
        p.content = "https://page.example/read";
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Read my page").findViewById(R.id.ll_live).performClick();
        Intent started = Screens.nextStarted(hub, 2000);
        assertEquals(com.caldazo.pay.android.base.WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://page.example/read", started.getStringExtra("URL"));
    }

    @Test
    public void liveCardOfALiverOffAirOpensTheirLives() throws Exception {
        State.Post p = Moments.post(server, author, "Watch my lives");
        p.type = "4";
        // The post's businessId holds the author's id, which the card is expected to pass on as
        // the "liverId" extra.
        p.businessId = author.id;
        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Watch my lives").findViewById(R.id.ll_live).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(author.id, started.getStringExtra("liverId"));
    }
}
