/*
 * Covers ExpenseBookActivity: its record list reached from the home "+" menu, editing one record
 * through ExpenseEntryActivity, deleting another, and the statistics tab built from the user's
 * transfers. The server's State is started once for the class. Before each test a new user is made
 * with a System.nanoTime suffix and signed in, with the token written both to LoginPreference and
 * to UserCenter. Records and movements go straight into state before the screens load, and results
 * are checked both on screen and in state.
 */
package com.caldazo.pay.android.controller.expensebook;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.main.MainMenuFragment;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;
import server.State;

/** The ledger screen: its records, editing and deleting one, and the month's statistics. */
@RunWith(RobolectricTestRunner.class)
public class LedgerBookTest {

    private static State state;
    private State.User me;

    @BeforeClass
    public static void startServer() {
        // Only the State is kept, and the tests read and write it directly.
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        // A new user per test starts with an empty ledger, so the row counts come only from the
        // records this test adds.
        me = state.addUser("book-" + System.nanoTime(), "pw");
        String token = state.signIn(me);
        // The customer id and token go into the LoginPreference preferences, and UserCenter gets a
        // UserInfo with the same token and id.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", token).commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = me.id;
        UserCenter.shareInstance().setUserInfo(info);
    }

    private State.LedgerRecord record(String remark, float amount, int type) {
        State.LedgerRecord r = new State.LedgerRecord();
        r.id = state.nextId();
        r.amount = amount;
        r.currency = "USD";
        r.remark = remark;
        r.type = type;
        r.createDate = System.currentTimeMillis();
        // computeIfAbsent creates the user's list on first use, and a CopyOnWriteArrayList means
        // iterating it does not fail if records are added or removed in the meantime.
        state.ledgers.computeIfAbsent(me.id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(r);
        return r;
    }

    private static View row(RecyclerView list, String remark) {
        // Only children that are laid out are searched; the result is null when no row's remark
        // equals the given text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (remark.equals(((TextView) v.findViewById(R.id.remark_tv)).getText().toString())) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void recordsAreListedEditedAndDeleted() {
        // lunch, with type 0 and 12.5, is expected to show as "-12.5 USD".
        State.LedgerRecord lunch = record("lunch", 12.5f, 0);
        record("salary", 100f, 1);
        // From the home "+" menu.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new MainMenuFragment().show(home.getFragmentManager(), null);
        // The menu shows as a dialog, so the test waits until the latest dialog exists and is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.main_menu_expense_book_btn).performClick();
        // A one-slot array lets the lambda store the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        // visible() attaches the window, so the list's rows are laid out and can be found as
        // children.
        Activity book = Robolectric.buildActivity(ExpenseBookActivity.class, next[0]).setup().visible().get();

        RecyclerView list = (RecyclerView) book.findViewById(R.id.tab1).findViewById(R.id.recycler_view);
        // Two rows stand for the two records added above.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("-12.5 USD", ((TextView) row(list, "lunch").findViewById(R.id.amount_tv)).getText().toString());

        // Editing a record opens the entry screen with it, and saves it under its id.
        row(list, "lunch").performClick();
        waitFor(() -> (next[0] = shadowOf(book).getNextStartedActivity()) != null);
        Activity entry = Robolectric.buildActivity(ExpenseEntryActivity.class, next[0]).setup().get();
        assertEquals("lunch", ((EditText) entry.findViewById(R.id.remark_et)).getText().toString());
        ((EditText) entry.findViewById(R.id.amount_et)).setText("15");
        entry.findViewById(R.id.confirm_btn).performClick();
        waitFor(entry::isFinishing);
        // The edit changes the same record object and adds no new one, so the user still has two
        // records.
        assertEquals(15f, lunch.amount, 0.001);
        assertEquals(2, state.ledgers.get(me.id).size());
        // The entry's result is passed back to the book by hand, after which the book must show
        // "-15.0 USD", with one decimal.
        shadowOf(book).receiveResult(next[0], shadowOf(entry).getResultCode(), null);
        waitFor(() -> row(list, "lunch") != null
                && "-15.0 USD".equals(((TextView) row(list, "lunch").findViewById(R.id.amount_tv)).getText().toString()));

        // Deleting one.
        row(list, "salary").findViewById(R.id.delete_btn).performClick();
        // Deleting salary leaves one row on screen and one record, lunch, in state.
        waitFor(() -> list.getChildCount() == 1);
        List<State.LedgerRecord> left = state.ledgers.get(me.id);
        assertEquals(1, left.size());
        assertEquals("lunch", left.get(0).remark);
    }

    @Test
    public void theStatisticsTabShowsTheMonthsMoneyInAndOut() {
        State.User other = state.addUser("other-" + System.nanoTime(), "pw");
        // One transfer brings 30 in and the other takes 8 out, as the two statistics rows below
        // show.
        state.movements.add(new State.Movement(state.nextId(), "transfer", other.id, me.id, "USD",
                new BigDecimal("30"), "USD", new BigDecimal("30"), ""));
        state.movements.add(new State.Movement(state.nextId(), "transfer", me.id, other.id, "USD",
                new BigDecimal("8"), "USD", new BigDecimal("8"), ""));
        // This book is built without the home menu's intent and goes straight to its statistics
        // tab.
        Activity book = Robolectric.buildActivity(ExpenseBookActivity.class).setup().visible().get();
        ((android.widget.TabHost) book.findViewById(R.id.tabhost)).setCurrentTab(1);
        // Tab index 1 holds the statistics list, which lives under tab2.
        RecyclerView list = (RecyclerView) book.findViewById(R.id.tab2).findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() == 2);
        // The outgoing -8.0 row comes first and the incoming 30.0 row second, each with one
        // decimal and no currency.
        assertEquals("-8.0", ((TextView) list.getChildAt(0).findViewById(R.id.amount_tv)).getText().toString());
        assertEquals("30.0", ((TextView) list.getChildAt(1).findViewById(R.id.amount_tv)).getText().toString());
    }
}
