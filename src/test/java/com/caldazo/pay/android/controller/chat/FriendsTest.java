/*
 * Exercises the friend flows against a server started once for the class. The flows are finding a
 * member by account and sending a request, accepting it from Bob's side, setting an alias on a
 * friend's card, being refused when asking an existing friend, storing a member with its store
 * list, and leaving the share list before it loads. Each screen hop checks the class of the intent
 * the previous screen started, then builds that activity by hand from the same intent so its
 * extras carry over. Friend and request sets are seeded and read directly through
 * server.state.im.set, keyed by user id.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.db.friend.MemberDataHelper;
import com.caldazo.pay.android.controller.message.ui.SearchMemberActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Friends: a member found by account from the add-friend screen is asked, and accepts. */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void memberFoundBySearchIsAskedAndAccepts() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);

        // The home screen's top menu opens the add-friend screen by its class name.
        Activity add = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.caldazo.pay.android.controller.chat.AddFriendActivity"))
                .setup().get();
        // The add-friend screen's search field is only clicked, not typed into, and that click
        // starts the member search screen.
        add.findViewById(R.id.search_view).findViewById(R.id.edit_message).performClick();
        Intent toSearch = Screens.nextStarted(add, 1000);
        assertEquals(SearchMemberActivity.class.getName(), toSearch.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(SearchMemberActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.search_view).findViewById(R.id.edit_message)).setText(bob.account);
        // The account is typed into the search screen's own field, and quest_img sends the search.
        search.findViewById(R.id.search_view).findViewById(R.id.quest_img).performClick();
        Screens.settle(500);
        ListView found = search.findViewById(R.id.lv_friend);
        // The account is given in full, so exactly one match is expected; zero or several rows
        // fail here.
        assertEquals(1, found.getAdapter().getCount());
        shadowOf(found).performItemClick(0);
        Intent toInfo = Screens.nextStarted(search, 1000);
        assertEquals(FriendInfoActivity.class.getName(), toInfo.getComponent().getClassName());

        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(300);
        // On a card reached from a search, btn_send_msg sends a friend request. The request lands
        // in Bob's request set, keyed by Bob's id, with Ann's id in it.
        info.findViewById(R.id.btn_send_msg).performClick();
        Screens.settle(500);
        assertTrue(server.state.im.set(server.state.im.requests, bob.id).contains(ann.id));

        // Bob opens the request as the push receiver opens it.
        ImSession.signIn(server, bob);
        // get(0) relies on Bob being a fresh user whose first and only message is Ann's request.
        Map<String, Object> message = server.state.accountData(bob).messages.get(0);
        assertEquals(4, message.get("type"));
        // The intent is built from the message's sendCustomerId and id, so accepting acts on this
        // very message.
        Intent toRequest = new Intent(RuntimeEnvironment.getApplication(), FriendRequestActivity.class)
                .putExtra("userId", (String) message.get("sendCustomerId"))
                .putExtra("messageId", (String) message.get("id"));
        Activity request = Robolectric.buildActivity(FriendRequestActivity.class, toRequest).setup().get();
        Screens.settle(300);
        request.findViewById(R.id.add_btn).performClick();
        Screens.settle(500);

        // Accepting must add each user to the other's friend set, so both directions are checked.
        assertTrue(server.state.im.set(server.state.im.friends, bob.id).contains(ann.id));
        assertTrue(server.state.im.set(server.state.im.friends, ann.id).contains(bob.id));
        // The map was fetched before the accept, so this passes only if the server changed that
        // same entry in place.
        assertEquals(1, message.get("status"));
        assertTrue(request.isFinishing());
    }

    @Test
    public void aliasGivenOnTheCardIsKeptAndShown() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Friendship is seeded on the server in both directions before the card opens.
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        ImSession.signIn(server, ann);

        Intent toInfo = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class)
                .putExtra("BUNDLE_USER_ID", bob.id).putExtra("BUNDLE_ARGUE_TWO", true);
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(500);
        info.findViewById(R.id.remark_layout).performClick();
        Intent toAlias = Screens.nextStarted(info, 1000);
        assertEquals(UpadteAliasActivity.class.getName(), toAlias.getComponent().getClassName());

        Activity alias = Robolectric.buildActivity(UpadteAliasActivity.class, toAlias).setup().get();
        ((EditText) alias.findViewById(R.id.et_remark)).setText("Big Bob");
        // The title bar's right view saves the alias, which the server keeps per owner: first
        // under ann.id, then under bob.id.
        alias.findViewById(R.id.title_bar_right_view).performClick();
        Screens.settle(500);
        assertEquals("Big Bob", server.state.im.aliases.get(ann.id).get(bob.id));
        assertEquals(Activity.RESULT_OK, shadowOf(alias).getResultCode());

        // The card shows the alias only after the alias screen's result is fed back to it by hand.
        shadowOf(info).receiveResult(toAlias, Activity.RESULT_OK, shadowOf(alias).getResultIntent());
        Screens.settle(300);
        assertEquals("Big Bob", ((android.widget.TextView) info.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void askingAFriendAgainIsRefused() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        server.state.im.set(server.state.im.friends, ann.id).add(bob.id);
        server.state.im.set(server.state.im.friends, bob.id).add(ann.id);
        ImSession.signIn(server, ann);
        // Bob's message count before the attempt; a refused request must leave it unchanged.
        int messages = server.state.accountData(bob).messages.size();

        // A card opened from a search (not as a contact) offers "add"; the server refuses a friend.
        com.caldazo.pay.android.entity.friend.Member member = new com.caldazo.pay.android.entity.friend.Member();
        member.setMemberId(bob.id);
        member.setAccount(bob.account);
        // Only memberId and account are set on the Member passed as BUNDLE_ARGUE_ONE; its other
        // fields keep their defaults.
        Intent toInfo = new Intent(RuntimeEnvironment.getApplication(), FriendInfoActivity.class).putExtra("BUNDLE_ARGUE_ONE", member);
        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(300);
        info.findViewById(R.id.btn_send_msg).performClick();
        Screens.settle(500);

        assertEquals("already friends", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(messages, server.state.accountData(bob).messages.size());
        // A refused request leaves Bob's request set empty as well as his messages untouched.
        assertTrue(server.state.im.set(server.state.im.requests, bob.id).isEmpty());
    }

    @Test
    public void aStoredFriendKeepsItsStore() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, ann);
        com.caldazo.pay.android.entity.friend.Member member = new com.caldazo.pay.android.entity.friend.Member();
        member.setMemberId(bob.id);
        member.setAccount(bob.account);
        com.caldazo.pay.android.entity.home.ProduceInfo store = new com.caldazo.pay.android.entity.home.ProduceInfo();
        store.merchantName = "Bob's Tea";
        member.getMerchantList().add(store);
        // insertMember and quereByAccount must round-trip the merchant list, not just the member's
        // own fields.
        MemberDataHelper.getInstance().insertMember(member);

        com.caldazo.pay.android.entity.friend.Member stored = MemberDataHelper.getInstance().quereByAccount(bob.account);
        // If the list comes back empty, get(0) throws rather than the assertion failing.
        assertEquals("Bob's Tea", stored.getMerchantList().get(0).merchantName);
    }

    @Test
    public void shareFriendsListLeftBeforeItLoads() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        ImSession.signIn(server, ann);

        // "Share to a friend" opens the friends list; the user leaves before the list arrives.
        // The main thread's uncaught-exception handler is where a crash in the answer would go.
        Throwable[] crash = {null};
        // The previous handler is saved so the finally block can put it back even if building the
        // activity throws.
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        // The lambda can capture only effectively final locals, so the caught throwable is stored
        // in a one-element array.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            Intent toShare = new Intent(RuntimeEnvironment.getApplication(), ImShareSelectActivity.class).putExtra("friend", true);
            // The lifecycle runs create, start, stop, destroy with no resume, so the list request
            // is still pending when the activity is destroyed.
            Robolectric.buildActivity(ImShareSelectActivity.class, toShare).create().start().stop().destroy();
            // The wait stays inside the try, so an answer that arrives after destroy and throws
            // reaches the recording handler.
            Screens.settle(800);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        assertNull(crash[0]);
    }
}
