/*
 * Publishes posts through the hub's publish menu and checks what reaches the server: plain text,
 * an image picked from the album, a recorded video, a post with a picked address, and an empty
 * post that must not be sent. pick opens the menu, clicks an entry and returns the intent it
 * started. Answers from the album, recorder and location picker are fed back with receiveResult,
 * without running those screens. publish fills the editor's first EditText and clicks its send
 * view, and mine finds the resulting post by author and title. Uploaded media are checked by
 * matching the written bytes to the file the server stored under the id at the end of the post's
 * content.
 */
package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Moments.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.activity.ImageBucketChooseActivity;
import com.caldazo.pay.android.controller.region.model.ImageItem;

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

import server.StandInServer;
import server.State;
import testsupport.Moments;

/** Publishing from the hub's publish menu: a text post, an image post (picked, uploaded), a recorded video post; an empty post is not sent. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    private static StandInServer server;
    private static State.User reader;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        reader = Moments.user(server, "pub-reader");
    }

    @Before
    public void signIn() {
        Moments.signIn(server, reader);
    }

    /** Opens the hub's publish menu and picks the item at the index (from the end when negative). */
    private static Intent pick(Activity hub, int index) throws Exception {
        hub.findViewById(R.id.title_bar_right_view).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = menu.getListView();
        // A negative index counts from the end: with four entries, -1 gives 3 and -2 gives 2; a
        // non-negative index is used as given.
        int at = index < 0 ? items.getAdapter().getCount() + index : index;
        items.performItemClick(null, at, at);
        // Idling the main looper lets work posted by the click run, so the started activity is
        // recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent it returns, so each pick sees only what its
        // own click started.
        return shadowOf(hub).getNextStartedActivity();
    }

    private static State.Post mine(String title) {
        // The scan returns the reader's first post whose title matches exactly, or null while
        // there is none; waitFor polls on that null.
        for (State.Post p : server.state.moments.posts) {
            if (p.customerId.equals(reader.id) && title.equals(p.title)) {
                return p;
            }
        }
        return null;
    }

    private static void publish(Activity editor, String text) {
        // The text goes into the first EditText found in the editor's view tree.
        EditText input = Moments.first(editor.getWindow().getDecorView(), EditText.class);
        input.setText(text);
        // In the editor, the title bar's right view sends the post; the same id opens the publish
        // menu in the hub.
        editor.findViewById(R.id.title_bar_right_view).performClick();
    }

    @Test
    public void publishesTextPost() throws Exception {
        Activity hub = MomentsHubTest.hubFromHome();
        Intent started = pick(hub, -1);
        assertEquals(RelaseDynamicActivity.class.getName(), started.getComponent().getClassName());
        Activity editor = Robolectric.buildActivity(RelaseDynamicActivity.class, started).setup().get();
        publish(editor, "Hello moments");
        waitFor(() -> mine("Hello moments") != null);
        waitFor(editor::isFinishing);
        // Publishing must also finish the editor with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // A text-only post is expected to be stored with type "0" and viewType "1".
        assertEquals("0", mine("Hello moments").type);
        assertEquals("1", mine("Hello moments").viewType);
    }

    @Test
    public void publishesPickedImage() throws Exception {
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        // These exact bytes are compared later with what the server stored for the upload.
        Files.write(image.toPath(), bytes);

        Activity hub = MomentsHubTest.hubFromHome();
        // The menu's camera entry hands the camera a content uri it may write.
        assertEquals("content", ((Uri) pick(hub, 1).getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // Entry 2 opens the album chooser; its answer is supplied below as a list holding one
        // ImageItem for the written file.
        Intent album = pick(hub, 2);
        assertEquals(ImageBucketChooseActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<ImageItem> chosen = new ArrayList<>();
        chosen.add(new ImageItem(image.getAbsolutePath()));
        // The album's answer comes back under "image_list", and the hub is then expected to start
        // the editor with the chosen image.
        shadowOf(hub).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("image_list", chosen));
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(RelaseDynamicActivity.class.getName(), started.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(RelaseDynamicActivity.class, started).setup().get();
        publish(editor, "Picture day");
        waitFor(() -> mine("Picture day") != null);
        State.Post p = mine("Picture day");
        assertEquals("1", p.type);
        // The upload id is the text after the last '/' in content. Content ending in "/files/42",
        // for example, gives "42", the key into the server's files map.
        String id = p.content.substring(p.content.lastIndexOf('/') + 1);
        assertArrayEquals(bytes, server.state.moments.files.get(id));
    }

    @Test
    public void publishesRecordedVideo() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        Files.write(video.toPath(), bytes);

        Activity hub = MomentsHubTest.hubFromHome();
        // Entry 0 of the menu is the recorder.
        Intent recorder = pick(hub, 0);
        assertEquals(DynamicRecorderActivity.class.getName(), recorder.getComponent().getClassName());
        // The recorder's answer carries the clip's path under "FilePath", and the hub is expected
        // to open the video editor rather than the text one.
        shadowOf(hub).receiveResult(recorder, Activity.RESULT_OK, new Intent().putExtra("FilePath", video.getAbsolutePath()));
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(RelaseDynamicVideoActivity.class.getName(), started.getComponent().getClassName());

        Activity editor = Robolectric.buildActivity(RelaseDynamicVideoActivity.class, started).setup().get();
        publish(editor, "Clip of the day");
        waitFor(() -> mine("Clip of the day") != null);
        State.Post p = mine("Clip of the day");
        // A video post is expected with type "2", and with the same viewType "1" as the text post.
        assertEquals("2", p.type);
        assertEquals("1", p.viewType);
        assertArrayEquals(bytes, server.state.moments.files.get(p.content.substring(p.content.lastIndexOf('/') + 1)));
    }

    @Test
    public void publishesWithThePickedLocation() throws Exception {
        Activity hub = MomentsHubTest.hubFromHome();
        Activity editor = Robolectric.buildActivity(RelaseDynamicActivity.class, pick(hub, -1)).setup().get();
        editor.findViewById(R.id.tv_location).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(DyLocationActivity.class.getName(), picker.getComponent().getClassName());
        // The picker's answer is supplied with an "address" extra, and the editor is expected to
        // send that address with the post.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("address", "12 Harbour Road"));
        publish(editor, "Where I am");
        waitFor(() -> mine("Where I am") != null);
        assertEquals("12 Harbour Road", mine("Where I am").address);
    }

    @Test
    public void emptyPostIsNotSent() throws Exception {
        // The post count is read before the editor opens, because an empty post has no title that
        // mine could look up.
        int before = server.state.moments.posts.size();
        Activity hub = MomentsHubTest.hubFromHome();
        Activity editor = Robolectric.buildActivity(RelaseDynamicActivity.class, pick(hub, -1)).setup().get();
        editor.findViewById(R.id.title_bar_right_view).performClick();
        // Idling gives any send a chance to run; an unchanged count and an editor that is still
        // open show nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.state.moments.posts.size());
        assertFalse(editor.isFinishing());
    }
}
