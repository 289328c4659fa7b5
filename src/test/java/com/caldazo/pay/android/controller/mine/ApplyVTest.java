/*
 * Drives the V application from the shell's Me tab, through the application list, to the apply
 * form, and then checks what the test server recorded. It uses the real tab host shadows. The form
 * is filled step by step: a tag row is added and emptied again, an identity type is picked from a
 * dialog, the text fields are set, and a photo is returned as if from the album picker. Submitting
 * finishes the form with RESULT_OK. The list screen is then handed that result and must show the
 * applicant.
 */
package com.caldazo.pay.android.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import server.State;
import testsupport.AccountSupport;
import testsupport.Moments;
import testsupport.RealTabHost;
import testsupport.Screens;

/** Applying for "V" status with a photo of one's papers, from the shell's Me tab, and seeing the application listed. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class ApplyVTest {

    // Server state shared by every test in the class and set once before any of them runs, so each
    // test makes a new user and reads back only that user's records.
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    // Clicks the row at position item in the newest dialog's list. The settle before the click
    // lets the dialog appear, and the settle after lets the click's effects run. The row view is
    // built from the adapter rather than taken from a laid-out child.
    private static void pick(int item) throws InterruptedException {
        Screens.settle(100);
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        Screens.settle(100);
    }

    @Test
    public void anApplicationWithAPhotoIsSentAndListed() throws Exception {
        State.User u = AccountSupport.newUser("apply-v", "secret1");
        AccountSupport.signIn(u);
        // Signs in, then opens the V application list from the Me tab of a freshly built shell.
        Activity list = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_apply_v));
        list.findViewById(R.id.tv_apply).performClick();
        // The list's apply button starts ApplyVActivity; the intent is kept so RESULT_OK can be
        // sent back to the list at the end.
        Intent applyIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ApplyVActivity.class.getName(), applyIntent.getComponent().getClassName());
        Activity apply = AccountSupport.start(applyIntent);
        // Adds one tag row and gives it text, then presses apply while the identity fields are
        // still empty. It then empties the tag and drops its focus, and the empty row must be
        // removed. The later checks expect the first recorded application to hold the full form
        // with an empty tag, so this early press must not send one.
        apply.findViewById(R.id.iv_add_tag).performClick();
        ViewGroup tags = (ViewGroup) apply.findViewById(R.id.ll_tag);
        EditText tag = (EditText) tags.getChildAt(0).findViewById(R.id.edit);
        tag.setText("singer");
        apply.findViewById(R.id.tv_apply).performClick();
        tag.setText("");
        tag.clearFocus();
        assertEquals(0, tags.getChildCount());

        // The identity type dialog lists Passport at position 1; picking it is sent later as
        // identityType "2".
        apply.findViewById(R.id.tv_identity_type).performClick();
        Screens.settle(100);
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Passport", ((android.widget.TextView) types.getAdapter().getView(1, null, types)).getText().toString());
        pick(1);
        ((EditText) apply.findViewById(R.id.et_identity_no)).setText("P1234567");
        ((EditText) apply.findViewById(R.id.et_identity_name)).setText("Ann Lee");
        ((EditText) apply.findViewById(R.id.et_reason)).setText("known singer");

        // Position 0 of the photo grid is bound by hand and clicked; option 1 of the dialog it
        // opens starts ImageBucketChooseActivity.
        RecyclerView photos = (RecyclerView) apply.findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder add = photos.getAdapter().createViewHolder(photos, photos.getAdapter().getItemViewType(0));
        photos.getAdapter().bindViewHolder(add, 0);
        add.itemView.performClick();
        pick(1);
        Intent album = shadowOf(apply).getNextStartedActivity();
        assertEquals(ImageBucketChooseActivity.class.getName(), album.getComponent().getClassName());
        // Writes a short file into the cache dir and returns its path as the album's RESULT_OK, as
        // a one-item "image_list" of ImageItem.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "papers.png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 5, 6, 7, 8});
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(new ImageItem(image.getAbsolutePath()));
        shadowOf(apply).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("image_list", chosen));

        // Submitting finishes the screen with RESULT_OK once the server has the application. Its
        // image field holds a path containing "/files/", and the removed tag is sent as an empty
        // string.
        apply.findViewById(R.id.tv_apply).performClick();
        Moments.waitFor(apply::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        Map<String, Object> sent = state.accountData(u).vApplies.get(0);
        assertEquals("2", sent.get("identityType"));
        assertEquals("Ann Lee", sent.get("name"));
        assertEquals("", sent.get("tag"));
        assertTrue(String.valueOf(sent.get("identityImage")).contains("/files/"));

        // Delivering RESULT_OK for the apply intent lets the list reload; Moments.row looks for a
        // row reading the applicant's name.
        shadowOf(list).receiveResult(applyIntent, Activity.RESULT_OK, null);
        Moments.row(list.findViewById(R.id.recycler_view), "Ann Lee");
    }
}
