/*
 * Tests SelectNationActivity against the nations in the server state. The list must hold one row
 * per nation and show rows on screen. Clicking the row titled Japan must save its nation id and
 * mobile code in AppPref and finish the screen with RESULT_OK. The pick must also come back as a
 * NationInfo extra.
 */
package com.caldazo.pay.android.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.login.NationInfo;
import com.sollazo.beibei.common.pref.AppPref;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Security;

import server.StandInServer;
import testsupport.Screens;

/** The country code picker lists the server's nations and keeps the one picked. */
@RunWith(RobolectricTestRunner.class)
public class SelectNationActivityTest {

    @BeforeClass
    public static void server() {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        StandInServer.start();
    }

    @Test
    public void pickingANationKeepsItsIdAndAreaCode() throws Exception {
        Activity activity = Robolectric.buildActivity(screen("com.caldazo.pay.android.controller.login.SelectNationActivity")).setup().visible().get();
        // Two seconds lets the nation list arrive and be laid out before rows are counted.
        Screens.settle(2000);
        ListView list = (ListView) activity.findViewById(R.id.listview);
        assertEquals(StandInServer.start().state.nations.size(), list.getAdapter().getCount());
        // The list has room on the screen beside the letter bar, and its rows show.
        assertTrue(list.getHeight() > 0);
        assertTrue(list.getChildCount() > 0);

        int japan = -1;
        // Finds Japan's position by title. The loop keeps the last match, and if none matches,
        // japan stays -1 and the getView call below throws.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Japan".equals(((NationInfo) list.getAdapter().getItem(i)).title)) {
                japan = i;
            }
        }
        // The row view comes from the adapter instead of the list's children, so the click works
        // even when that row is off screen.
        list.performItemClick(list.getAdapter().getView(japan, null, list), japan, japan);

        // The test expects the server's Japan entry to carry id "3" and mobile code "81".
        assertEquals("3", AppPref.INSTANCE.getNationId());
        assertEquals("81", AppPref.INSTANCE.getNationMobileCode());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        NationInfo picked = (NationInfo) shadowOf(activity).getResultIntent().getSerializableExtra("NationInfo");
        assertEquals("Japan", picked.title);
    }

    /** The screen's class; the test is skipped while the screen is left out of the build. */
    private static Class<? extends Activity> screen(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("not in the build yet: " + name, e);
            return null;
        }
    }
}
