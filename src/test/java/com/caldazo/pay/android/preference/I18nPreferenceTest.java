/*
 * Checks what a Robolectric main screen shows before any text pack is loaded. The drawer's
 * create-wallet item keeps the Chinese title set in code, and I18nPreference.getText gives no text
 * for key "1182". The server is started once for the class, before any screen is built.
 */
package com.caldazo.pay.android.preference;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.NavigationView;

import com.sollazo.beibei.R;
import com.sollazo.beibei.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;
import testsupport.Screens;

/** Before the text pack is loaded, each lookup gives the fallback its caller names (or nothing). */
@RunWith(RobolectricTestRunner.class)
public class I18nPreferenceTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void withoutThePackTheMainScreenShowsTheCodesFallbacks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        Screens.settle(300);

        // The drawer menu is read straight from the activity, so the check needs no drawer
        // animation.
        NavigationView drawer = main.findViewById(R.id.go_pay_home_navigation_view);
        assertEquals("创建钱包", drawer.getMenu().findItem(R.id.wallet_menu_create_wallet).getTitle().toString());
        assertEquals("", I18nPreference.getText("1182"));
    }
}
