/*
 * Covers starting a live from LiveSettingActivity in three cases. In the first, a granted user
 * picks a tag, goes on air, changes the beauty mode and ends the live. In the second, a user
 * without a grant is refused. In the third, a granted user's permissions and location fix arrive
 * only after start is tapped. Each test reads the server's LiveState to see whether a room is on
 * air, and LiveTestSupport.next builds each screen the previous one started. closeLives runs after
 * every test.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.LiveCompleteActivity;
import com.caldazo.pay.android.controller.core.live.LiveGoingOnActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.core.live.LiveTagActivity;
import com.caldazo.pay.android.controller.core.live.dialog.LiveBeautyDialog;
import com.caldazo.pay.android.controller.core.live.push.BeautyType;
import com.caldazo.pay.android.controller.core.live.push.BaseQiniuPushActivity;
import com.caldazo.pay.android.databinding.ActivityLiveSettingBinding;
import com.sollazo.beibei.ui.dialog.EasyDialog;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LiveState;
import server.State;
import testsupport.Screens;

/** Hub → go live: title and tag, start (the room goes on air), beauty, end (the room closes, the summary shows). */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    /**
     * Runs after every test, including failed ones, so a room still on air is handed to
     * LiveTestSupport.closeLives.
     */
    @org.junit.After
    public void closeLives() throws Exception {
        LiveTestSupport.closeLives();
    }


    @Test
    public void anAnchorGoesLiveWithATagAndEndsTheLive() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("anchor");
        // The nomalLive grant on the server lets this user start a normal live; the refusal test
        // below leaves it out.
        st.live.grants(anchor.id).add("nomalLive");
        // Location, camera and microphone are granted up front, so no permission request
        // interrupts the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);

        Activity hub = LiveTestSupport.openHub();
        hub.findViewById(R.id.base_title_bar_right).performClick();
        LiveSettingActivity setting = LiveTestSupport.next(hub, LiveSettingActivity.class).get();
        Screens.settle(300);

        setting.findViewById(R.id.tag_tv).performClick();
        ActivityController<LiveTagActivity> tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class);
        final RecyclerView tags = tagScreen.get().findViewById(R.id.recycler_view);
        // The server offers two tags; child 0 is shown as "Music" and sent as live_music.
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(0).performClick();
        // Picking a tag finishes the tag screen and returns the choice to the setting screen.
        assertTrue(tagScreen.get().isFinishing());
        Screens.settle(100);
        assertEquals("Music", ((TextView) setting.findViewById(R.id.tag_tv)).getText().toString());

        ((EditText) setting.findViewById(R.id.title_et)).setText("Evening songs");
        setting.findViewById(R.id.start_live_btn).performClick();
        ActivityController<LiveGoingOnActivity> goingOn = LiveTestSupport.next(setting, LiveGoingOnActivity.class);
        // The room is read right after the going-on screen is built; null means the start never
        // created a room on the server.
        LiveState.Room room = st.live.onAir(anchor.id);
        assertNotNull("the live is not on air", room);
        assertEquals("Evening songs", room.title);
        assertEquals("live_music", room.tag);

        LiveGoingOnActivity live = goingOn.get();
        final View cover = live.findViewById(R.id.cover_view);
        // The cover hides once the stream is up, and the menu is only checked after that.
        LiveTestSupport.waitFor("the stream", () -> cover.getVisibility() == View.GONE);
        final RecyclerView menu = live.findViewById(R.id.live_bottom_menu);
        // The anchor's menu has seven items; index 3 is beauty and index 6 is close, both used
        // below.
        LiveTestSupport.waitFor("the anchor's menu", () -> menu.getChildCount() == 7);
        Screens.shot(live, "live-going-on");

        // Beauty (4th of the anchor's menu): a smoother skin.
        menu.getChildAt(3).findViewById(R.id.live_menu_icon).performClick();
        Screens.settle(100);
        Dialog beauty = ShadowDialog.getLatestDialog();
        assertTrue(beauty instanceof LiveBeautyDialog);
        beauty.findViewById(R.id.beauty_skin_layout).performClick();
        Screens.settle(100);
        // mBeautyType is a private field of BaseQiniuPushActivity, so it is read through
        // reflection to see which mode the skin option set.
        Field type = BaseQiniuPushActivity.class.getDeclaredField("mBeautyType");
        type.setAccessible(true);
        assertEquals(BeautyType.BUFFING, type.get(live));

        // Close (last of the menu), confirmed: the summary, and the room is off air.
        menu.getChildAt(6).findViewById(R.id.live_menu_icon).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof EasyDialog);
        // Confirming the EasyDialog ends the live and starts LiveCompleteActivity.
        confirm.findViewById(com.sollazo.beibei.R.id.dialog_easy_confirm).performClick();
        Screens.settle(100);
        LiveCompleteActivity complete = LiveTestSupport.next(live, LiveCompleteActivity.class).get();
        assertTrue(live.isFinishing());
        // The going-on screen is run through pause, stop and destroy before the room is checked as
        // off air.
        goingOn.pause().stop().destroy();
        LiveTestSupport.waitFor("the live to end", () -> !room.onAir);
        // The default is true, so this passes only if the extra is present and false, which marks
        // the summary as the anchor's.
        assertFalse(complete.getIntent().getBooleanExtra("isAudience", true));
        Screens.shot(complete, "live-complete");
    }

    @Test
    public void withoutLivePermissionTheLiveIsRefused() throws Exception {
        State st = LiveTestSupport.state();
        // No grant is added for this user, so the server refuses the start.
        State.User anchor = LiveTestSupport.signIn("newcomer");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LiveSettingActivity setting = org.robolectric.Robolectric.buildActivity(LiveSettingActivity.class,
                new android.content.Intent().putExtra("type", "nomalLive")).setup().get();
        // The screen offers to apply.
        LiveTestSupport.waitFor("the apply button", () -> setting.findViewById(R.id.apply_bt).getVisibility() == View.VISIBLE);
        setting.findViewById(R.id.tag_tv).performClick();
        LiveTagActivity tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class).get();
        final RecyclerView tags = tagScreen.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(1).performClick();
        Screens.settle(100);
        ((EditText) setting.findViewById(R.id.title_et)).setText("Hello");
        setting.findViewById(R.id.start_live_btn).performClick();
        // The refusal is a toast with exactly this text.
        LiveTestSupport.waitFor("the refusal", () -> "apply for live permission first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, st.live.onAir(anchor.id));
        // No room is on air for this user, and no screen is started within 500 ms.
        assertEquals(null, Screens.nextStarted(setting, 500));
    }

    @Test
    public void onFirstUseTheLiveWaitsForTheFixTheGrantAllows() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("traveller");
        st.live.grants(anchor.id).add("nomalLive");
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // All three permissions are denied first, so tapping start has to ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perms);
        // Without the permission the fix taken on opening fails (the stand-in's locator does not
        // check it: no provider gives it the same failure).
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Every provider is disabled, so the fix taken when the screen opens fails.
        for (String provider : lm.getAllProviders()) {
            shadowOf(lm).setProviderEnabled(provider, false);
        }
        LiveSettingActivity setting = org.robolectric.Robolectric.buildActivity(LiveSettingActivity.class,
                new android.content.Intent().putExtra("type", "nomalLive")).setup().get();
        Screens.settle(300);
        setting.findViewById(R.id.tag_tv).performClick();
        LiveTagActivity tagScreen = LiveTestSupport.next(setting, LiveTagActivity.class).get();
        final RecyclerView tags = tagScreen.findViewById(R.id.recycler_view);
        LiveTestSupport.waitFor("the tags", () -> tags.getChildCount() == 2);
        tags.getChildAt(0).performClick();
        Screens.settle(100);
        ((EditText) setting.findViewById(R.id.title_et)).setText("Old town walk");
        // Start asks for the permissions; the user grants them.
        setting.findViewById(R.id.start_live_btn).performClick();
        // Where the request goes out as an intent to the permission controller, it is taken here.
        android.content.Intent asked = shadowOf(setting).getNextStartedActivity();
        // Either nothing was started or the started intent has no component, which allows a
        // permission request but not a new screen.
        assertTrue(asked == null || asked.getComponent() == null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        // With the permissions granted, GPS is enabled and given a last known fix stamped with the
        // current time, so the retried fix finds it.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(38.72);
        here.setLongitude(-9.14);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Delivers the grant as the system would, with request code 123 and all three results
        // granted; the live must then start.
        setting.onRequestPermissionsResult(123, perms, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        LiveTestSupport.next(setting, LiveGoingOnActivity.class);
        assertNotNull(st.live.onAir(anchor.id));
        // The coordinates are read from the screen's data binding, which holds the values the
        // start used.
        ActivityLiveSettingBinding sent = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) setting.findViewById(android.R.id.content)).getChildAt(0));
        // The 0.001 tolerance absorbs rounding of 38.72 and -9.14.
        assertEquals(38.72, sent.getLatitude(), 0.001);
        assertEquals(-9.14, sent.getLongitude(), 0.001);
    }
}
