package com.talrirel.ui.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testsupport.Moments.row;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.controller.dynamic.SerachDynamicActivity;
import com.sollazo.base.components.EasyFragment;
import com.sollazo.beibei.ui.main.MainActivity;

import branch.gopay.ui.GopayLaunchUI;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** From the program's start, the main screen's Moments tab (DynamicMainFragment and its list pages): the server's posts, its search button and the search screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

        GopayLaunchUI launch = Robolectric.buildActivity(GopayLaunchUI.class).setup().get();
        Intent toMain = Screens.nextStarted(launch, 10000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        main.findViewById(com.sollazo.beibei.R.id.main_tab_dynamic).performClick();
        row(main.getWindow().getDecorView(), "Morning market");

        // The tap-to-search view reads the pack's "Search moments" (2835, the search box's hint).
        TextView search = main.findViewById(com.global.pay.android.R.id.dynamic_main_search);
        assertEquals("Search moments", search.getText().toString());
        assertTrue(search.getHeight() > 0);
        // The six tab labels are not squeezed: the row scrolls and each label is whole on one line.
        TabLayout tabs = main.findViewById(com.global.pay.android.R.id.dynamic_main_tab_layout);
        assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        assertEquals(6, strip.getChildCount());
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView label = Moments.first(strip.getChildAt(i), TextView.class);
            assertEquals(tabs.getTabAt(i).getText().toString(), label.getText().toString());
            assertEquals(1, label.getLineCount());
            assertEquals(0, label.getLayout().getEllipsisCount(0));
            assertTrue(label.getWidth() >= (int) label.getPaint().measureText(label.getText().toString()));
        }

        main.findViewById(com.global.pay.android.R.id.dynamic_main_search).performClick();
        Intent started = Screens.nextStarted(main, 3000);
        assertEquals(SerachDynamicActivity.class.getName(), started.getComponent().getClassName());

        // The search screen: its title bar (white title) is on the pay blue; a search whose one
        // result is all there is ends in the one "no more data" text.
        Activity searchScreen = Robolectric.buildActivity(SerachDynamicActivity.class, started).setup().get();
        View bar = (View) searchScreen.findViewById(com.caldazo.pay.android.R.id.tv_center_title).getParent();
        assertTrue(bar.getHeight() > 0);
        assertEquals(searchScreen.getResources().getColor(com.caldazo.pay.android.R.color.bg_pay), ((ColorDrawable) bar.getBackground()).getColor());
        EditText input = Moments.first(searchScreen.getWindow().getDecorView(), EditText.class);
        input.setText("Morning market");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View footer = row(searchScreen.getWindow().getDecorView(), "No more data");
        assertEquals(1, ((ViewGroup) footer).getChildCount());
        assertTrue(footer.getHeight() > 0);

        // The user leaves the main screen while the Moments list is still on its way: the answer
        // must not reach the gone list (a crash would go to the main thread's handler).
        Throwable[] crash = {null};
        Thread.UncaughtExceptionHandler was = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, toMain).setup();
            again.get().findViewById(com.sollazo.beibei.R.id.main_tab_dynamic).performClick();
            row(again.get().getWindow().getDecorView(), "Morning market");
            // The list asks again (as a pull to refresh does); only the shown page sends.
            for (android.app.Fragment page : again.get().getFragmentManager().findFragmentByTag("Moments").getChildFragmentManager().getFragments()) {
                ((EasyFragment) page).forceLoad();
            }
            again.pause().stop().destroy();
            Screens.settle(800);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(was);
        }
        assertNull(crash[0]);
    }
}
