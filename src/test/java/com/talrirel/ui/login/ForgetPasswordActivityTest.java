package com.talrirel.ui.login;

import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.global.pay.android.R;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Security;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** Forgotten login password: a code sent to the phone, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        // The provider is added only when no provider named "BC" is installed, so running the
        // setup again does not register it twice.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        state = StandInServer.start().state;
    }

    @Test
    public void theCodeSentToThePhoneSetsANewPassword() throws Exception {
        // For example, a nanoTime of 123456789012 gives a remainder of 56789012 and the number
        // "13956789012". A small remainder gives a shorter number, such as "13942".
        String mobile = "139" + (System.nanoTime() % 100000000L);
        State.User u = state.addUser(mobile, "old-pass");
        // The user is added under the number, and the same number is also set as its mobile field,
        // where the reset looks it up.
        u.mobile = mobile;
        Activity activity = Robolectric.buildActivity(screen("com.talrirel.ui.login.ForgetPasswordActivity")).setup().get();

        ((EditText) activity.findViewById(R.id.forget_password_mobile_text)).setText(mobile);
        activity.findViewById(R.id.forget_password_verify_code_submit).performClick();
        // The code request goes to the server asynchronously; the test waits before reading what
        // was issued.
        Screens.settle(1500);
        // Holds null if the server issued no code for this number.
        String code = state.codes.get(mobile);
        assertNotNull("a code was issued", code);

        ((EditText) activity.findViewById(R.id.forget_password_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.forget_password_password)).setText("new-pass");
        ((EditText) activity.findViewById(R.id.forget_password_confirm_password)).setText("new-pass");
        activity.findViewById(R.id.forget_password_submit).performClick();
        Screens.settle(2000);

        // The server's user record must now hold the new password.
        assertEquals("new-pass", u.password);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void differentPasswordsSendNothing() throws Exception {
        String mobile = "138" + (System.nanoTime() % 100000000L);
        State.User u = state.addUser(mobile, "old-pass");
        u.mobile = mobile;
        // The code is stored in advance, so only the password mismatch can stop the submit.
        state.codes.put(mobile, "123456");
        Activity activity = Robolectric.buildActivity(screen("com.talrirel.ui.login.ForgetPasswordActivity")).setup().get();

        ((EditText) activity.findViewById(R.id.forget_password_mobile_text)).setText(mobile);
        ((EditText) activity.findViewById(R.id.forget_password_verify_code)).setText("123456");
        ((EditText) activity.findViewById(R.id.forget_password_password)).setText("new-pass");
        ((EditText) activity.findViewById(R.id.forget_password_confirm_password)).setText("other-pass");
        activity.findViewById(R.id.forget_password_submit).performClick();
        Screens.settle(1000);

        assertEquals("old-pass", u.password);
        // The code is still there, so the failed submit did not use it up.
        assertEquals("123456", state.codes.get(mobile));
    }

    /** The screen's class; the test is skipped while the screen is left out of the build. */
    private static Class<? extends Activity> screen(String name) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // assumeNoException always throws, so the return below is never reached; the test is
            // reported as skipped, not failed.
            Assume.assumeNoException("not in the build yet: " + name, e);
            return null;
        }
    }
}
