/*
 * Runs a bank withdrawal from WithdrawActivity through ExpenseAccountConfirmActivity and the pay
 * password, then opens the payout's detail from a push. signIn fixes the app's currency to CNY and
 * funds a fresh user with 500 CNY, so the fee and the remaining balance can be checked exactly.
 * After paying, the test finds the payout among the server's movements and hands its id to
 * JPushInterface.deliver. The detail screen must then show what the form sent.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.expendituremanage.MyExpenditureDetailActivity;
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

import cn.jpush.android.api.JPushInterface;
import server.StandInServer;
import server.State;
import testsupport.Moments;

/** Withdrawal to a bank account: the form, its confirm page and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /**
     * Shared server state; balances and movements are read on it directly.
     */
    private static State state;
    /**
     * The signed-in user making the withdrawal, with 500 CNY.
     */
    private State.User me;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        // The currency that the screens start from (another test may have switched it on the home).
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyId("3");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyCode("CNY");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencySymbolCode("RMB\uffe5 CNY");
        me = state.addUser("withdraw-" + System.nanoTime(), "pw");
        me.payPassword = "123456";
        me.balances.put("CNY", new BigDecimal("500"));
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

    /**
     * Types into a form field by its view id.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void aWithdrawalLeavesTheBalanceAfterThePayPassword() {
        // Opened by its class name, as the assets tab opens it.
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), WithdrawActivity.class.getName());
        Activity form = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        // The commission rate of the currency, as the server keeps it.
        waitFor(() -> "0.006".equals(((TextView) form.findViewById(R.id.tv_fee_lv)).getText().toString()));
        // Fills every field of the form, which the enabled check below depends on.
        type(form, R.id.et_name, "Li Lei");
        type(form, R.id.et_mobile, "13800000000");
        type(form, R.id.et_account, "6222000011112222");
        type(form, R.id.et_bank, "Bank of Test");
        type(form, R.id.et_city, "Shanghai");
        type(form, R.id.et_money, "120");
        // The fee is the amount times the commission rate: 120 × 0.006 = 0.720, shown with three
        // decimals.
        assertEquals("0.720", ((TextView) form.findViewById(R.id.tv_fee_money)).getText().toString());
        type(form, R.id.et_remark, "rent");
        assertTrue(form.findViewById(R.id.btn_withdraw).isEnabled());
        form.findViewById(R.id.btn_withdraw).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        // The form opens the confirm page, which shows the bank account number and "CNY 120".
        assertEquals(ExpenseAccountConfirmActivity.class.getName(), next[0].getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(ExpenseAccountConfirmActivity.class, next[0]).setup().get();
        assertEquals("6222000011112222", ((TextView) confirm.findViewById(R.id.text_bank_number)).getText().toString());
        assertEquals("CNY 120", ((TextView) confirm.findViewById(R.id.text_money)).getText().toString());

        // The remark is typed again on the confirm page.
        type(confirm, R.id.et_remark, "for rent");
        confirm.findViewById(R.id.btn_login).performClick();
        // The wait also requires password_et, so that only the pay-password dialog counts.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("123456");

        // Any drop below 500 marks the withdrawal as settled on the server.
        waitFor(() -> me.balance("CNY").compareTo(new BigDecimal("500")) < 0);
        // The fee comes on top of the amount: 500 - 120 - 0.72 = 379.28, compared with compareTo
        // so that scale does not matter.
        assertEquals(0, new BigDecimal("379.28").compareTo(me.balance("CNY")));
        // The payout is the movement of kind "outAccount" whose sender is this user; get() fails
        // the test if there is none.
        State.Movement payout = state.movements.stream().filter(m -> "outAccount".equals(m.kind) && me.id.equals(m.fromId)).findFirst().get();

        // The payout's push (type 37) opens its detail with what the form sent.
        Application app = RuntimeEnvironment.getApplication();
        // The push payload carries the payout's id as businessId.
        JPushInterface.deliver(app, null, JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"id\":\"11\",\"type\":37,\"businessId\":\"" + payout.id + "\"}");
        Intent[] detail = new Intent[1];
        // (the main screen, which the confirm page returns to, was started first)
        waitFor(() -> (detail[0] = shadowOf(app).getNextStartedActivity()) != null
                && MyExpenditureDetailActivity.class.getName().equals(detail[0].getComponent().getClassName()));
        // visible() attaches the screen's window, whose decor view the row lookups search.
        Activity a = Robolectric.buildActivity(MyExpenditureDetailActivity.class, detail[0]).setup().visible().get();
        // Each value must show somewhere on the detail screen, the amount as "120.00 CNY" and the
        // rate as "+ 0.006"; each waits on its own, since the detail loads after the screen opens.
        for (String row : new String[]{"Li Lei", "13800000000", "6222000011112222", "Bank of Test", "120.00 CNY", "+ 0.006"}) {
            waitFor(() -> Moments.findText(a.getWindow().getDecorView(), row) != null);
        }
    }
}
