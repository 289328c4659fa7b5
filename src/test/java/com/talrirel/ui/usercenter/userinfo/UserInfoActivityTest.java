/*
 * Drives the profile screen under Robolectric against one server started for the whole class. Each
 * test signs a fresh user in, opens the profile through the shell's Me tab and clicks one row
 * picked by its UserInfoItem ordinal. It then fills the screen that row starts and polls the main
 * looper until that screen finishes. Finally it checks the user record the server holds. The
 * mobile and email tests read the verification code from the server's codes map instead of any
 * message.
 */
package com.talrirel.ui.usercenter.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.global.pay.android.R;
import com.talrirel.ui.usercenter.userinfo.type.UserInfoItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.State;
import testsupport.AccountSupport;
import testsupport.RealTabHost;
import testsupport.Screens;

/** The profile from the shell's Me tab: the nickname row opens its editor, and saving it reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class UserInfoActivityTest {

    // Shared by every test. The server records each verification code it sends in state.codes,
    // keyed by the mobile number or email address it was sent to.
    private static State state;

    @BeforeClass
    public static void server() {
        // Registers the BC security provider if it is absent, then starts the server and keeps its
        // state.
        state = AccountSupport.state();
    }

    /** The profile's rows, one per item in the items' order, inside the groups of the list. */
    private static List<View> rows(Activity profile) {
        List<View> rows = new ArrayList<>();
        // The container holds groups and each group holds rows, so rows are collected two levels
        // down in layout order.
        ViewGroup container = (ViewGroup) profile.findViewById(R.id.container);
        for (int g = 0; g < container.getChildCount(); g++) {
            ViewGroup group = (ViewGroup) container.getChildAt(g);
            for (int r = 0; r < group.getChildCount(); r++) {
                rows.add(group.getChildAt(r));
            }
        }
        // Indexing by ordinal below only works if the row count equals the enum size. A layout
        // that adds or drops a row fails here instead of clicking the wrong row.
        assertEquals(UserInfoItem.values().length, rows.size());
        return rows;
    }

    private static Activity profileOf(State.User u) throws Exception {
        AccountSupport.signIn(u);
        // Signing in first matters: the session is written to the preferences before the shell
        // starts and reads it.
        return AccountSupport.start(AccountSupport.openFromMe(AccountSupport.shell(), R.string.account_me_user_info));
    }

    @Test
    public void aNewNicknameIsSaved() throws Exception {
        State.User u = AccountSupport.newUser("profile", "secret1");
        Activity profile = profileOf(u);
        // Clicking the row starts the editor. getNextStartedActivity hands back that intent
        // without running the new screen, so it is started separately.
        rows(profile).get(UserInfoItem.NICK_NAME.ordinal()).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserInfoUpdateActivity.class.getName(), edit.getComponent().getClassName());
        Activity editor = AccountSupport.start(edit);

        ((EditText) editor.findViewById(R.id.user_info_update_content)).setText("Annie");
        saveAction(editor.findViewById(R.id.top_bar)).performClick();
        // The save reply arrives on a background thread. Up to 60 rounds of 50 ms settle give
        // about 3000 ms, and the loop stops as soon as the editor finishes.
        for (int i = 0; i < 60 && !editor.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(editor.isFinishing());
        // A finished editor alone does not prove the save. u.nickname is the server's record,
        // which only the request changes.
        assertEquals("Annie", u.nickname);
    }

    @Test
    public void theMobileNumberChangesWithTheCodeSentToTheNewOne() throws Exception {
        State.User u = AccountSupport.newUser("phone", "secret1");
        Activity profile = profileOf(u);
        rows(profile).get(UserInfoItem.MOBILE.ordinal()).performClick();
        Activity change = AccountSupport.start(shadowOf(profile).getNextStartedActivity());
        // The number is unique per run, so no earlier test's code is found. For example, a
        // nanoTime remainder of 23456789 gives 13223456789.
        String mobile = "132" + (System.nanoTime() % 100000000L);

        ((EditText) change.findViewById(R.id.et_phone)).setText(mobile);
        change.findViewById(R.id.btn_code).performClick();
        // Waits until the server has recorded a code for this exact number.
        for (int i = 0; i < 60 && state.codes.get(mobile) == null; i++) {
            Screens.settle(50);
        }
        ((EditText) change.findViewById(R.id.et_code)).setText(state.codes.get(mobile));
        change.findViewById(R.id.btn_next).performClick();
        for (int i = 0; i < 60 && !change.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(change.isFinishing());
        assertEquals(mobile, u.mobile);
    }

    /** No user reaches it (the profile hides its email row), so the screen is started as that row's click starts it. */
    @Test
    public void theEmailChangesWithTheCodeSentToTheNewOne() throws Exception {
        State.User u = AccountSupport.newUser("email", "secret1");
        Activity profile = profileOf(u);
        View row = rows(profile).get(UserInfoItem.EMAIL.ordinal());
        // performClick runs the listener even on a GONE view, so the hidden row can still start
        // its screen.
        assertEquals(View.GONE, row.getVisibility());
        row.performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        // The default of 0 makes a missing extra fail this check instead of passing.
        assertEquals(4, intent.getIntExtra("setting_key", 0));
        Activity change = AccountSupport.start(intent);
        String email = "new-" + System.nanoTime() + "@mail.test";

        ((EditText) change.findViewById(R.id.et_phone)).setText(email);
        change.findViewById(R.id.btn_code).performClick();
        for (int i = 0; i < 60 && state.codes.get(email) == null; i++) {
            Screens.settle(50);
        }
        ((EditText) change.findViewById(R.id.et_code)).setText(state.codes.get(email));
        change.findViewById(R.id.btn_next).performClick();
        for (int i = 0; i < 60 && !change.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(change.isFinishing());
        assertEquals(email, u.email);
    }

    /** The top bar's only action: the last text view in it that takes clicks. */
    private static View saveAction(View v) {
        View found = null;
        if (v instanceof TextView && v.hasOnClickListeners()) {
            found = v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = saveAction(((ViewGroup) v).getChildAt(i));
                if (f != null) {
                    found = f;
                }
            }
        }
        return found;
    }
}
