/*
 * Pictures answers media queries from PATHS once registered under the "media" authority, and
 * picture writes the PNG files those paths name. The test opens the profile, picks the album in
 * the media dialog, starts PictureActivity from the captured request, selects the first cell,
 * confirms, and hands the result back with receiveResult. It then polls the server's user until
 * the avatar is an http URL; the camera path repeats this by writing a JPEG to the EXTRA_OUTPUT
 * uri.
 */
package com.talrirel.ui.usercenter.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.common.dialog.SelectMediaDialog;
import com.caldazo.pay.android.controller.mine.PictureActivity;
import com.global.pay.android.R;
import com.talrirel.ui.usercenter.userinfo.type.UserInfoItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import server.State;
import testsupport.AccountSupport;
import testsupport.RealTabHost;
import testsupport.Screens;

/**
 * A new avatar: the profile's avatar row, the album (the local image picker), one picture picked,
 * uploaded and set; then a camera shot, written through the content uri the camera is handed, the
 * same way. The picker keeps only files the platform can decode, so the pictures are
 * decoded natively (the surefire argLine opens java.io for the native decoder).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AvatarTest {

    /** The device's pictures, as the media store lists them. */
    public static class Pictures extends ContentProvider {
        /**
         * Static and shared by every query; the test clears it before adding its two files.
         */
        static final List<String> PATHS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // One DATA column, one row per path, in insertion order; uri, projection, selection
            // and sort order are ignored.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            for (String p : PATHS) {
                c.addRow(new Object[]{p});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as a PNG image.
            return "image/png";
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

    // Server state; this test reads the user's avatar from its object instead.
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    // Writes a 64 by 64 picture of one colour as PNG into the cache dir and returns its absolute
    // path, the value the DATA column carries.
    private static String picture(String name, int color) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void aPictureFromTheAlbumBecomesTheAvatar() throws Exception {
        Pictures.PATHS.clear();
        Pictures.PATHS.add(picture("red.png", Color.RED));
        Pictures.PATHS.add(picture("blue.png", Color.BLUE));
        // Registered under the "media" authority, the provider receives the picker's media store
        // queries.
        Robolectric.setupContentProvider(Pictures.class, "media");
        State.User u = AccountSupport.newUser("avatar", "secret1");
        AccountSupport.signIn(u);
        Activity profile = AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_user_info));

        ViewGroup container = (ViewGroup) profile.findViewById(R.id.container);
        ((ViewGroup) container.getChildAt(0)).getChildAt(UserInfoItem.AVATAR.ordinal()).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof SelectMediaDialog);
        choose.findViewById(R.id.openImage).performClick();
        // The request is captured so its result can be delivered back to the profile later.
        ShadowActivity.IntentForResult album = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(PictureActivity.class.getName(), album.intent.getComponent().getClassName());

        Activity picker = AccountSupport.start(album.intent);
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view);
        // Polls until the picker has loaded both files, 60 times at most.
        for (int i = 0; i < 60 && grid.getAdapter().getItemCount() < 2; i++) {
            Screens.settle(50);
        }
        assertEquals(2, grid.getAdapter().getItemCount());
        // The first picture tapped, and its cell drawn again as the list does after a change.
        RecyclerView.ViewHolder cell = grid.getAdapter().createViewHolder(grid, grid.getAdapter().getItemViewType(0));
        grid.getAdapter().bindViewHolder(cell, 0);
        cell.itemView.performClick();
        // Rebinding after the click lets the check mark item_gou reflect the selection.
        grid.getAdapter().bindViewHolder(cell, 0);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.item_gou).getVisibility());
        picker.findViewById(R.id.title_bar_right_view).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Hands the picker's result back against the original request, as the platform would on
        // return.
        shadowOf(profile).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Polls until the avatar is an http URL, meaning the upload finished and the server stored
        // it.
        for (int i = 0; i < 100 && (u.avatar == null || !u.avatar.startsWith("http")); i++) {
            Screens.settle(50);
        }

        assertTrue("avatar " + u.avatar, u.avatar != null && u.avatar.startsWith("http"));

        ((ViewGroup) container.getChildAt(0)).getChildAt(UserInfoItem.AVATAR.ordinal()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        Intent toCamera = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The camera is handed a content uri, not a file path; the picture is written through it.
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // A 48 by 32 JPEG is written where the camera would put its shot; the expected avatar
        // suffix below carries these dimensions.
        try (OutputStream out = profile.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null data: the profile reads the picture from the output uri, not from the result
        // intent.
        shadowOf(profile).receiveResult(toCamera, Activity.RESULT_OK, null);
        // Polls until the stored avatar ends with "_48_32.jpeg", showing the camera picture
        // replaced the album one.
        for (int i = 0; i < 100 && !u.avatar.endsWith("_48_32.jpeg"); i++) {
            Screens.settle(50);
        }
        assertTrue("avatar " + u.avatar, u.avatar.endsWith("_48_32.jpeg"));
    }
}
