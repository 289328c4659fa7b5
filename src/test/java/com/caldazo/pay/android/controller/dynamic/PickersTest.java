/*
 * Checks that two screens reached through the hub start and stay open: the location picker opened
 * from the post editor, and the short-video recorder opened from the publish menu. Both tests
 * enter through MomentsHubTest.hubFromHome and open the publish menu by clicking the title bar's
 * right view. They then read the menu as the latest AlertDialog. Each started activity is taken
 * from Robolectric's shadow of the activity that launched it and built from that intent.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.StandInServer;
import server.State;
import testsupport.Moments;

/** The editor's location picker and the publish menu's short-video recorder open as the host starts them. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    private static StandInServer server;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        reader = Moments.user(server, "pick-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void locationPickerOpensFromTheEditor() throws Exception {
        Activity hub = MomentsHubTest.hubFromHome();
        hub.findViewById(R.id.title_bar_right_view).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The last menu entry opens the text editor; with four entries, last is 3.
        int last = menu.getListView().getAdapter().getCount() - 1;
        // The same index is passed as both position and id, and no item view is needed for the
        // click.
        menu.getListView().performItemClick(null, last, last);
        // The editor is built from the intent the menu click queued on the hub.
        Activity editor = Robolectric.buildActivity(RelaseDynamicActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.tv_location).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivity();
        Activity location = Robolectric.buildActivity(DyLocationActivity.class, picker).setup().get();
        // If isFinishing is false right after setup, the picker did not close itself while
        // starting.
        assertFalse(location.isFinishing());
    }

    @Test
    public void recorderOpensFromThePublishMenu() throws Exception {
        Activity hub = MomentsHubTest.hubFromHome();
        hub.findViewById(R.id.title_bar_right_view).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Entry 0 of the menu is the recorder.
        menu.getListView().performItemClick(null, 0, 0);
        Intent recorder = shadowOf(hub).getNextStartedActivity();
        assertEquals(DynamicRecorderActivity.class.getName(), recorder.getComponent().getClassName());
        Activity rec = Robolectric.buildActivity(DynamicRecorderActivity.class, recorder).setup().get();
        assertFalse(rec.isFinishing());
        // A second on, the hint goes away and the recorder stays open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, rec.findViewById(R.id.tvTip).getVisibility());
        // A second isFinishing check shows that hiding the hint did not close the recorder too.
        assertFalse(rec.isFinishing());
    }
}
