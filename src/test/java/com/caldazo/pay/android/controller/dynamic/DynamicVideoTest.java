/*
 * Tests video posts in the hub list and the detail screen, with the device player replaced by
 * Robolectric's ShadowMediaPlayer. Video bytes are placed in the server's file map and a post
 * points at their URL. Tapping the row's start button must download them into the folder
 * VideoFileUtil gives, which localFile searches. The fullscreen button must then start
 * FullScreenVideoActivity. A URL with no stored file must show the error drawable and leave no
 * file behind. A friend's video in the detail screen must take the shape of its cover.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.dynamic.video.FullScreenVideoActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** A video post: its file is downloaded for the inline player, and the player opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class DynamicVideoTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "vid-author");
        reader = Moments.user(server, "vid-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
        // The device's player: every file plays for three seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void downloadsTheFileAndGoesFullScreen() throws Exception {
        // Arbitrary bytes; only their length and content are compared after the download.
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'};
        String id = server.state.nextId();
        server.state.moments.files.put(id, bytes);
        State.Post p = Moments.post(server, author, "Waves at dusk");
        p.type = "2";
        p.content = server.url() + "/files/" + id;

        Activity hub = MomentsHubTest.hubFromHome();
        // The list loads twice as the hub opens; a reload rebinds the row and stops its download.
        Screens.settle(1500);
        View row = row(hub.getWindow().getDecorView(), "Waves at dusk");
        row.findViewById(R.id.start).performClick();
        // Waits for the whole file: it must exist and hold all 12 bytes, because a partly written
        // file would already be found.
        waitFor(() -> localFile() != null && localFile().length() == bytes.length);
        // The downloaded file must match the stored bytes exactly.
        assertArrayEquals(bytes, Files.readAllBytes(localFile().toPath()));

        row.findViewById(R.id.fullscreen).performClick();
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(FullScreenVideoActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the full-screen activity through start-up; the test only needs this not to
        // throw.
        Robolectric.buildActivity(FullScreenVideoActivity.class, started).setup();
    }

    @Test
    public void aMissingVideoShowsTheErrorAndIsNotKeptAsDownloaded() throws Exception {
        String id = server.state.nextId(); // no file under this id: the server answers 404
        State.Post p = Moments.post(server, author, "Lost footage");
        p.type = "2";
        p.content = server.url() + "/files/" + id;

        Activity hub = MomentsHubTest.hubFromHome();
        Screens.settle(1500);
        ImageView start = row(hub.getWindow().getDecorView(), "Lost footage").findViewById(R.id.start);
        start.performClick();
        // After the failed download the start button's drawable must come from the error selector
        // resource, which shadowOf reports.
        waitFor(() -> shadowOf(start.getDrawable()).getCreatedFromResId() == R.drawable.mp_click_error_selector);
        // No file whose name ends with "files" followed by the id may remain after the 404, so a
        // failed download is not kept as finished.
        for (File f : com.hyphenate.easeui.ui.VideoFileUtil.getVideoParentDownFile().listFiles()) {
            assertFalse(f.getName().endsWith("files" + id));
        }
    }

    @Test
    public void aFriendsVideoPostIsSizedToItsCover() {
        State.Post p = Moments.post(server, author, "Rain on the bay");
        p.type = "2";
        p.content = server.url() + "/files/none";
        // The player's shape is taken from this cover, since the video URL has no stored file.
        p.coverImg = server.url() + "/files/cover_300_200.jpg";
        // With isFriend set to true, the post opens as a friend's post, which is the case whose
        // player sizing is checked.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra("dynamicId", p.id).putExtra("isFriend", true);
        View root = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get().getWindow().getDecorView();
        // Height stays 0 until layout has run, so the wait covers both the view being created and
        // its being measured.
        waitFor(() -> root.findViewById(R.id.small_video) != null && root.findViewById(R.id.small_video).getHeight() > 0);
        View player = root.findViewById(R.id.small_video);
        // The cover is 300 x 200: the player keeps that shape, narrowed by the row's margin.
        assertEquals(player.getWidth() * 2 / 3.0, player.getHeight(), 2);
    }

    /**
     * Returns the first file in the video download folder whose name contains "files", as the
     * downloaded URL's path does. It returns null when the folder is missing, cannot be listed or
     * has no such file.
     */
    private static File localFile() {
        File dir = com.hyphenate.easeui.ui.VideoFileUtil.getVideoParentDownFile();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File f : files) {
            if (f.getName().contains("files")) {
                return f;
            }
        }
        return null;
    }
}
