package com.caldazo.pay.android.controller.dynamic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.State;

/** Publishing a text post from the editor: the server keeps it; an empty post is not sent. */
@RunWith(RobolectricTestRunner.class)
public class PublishDynamicTest {

    private static StandInServer server;
    private static State.User author;
    private static State.User reader;
    private static String token;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
        author = server.state.addUser("dy-author-" + System.nanoTime(), "pw");
        reader = server.state.addUser("dy-reader-" + System.nanoTime(), "pw");
        token = server.state.signIn(reader);
    }

    @Before
    public void signIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", reader.id).putString("token", token).commit();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static Activity editor() {
        // As RelaseDynamicActivity.jump builds it from the hub's publish menu (text only: no images).
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), RelaseDynamicActivity.class);
        intent.putExtra("data", new java.util.ArrayList<String>());
        intent.putExtra("isPublic", false);
        return Robolectric.buildActivity(RelaseDynamicActivity.class, intent).setup().get();
    }

    @Test
    public void publishesTextPost() {
        Activity a = editor();
        ((android.widget.EditText) a.findViewById(com.caldazo.pay.android.R.id.edit_text)).setText("Hello moments");
        a.findViewById(com.caldazo.pay.android.R.id.title_bar_right_view).performClick();
        waitFor(() -> mine("Hello moments") != null);
        assertTrue(a.isFinishing() || mine("Hello moments") != null);
    }

    @Test
    public void emptyPostIsNotSent() {
        int before = server.state.moments.posts.size();
        Activity a = editor();
        a.findViewById(com.caldazo.pay.android.R.id.title_bar_right_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertEquals(before, server.state.moments.posts.size());
        org.junit.Assert.assertFalse(a.isFinishing());
    }

    private static State.Post mine(String title) {
        for (State.Post p : server.state.moments.posts) {
            if (p.customerId.equals(reader.id) && title.equals(p.title)) {
                return p;
            }
        }
        return null;
    }
}
