package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.global.pay.android.R;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.security.Security;

import server.StandInServer;
import server.State;

/** The account part's test steps: a user of the stand-in server, signed in as the app keeps it, and the shell's Me tab. */
public final class AccountSupport {

    private AccountSupport() {
    }

    public static State state() {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        return StandInServer.start().state;
    }

    /** A new account named by its email address. */
    public static State.User newUser(String prefix, String password) {
        State.User u = state().addUser(prefix + "-" + System.nanoTime() + "@mail.test", password);
        u.email = u.account;
        return u;
    }

    /** The session the app keeps after a sign-in: customer id and a live token. */
    public static String signIn(State.User u) {
        String token = state().signIn(u);
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .clear().putString("customerId", u.id).putString("token", token).putString("account", u.account).commit();
        com.caldazo.pay.android.preference.LoginPreference.saveUserName(u.account, true);
        // The app reads the session back from its preferences when no user is held in memory.
        com.caldazo.pay.android.base.UserCenter.shareInstance().setUserInfo(null);
        return token;
    }

    public static void signOutLocally() {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit().clear().commit();
        com.caldazo.pay.android.base.UserCenter.shareInstance().setUserInfo(null);
    }

    /** The talrirel shell's main screen, as the host starts it from its manifest entry. */
    public static Activity shell() throws InterruptedException {
        Activity main = Robolectric.buildActivity(com.talrirel.ui.main.MainActivity.class).setup().visible().get();
        Screens.settle(300);
        return main;
    }

    /** Opens the Me tab of the shell and clicks the row showing the given text; returns the screen it starts. */
    public static Intent openFromMe(Activity shell, int rowText) throws InterruptedException {
        ((TabHost) shell.findViewById(android.R.id.tabhost)).setCurrentTabByTag("me");
        Screens.settle(200);
        RecyclerView list = (RecyclerView) shell.findViewById(R.id.tab_me).findViewById(R.id.recycler_view);
        // Each row as the list builds and binds it, whether or not the screen has room for it.
        RecyclerView.Adapter adapter = list.getAdapter();
        String text = shell.getString(rowText);
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View row = bound(holder.itemView);
            if (shows(row, text)) {
                shadowOf(shell).clearNextStartedActivities();
                row.performClick();
                return shadowOf(shell).getNextStartedActivity();
            }
            seen.append(texts(row)).append(';');
        }
        throw new AssertionError("no row " + text + " among " + seen);
    }

    /** A row built outside a window: its data binding runs now instead of when it is attached. */
    public static View bound(View row) {
        android.databinding.ViewDataBinding binding = android.databinding.DataBindingUtil.getBinding(row);
        if (binding != null) {
            binding.executePendingBindings();
        }
        return row;
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + ",";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    public static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.contentEquals(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen the application itself started (screens opened by class name from anywhere). */
    public static Intent nextFromApp() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen an intent names, as the host would. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(c, intent).setup().visible().get();
        Screens.settle(300);
        return a;
    }
}
