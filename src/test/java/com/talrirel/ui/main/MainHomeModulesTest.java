/*
 * Checks the main shell's home grid and its two featured panels. click builds and binds a view
 * holder for one module's position, clicks it and returns the intent it started; tests compare
 * that with the expected screen for signed-out and signed-in users. The live and moments tests
 * seed the server with a room or a post titled uniquely, wait until the panel shows that title,
 * click its big image and check the started screen's id extra, restoring the seeded state in
 * finally.
 */
package com.talrirel.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.global.pay.android.R;
import com.talrirel.ui.main.type.MainModule;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;
import android.widget.TextView;

import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.preference.CommonPreference;

import server.LiveState;
import server.State;
import testsupport.Moments;

import testsupport.AccountSupport;
import testsupport.RealTabHost;

/** The shell's home grid: each cell opens its module; the money modules ask a signed-out user to sign in first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MainHomeModulesTest {

    @BeforeClass
    public static void server() {
        // Called for its side effect of setting up the shared server; the returned state is not
        // kept.
        AccountSupport.state();
    }

    // Binds a cell outside layout, so only the bound click listener runs; earlier intents are
    // cleared so the one returned belongs to this click.
    private static Intent click(Activity shell, MainModule module) {
        RecyclerView grid = (RecyclerView) shell.findViewById(R.id.main_module_recycler_view);
        RecyclerView.Adapter adapter = grid.getAdapter();
        // The count must equal the number of MainModule values, so a module's ordinal is its
        // position in the grid.
        assertEquals(MainModule.values().length, adapter.getItemCount());
        RecyclerView.ViewHolder cell = adapter.createViewHolder(grid, adapter.getItemViewType(module.ordinal()));
        adapter.bindViewHolder(cell, module.ordinal());
        shadowOf(shell).clearNextStartedActivities();
        cell.itemView.performClick();
        return shadowOf(shell).getNextStartedActivity();
    }

    @Test
    public void signedOutTheMerchantsOpenAndPayingAsksToSignIn() throws Exception {
        AccountSupport.signOutLocally();
        Activity shell = AccountSupport.shell();

        assertEquals("com.talrirel.ui.shop.ShopMainActivity", click(shell, MainModule.MERCHANT).getComponent().getClassName());
        // Signed out, PAY opens login while MERCHANT above opens its screen directly.
        assertEquals("com.talrirel.ui.login.LoginActivity", click(shell, MainModule.PAY).getComponent().getClassName());
    }

    @Test
    public void signedInTheChatModuleOpensTheChats() throws Exception {
        AccountSupport.signIn(AccountSupport.newUser("home", "secret1"));
        Activity shell = AccountSupport.shell();

        assertEquals("com.caldazo.pay.android.controller.chat.ImActivity", click(shell, MainModule.CHAT).getComponent().getClassName());
        // The moments hub from the shell itself (its tab setup runs under RealTabHost, see the class's Config).
        assertEquals("com.caldazo.pay.android.controller.dynamic.DynamicMainActivity", click(shell, MainModule.DYNAMIC).getComponent().getClassName());
    }

    @Test
    public void theFeaturedLiveOpensItsRoom() throws Exception {
        // The launch keeps the server's live switch; the live module shows only while it is on.
        String before = CommonPreference.getSwitchLive();
        // The old value is kept in before and restored in finally, so later tests see the switch
        // as it was.
        CommonPreference.setSwitchLive("1");
        State.User anchor = AccountSupport.newUser("anchor", "secret1");
        // nanoTime makes the title unique, so the panel match below can only be this room.
        String title = "Evening songs " + System.nanoTime();
        LiveState.Room room = AccountSupport.state().live.open(anchor.id, title, "live_music");
        try {
            AccountSupport.signIn(AccountSupport.newUser("viewer", "secret1"));
            Activity shell = AccountSupport.shell();
            View live = shell.findViewById(R.id.live_module_view);
            // Waits until the live panel's big text shows this room's title.
            Moments.waitFor(() -> title.contentEquals(((TextView) live.findViewById(R.id.live_module_big_text_tv)).getText()));
            assertEquals(View.VISIBLE, live.getVisibility());

            shadowOf(shell).clearNextStartedActivities();
            live.findViewById(R.id.live_module_big_image_iv).performClick();
            Intent watch = shadowOf(shell).getNextStartedActivity();
            assertEquals(LiveWatchActivity.class.getName(), watch.getComponent().getClassName());
            // The room's id travels in the "liveId" extra.
            assertEquals(room.id, watch.getStringExtra("liveId"));
        } finally {
            // Taking the room off air and ending it keeps it from being featured in later tests.
            room.onAir = false;
            room.end = System.currentTimeMillis();
            CommonPreference.setSwitchLive(before);
        }
    }

    @Test
    public void theMostReadPictureOpensItsPost() throws Exception {
        State st = AccountSupport.state();
        State.User author = AccountSupport.newUser("dy-home", "secret1");
        String title = "Harbour lights " + System.nanoTime();
        // A new post with a fresh id by this author, created now; its fields are set directly
        // below.
        State.Post post = new State.Post(st.nextId(), author.id, System.currentTimeMillis());
        post.title = title;
        post.type = "1";
        // content holds the URL of an image under the server's /files path.
        post.content = server.StandInServer.start().url() + "/files/harbour.png";
        // readCount 1_000_000_000 with the post at the head of the list; the wait below expects
        // this post in the panel.
        post.readCount = 1_000_000_000;
        st.moments.posts.add(0, post);
        try {
            AccountSupport.signIn(AccountSupport.newUser("dy-reader", "secret1"));
            Activity shell = AccountSupport.shell();
            View moments = shell.findViewById(R.id.dynamic_module_view);
            Moments.waitFor(() -> title.contentEquals(((TextView) moments.findViewById(R.id.dynamic_module_big_text_tv)).getText()));
            assertEquals(View.VISIBLE, moments.getVisibility());

            shadowOf(shell).clearNextStartedActivities();
            moments.findViewById(R.id.dynamic_module_big_image_iv).performClick();
            Intent detail = shadowOf(shell).getNextStartedActivity();
            assertEquals("com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity", detail.getComponent().getClassName());
            // The post's id travels in the "dynamicId" extra.
            assertEquals(post.id, detail.getStringExtra("dynamicId"));
        } finally {
            // Removing the post leaves the shared moments list as it was for other tests.
            st.moments.posts.remove(post);
        }
    }
}
