/*
 * Checks the camera-to-crop path of PhotoSelectDialog and ClipActivity on a plain host activity.
 * The dialog's camera option starts an intent whose output is a content uri, with write permission
 * granted. The test writes an 800 by 600 JPEG through that uri, as the camera would, then delivers
 * the result to the dialog and starts the ClipActivity it asks for. Confirming the crop finishes
 * the activity with a "path" extra naming a 120 by 120 image file.
 */
package com.caldazo.pay.android.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.mine.view.PhotoSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;

import testsupport.Screens;

/**
 * Cropping a photo taken with the camera: the camera writes through a content uri granted to it,
 * and the square under the frame comes back as a small file of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipActivityTest {

    @Test
    public void theCameraShotIsCroppedToASmallSquareFile() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoSelectDialog dialog = new PhotoSelectDialog(host, null);
        dialog.findViewById(R.id.dialog_select_record_layout).performClick();
        Intent toCamera = shadowOf(host).getNextStartedActivity();
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertTrue((toCamera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        Bitmap source = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (OutputStream out = host.getContentResolver().openOutputStream(output)) {
            source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // With request code 1 and RESULT_OK the dialog starts ClipActivity. No data intent is
        // passed, so the photo can only come from the output uri written above.
        dialog.onActivityResult(1, Activity.RESULT_OK, null);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), intent.getComponent().getClassName());
        ClipActivity activity = Robolectric.buildActivity(ClipActivity.class, intent).setup().visible().get();

        // The title bar's right view confirms the crop; the loop waits up to 100 rounds of 50 ms
        // (5 s) for the screen to finish.
        activity.findViewById(R.id.title_bar_right_view).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertNotNull(path);
        // The file is decoded from disk, so the size checked is the saved image's, not the
        // on-screen frame's.
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
    }
}
