/*
 * Checks that FriendMomentsTest's list, FriendDyMainFragment, shows a followed user's post and
 * hides a stranger's, and that praising a listed post reaches the server. One StandInServer and
 * three users are made once for the class. The follow set is written straight into server state,
 * so the reader follows only the friend before any test runs. Each test signs the reader in, seeds
 * both posts, hosts the fragment in a bare activity and clicks the praise view in the friend's
 * row.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertNull;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.view.View;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashSet;

import server.StandInServer;
import server.State;
import testsupport.Moments;

/** The friends' moments list of the IM hub: friends-only posts of people one follows, not of others; praised from the list. */
@RunWith(RobolectricTestRunner.class)
public class FriendMomentsTest {

    private static StandInServer server;
    private static State.User friend;
    private static State.User stranger;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        friend = Moments.user(server, "fr-friend");
        stranger = Moments.user(server, "fr-stranger");
        reader = Moments.user(server, "fr-reader");
        // The reader's follow set holds only the friend's id, and that set is what separates the
        // friend from the stranger in this test.
        server.state.moments.follows.put(reader.id, Collections.synchronizedSet(new HashSet<>(Collections.singleton(friend.id))));
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void listsFriendsPostsAndPraises() throws Exception {
        State.Post theirs = Moments.post(server, stranger, "Stranger circle post");
        // Both posts get the same viewType, so the only difference between them is who wrote them.
        theirs.viewType = "0";
        State.Post p = Moments.post(server, friend, "Friend circle post");
        p.viewType = "0";

        // Hosted as the IM hub's third tab hosts it (its tab content).
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the row lookup below.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new FriendDyMainFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        row(root, "Friend circle post").findViewById(R.id.tv_praise).performClick();
        // The praise is confirmed in server state, by the reader's id showing up in the post's
        // praises map.
        waitFor(() -> p.praises.containsKey(reader.id));
        // This runs after the praise wait, so the list has already loaded when the stranger's post
        // is found missing; an unfinished load cannot explain its absence.
        assertNull(findText(root, "Stranger circle post"));
    }
}
