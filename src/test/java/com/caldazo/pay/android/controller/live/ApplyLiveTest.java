/*
 * Walks a user with no live grant from LiveSettingActivity through the application list into
 * ApplyLiveActivity. There the user fills in a reason, attaches one photo through the album picker
 * and submits. Robolectric only records each started activity, so each one is built from its
 * intent by hand, and the picker's result is delivered with receiveResult. The stored application
 * is checked field by field. The list screen is then given the apply screen's result and must show
 * the new entry.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.core.live.ApplyLiveActivity;
import com.caldazo.pay.android.controller.core.live.ApplyLiveListActivity;
import com.caldazo.pay.android.controller.core.live.LiveSettingActivity;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.State;
import testsupport.Screens;

/** Applying for live permission from the go-live screen: reason and a photo, then the application is listed. */
@RunWith(RobolectricTestRunner.class)
public class ApplyLiveTest {

    @Test
    public void aNewcomerAppliesWithAReasonAndAPhoto() throws Exception {
        State st = LiveTestSupport.state();
        State.User user = LiveTestSupport.signIn("applicant");

        LiveSettingActivity setting = Robolectric.buildActivity(LiveSettingActivity.class,
                new Intent().putExtra("type", "nomalLive")).setup().get();
        // The apply button shows only after the screen learns that the user holds no grant, which
        // needs a server reply.
        LiveTestSupport.waitFor("the apply button", () -> setting.findViewById(R.id.apply_bt).getVisibility() == View.VISIBLE);
        setting.findViewById(R.id.apply_bt).performClick();
        ApplyLiveListActivity list = LiveTestSupport.next(setting, ApplyLiveListActivity.class).get();
        Screens.settle(300);
        list.findViewById(R.id.tv_apply).performClick();
        // The intent is kept so the result can later be sent back to the list with receiveResult.
        Intent applyIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ApplyLiveActivity.class.getName(), applyIntent.getComponent().getClassName());
        // visible() attaches the window so the RecyclerView lays out and has children to click.
        ActivityController<ApplyLiveActivity> applyScreen = Robolectric.buildActivity(ApplyLiveActivity.class, applyIntent).setup().visible();
        ApplyLiveActivity apply = applyScreen.get();

        ((CheckBox) apply.findViewById(R.id.cb_open)).setChecked(true);
        ((EditText) apply.findViewById(R.id.et_reason)).setText("I teach cooking");
        // The "+" tile, then the album.
        final RecyclerView photos = apply.findViewById(R.id.recyclerview);
        // Before a photo is chosen, the only child is the add tile.
        LiveTestSupport.waitFor("the add tile", () -> photos.getChildCount() == 1);
        photos.getChildAt(0).performClick();
        Screens.settle(100);
        android.app.Dialog choose = ShadowDialog.getLatestDialog();
        ((AlertDialog) choose).getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(apply).getNextStartedActivityForResult().intent;
        assertEquals(ImageBucketChooseActivity.class.getName(), picker.getComponent().getClassName());
        // An 8x8 PNG in the cache directory gives the upload a real file that decodes.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.sourcePath = photo.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // Delivers the picked list under "image_list" with RESULT_OK, as the picker returns it.
        shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_list", picked));
        // The count goes from 1 to 2: the photo plus the add tile.
        LiveTestSupport.waitFor("the photo", () -> photos.getAdapter().getItemCount() == 2);

        apply.findViewById(R.id.tv_apply).performClick();
        // The screen finishes once the submission is done, and only then is the server's list
        // read.
        LiveTestSupport.waitFor("the application", () -> apply.isFinishing());
        // The newest application is the last one in the list, so applications from other tests do
        // not interfere.
        Map<String, Object> application = st.live.applications.get(st.live.applications.size() - 1);
        assertEquals(user.id, application.get("memberId"));
        // The checked cb_open box is sent as "1" under the key nomalLive.
        assertEquals("1", application.get("nomalLive"));
        assertEquals("I teach cooking", application.get("reason"));
        assertTrue(!((String) application.get("enclosureUrl")).isEmpty());

        // Hands the apply screen's own result code to the list, which must then reload and show
        // the application.
        shadowOf(list).receiveResult(applyIntent, shadowOf(apply).getResultCode(), null);
        final RecyclerView applications = list.findViewById(R.id.recyclerView);
        LiveTestSupport.waitFor("the application listed", () -> RoomOverlayTest.hasText(applications, "I teach cooking"));
    }
}
