/*
 * Opens the help topic list, taps its second topic, and follows the started intent into
 * HelpDetailActivity. It checks that the page loads the matching HTML file from the app's assets.
 * Robolectric only records the started intent, so the detail screen is built from it by hand.
 */
package com.caldazo.pay.android.controller.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;

import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/** The help list and one of its pages, shipped in the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @BeforeClass
    public static void startServer() {
        // The server is only started; its handle is not kept.
        StandInServer.start();
    }

    @Test
    public void aHelpTopicOpensItsPage() throws Exception {
        // Opened by class name, as the home menu opens it.
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), HelpListActivity.class.getName());
        Activity list = Robolectric.buildActivity(HelpListActivity.class, intent).setup().get();
        ListView topics = (ListView) list.findViewById(R.id.listview);
        assertEquals(5, topics.getAdapter().getCount());
        // Only the ending is fixed: a space, "v" and BuildConfig.VERSION_NAME, whatever text comes
        // before it.
        assertTrue(((TextView) list.findViewById(R.id.version_tv)).getText().toString().endsWith(" v" + com.caldazo.pay.android.BuildConfig.VERSION_NAME));

        shadowOf(topics).performItemClick(1);
        // The item click posts work to the main looper, and idling the looper runs the click
        // handler before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
        String name = next.getStringExtra("name");
        // The name is both the asset path below and the extra passed on; the message shows it if
        // the check fails.
        assertTrue(name, name.endsWith("/qqkf"));

        Activity page = Robolectric.buildActivity(HelpDetailActivity.class, next).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.help_web_view)).getLastLoadedUrl();
        assertEquals("file:///android_asset/help/" + name + ".html", url);
        // Opening the asset proves the file is packaged; a missing file throws IOException and
        // fails the test.
        try (InputStream in = page.getAssets().open("help/" + name + ".html")) {
            assertNotNull(in);
        }
        // The page title must be the title extra the list passed.
        assertEquals(next.getStringExtra("title"), ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
