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

import com.caldazo.pay.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Screens;

/** Cropping a picked image: the square under the frame comes back as a small file of its own. */
@RunWith(RobolectricTestRunner.class)
public class ClipActivityTest {

    @Test
    public void theCropComesBackAsASmallSquareFile() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        Bitmap source = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClipActivity.class)
                .putExtra("path", picked.getAbsolutePath());
        ClipActivity activity = Robolectric.buildActivity(ClipActivity.class, intent).setup().visible().get();

        activity.findViewById(R.id.title_bar_right_view).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("path");
        assertNotNull(path);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        assertEquals(120, cropped.getWidth());
        assertEquals(120, cropped.getHeight());
    }
}
