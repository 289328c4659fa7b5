package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.caldazo.pay.android.preference.LoginPreference;
import com.talrirel.ui.im.friends.NewFriendsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** New friends: a request listed in the new friends list is accepted from its row; the asker's list shows the answer. */
@RunWith(RobolectricTestRunner.class)
public class NewFriendsTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Test
    public void requestAcceptedFromTheList() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Ann has asked Bob, as the card's "add" asks (FriendsTest goes that way).
        server.state.im.set(server.state.im.requests, bob.id).add(ann.id);
        server.state.addMessage(bob, ann, 4, ann.id, ann.nickname);

        // Bob opens the list as the push receiver opens it for a friend message.
        ImSession.signIn(server, bob);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFriendsActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Activity list = Robolectric.buildActivity(NewFriendsActivity.class, intent).setup().visible().get();
        Screens.settle(1800);
        RecyclerView rows = list.findViewById(R.id.new_friends_list);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(ann.nickname, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_nick_name)).getText().toString());
        Screens.shot(list, "im-new-friends");

        rows.getChildAt(0).findViewById(R.id.btn_confirm).performClick();
        LiveTestSupport.waitFor("the answered request gone", () -> server.state.accountData(bob).messages.isEmpty());
        // Answering and confirming each reload the list (one second late each), and the two
        // answers may land in either order; the list as loaded now shows the request gone.
        Screens.settle(1500);
        ((NewFriendsActivity) list).refreshList();
        LiveTestSupport.waitFor("the list without the request", () -> rows.getAdapter().getItemCount() == 0);
        assertTrue(server.state.im.set(server.state.im.friends, bob.id).contains(ann.id));
        assertTrue(server.state.im.set(server.state.im.friends, ann.id).contains(bob.id));

        // Ann's own list holds Bob's answer (type 7), a row without the answer buttons.
        ImSession.signIn(server, ann);
        Activity asker = Robolectric.buildActivity(NewFriendsActivity.class, intent).setup().visible().get();
        Screens.settle(1800);
        RecyclerView answers = asker.findViewById(R.id.new_friends_list);
        assertEquals(1, answers.getAdapter().getItemCount());
        assertEquals(bob.nickname, ((TextView) answers.getChildAt(0).findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals(View.GONE, answers.getChildAt(0).findViewById(R.id.layout_btn).getVisibility());
    }

    @Test
    public void spinnerStopsWhenTheLoadIsRefused() throws Exception {
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        ImSession.signIn(server, bob);
        // The session has ended on the server, so the list's load is refused.
        server.state.signOut(LoginPreference.getToken());
        Activity list = Robolectric.buildActivity(NewFriendsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewFriendsActivity.class)).setup().visible().get();
        Screens.settle(1800);
        assertFalse(((SwipeRefreshLayout) list.findViewById(R.id.refresh_layout)).isRefreshing());
    }
}
