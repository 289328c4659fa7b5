/*
 * Tests the settings screen reached from the shell's Me tab: login password change, feedback, pay
 * password set, change and reset, and log out. settingsOf signs a fresh user in and starts
 * SettingsActivity; each test then opens a sub-screen from its intent, fills it, submits, and
 * polls until the screen finishes or a toast shows. Checks read the server's User objects and
 * state directly, and the device's login flag from LoginPreference. The log-out test also opens
 * the IM hub before and after, to show one user's friends do not survive into the next user's
 * session.
 */
package com.talrirel.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TabHost;

import com.caldazo.pay.android.preference.LoginPreference;
import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.State;
import testsupport.AccountSupport;
import testsupport.RealTabHost;
import testsupport.Screens;

/** Settings, opened from the shell's Me tab: change the login password, send feedback, log out. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class SettingsActivityTest {

    // Shared server state; tests add users, read issued codes, feedback and sessions from it.
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    // Signs u in, opens the Me tab entry labelled by account_me_settings, checks it is
    // SettingsActivity and starts it.
    private static Activity settingsOf(State.User u) throws Exception {
        AccountSupport.signIn(u);
        Intent settings = AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_settings);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        return AccountSupport.start(settings);
    }

    // Opens the change screen from settings, fills old, new and repeated passwords and submits; it
    // returns without waiting.
    private static Activity changePassword(Activity settings, String old, String now, String again) throws Exception {
        settings.findViewById(R.id.settings_change_password).performClick();
        Activity change = AccountSupport.start(shadowOf(settings).getNextStartedActivity());
        ((EditText) change.findViewById(R.id.etOldPassword)).setText(old);
        ((EditText) change.findViewById(R.id.etNewPassword)).setText(now);
        ((EditText) change.findViewById(R.id.etRepeatNewPassword)).setText(again);
        change.findViewById(R.id.btnNext).performClick();
        return change;
    }

    @Test
    public void theNewLoginPasswordReplacesTheOldAndSignsOut() throws Exception {
        State.User u = AccountSupport.newUser("chpw", "secret1");
        Activity change = changePassword(settingsOf(u), "secret1", "secret2", "secret2");

        // Waits up to 8000: a changed password ends the session and starts login.
        Intent next = Screens.nextStarted(change, 8000);
        assertNotNull(next);
        assertEquals("com.talrirel.ui.login.LoginActivity", next.getComponent().getClassName());
        // u is the server's own user object, so its password field shows the stored value.
        assertEquals("secret2", u.password);
        assertFalse(LoginPreference.hasLogin());
    }

    @Test
    public void aWrongOldPasswordChangesNothing() throws Exception {
        State.User u = AccountSupport.newUser("chpw-wrong", "secret1");
        Activity change = changePassword(settingsOf(u), "guessed", "secret2", "secret2");

        // No screen started within 2000 means the change was refused.
        assertNull(Screens.nextStarted(change, 2000));
        assertEquals("secret1", u.password);
        assertTrue(LoginPreference.hasLogin());
    }

    @Test
    public void feedbackReachesTheServer() throws Exception {
        State.User u = AccountSupport.newUser("feedback", "secret1");
        Activity settings = settingsOf(u);
        settings.findViewById(R.id.settings_feedback).performClick();
        Activity feedback = AccountSupport.start(shadowOf(settings).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.comment_et)).setText("The bills screen is clear.");
        feedback.findViewById(R.id.submit_bt).performClick();
        // Polls up to 100 times, 50 each, until the feedback screen closes after sending.
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(feedback.isFinishing());
        // The first stored opinion for the user holds the typed text under "content".
        assertEquals("The bills screen is clear.", state.accountData(u).opinions.get(0).get("content"));
    }

    @Test
    public void aPayPasswordIsSet() throws Exception {
        State.User u = AccountSupport.newUser("paypw", "secret1");
        Activity settings = settingsOf(u);
        settings.findViewById(R.id.pay_password_tv).performClick();
        Activity set = AccountSupport.start(shadowOf(settings).getNextStartedActivity());

        ((EditText) set.findViewById(R.id.et_pay_password)).setText("246810");
        ((EditText) set.findViewById(R.id.et_new_pay_password)).setText("246810");
        // Both fields must match for a pay password to be set; the server's value is read back
        // below.
        set.findViewById(R.id.confirm_btn).performClick();
        for (int i = 0; i < 60 && !set.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(set.isFinishing());
        assertEquals("246810", u.payPassword);

        // Once set, it is not replaced from this screen: changing it needs the old one.
        settings.findViewById(R.id.pay_password_tv).performClick();
        Activity again = AccountSupport.start(shadowOf(settings).getNextStartedActivity());
        ((EditText) again.findViewById(R.id.et_pay_password)).setText("135790");
        ((EditText) again.findViewById(R.id.et_new_pay_password)).setText("135790");
        again.findViewById(R.id.confirm_btn).performClick();
        // Polls until the refusal toast appears instead of waiting for a finish that should not
        // happen.
        for (int i = 0; i < 60 && !"pay password already set".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle(50);
        }
        assertEquals("pay password already set", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the stored pay password keeps the first value.
        assertFalse(again.isFinishing());
        assertEquals("246810", u.payPassword);
    }

    @Test
    public void thePayPasswordChangesWhenTheOldOneIsGiven() throws Exception {
        State.User u = AccountSupport.newUser("chpaypw", "secret1");
        // A pay password is planted on the server so the change screen has an old one to check.
        u.payPassword = "135790";
        Activity settings = settingsOf(u);
        settings.findViewById(R.id.change_pay_password_tv).performClick();
        Activity change = AccountSupport.start(shadowOf(settings).getNextStartedActivity());

        ((EditText) change.findViewById(R.id.etOldPassword)).setText("135790");
        ((EditText) change.findViewById(R.id.etNewPassword)).setText("246810");
        ((EditText) change.findViewById(R.id.etRepeatNewPassword)).setText("246810");
        change.findViewById(R.id.btnNext).performClick();
        for (int i = 0; i < 60 && !change.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(change.isFinishing());
        assertEquals("246810", u.payPassword);
    }

    @Test
    public void aForgottenPayPasswordIsResetWithTheCodeSentToThePhone() throws Exception {
        String mobile = "133" + (System.nanoTime() % 100000000L);
        // The mobile serves as the account name, and is set as u.mobile so the reset code is sent
        // to that number.
        State.User u = state.addUser(mobile, "secret1");
        u.mobile = mobile;
        u.payPassword = "111111";
        Activity settings = settingsOf(u);
        settings.findViewById(R.id.for_get_pay_password_tv).performClick();
        Activity forget = AccountSupport.start(shadowOf(settings).getNextStartedActivity());

        forget.findViewById(R.id.checked_code_bt).performClick();
        // Polls until the server records a code for the mobile after the request.
        for (int i = 0; i < 60 && state.codes.get(mobile) == null; i++) {
            Screens.settle(50);
        }
        assertNotNull("a code was sent", state.codes.get(mobile));
        ((EditText) forget.findViewById(R.id.et_verify_code)).setText(state.codes.get(mobile));
        ((EditText) forget.findViewById(R.id.et_password)).setText("246810");
        ((EditText) forget.findViewById(R.id.et_password_val)).setText("246810");
        forget.findViewById(R.id.confirm_bt).performClick();
        for (int i = 0; i < 60 && !forget.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(forget.isFinishing());
        assertEquals("246810", u.payPassword);
    }

    /** A new user with one friend of the given nickname. */
    private static State.User withFriend(String prefix, String friendName) {
        State.User u = AccountSupport.newUser(prefix, "secret1");
        State.User f = AccountSupport.newUser(friendName, "secret1");
        f.nickname = friendName;
        // Only u's friend set gains f; f's own set is not touched.
        state.im.set(state.im.friends, u.id).add(f.id);
        return u;
    }

    /** The IM hub (opened by class name, as the home's chat cell opens it): whether its friends tab lists the name. */
    private static boolean friendsTabShows(String name) throws Exception {
        Activity hub = AccountSupport.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.caldazo.pay.android.controller.chat.ImActivity"));
        ((TabHost) hub.findViewById(R.id.tabhost)).setCurrentTabByTag("friends");
        Screens.settle(300);
        return AccountSupport.shows(hub.findViewById(R.id.im_friends_tabcontent), name);
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        State.User u = withFriend("logout", "Uma");
        Activity settings = settingsOf(u);
        // Uma is listed before log-out, so her absence afterwards comes from the sign-out and not
        // from missing data.
        assertTrue(friendsTabShows("Uma"));
        // Kept to check afterwards that the server dropped this session.
        String token = LoginPreference.getToken();
        // The app's version, as the manifest gives it.
        assertTrue(((android.widget.TextView) settings.findViewById(R.id.version_tv)).getText().toString()
                .endsWith("v" + com.caldazo.pay.android.BuildConfig.VERSION_NAME));

        settings.findViewById(R.id.settings_exit_login).performClick();
        for (int i = 0; i < 100 && !settings.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(settings.isFinishing());
        assertFalse(LoginPreference.hasLogin());
        // The old token no longer resolves to a user on the server.
        assertNull(state.sessionUser(token));

        // Another user signs in on the same phone: the friends tab lists theirs only.
        AccountSupport.signIn(withFriend("next", "Vic"));
        assertTrue(friendsTabShows("Vic"));
        // Each call opens a new hub; the earlier user's friend must not appear for the new one.
        assertFalse(friendsTabShows("Uma"));
    }
}
