/*
 * Robolectric tests that drive LaunchActivity with the RealTabHost shadows in place. The first
 * test lets the splash finish its work. It expects the splash to start MainActivity, finish
 * itself, record a text pack version and leave the language code at "en". The second test backs
 * out of the splash at once and expects no next screen. Shared account state is prepared once by
 * AccountSupport.state() before either test runs.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.caldazo.pay.android.preference.I18nPreference;
import com.sollazo.beibei.common.pref.AppPref;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.AccountSupport;
import testsupport.RealTabHost;
import testsupport.Screens;

/** The talrirel shell: the splash loads the text pack, checks the version and opens its main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class LaunchActivityTest {

    @BeforeClass
    public static void server() {
        AccountSupport.state();
    }

    @Test
    public void theSplashLoadsTheTextPackAndOpensTheMainScreen() throws Exception {
        Activity splash = Robolectric.buildActivity(LaunchActivity.class).setup().visible().get();

        // The splash works on its own timer and network calls, so the test waits for the next
        // started intent with 12000 passed as the limit.
        Intent next = Screens.nextStarted(splash, 12000);

        assertNotNull(next);
        assertEquals("com.talrirel.ui.main.MainActivity", next.getComponent().getClassName());
        // The splash must finish itself once it hands over, not stay under the main screen.
        assertTrue(splash.isFinishing());
        assertTrue(I18nPreference.hasAtLeastInitOneVersion());
        // The device speaks English, the server's second language.
        assertEquals("en", AppPref.INSTANCE.getLanguageCode());
        // The captured intent is started as a real activity so the main screen can be captured
        // under "talrirel-main".
        Activity main = AccountSupport.start(next);
        Screens.shot(main, "talrirel-main");
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() throws Exception {
        org.robolectric.android.controller.ActivityController<LaunchActivity> screen =
                Robolectric.buildActivity(LaunchActivity.class).setup();
        // Back is pressed right after setup, before the splash has handed over.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        // Even after the full teardown and a 5000 wait, no next intent may appear; null means
        // nothing was started.
        assertNull(Screens.nextStarted(screen.get(), 5000));
    }
}
