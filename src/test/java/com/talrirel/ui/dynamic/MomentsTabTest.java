package com.talrirel.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static testsupport.Moments.row;

import android.content.Intent;

import com.caldazo.pay.android.controller.dynamic.SerachDynamicActivity;
import com.sollazo.beibei.ui.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** The main screen's Moments tab (DynamicMainFragment and its list pages): the server's posts, and its search button. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTabTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "tab-author");
        reader = Moments.user(server, "tab-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void listsPostsAndOpensSearch() throws Exception {
        Moments.post(server, author, "Morning market");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.sollazo.beibei.R.id.main_tab_dynamic).performClick();
        row(main.getWindow().getDecorView(), "Morning market");

        main.findViewById(com.global.pay.android.R.id.dynamic_main_search).performClick();
        Intent started = Screens.nextStarted(main, 3000);
        assertEquals(SerachDynamicActivity.class.getName(), started.getComponent().getClassName());
    }
}
