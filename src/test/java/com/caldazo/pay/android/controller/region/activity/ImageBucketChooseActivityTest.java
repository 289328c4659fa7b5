/*
 * Installs a content provider under the media authority that reports three images in two folders,
 * then starts the photo picker with a limit of one image. The test opens a folder, picks an image,
 * tries a second and confirms. It then checks that exactly one path comes back in the result
 * intent.
 */
package com.caldazo.pay.android.controller.region.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.Button;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.model.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;

import testsupport.Screens;

/** The product photo picker, started as PublishProduceActivity.openImage starts it (one image at most). */
@RunWith(RobolectricTestRunner.class)
public class ImageBucketChooseActivityTest {

    /** The device's images: two folders. */
    public static class Images extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The columns follow the projection the picker asks for, and each row's three values
            // fill them in that order; MatrixCursor rejects a row whose length differs from the
            // column count. Selection and sort are ignored, so every query gets the same three
            // rows.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"1", "/sdcard/DCIM/a.jpg", "Camera"});
            c.addRow(new Object[]{"2", "/sdcard/DCIM/b.jpg", "Camera"});
            c.addRow(new Object[]{"3", "/sdcard/Pictures/c.png", "Screenshots"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void picksOneImageFromAFolderAndHandsItBack() throws Exception {
        // Registered under "media", the MediaStore authority, so the picker's image queries reach
        // Images.
        ShadowContentResolver.registerProviderInternal("media", Robolectric.setupContentProvider(Images.class));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ImageBucketChooseActivity.class);
        intent.putExtra("can_add_image_size", 1);
        ActivityController<ImageBucketChooseActivity> controller = Robolectric.buildActivity(ImageBucketChooseActivity.class, intent).setup();
        Activity activity = controller.get();
        ListView list = activity.findViewById(R.id.image_bucket_list);
        Button confirm = activity.findViewById(R.id.image_bucket_confirm_btn);
        // Two entries, because the rows group by folder name into Camera (two images) and
        // Screenshots (one).
        assertEquals(2, list.getAdapter().getCount());
        // The confirm button stays disabled while nothing is picked.
        assertFalse(confirm.isEnabled());

        shadowOf(list).performItemClick(0);
        // The count stays 2 once the folder is opened, which matches the Camera folder's two
        // images, a.jpg and b.jpg; the expected result, b.jpg at position 1, bears this out.
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        // The limit is one: a second pick is not taken.
        shadowOf(list).performItemClick(0);
        Screens.shot(activity, "region-image-bucket");
        confirm.performClick();

        // The picker returns RESULT_OK and the picked images as a serializable list under
        // image_list, where sourcePath holds the path from the provider row.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<ImageItem> images = (List<ImageItem>) shadowOf(activity).getResultIntent().getSerializableExtra("image_list");
        assertEquals(1, images.size());
        assertEquals("/sdcard/DCIM/b.jpg", images.get(0).sourcePath);
    }
}
