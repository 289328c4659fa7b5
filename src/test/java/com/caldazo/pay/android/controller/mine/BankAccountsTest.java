/*
 * Walks from the main screen's asset tab to the bank-account list, fills in the add-account form
 * and reaches the phone-check screen. It then checks what the test server stored for the signed-in
 * user. One test waits for the server to record an SMS code for the phone and enters it; the other
 * seeds a known code and enters a different one. Outcomes are read from the shared State, through
 * its codes map and each user's bankInfos list.
 */
package com.caldazo.pay.android.controller.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.global.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import server.State;
import testsupport.AccountSupport;
import testsupport.Screens;

/** Bank accounts from the Assets tab: a domestic account added after the SMS check of its phone. */
@RunWith(RobolectricTestRunner.class)
public class BankAccountsTest {

    /**
     * Shared server state set once for the class; each test works with its own new user.
     */
    private static State state;

    @BeforeClass
    public static void server() {
        state = AccountSupport.state();
    }

    /** The bank-account list, the add form filled in, and the phone-check screen it leads to. */
    private static Activity checkPhoneFor(State.User u) throws Exception {
        // Ends on the CheckPhoneActivity started by the form's next button; the caller enters the
        // phone number and the code.
        AccountSupport.signIn(u);
        Activity main = Robolectric.buildActivity(com.sollazo.beibei.ui.main.MainActivity.class).setup().visible().get();
        ((RadioButton) main.findViewById(R.id.main_tab_asset)).performClick();
        Screens.settle(300);
        // Clears the intents started while the shell loaded, so the next started activity read is
        // the one the bank-cards click opens.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.asset_my_bank_cards).performClick();
        Intent list = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAccountActivity.class.getName(), list.getComponent().getClassName());
        Activity accounts = AccountSupport.start(list);

        accounts.findViewById(R.id.add_account_btn).performClick();
        Activity form = AccountSupport.start(shadowOf(accounts).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.name_et)).setText("Ann Lee");
        ((EditText) form.findViewById(R.id.account_et)).setText("6222020200112233");
        ((EditText) form.findViewById(R.id.bank_et)).setText("Harbour Bank");
        ((EditText) form.findViewById(R.id.bank_type_et)).setText("Debit");
        form.findViewById(R.id.btn_next).performClick();
        Intent check = shadowOf(form).getNextStartedActivity();
        assertEquals(CheckPhoneActivity.class.getName(), check.getComponent().getClassName());
        return AccountSupport.start(check);
    }

    @Test
    public void aDomesticAccountIsSavedWithTheCodeSentToItsPhone() throws Exception {
        State.User u = AccountSupport.newUser("bank", "secret1");
        Activity check = checkPhoneFor(u);
        // A phone number tied to this run, so the code looked up in state.codes is this test's.
        // For example, a remainder of 12345678 gives 13512345678, and a smaller remainder gives a
        // shorter number.
        String phone = "135" + (System.nanoTime() % 100000000L);

        ((EditText) check.findViewById(R.id.phone_et)).setText(phone);
        check.findViewById(R.id.btn_verification_code).performClick();
        // Polls up to 60 times at 50 ms (3 s) for the server to store a code for this phone,
        // because the send does not complete within the click.
        for (int i = 0; i < 60 && state.codes.get(phone) == null; i++) {
            Screens.settle(50);
        }
        String code = state.codes.get(phone);
        assertNotNull("a code was sent", code);
        ((EditText) check.findViewById(R.id.verification_code_et)).setText(code);
        check.findViewById(R.id.btn_next).performClick();
        // Waits the same way for the screen to finish, which happens once the account is saved.
        for (int i = 0; i < 60 && !check.isFinishing(); i++) {
            Screens.settle(50);
        }

        assertTrue(check.isFinishing());
        assertEquals(1, state.accountData(u).bankInfos.size());
        Map<String, Object> bank = state.accountData(u).bankInfos.get(0);
        assertEquals("6222020200112233", bank.get("bankAccount"));
        assertEquals("Ann Lee", bank.get("realName"));
        // Type "1" is what the server stores for an account added through this form.
        assertEquals("1", bank.get("type"));
    }

    @Test
    public void aWrongCodeSavesNoAccount() throws Exception {
        State.User u = AccountSupport.newUser("bank-wrong", "secret1");
        Activity check = checkPhoneFor(u);
        String phone = "134" + (System.nanoTime() % 100000000L);
        // Seeds a known code for the phone without pressing send, so the entered 000000 cannot
        // match it.
        state.codes.put(phone, "246810");

        ((EditText) check.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) check.findViewById(R.id.verification_code_et)).setText("000000");
        check.findViewById(R.id.btn_next).performClick();
        // A fixed wait, since there is no finish to poll for: the screen must stay open and no
        // account may be stored.
        Screens.settle(1500);

        assertFalse(check.isFinishing());
        assertTrue(state.accountData(u).bankInfos.isEmpty());
    }
}
