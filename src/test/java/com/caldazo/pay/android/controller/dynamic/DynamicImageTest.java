/*
 * Opens an image post's picture in DynamicImageActivity from the hub and saves it through the
 * long-press menu. A small blank PNG is placed in the server's file map and a post points at its
 * URL. The viewer must show one page. Choosing the first menu entry must write a file into the
 * Gopay folder of external storage and broadcast a media-scanner scan request.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.app.AlertDialog;

import com.caldazo.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** The image viewer, opened from a post's image: a long press saves the image to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class DynamicImageTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "img-author");
        reader = Moments.user(server, "img-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    @Test
    public void opensTheImageAndSavesIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40 x 30 image is enough, since only the existence of a saved file is checked,
        // not its contents.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        String id = server.state.nextId();
        server.state.moments.files.put(id, png.toByteArray());
        State.Post p = Moments.post(server, author, "Photo of the bay");
        p.type = "1";
        // The content holds the URL the server serves for the stored bytes, so the viewer loads
        // them from the server.
        p.content = server.url() + "/files/" + id;

        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Photo of the bay").findViewById(R.id.image).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(DynamicImageActivity.class.getName(), started.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(DynamicImageActivity.class, started).setup().get();
        ViewPager pager = viewer.findViewById(R.id.showbigimg_viewpager);
        // Runs pending main-thread work so the pager's adapter and first page exist before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // The post holds one image URL, so the pager has exactly one page.
        assertEquals(1, pager.getAdapter().getCount());

        pager.getChildAt(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 0 is the save entry; DynamicImageQrTest uses position 1 for decoding.
        menu.getListView().performItemClick(null, 0, 0);
        File gallery = new File(Environment.getExternalStorageDirectory(), "Gopay");
        // listFiles returns null until the folder exists, so the null check lets the wait keep
        // polling instead of failing.
        waitFor(() -> gallery.listFiles() != null && gallery.listFiles().length > 0);
        // Only the broadcast's action is matched, not the file it names.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())));
    }
}
