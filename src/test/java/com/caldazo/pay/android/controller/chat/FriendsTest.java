package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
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
        add.findViewById(R.id.search_view).findViewById(R.id.edit_message).performClick();
        Intent toSearch = Screens.nextStarted(add, 1000);
        assertEquals(SearchMemberActivity.class.getName(), toSearch.getComponent().getClassName());

        Activity search = Robolectric.buildActivity(SearchMemberActivity.class, toSearch).setup().get();
        ((EditText) search.findViewById(R.id.search_view).findViewById(R.id.edit_message)).setText(bob.account);
        search.findViewById(R.id.search_view).findViewById(R.id.quest_img).performClick();
        Screens.settle(500);
        ListView found = search.findViewById(R.id.lv_friend);
        assertEquals(1, found.getAdapter().getCount());
        shadowOf(found).performItemClick(0);
        Intent toInfo = Screens.nextStarted(search, 1000);
        assertEquals(FriendInfoActivity.class.getName(), toInfo.getComponent().getClassName());

        Activity info = Robolectric.buildActivity(FriendInfoActivity.class, toInfo).setup().get();
        Screens.settle(300);
        info.findViewById(R.id.btn_send_msg).performClick();
        Screens.settle(500);
        assertTrue(server.state.im.set(server.state.im.requests, bob.id).contains(ann.id));

        // Bob opens the request as the push receiver opens it.
        ImSession.signIn(server, bob);
        Map<String, Object> message = server.state.accountData(bob).messages.get(0);
        assertEquals(4, message.get("type"));
        Intent toRequest = new Intent(RuntimeEnvironment.getApplication(), FriendRequestActivity.class)
                .putExtra("userId", (String) message.get("sendCustomerId"))
                .putExtra("messageId", (String) message.get("id"));
        Activity request = Robolectric.buildActivity(FriendRequestActivity.class, toRequest).setup().get();
        Screens.settle(300);
        request.findViewById(R.id.add_btn).performClick();
        Screens.settle(500);

        assertTrue(server.state.im.set(server.state.im.friends, bob.id).contains(ann.id));
        assertTrue(server.state.im.set(server.state.im.friends, ann.id).contains(bob.id));
        assertEquals(1, message.get("status"));
        assertTrue(request.isFinishing());
    }
}
