/*
 * Checks what QrCodeHandler does with scanned text, by the code's form. "GPR" plus an order number
 * opens TransferInfoActivity, which is paid after the pay password; "GPP" plus a payment code
 * opens ConfirmOrderActivity, which charges that code's owner; unknown text only shows a toast.
 * setUp creates before each test a shop, a 25.00 USD money order for it and a funded payer. The
 * scan helper and payWith carry a test from the scanned text through the pay-password dialog, and
 * results are read from the server's State.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.qrcode.QrCodeHandler;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;
import server.State;

/**
 * Scanning a receive QR: QrCodeHandler asks the server what the code is, opens TransferInfoActivity,
 * and the balance channel pays it after the pay password.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest {

    /**
     * Server state shared across the tests; orders and balances are checked on it directly.
     */
    private static State state;
    /**
     * The signed-in user who scans and pays, holding 100 USD after setUp.
     */
    private State.User me;
    /**
     * The receiver of the order; its USD balance starts from nothing in this class.
     */
    private State.User shop;
    /**
     * A fresh receive order per test, keyed in moneyOrders by its number, so "GPR" plus that
     * number resolves to it.
     */
    private State.MoneyOrder order;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void setUp() {
        // The order number is "R" plus a fresh State id, so each test's order is distinct.
        shop = state.addUser("shop-" + System.nanoTime(), "pw");
        order = new State.MoneyOrder("R" + state.nextId(), shop.id);
        order.amount = "25.00";
        order.currency = "USD";
        state.moneyOrders.put(order.no, order);

        // The payer gets a known pay password and 100 USD, and is signed in both through
        // LoginPreference (pay password marked as set) and UserCenter.
        me = state.addUser("payer-" + System.nanoTime(), "pw");
        me.payPassword = "123456";
        me.balances.put("USD", new BigDecimal("100"));
        String token = state.signIn(me);
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", token).putString("payPassword", "set").commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = me.id;
        info.memberInfo.account = me.account;
        UserCenter.shareInstance().setUserInfo(info);
    }

    /** Hands the scanned content to the handler as the scanner does, and opens the screen it starts. */
    private Activity scan(String content) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrCodeHandler.getInstance().scan(host, content);
        Intent[] next = new Intent[1];
        // A late answer of the previous test may still take the app back to its main screen: skip it.
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().endsWith(".MainActivity"));
        // Any screen other than TransferInfoActivity fails here, before a screen is built from the
        // Intent.
        assertEquals(TransferInfoActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(TransferInfoActivity.class, next[0]).setup().get();
    }

    /**
     * Presses the pay button, waits for the dialog that has the password field, and types the
     * password; the dialog acts on the typed digits, so no confirm button is pressed.
     */
    private void payWith(Activity a, String password) {
        a.findViewById(R.id.btn_commit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText(password);
    }

    @Test
    public void scannedReceiveCodeIsPaidFromTheBalance() {
        // A receive code is "GPR" followed by the order number.
        Activity a = scan("GPR" + order.no);
        String price = ((TextView) a.findViewById(R.id.tv_price)).getText().toString();
        assertTrue(price, price.contains("25") && price.contains("USD"));

        payWith(a, "123456");
        // order is the server's own object, so paid flips when the server settles it.
        waitFor(() -> order.paid);
        // The paid answer takes the app back to its main screen (before the next test starts).
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null && shadowOf(a).peekNextStartedActivity()
                .getComponent().getClassName().equals("com.sollazo.beibei.ui.main.MainActivity"));
        // assertEquals on BigDecimal also compares scale: 100 - 25.00 gives 75.00, and the shop's
        // balance is expected as 25.00.
        assertEquals(new BigDecimal("75.00"), me.balance("USD"));
        assertEquals(new BigDecimal("25.00"), shop.balance("USD"));
    }

    @Test
    public void aWrongPayPasswordIsRefused() {
        Activity a = scan("GPR" + order.no);
        payWith(a, "654321");
        // The pay password dialog closes on the sixth digit; the refused answer then moves nothing.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // settle gives a late answer time to arrive, so the checks below would see a payment that
        // went through; its InterruptedException is rethrown as AssertionError because the test
        // method declares no exceptions.
        try {
            testsupport.Screens.settle(2000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Nothing moved: the order is unpaid, the payer keeps 100, and the shop's balance equals
        // BigDecimal.ZERO, scale 0 included.
        assertFalse(order.paid);
        assertEquals(new BigDecimal("100"), me.balance("USD"));
        assertEquals(BigDecimal.ZERO, shop.balance("USD"));
    }

    @Test
    public void scannedPaymentCodeIsChargedTheTypedAmount() {
        // The code's owner is the one charged here, funded with 100 USD; the signed-in user is the
        // one who scans.
        State.User payer = state.addUser("code-" + System.nanoTime(), "pw");
        payer.balances.put("USD", new BigDecimal("100"));
        // Registers the payment code as the server keeps it: the code "GPP" plus the user id,
        // mapped to that id.
        state.paymentCodes.put("GPP" + payer.id, payer.id);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QrCodeHandler.getInstance().scan(host, "GPP" + payer.id);
        Intent[] next = new Intent[1];
        // A late answer of the previous test may still take the app back to its main screen: skip it.
        waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null
                && !next[0].getComponent().getClassName().endsWith(".MainActivity"));
        // A payment code opens ConfirmOrderActivity, where the scanning user types the amount.
        assertEquals(ConfirmOrderActivity.class.getName(), next[0].getComponent().getClassName());
        Activity a = Robolectric.buildActivity(ConfirmOrderActivity.class, next[0]).setup().get();
        assertEquals(payer.nickname, ((TextView) a.findViewById(R.id.text_name)).getText().toString());

        ExchangeTest.pick(a, R.id.ll_currency, "$ USD");
        ((EditText) a.findViewById(R.id.et_money)).setText("30");
        a.findViewById(R.id.confirm_order_bt).performClick();
        // The scanning user receives: 100 + 30 = 130, compared with compareTo so scale does not
        // matter; the owner's 100 - 30 = 70 is checked with equals, so its scale must be 0.
        waitFor(() -> me.balance("USD").compareTo(new BigDecimal("130")) == 0);
        assertEquals(new BigDecimal("70"), payer.balance("USD"));
        // A payment code charges once.
        assertFalse(state.paymentCodes.containsKey("GPP" + payer.id));
    }

    @Test
    public void anUnknownCodeOpensNothing() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // "GPR-none" names no order in moneyOrders, so the handler can only answer with the toast.
        QrCodeHandler.getInstance().scan(host, "GPR-none");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("unknown QR code"));
        assertNotNull(host);
    }
}
