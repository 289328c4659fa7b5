/*
 * Starts the scanner from the payment code screen and feeds it a receive code for a money order
 * seeded on the server. It then checks that the scan's result, sent back to the payment screen,
 * opens the transfer screen with the order's amount and currency. Each screen is built by hand
 * from the intent the previous one started, and the scanner's result is handed back with
 * receiveResult.
 */
package com.caldazo.pay.android.controller.scan;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.currency.PaymentActivity;
import com.caldazo.pay.android.controller.currency.TransferInfoActivity;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.StandInServer;
import server.State;

/** Scanning from the payment code screen: the scanner's code comes back and opens what it names. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {

    /**
     * Server state shared by every test in the class and set once in startServer.
     */
    private static State state;
    private State.User me;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        // System.nanoTime keeps the account name new on each run, since the state outlives a
        // single test.
        me = state.addUser("scanner-" + System.nanoTime(), "pw");
        String token = state.signIn(me);
        // commit writes the login synchronously, so screens built afterwards read this customer id
        // and token.
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", 0).edit()
                .putString("customerId", me.id).putString("token", token).commit();
        UserInfo info = new UserInfo();
        info.token = token;
        info.memberInfo = new MemberInfo();
        info.memberInfo.id = me.id;
        info.memberInfo.account = me.account;
        // The same user and token go into UserCenter, so both the preferences and the in-memory
        // user name the signed-in account.
        UserCenter.shareInstance().setUserInfo(info);
        // The beep after a scan: the host's media player knows the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @Test
    public void aScannedReceiveCodeOpensItsPayment() {
        State.User shop = state.addUser("shop-" + System.nanoTime(), "pw");
        // The order number is "R" plus a fresh server id; the scanner is later given the scan
        // prefix followed by this number.
        State.MoneyOrder order = new State.MoneyOrder("R" + state.nextId(), shop.id);
        order.amount = "9.50";
        order.currency = "USD";
        state.moneyOrders.put(order.no, order);

        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), PaymentActivity.class.getName());
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        payment.findViewById(R.id.scan_bt).performClick();
        Intent scanIntent = shadowOf(payment).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());

        // Built from the exact intent the payment screen started; onScanResult below hands the
        // text straight to the scanner without a camera.
        Activity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        ((ZBarView) scan.findViewById(R.id.scan_view)).onScanResult("GPR" + order.no);
        // The scanner finishes itself once it has handled the code.
        waitFor(scan::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        shadowOf(payment).receiveResult(scanIntent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());

        // A one-slot array lets the lambda store the intent, since a lambda can only read
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(payment).getNextStartedActivity()) != null);
        assertEquals(TransferInfoActivity.class.getName(), next[0].getComponent().getClassName());
        Activity pay = Robolectric.buildActivity(TransferInfoActivity.class, next[0]).setup().get();
        String price = ((TextView) pay.findViewById(R.id.tv_price)).getText().toString();
        // contains("9.5") matches both "9.5" and the stored "9.50", and the price string serves as
        // the failure message.
        assertTrue(price, price.contains("9.5") && price.contains("USD"));
    }
}
