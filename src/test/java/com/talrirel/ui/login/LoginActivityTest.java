/*
 * Exercises the login screen under Robolectric against the server State shared through
 * AccountSupport. Each test starts signed out, reaches LoginActivity from the main screen's Me tab
 * through an entry that needs a user (loginFromMe), then fills and submits the form with
 * typeAndSubmit. Outcomes are checked on both sides: the device's LoginPreference values, started
 * intents and finishing, and the server's sessions, failed-login counts and issued codes. The last
 * test signs in first, drops the token on the server, and expects the app to route back to login.
 */
package com.talrirel.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.caldazo.pay.android.preference.LoginPreference;
import com.global.pay.android.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.State;
import testsupport.AccountSupport;
import testsupport.Screens;

/** Sign-in from the main screen's Me tab; wrong passwords; a refused token sends the user back to sign in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Server-side state fetched once per class; tests read sessions, codes and failure counters
     * from it directly.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    @Before
    public void signedOut() {
        // Runs before every test, so the order entry on the Me tab finds no user and opens login
        // instead of its own screen.
        AccountSupport.signOutLocally();
    }

    /** The main screen, its Me tab, then an entry that needs a signed-in user: the login screen it opens. */
    private static Activity loginFromMe() throws Exception {
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        // Lets the work queued by the tab switch run before the entry inside the tab is clicked.
        Screens.settle(300);
        main.findViewById(R.id.my_order_manager).performClick();
        Intent toLogin = AccountSupport.nextFromApp();
        assertNotNull(toLogin);
        // The failure message carries the stored customer id, so a leftover sign-in shows which
        // user it was.
        assertEquals("signed in as " + LoginPreference.getCustomerId(), "com.talrirel.ui.login.LoginActivity", toLogin.getComponent().getClassName());
        Activity login = AccountSupport.start(toLogin);
        // What the main screen's own requests started meanwhile is not this test's concern.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return login;
    }

    /**
     * Picks the email login type first so the email field is the one read, then fills and submits;
     * it does not wait, so callers settle or poll afterwards.
     */
    private static void typeAndSubmit(Activity login, String email, String password) throws InterruptedException {
        ((RadioButton) login.findViewById(R.id.login_type_email)).performClick();
        ((EditText) login.findViewById(R.id.login_email_text)).setText(email);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void anEmailAndItsPasswordSignInFromTheMeTab() throws Exception {
        State.User u = AccountSupport.newUser("login", "secret1");
        Activity login = loginFromMe();
        // The views of the unused ActivityLoginBinding are there but not shown; the sign-in fields are.
        assertNotNull(login.findViewById(R.id.et_account));
        assertFalse(login.findViewById(R.id.et_account).isShown());
        assertFalse(login.findViewById(R.id.tb_button).isShown());
        assertTrue(login.findViewById(R.id.login_password).isShown());

        typeAndSubmit(login, u.account, "secret1");
        // Polls up to 8000 for the screen the login starts; null here means the sign-in never
        // completed.
        Intent next = Screens.nextStarted(login, 8000);

        assertNotNull(next);
        assertEquals("com.sollazo.beibei.ui.main.MainActivity", next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(u.id, LoginPreference.getCustomerId());
        // The token saved on the device must map to the same user in the server's session table.
        assertEquals(u, state.sessionUser(LoginPreference.getToken()));
        assertEquals(u.account, LoginPreference.getUserName());
    }

    @Test
    public void wrongPasswordsAreRefusedAndTheThirdAsksForACode() throws Exception {
        State.User u = AccountSupport.newUser("wrongpw", "secret1");
        Activity login = loginFromMe();

        // Three refused attempts in a row; after each one the screen must start nothing, so the
        // user stays on login.
        for (int i = 0; i < 3; i++) {
            typeAndSubmit(login, u.account, "not-it");
            Screens.settle(800);
            assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_verify_layout).getVisibility());
        // The server counted exactly three failures for this user, matching the loop above.
        assertEquals(Integer.valueOf(3), state.failedLogins.get(u.id));
        // An empty customer id means nobody was signed in by the refused attempts.
        assertEquals("", LoginPreference.getCustomerId());

        // The code sent to the address, with the right password, signs in.
        login.findViewById(R.id.login_verify_code_submit).performClick();
        Screens.settle(1000);
        // The code is read from server state, where it was recorded for the account after the
        // request above.
        String code = state.codes.get(u.account);
        assertNotNull(code);
        ((EditText) login.findViewById(R.id.login_verify_code)).setText(code);
        typeAndSubmit(login, u.account, "secret1");
        assertNotNull(Screens.nextStarted(login, 8000));
        assertEquals(u.id, LoginPreference.getCustomerId());
    }

    @Test
    public void qqSignInIsNotGrantedByItsStandIn() throws Exception {
        Activity login = loginFromMe();

        // The login_qq view is clicked; the checks below expect a toast and no sign-in.
        login.findViewById(R.id.login_qq).performClick();
        Screens.settle(500);

        assertNull(org.robolectric.Shadows.shadowOf(login).getNextStartedActivity());
        // Only that some toast appeared is checked; its text is not.
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("", LoginPreference.getCustomerId());
    }

    @Test
    public void aTokenTheServerRefusesLeadsBackToLogin() throws Exception {
        State.User u = AccountSupport.newUser("stale", "secret1");
        String token = AccountSupport.signIn(u);
        // The device keeps the token while the server no longer accepts it, which is the case
        // under test.
        state.signOut(token);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_mine)).performClick();
        Screens.settle(300);
        main.findViewById(R.id.my_order_manager).performClick();
        // Still signed in on the device, the same entry opens AccountActivity directly instead of
        // login.
        Intent bills = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals("com.caldazo.pay.android.controller.mine.AccountActivity", bills.getComponent().getClassName());

        AccountSupport.start(bills);
        Intent next = null;
        // Polls up to 100 times, settling 50 each, until the app starts a screen after the server
        // refuses the token.
        for (int i = 0; i < 100 && next == null; i++) {
            Screens.settle(50);
            next = AccountSupport.nextFromApp();
        }

        assertNotNull(next);
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
    }
}
