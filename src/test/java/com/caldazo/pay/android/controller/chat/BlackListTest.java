/*
 * Checks the blacklist screen end to end against the server StandInServer starts. It creates two
 * users and records in the server's IM state that the first has blocked the second. It then signs
 * the first in, opens ImActivity and clicks the second shortcut row of the friends list. The test
 * expects BlackListActivity to start and show exactly one entry, the blocked user's nickname.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Blacklist: the friends tab's shortcut opens it, it lists the members the user blocked. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Depth-first: returns v when it has a click listener, otherwise the first such descendant in
     * child order, or null if none has one.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    public void blockedMemberIsListed() throws Exception {
        // nextId is appended to the name so this run's users differ from any already in the shared
        // server state.
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User eve = server.state.addUser("eve" + server.state.nextId(), "pw-eve");
        eve.nickname = "Evil Eve";
        // Eve's id goes into the blacklist entry that im.set returns for Ann's id, so Ann is the
        // user who blocked Eve.
        server.state.im.set(server.state.im.blacklist, ann.id).add(eve.id);
        ImSession.signIn(server, ann);

        Activity hub = Robolectric.buildActivity(ImActivity.class,
                new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.caldazo.pay.android.controller.chat.ImActivity")).setup().get();
        Screens.settle(500);
        RecyclerView friends = hub.findViewById(R.id.im_friends_tabcontent).findViewById(R.id.recycler_view);
        // The second shortcut row (group chats, blacklist, people nearby).
        clickable(friends.findViewHolderForAdapterPosition(1).itemView).performClick();
        Intent toBlackList = Screens.nextStarted(hub, 1000);
        assertEquals(BlackListActivity.class.getName(), toBlackList.getComponent().getClassName());

        Activity black = Robolectric.buildActivity(BlackListActivity.class, toBlackList).setup().get();
        Screens.settle(500);
        Screens.shot(black, "im-blacklist");
        RecyclerView list = black.findViewById(R.id.recycler_view);
        // Exactly one entry: the only blocked member.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(ImHubTest.findText(list, "Evil Eve"));
    }
}
