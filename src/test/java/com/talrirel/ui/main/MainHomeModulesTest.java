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

import testsupport.AccountSupport;
import testsupport.RealTabHost;

/** The shell's home grid: each cell opens its module; the money modules ask a signed-out user to sign in first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MainHomeModulesTest {

    @BeforeClass
    public static void server() {
        AccountSupport.state();
    }

    private static Intent click(Activity shell, MainModule module) {
        RecyclerView grid = (RecyclerView) shell.findViewById(R.id.main_module_recycler_view);
        RecyclerView.Adapter adapter = grid.getAdapter();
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
        assertEquals("com.talrirel.ui.login.LoginActivity", click(shell, MainModule.PAY).getComponent().getClassName());
    }

    @Test
    public void signedInTheChatModuleOpensTheChats() throws Exception {
        AccountSupport.signIn(AccountSupport.newUser("home", "secret1"));
        Activity shell = AccountSupport.shell();

        assertEquals("com.caldazo.pay.android.controller.chat.ImActivity", click(shell, MainModule.CHAT).getComponent().getClassName());
    }
}
