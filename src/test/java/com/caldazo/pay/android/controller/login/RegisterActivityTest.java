/*
 * Tests RegisterActivity through its form in three cases. It registers by mobile with a code,
 * registers by email through the fragment the email button swaps in, and refuses a wrong code.
 * Every path first picks a nation by answering the country picker's intent with a hand-made
 * NationInfo, then fills the fields and submits. Success means the app starts LoginActivity and
 * the server state holds the new account; failure means nothing starts and no account exists. The
 * class shares one server state, so accounts get unique names from System.nanoTime.
 */
package com.caldazo.pay.android.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.entity.login.NationInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.State;
import testsupport.AccountSupport;
import testsupport.Screens;

/** The caldazo registration screen, from its manifest entry: by mobile with the code sent, and by email. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    private Activity open() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), RegisterActivity.class.getName());
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().visible().get();
    }

    /** Picks the nation in the country picker the form opens (its answer as the picker gives it). */
    private static void pickNation(Activity activity, View form) throws InterruptedException {
        form.findViewById(R.id.btn_nation).performClick();
        // The picker must be the next started activity; the result below is delivered as if it had
        // returned.
        Intent picker = Screens.nextStarted(activity, 3000);
        assertEquals(SelectNationActivity.class.getName(), picker.getComponent().getClassName());
        NationInfo nation = new NationInfo();
        nation.nationId = "1";
        nation.title = "Nation one";
        // Delivers RESULT_OK with the NationInfo extra through the activity's result path, as the
        // picker would.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("NationInfo", nation));
        Screens.settle(200);
    }

    private static void type(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void registersByMobileWithTheCodeSent() throws Exception {
        Activity activity = open();
        View form = activity.findViewById(R.id.layout_content);
        // The remainder by 100000000 gives up to eight digits with no zero padding: a remainder of
        // 4521 gives 1394521.
        String mobile = "139" + (System.nanoTime() % 100000000L);
        pickNation(activity, form);
        type(form, R.id.et_phone, mobile);
        form.findViewById(R.id.btn_verify).performClick();
        // The code is read from the server state by mobile number.
        waitFor(() -> state.codes.containsKey(mobile));
        type(form, R.id.et_verify_code, state.codes.get(mobile));
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_password_val, "secret1");
        form.findViewById(R.id.btn_login).performClick();

        Intent next = Screens.nextStarted(activity, 8000);
        assertNotNull(next);
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
        // The new account must be passed on in the account extra.
        assertEquals(mobile, next.getStringExtra("account"));
        State.User u = state.findAccount(mobile);
        assertNotNull(u);
        assertEquals("secret1", u.password);
    }

    @Test
    public void registersByEmail() throws Exception {
        Activity activity = open();
        activity.findViewById(R.id.btn_email).performClick();
        Screens.settle(200);
        // The email form lives in a fragment; the settle before this line lets its transaction
        // complete so findFragmentByTag finds its view.
        View form = ((RegisterActivity) activity).getSupportFragmentManager().findFragmentByTag("RegisterEmailFragment").getView();
        String email = "reg-" + System.nanoTime() + "@mail.test";
        pickNation(activity, form);
        type(form, R.id.et_account, email);
        type(form, R.id.et_password, "secret2");
        type(form, R.id.et_password_val, "secret2");
        form.findViewById(R.id.btn_login).performClick();

        Intent next = Screens.nextStarted(activity, 8000);
        assertNotNull(next);
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
        State.User u = state.findAccount(email);
        assertNotNull(u);
        assertEquals(email, u.email);
    }

    @Test
    public void aWrongCodeRegistersNobody() throws Exception {
        Activity activity = open();
        View form = activity.findViewById(R.id.layout_content);
        String mobile = "138" + (System.nanoTime() % 100000000L);
        pickNation(activity, form);
        type(form, R.id.et_phone, mobile);
        form.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> state.codes.containsKey(mobile));
        // The "x" prefix makes the code wrong while the rest of the form stays valid, so only the
        // code decides the outcome.
        type(form, R.id.et_verify_code, "x" + state.codes.get(mobile));
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_password_val, "secret1");
        form.findViewById(R.id.btn_login).performClick();

        assertNull(Screens.nextStarted(activity, 3000));
        // The server is checked as well, since a screen that starts nothing does not by itself
        // prove no account was made.
        assertNull(state.findAccount(mobile));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Uses the same eight-second poll as the other form tests, settling 100 ms a round and
        // asserting once more at the end.
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Screens.settle(100);
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }
}
