package com.caldazo.pay.android.controller.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.UserInfo;

import java.math.BigDecimal;
import java.util.function.BooleanSupplier;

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

/** Currency exchange on ConvertCurrencyActivity against the server stand-in's balances and rates. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {

    private static State state;
    private State.User me;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        // A new user for every test, so balances never carry over between tests.
        me = state.addUser("exchange-" + System.nanoTime(), "pw");
        me.payPassword = "123456";
        me.balances.put("USD", new BigDecimal("100"));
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
     * Polls done until it is true, or until 8000 ms of wall-clock time have passed, then fails
     * with an AssertionError instead of hanging. Between polls it runs whatever the main looper
     * has queued, where work posted from other threads lands, and sleeps 20 ms.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
    }

    /** Taps the currency label, and in the picker dialog that opens, chooses the given entry. */
    public static void pick(Activity a, int labelId, String entry) {
        // Recorded so a dialog from an earlier pick is not taken for the new one. The pickerView
        // check also passes over the progress dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(labelId).performClick();
        // The picker opens once the currency list has arrived (a progress dialog shows meanwhile).
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pickerView) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        PickerView picker = (PickerView) d.findViewById(R.id.pickerView);
        // The entry is selected first. A down and an up at the same point, 10 ms apart, then give
        // the picker a finished tap before tv_select confirms it.
        picker.setSelected(entry);
        long t = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 10, 0));
        d.findViewById(R.id.tv_select).performClick();
        // Runs the follow-up work of the selection that is queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity openAndQuote(String amount) {
        Activity a = Robolectric.buildActivity(ConvertCurrencyActivity.class).setup().get();
        pick(a, R.id.old_currency_tv, "$ USD");
        pick(a, R.id.new_currency_tv, "\u00a5 CNY");
        EditText from = (EditText) a.findViewById(R.id.old_currency_et);
        from.requestFocus();
        from.setText(amount);
        return a;
    }

    @Test
    public void exchangesDollarsIntoYuanAtTheKeptRates() {
        Activity a = openAndQuote("10");
        EditText to = (EditText) a.findViewById(R.id.new_currency_et);
        // 10 USD at 1 USD each, into CNY at 0.14 USD each.
        waitFor(() -> "71.43".equals(to.getText().toString()));

        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> me.balance("CNY").signum() > 0);

        // 100 − 10 leaves 90 USD, and 10 ÷ 0.14 = 71.428… is credited as 71.43 CNY.
        assertEquals(new BigDecimal("90"), me.balance("USD"));
        assertEquals(new BigDecimal("71.43"), me.balance("CNY"));
        // After a successful exchange the form clears its result field.
        waitFor(() -> to.getText().toString().isEmpty());
    }

    @Test
    public void moreThanTheBalanceIsRefusedAndNothingMoves() {
        Activity a = openAndQuote("150");
        EditText to = (EditText) a.findViewById(R.id.new_currency_et);
        // 150 ÷ 0.14 = 1071.428… quotes as 1071.43. The quote appears even though 150 exceeds the
        // 100 USD held; the refusal only comes on confirm.
        waitFor(() -> "1071.43".equals(to.getText().toString()));

        a.findViewById(R.id.confirm_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("insufficient balance"));
        // BigDecimal.equals also compares scale, so USD must still be exactly 100 and CNY exactly
        // ZERO.
        assertEquals(new BigDecimal("100"), me.balance("USD"));
        assertEquals(BigDecimal.ZERO, me.balance("CNY"));
        assertNotNull(a);
    }
}
