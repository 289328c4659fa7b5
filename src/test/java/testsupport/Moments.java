package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.base.UserCenter;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;
import server.State;

/** The moments tests' shared steps: a signed-in user, posts in the server, waiting, finding text. */
public final class Moments {

    private Moments() {
    }

    public static State.User user(StandInServer server, String name) {
        return server.state.addUser(name + "-" + System.nanoTime(), "pw");
    }

    /** Saves the session as the login screen does, and drops the one the program holds in memory. */
    public static void signIn(StandInServer server, State.User u) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", u.id).putString("token", server.state.signIn(u))
                .putString("nickname", u.nickname).commit();
        UserCenter.shareInstance().setUserInfo(null);
    }

    /** A post by the author, newest of all. */
    public static State.Post post(StandInServer server, State.User author, String title) {
        State.Post p = new State.Post(server.state.nextId(), author.id, System.currentTimeMillis());
        p.title = title;
        server.state.moments.posts.add(0, p);
        return p;
    }

    public static void waitFor(BooleanSupplier done) {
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

    /** The shown text view holding the text, or null. */
    public static TextView findText(View v, String text) {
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

    /** The first view of the given type under v, or null. */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for the text and returns the list row that shows it. */
    public static View row(View root, String text) {
        waitFor(() -> findText(root, text) != null);
        View row = findText(root, text);
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
