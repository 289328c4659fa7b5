package com.talrirel.ui.dynamic;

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

/** The main screen's Moments tab (DynamicMainFragment): its first list shows the server's posts. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTabTest {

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

    @Test
    public void listsPosts() {
        State.Post p = new State.Post(server.state.nextId(), author.id, System.currentTimeMillis());
        p.title = "Morning market";
        server.state.moments.posts.add(0, p);

        // Hosted as the main screen hosts its tab fragments.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, new DynamicMainFragment()).commit();
        View root = host.getWindow().getDecorView();
        waitFor(() -> findText(root, "Morning market") != null);
    }
}
