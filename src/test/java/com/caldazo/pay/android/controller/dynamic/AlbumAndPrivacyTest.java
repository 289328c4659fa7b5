/*
 * Drives the album screen and its privacy switches under Robolectric against one server shared by
 * both tests. The server and two users are created once for the class, and the reader is signed in
 * before each test, so every screen acts as the reader. The first test follows an avatar from a
 * hub row to MimePhotoActivity and then to UserSettingActivity. It flips two switches and checks
 * the server's follow and hidden sets, the feed and the IM red dot. The second test changes the
 * reader's own cover from a picked file and checks the bytes the server stored.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;
import static testsupport.Moments.findText;
import static testsupport.Moments.row;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;
import com.caldazo.pay.android.widget.SwitchView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;
import server.State;
import testsupport.Moments;
import testsupport.Screens;

/** One user's album, opened from a post's avatar, and the per-user privacy switches opened from it. */
@RunWith(RobolectricTestRunner.class)
public class AlbumAndPrivacyTest {

    /**
     * Static and shared by both tests, so posts and follow or hide pairs made by one test stay in
     * the server state the other test sees.
     */
    private static StandInServer server;
    private static State.User author;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = Moments.user(server, "alb-author");
        reader = Moments.user(server, "alb-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    /**
     * Collects every SwitchView under v depth-first, in child order, so list index 0 is the first
     * switch in layout order. It does not look inside a SwitchView's own children. The first test
     * depends on this order to pick the follow and hide switches by position.
     */
    private static void switches(View v, List<SwitchView> out) {
        if (v instanceof SwitchView) {
            out.add((SwitchView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                switches(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void albumListsTheAuthorsPostsAndHidesThemOnRequest() throws Exception {
        Moments.post(server, author, "Album old post");
        Moments.post(server, author, "Album new post");

        Activity hub = MomentsHubTest.hubFromHome();
        row(hub.getWindow().getDecorView(), "Album new post").findViewById(R.id.iv_user_head).performClick();
        // Robolectric records started activities but does not launch them, so the captured intent
        // is built into the album by hand on the next line.
        Intent started = Screens.nextStarted(hub, 3000);
        assertEquals(MimePhotoActivity.class.getName(), started.getComponent().getClassName());
        Activity album = Robolectric.buildActivity(MimePhotoActivity.class, started).setup().get();
        View root = album.getWindow().getDecorView();
        // The album's posts arrive after start-up, so waiting for the older post shows the list
        // has loaded before the nickname is checked.
        waitFor(() -> findText(root, "Album old post") != null);
        assertTrue(findText(root, author.nickname) != null);

        // The title's right button opens the privacy switches for this user.
        album.findViewById(R.id.title_bar_right_view).performClick();
        Intent settingsIntent = Screens.nextStarted(album, 3000);
        assertEquals(UserSettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(UserSettingActivity.class, settingsIntent).setup().get();
        List<SwitchView> all = new ArrayList<>();
        switches(settings.getWindow().getDecorView(), all);
        // Exactly three switches are expected. The order from switches() is what maps index 0 to
        // following and index 1 to hiding below.
        assertEquals(3, all.size());
        // Lets pending work on the settings screen run before any switch is clicked.
        Screens.settle(300);

        all.get(0).performClick();
        // Follows are kept as a map from follower id to a set of followed ids. The empty-set
        // default keeps the check false, rather than failing, while the reader has no entry yet.
        waitFor(() -> server.state.moments.follows.getOrDefault(reader.id, java.util.Collections.emptySet()).contains(author.id));
        all.get(1).performClick();
        // Hidden pairs are strings made of the reader id, a pipe and the author id; for example,
        // reader 7 hiding author 5 is "7|5".
        waitFor(() -> server.state.moments.hidden.contains(reader.id + "|" + author.id));

        // The hidden author's posts leave the reader's feed.
        State.Post own = Moments.post(server, reader, "Reader own post");
        Activity hub2 = MomentsHubTest.hubFromHome();
        // Finding the reader's own post first shows the feed has loaded, so the absence check
        // below cannot pass on an empty list.
        row(hub2.getWindow().getDecorView(), "Reader own post");
        assertTrue(findText(hub2.getWindow().getDecorView(), "Album new post") == null);

        // Nor does their newer post count as new on the IM hub's moments tab (seen up to the reader's own post): no red dot.
        com.caldazo.pay.android.preference.CommonPreference.setPrivateStartId(own.id);
        Moments.post(server, author, "Album newer post");
        Activity im = Robolectric.buildActivity(com.caldazo.pay.android.controller.chat.ImActivity.class).setup().get();
        View count = im.findViewById(R.id.tv_red_num), dot = im.findViewById(R.id.ivRed);
        // Waits until either the count or the dot is shown, so the dot's GONE check is made after
        // the unread state has been worked out.
        waitFor(() -> count.getVisibility() == View.VISIBLE || dot.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void ownAlbumCoverIsChangedFromAPickedImage() throws Exception {
        // The file sits in the app's cache directory. Its bytes are arbitrary and are only
        // compared with what the server stores.
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7};
        Files.write(image.toPath(), bytes);
        Moments.post(server, reader, "My album post");

        Activity hub = MomentsHubTest.hubFromHome();
        // Opening the avatar on the reader's own post leads to the reader's own album, whose cover
        // can be changed.
        row(hub.getWindow().getDecorView(), "My album post").findViewById(R.id.iv_user_head).performClick();
        Activity album = Robolectric.buildActivity(MimePhotoActivity.class, Screens.nextStarted(hub, 3000)).setup().get();
        waitFor(() -> album.findViewById(R.id.iv_main_head_bg) != null);
        album.findViewById(R.id.iv_main_head_bg).performClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the menu entry at position 1, which must start the image picker checked below.
        menu.getListView().performItemClick(null, 1, 1);
        Intent picker = shadowOf(album).getNextStartedActivity();
        assertEquals(ImageBucketChooseActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(new ImageItem(image.getAbsolutePath()));
        // Robolectric does not run the picker, so its result is delivered directly: RESULT_OK with
        // an image_list extra holding one ImageItem for the file.
        shadowOf(album).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("image_list", chosen));

        // The cover URL is stored in the reader's profile under circleCover. The empty default
        // keeps the wait going until the upload has been recorded.
        waitFor(() -> !server.state.profile(reader).getOrDefault("circleCover", "").isEmpty());
        String url = server.state.profile(reader).get("circleCover");
        // The file key is whatever follows the last slash of the URL; for example, ".../files/12"
        // gives "12", whose stored bytes must equal the written ones.
        assertArrayEquals(bytes, server.state.moments.files.get(url.substring(url.lastIndexOf('/') + 1)));
        // The picker must be the only activity started; the upload happens from the album itself.
        assertNull(shadowOf(album).getNextStartedActivity());
    }
}
