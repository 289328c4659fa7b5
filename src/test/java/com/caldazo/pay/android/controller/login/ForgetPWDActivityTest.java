/*
 * Exercises ForgetPWDActivity, opened from an explicit intent by class name. requestCode types the
 * account, asks for a code, and waits until the server has issued one. The right code with a
 * matching new password must close the screen and change the stored password. A prefixed wrong
 * code must toast an error and leave the old password in place. Both tests share one server state
 * created once per class.
 */
package com.caldazo.pay.android.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.preference.LoginPreference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.State;
import testsupport.AccountSupport;
import testsupport.Screens;

/** The caldazo forgotten login password screen, from its manifest entry: a new password with the code sent. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPWDActivityTest {

    /**
     * Set once for the class in server() and read by both tests and the helpers.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    private Activity requestCode(State.User u) throws InterruptedException {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), ForgetPWDActivity.class.getName());
        Activity activity = Robolectric.buildActivity(ForgetPWDActivity.class, intent).setup().visible().get();
        type(activity, R.id.et_account, u.account);
        activity.findViewById(R.id.checked_code_bt).performClick();
        // The code is taken from the server state, keyed by account, so the tests can type it.
        waitFor(() -> state.codes.containsKey(u.account));
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeSentToTheEmailSetsANewPassword() throws Exception {
        State.User u = AccountSupport.newUser("forgot", "oldpass1");
        Activity activity = requestCode(u);
        type(activity, R.id.et_verify_code, state.codes.get(u.account));
        type(activity, R.id.et_password, "newpass1");
        type(activity, R.id.et_password_val, "newpass1");
        activity.findViewById(R.id.confirm_bt).performClick();

        // Finishing the screen is the sign the reset went through; the new password and the empty
        // payment password are checked after it.
        waitFor(activity::isFinishing);
        assertEquals("newpass1", u.password);
        assertEquals("", LoginPreference.getPayPassWord());
    }

    @Test
    public void aWrongCodeChangesNothing() throws Exception {
        State.User u = AccountSupport.newUser("forgot-wrong", "oldpass1");
        Activity activity = requestCode(u);
        // Prefixing "x" always yields a code that differs from the issued one.
        type(activity, R.id.et_verify_code, "x" + state.codes.get(u.account));
        type(activity, R.id.et_password, "newpass1");
        type(activity, R.id.et_password_val, "newpass1");
        activity.findViewById(R.id.confirm_bt).performClick();

        waitFor(() -> "verification code wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("oldpass1", u.password);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 8000;
        // Polls for up to eight seconds, letting the app settle 100 ms per round; the condition is
        // checked once more at the end, so one met right at the deadline still passes.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Screens.settle(100);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }
}
