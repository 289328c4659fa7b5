/*
 * Drives ExpenseEntryActivity under Robolectric against the server from StandInServer, then checks
 * what that server's State stored. One State is shared by the whole class. Before each test a
 * fresh user is added and signed in, and is written to both the login preferences and UserCenter,
 * so the activity's requests carry that user's id and token. The test fills the entry form and
 * waits until the user's ledger on the server holds a record.
 */
package com.caldazo.pay.android.controller.expensebook;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.currency.ExchangeTest;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;

/** Adding a record to the personal ledger through ExpenseEntryActivity. */
@RunWith(RobolectricTestRunner.class)
public class LedgerTest {

    /**
     * Server state shared by every test in the class; it is set once in startServer.
     */
    private static State state;
    private State.User me;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        // System.nanoTime() in the name gives each test its own user, so records left by other
        // runs never add to the single record asserted below.
        me = state.addUser("ledger-" + System.nanoTime(), "pw");
        String token = state.signIn(me);
        // commit() writes synchronously, so the id and token are stored before the activity is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", token).commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = me.id;
        UserCenter.shareInstance().setUserInfo(info);
    }

    @Test
    public void aNewPayoutRecordIsKeptInMyBook() throws InterruptedException {
        Activity a = Robolectric.buildActivity(ExpenseEntryActivity.class).setup().get();
        // The first tap loads the currencies; the next one opens the picker.
        a.findViewById(R.id.currency_btn).performClick();
        testsupport.Screens.settle(1500);
        ExchangeTest.pick(a, R.id.currency_btn, "EUR");
        ((EditText) a.findViewById(R.id.amount_et)).setText("12.5");
        a.findViewById(R.id.payout_btn).performClick();
        ((EditText) a.findViewById(R.id.remark_et)).setText("lunch");
        a.findViewById(R.id.confirm_btn).performClick();

        // The save reaches the server asynchronously, so the test waits on the server's map
        // instead of reading it at once.
        waitFor(() -> state.ledgers.containsKey(me.id) && !state.ledgers.get(me.id).isEmpty());
        List<State.LedgerRecord> book = state.ledgers.get(me.id);
        assertEquals(1, book.size());
        assertEquals("EUR", book.get(0).currency);
        assertEquals(12.5f, book.get(0).amount, 0.001);
        assertEquals("lunch", book.get(0).remark);
        // Type 0 is what the record holds after the payout button was tapped.
        assertEquals(0, book.get(0).type);
    }
}
