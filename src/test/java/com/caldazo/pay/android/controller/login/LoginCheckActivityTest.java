/*
 * Tests the screen that finishes a sign-in with an emailed verification code. The screen is loaded
 * by class name, so the tests are skipped when it cannot be found. Each test registers a unique
 * email user, seeds three failed logins, and opens the screen with the account, pwd and isEmail
 * extras. The right code must reach the main screen, store the customer id and a token for a live
 * session, clear the failure count and keep both passwords out of clear text. A wrong code must
 * start nothing and leave the count at three or more.
 */
package com.caldazo.pay.android.controller.login;

import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.preference.LoginPreference;
import com.sollazo.beibei.api.encryption.AES256;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Security;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Sign-in with a verification code, after repeated wrong passwords made the server ask for one. */
@RunWith(RobolectricTestRunner.class)
public class LoginCheckActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        // Adds the BouncyCastle provider under "BC" before the server starts; the check keeps it
        // from being added again by another test class in the same JVM.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        state = StandInServer.start().state;
    }

    private Activity open(String account, String pwd) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.caldazo.pay.android.controller.login.LoginCheckActivity")
                .putExtra("account", account)
                .putExtra("pwd", pwd)
                .putExtra("isEmail", true);
        return Robolectric.buildActivity(screen("com.caldazo.pay.android.controller.login.LoginCheckActivity"), intent).setup().get();
    }

    @Test
    public void theCodeSentToTheEmailSignsIn() throws Exception {
        // System.nanoTime in the address keeps each run's account unique in the shared state.
        State.User u = state.addUser("check-" + System.nanoTime() + "@mail.test", "secret1");
        u.email = u.account;
        u.payPassword = "135790";
        state.failedLogins.put(u.id, 3);
        // Clears any user left by an earlier test, so the user asserted later can only come from
        // this sign-in.
        UserCenter.shareInstance().setUser(null);
        Activity activity = open(u.account, "secret1");

        activity.findViewById(R.id.checked_code_bt).performClick();
        // Gives the code request time to reach the server before the code is read from its state.
        Screens.settle(1500);
        String code = state.codes.get(u.account);
        assertNotNull("a code was issued", code);

        ((EditText) activity.findViewById(R.id.checked_code_et)).setText(code);
        activity.findViewById(R.id.confim_bt).performClick();
        Intent next = Screens.nextStarted(activity, 8000);

        assertNotNull(next);
        assertEquals("com.talrirel.ui.main.MainActivity", next.getComponent().getClassName());
        assertEquals(u.id, LoginPreference.getCustomerId());
        // The saved token is a live session of the user.
        assertEquals(u, state.sessionUser(LoginPreference.getToken()));
        assertNull(state.failedLogins.get(u.id));
        // The login form's user is kept with its password encrypted.
        assertEquals("secret1", AES256.INSTANCE.decryptBase64(UserCenter.shareInstance().getUser().pwd));
        // The payment password counts as set, but is not kept in clear.
        assertFalse(LoginPreference.getPayPassWord().isEmpty());
        assertNotEquals("135790", LoginPreference.getPayPassWord());
    }

    @Test
    public void aWrongCodeIsRefusedAndNobodySignsIn() throws Exception {
        State.User u = state.addUser("wrong-" + System.nanoTime() + "@mail.test", "secret1");
        u.email = u.account;
        state.failedLogins.put(u.id, 3);
        Activity activity = open(u.account, "secret1");

        ((EditText) activity.findViewById(R.id.checked_code_et)).setText("000000x");
        // No code was requested for this account before the attempt.
        activity.findViewById(R.id.confim_bt).performClick();

        assertNull(Screens.nextStarted(activity, 3000));
        assertEquals("verification code wrong", ShadowToast.getTextOfLatestToast());
        // The >= check lets the server count this failure too, but fails if the count was cleared
        // or lowered.
        assertTrue(state.failedLogins.get(u.id) >= 3);
    }

    /** The screen's class; the test is skipped while the screen is left out of the build. */
    private static Class<? extends Activity> screen(String name) {
        // Class.forName throws if the name cannot be loaded; assumeNoException then throws an
        // assumption failure, so JUnit reports the test as skipped and the null return is never
        // reached.
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeNoException("not in the build yet: " + name, e);
            return null;
        }
    }
}
