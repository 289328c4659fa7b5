/*
 * Exercises the records screens end to end against one shared server state. Each test seeds that
 * state directly with a movement, a collected store or a collected chat image, signs a fresh user
 * in, and clicks through the real activities. It then checks what the screens show or what the
 * state holds afterwards. Screens are opened from the intent the previous activity started,
 * through AccountSupport.start, so each one gets the extras the app itself passes. Because all
 * tests share the state, several give names a nanoTime suffix so that lookups by text can only
 * match their own rows.
 */
package com.caldazo.pay.android.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.State;
import testsupport.AccountSupport;
import testsupport.Moments;
import testsupport.RealTabHost;
import testsupport.Screens;

/** A payment in the bills and its detail; the collected stores, each opened as the program opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class RecordsJobsTest {

    // Shared by every test: tests write seed data into it and read back what the app changed
    // through its API calls.
    private static State state;

    @BeforeClass
    public static void server() {
        // Fetched once for the class, so data seeded by one test stays visible to later ones.
        state = AccountSupport.state();
    }

    // Signs the user in, opens the main screen, moves to the mine tab and taps the order manager
    // entry. It returns the activity that tap started, which callers use as the bills list.
    private static Activity bills(State.User u) throws Exception {
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        // Lets the tab switch finish so the order manager view exists and is clickable.
        Screens.settle(300);
        // Clearing earlier launches makes getNextStartedActivity below return the intent from this
        // click, not one the main screen started while loading.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_order_manager).performClick();
        return AccountSupport.start(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aPaymentReceivedIsBilledAndItsDetailNamesThePayer() throws Exception {
        State.User payer = AccountSupport.newUser("payer", "secret1");
        // A unique nickname keeps the remark check from matching a payer created by another test.
        payer.nickname = "Payer" + System.nanoTime();
        State.User payee = AccountSupport.newUser("payee", "secret1");
        // A payment as the money part's server records it when a receive code is paid.
        state.movements.add(new State.Movement(state.nextId(), "receive", payer.id, payee.id, "USD",
                new BigDecimal("8.00"), "USD", new BigDecimal("8.00"), ""));

        // Signed in as the payee, the movement is incoming, so its amount carries a plus sign.
        Activity account = bills(payee);
        ExpandableListView list = (ExpandableListView) account.findViewById(R.id.listview);
        // The adapter is only set once the bills have loaded, so the row cannot be read before
        // then.
        Moments.waitFor(() -> list.getExpandableListAdapter() != null);
        // The payee is a new user, so the first child of the first group is the one seeded
        // movement.
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("+8.00 USD", ((TextView) row.findViewById(R.id.item_amount_tv)).getText().toString());
        // For a received payment the remark column shows the payer's nickname, since the
        // movement's own remark is empty.
        assertEquals(payer.nickname, ((TextView) row.findViewById(R.id.item_remark_tv)).getText().toString());

        // Expanding group 0 makes flat position 1 (group header at 0, first child at 1) the child
        // row clicked below.
        list.expandGroup(0);
        shadowOf(account).clearNextStartedActivities();
        list.performItemClick(row, 1, 0);
        Intent detail = shadowOf(account).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        Activity screen = AccountSupport.start(detail);
        // The detail fills in after its request returns, so it waits for the payer's name before
        // checking the amount.
        Moments.waitFor(() -> Moments.findText(screen.findViewById(R.id.pay_info_container), payer.nickname) != null);
        assertTrue(Moments.findText(screen.findViewById(R.id.pay_info_container), "8.00 USD") != null);
    }

    @Test
    public void aTransferSentIsBilledAndItsDetailNamesTheReceiver() throws Exception {
        State.User sender = AccountSupport.newUser("sender", "secret1");
        State.User receiver = AccountSupport.newUser("receiver", "secret1");
        state.movements.add(new State.Movement(state.nextId(), "transfer", sender.id, receiver.id, "USD",
                new BigDecimal("5.00"), "USD", new BigDecimal("5.00"), "rent"));

        // Signed in as the sender, an outgoing transfer is shown with a minus sign: "-5.00 USD".
        Activity account = bills(sender);
        ExpandableListView list = (ExpandableListView) account.findViewById(R.id.listview);
        Moments.waitFor(() -> list.getExpandableListAdapter() != null);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals("-5.00 USD", ((TextView) row.findViewById(R.id.item_amount_tv)).getText().toString());

        list.expandGroup(0);
        shadowOf(account).clearNextStartedActivities();
        list.performItemClick(row, 1, 0);
        Activity screen = AccountSupport.start(shadowOf(account).getNextStartedActivity());
        // Transfer details are laid out in their own container, separate from the received
        // payment's pay_info_container.
        View shown = screen.findViewById(R.id.transfer_payment_container);
        Moments.waitFor(() -> Moments.findText(shown, "5.00 USD") != null);
        // The movement's remark "rent" is carried through to the transfer detail.
        assertTrue(Moments.findText(shown, "rent") != null);
    }

    @Test
    public void aCollectedStoreIsListedAndLetGo() throws Exception {
        State.User u = AccountSupport.newUser("collector", "secret1");
        State.User owner = AccountSupport.newUser("owner", "secret1");
        // A unique store name lets Moments.row find this store's row among any others in the list.
        String name = "Tea House " + System.nanoTime();
        Map<String, Object> store = new ConcurrentHashMap<>();
        String id = state.nextId();
        store.put("id", id);
        store.put("customerId", owner.id);
        store.put("merchantName", name);
        store.put("mchCurrencyCode", "USD");
        store.put("latitude", "26.07");
        store.put("longitude", "119.30");
        // The user's collection holds only the store id; the row's fields come from this entry in
        // the region's store table.
        state.region.stores.put(id, store);
        state.accountData(u).storeCollections.add(id);
        // Signing in after seeding means the collection list's first load already includes the
        // store.
        AccountSupport.signIn(u);

        Activity shell = AccountSupport.shell();
        ((TabHost) shell.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        Screens.settle(200);
        shadowOf(shell).clearNextStartedActivities();
        // The collection button lives inside the me tab's own view, so it is looked up there.
        shell.findViewById(R.id.tab_me).findViewById(R.id.me_collection_btn).performClick();
        Intent intent = shadowOf(shell).getNextStartedActivity();
        assertEquals(MyCollectionActivity.class.getName(), intent.getComponent().getClassName());
        Activity collections = AccountSupport.start(intent);

        // Collected stores are listed by the fragment placed in tab2.
        View stores = collections.getFragmentManager().findFragmentById(R.id.tab2).getView();
        View row = Moments.row(stores, name);
        row.findViewById(R.id.item_btn01).performClick();
        // Removal goes through a request, so it waits for the server-side list to empty before
        // asserting.
        Moments.waitFor(() -> state.accountData(u).storeCollections.isEmpty());
        assertFalse(state.accountData(u).storeCollections.contains(id));
    }

    @Test
    public void aCollectedStoreWithNoScoreYetIsListed() throws Exception {
        State.User u = AccountSupport.newUser("collector", "secret1");
        String name = "New Shop " + System.nanoTime();
        Map<String, Object> store = new ConcurrentHashMap<>();
        String id = state.nextId();
        store.put("id", id);
        store.put("merchantName", name);
        // An empty score string is the case under test: the row must still bind.
        store.put("totalScore", "");
        store.put("merchantImage", "/files/cover.png");
        state.region.stores.put(id, store);
        state.accountData(u).storeCollections.add(id);
        AccountSupport.signIn(u);

        Activity shell = AccountSupport.shell();
        ((TabHost) shell.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        Screens.settle(200);
        shadowOf(shell).clearNextStartedActivities();
        shell.findViewById(R.id.tab_me).findViewById(R.id.me_collection_btn).performClick();
        Activity collections = AccountSupport.start(shadowOf(shell).getNextStartedActivity());
        View row = Moments.row(collections.getFragmentManager().findFragmentById(R.id.tab2).getView(), name);
        // A store with no score yet shows a zero rating rather than failing to bind.
        assertEquals(0f, ((android.widget.RatingBar) row.findViewById(R.id.item_rating)).getRating(), 0f);
    }

    @Test
    public void aCollectedImageIsListedAndLetGoOnALongPress() throws Exception {
        State.User u = AccountSupport.newUser("image-collector", "secret1");
        AccountSupport.signIn(u);
        Activity shell = AccountSupport.shell();
        // The image URL points at the running server, so the collect request names a file it can
        // serve.
        String url = server.StandInServer.start().url() + "/files/kept-" + System.nanoTime() + ".png";
        // A picture a friend sent, collected from the chat's long-press menu (ChatFragment.reqCollect).
        com.hyphenate.chat.EMClient.getInstance().logout(true);
        com.hyphenate.chat.EMClient.getInstance().login(u.account, "secret1", new com.hyphenate.EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
                // A failed chat login fails the test at once.
                throw new AssertionError(message);
            }

            public void onProgress(int progress, String status) {
            }
        });
        // The message is built as received and saved locally, so the chat opens with one image
        // bubble without going through the chat server.
        com.hyphenate.chat.EMMessage picture = com.hyphenate.chat.EMMessage.createReceiveMessage(com.hyphenate.chat.EMMessage.Type.IMAGE);
        picture.setFrom("friend-" + u.id);
        com.hyphenate.chat.EMImageMessageBody body = new com.hyphenate.chat.EMImageMessageBody(new java.io.File("kept.png"));
        body.setRemoteUrl(url);
        picture.addBody(body);
        com.hyphenate.chat.EMClient.getInstance().chatManager().saveMessage(picture);
        // The chat is opened with the sender's id as userId, so it shows the conversation the
        // message was saved into.
        Activity chat = Robolectric.buildActivity(com.caldazo.pay.android.controller.message.ui.ChatActivity.class,
                new Intent(shell, com.caldazo.pay.android.controller.message.ui.ChatActivity.class).putExtra("userId", picture.getFrom())).setup().get();
        Screens.settle(300);
        // Long-pressing the only bubble opens the message menu.
        chat.findViewById(com.hyphenate.easeui.R.id.ease_bubble).performLongClick();
        Screens.settle(100);
        org.robolectric.shadows.ShadowAlertDialog menu = shadowOf((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestDialog());
        // The collect entry is found by its label, so the index follows whatever items the menu
        // holds.
        menu.clickOnItem(java.util.Arrays.asList(menu.getItems()).indexOf(chat.getString(com.hyphenate.easeui.R.string.ease_collect)));
        Screens.settle(100);
        // The collect action asks for confirmation before it sends the request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_easy_confirm).performClick();
        // It waits until the server has recorded the collection before opening the collection
        // screen.
        Moments.waitFor(() -> !state.accountData(u).imageCollections.isEmpty());

        ((TabHost) shell.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        Screens.settle(200);
        shadowOf(shell).clearNextStartedActivities();
        shell.findViewById(R.id.tab_me).findViewById(R.id.me_collection_btn).performClick();
        Activity collections = AccountSupport.start(shadowOf(shell).getNextStartedActivity());
        ((TabHost) collections.findViewById(R.id.tabhost)).setCurrentTabByTag("file");
        RecyclerView files = (RecyclerView) collections.getFragmentManager().findFragmentById(R.id.tab3).getView().findViewById(R.id.recycler_view);
        // The file list loads asynchronously; exactly one item is expected for this new user.
        Moments.waitFor(() -> files.getAdapter().getItemCount() == 1);
        // Creating and binding a holder for position 0 through the adapter gives an item view
        // wired with the adapter's own listeners, whatever the list has laid out.
        RecyclerView.ViewHolder holder = files.getAdapter().createViewHolder(files, files.getAdapter().getItemViewType(0));
        files.getAdapter().bindViewHolder(holder, 0);
        holder.itemView.performLongClick();
        Screens.settle(100);
        // The long press asks for confirmation; this tap confirms the removal.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv).performClick();

        Moments.waitFor(() -> state.accountData(u).imageCollections.isEmpty());
        // Both must empty: the server list proves the request went out, and the adapter count
        // proves the screen refreshed.
        Moments.waitFor(() -> files.getAdapter().getItemCount() == 0);
    }
}
