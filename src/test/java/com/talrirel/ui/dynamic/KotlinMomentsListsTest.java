package com.talrirel.ui.dynamic;

import static testsupport.Moments.row;

import android.app.Activity;
import android.app.Fragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.State;
import testsupport.Moments;

/** The Kotlin friends' moments and "my moments" lists, which nothing in the program hosts: each shows its posts when hosted as a pager page. */
@RunWith(RobolectricTestRunner.class)
public class KotlinMomentsListsTest {

    private static StandInServer server;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        reader = Moments.user(server, "kt-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    private static Activity host(Fragment f) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // As a pager host tells its page it is shown (the lists load when visible).
        f.setUserVisibleHint(true);
        return host;
    }

    @Test
    public void friendsMomentsListsFriendsPosts() {
        State.User friend = Moments.user(server, "kt-friend");
        server.state.moments.follows.put(reader.id, java.util.Collections.synchronizedSet(new java.util.HashSet<>(java.util.Collections.singleton(friend.id))));
        Moments.post(server, friend, "Kotlin friend post").viewType = "0";
        row(host(new FriendsMomentsFragment()).getWindow().getDecorView(), "Kotlin friend post");
    }

    @Test
    public void myMomentsListsOwnPosts() {
        Moments.post(server, reader, "Kotlin own post");
        row(host(new MyDynamicFragment()).getWindow().getDecorView(), "Kotlin own post");
    }
}
