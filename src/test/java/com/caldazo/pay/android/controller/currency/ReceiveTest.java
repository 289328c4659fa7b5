/*
 * Drives the receive flows with Robolectric against a server whose State the test reads and
 * changes directly. The home menu's receipt button opens IncomeActivity, where a typed EUR amount
 * creates a money order and opens QRCodeActivity; that screen's right button reopens
 * IncomeActivity to name the order's payer. Each screen is built from the Intent that the previous
 * screen started, taken with next(). signIn runs before each test with a fresh user, so the tests
 * share only the class-wide State.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.main.MainMenuFragment;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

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

/** Receiving money: the home "+" menu, a set amount's receive QR, naming its payer; my payment code. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTest {

    /**
     * Server state shared by every test in the class; it is set once in startServer and read to
     * check the orders and payment codes the app created.
     */
    private static State state;
    /**
     * The signed-in payee for the running test; signIn replaces it before each test.
     */
    private State.User me;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    /**
     * Creates a user whose name carries System.nanoTime(), so repeated runs against the shared
     * State never collide, then signs it in both ways the app reads: the LoginPreference entries
     * and the UserCenter singleton.
     */
    @Before
    public void signIn() {
        me = state.addUser("payee-" + System.nanoTime(), "pw");
        String token = state.signIn(me);
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", token).commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = me.id;
        info.memberInfo.account = me.account;
        UserCenter.shareInstance().setUserInfo(info);
    }

    /**
     * Waits until the activity has started another one and returns that Intent; the one-element
     * array lets the lambda store the result, since a lambda cannot assign a local variable, and
     * getNextStartedActivity removes the Intent from Robolectric's queue.
     */
    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aSetAmountGivesAReceiveCodeWhosePayerIsNamed() {
        // The user who will be named as the payer; nothing signs this user in.
        State.User payer = state.addUser("named-" + System.nanoTime(), "pw");
        // The home "+" menu, shown as the main screen shows it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The menu is a dialog fragment, so a bare Activity is enough to host it.
        new MainMenuFragment().show(home.getFragmentManager(), null);
        // Showing the fragment does not put the dialog up at once, so the test waits for it before
        // looking up its button.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.main_menu_receipt_btn).performClick();
        Intent i = next(home);
        assertEquals(IncomeActivity.class.getName(), i.getComponent().getClassName());

        Activity income = Robolectric.buildActivity(IncomeActivity.class, i).setup().get();
        // Chooses the currency by its label in the picker that ExchangeTest.pick opens.
        ExchangeTest.pick(income, R.id.ll_currency, "\u20ac EUR");
        ((EditText) income.findViewById(R.id.et_money)).setText("15");
        income.findViewById(R.id.btn_submit).performClick();

        i = next(income);
        assertEquals(QRCodeActivity.class.getName(), i.getComponent().getClassName());
        // The orderNo extra is the key of the order the server created; the asserts below check
        // that the typed "15" reached it as "15.00" in EUR, with the signed-in user as receiver.
        State.MoneyOrder order = state.moneyOrders.get(i.getStringExtra("orderNo"));
        assertEquals(me.id, order.receiverId);
        assertEquals("15.00", order.amount);
        assertEquals("EUR", order.currency);
        // The QR image link must carry the order number.
        assertTrue(i.getStringExtra("qrCodeUrl").contains(order.no));

        Activity qr = Robolectric.buildActivity(QRCodeActivity.class, i).setup().get();
        // The price row shows the symbol and the amount as typed ("15"), not the order's
        // two-decimal form.
        assertEquals("\u20ac 15", ((TextView) qr.findViewById(R.id.tv_price)).getText().toString());
        // The title's right button names the payer of this order.
        qr.findViewById(R.id.btn_right).performClick();
        // The naming screen is IncomeActivity again, opened with the order's Intent and prefilled
        // with the same amount.
        i = next(qr);
        Activity name = Robolectric.buildActivity(IncomeActivity.class, i).setup().get();
        assertEquals("15", ((EditText) name.findViewById(R.id.et_money)).getText().toString());
        ((EditText) name.findViewById(R.id.et_account)).setText(payer.account);
        ((EditText) name.findViewById(R.id.et_because)).setText("dinner");
        name.findViewById(R.id.btn_submit).performClick();
        // The order object is the server's own, so the test waits for its fields to change rather
        // than reading a reply.
        waitFor(() -> payer.account.equals(order.payerAccount));
        assertEquals("dinner", order.reason);
        // The answer comes back to this screen, which returns to the main screen.
        waitFor(name::isFinishing);
    }

    /**
     * Opens PaymentActivity as the home screen does and waits for the server's paymentCodes map to
     * hold a code whose value is this user's id.
     */
    @Test
    public void myPaymentCodeIsIssuedAndShown() {
        // Opened as the home screen's "pay" entry opens it.
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), PaymentActivity.class.getName());
        Activity a = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        waitFor(() -> state.paymentCodes.containsValue(me.id));
        // The pay tab is the one selected on opening.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.pay_bt)).isChecked());
    }
}
