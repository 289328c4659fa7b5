package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.login.SelectNationActivity;
import com.caldazo.pay.android.entity.login.MemberInfo;
import com.caldazo.pay.android.entity.login.NationInfo;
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

/** The payout form ("quick withdraw"): country, bank, amount with its fee, deadline; confirm with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PayoutTest {

    private static State state;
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
        // A new user for every test, holding 1000 CNY with pay password 123456. The payPassword
        // preference is stored as set.
        me = state.addUser("payout-" + System.nanoTime(), "pw");
        me.payPassword = "123456";
        me.balances.put("CNY", new BigDecimal("1000"));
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

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the form and opens its confirm page. */
    private Activity fillAndConfirm(String amount) {
        // The transfer menu's last entry opens the form.
        Activity menu = Robolectric.buildActivity(TransferAccountActivity.class).setup().get();
        menu.findViewById(R.id.transfer_check).performClick();
        // One-slot holder for intents read inside lambdas, reused later for the confirm page.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(menu).getNextStartedActivity()) != null);
        Activity form = Robolectric.buildActivity(ExpenseAccountActivity.class, next[0]).setup().get();

        // The country comes back from the nation picker.
        form.findViewById(R.id.tv_country).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SelectNationActivity.class.getName(), pick.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(SelectNationActivity.class, pick).setup().get();
        ListView nations = (ListView) picker.findViewById(R.id.listview);
        // The nation list fills only after its request returns, so the test waits for rows.
        waitFor(() -> nations.getAdapter() != null && nations.getAdapter().getCount() > 0);
        // Linear search with no bound, so the list has to contain China.
        int china = 0;
        while (!"China".equals(((NationInfo) nations.getAdapter().getItem(china)).title)) {
            china++;
        }
        nations.performItemClick(nations.getAdapter().getView(china, null, nations), china, china);
        // The picker and the form are built as separate activities, so the picker's result intent
        // is handed to the form by hand.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("China", ((TextView) form.findViewById(R.id.tv_country)).getText().toString());
        // Domestic China: no SWIFT code asked, the currency is the yuan.
        assertEquals(View.GONE, form.findViewById(R.id.swift_layout).getVisibility());
        assertEquals("RMB\uffe5 CNY", ((TextView) form.findViewById(R.id.tv_currency)).getText().toString());

        type(form, R.id.et_name, "Han Meimei");
        type(form, R.id.et_mobile, "13900000000");
        type(form, R.id.et_account, "6222111122223333");
        type(form, R.id.et_bank, "Bank of Test");
        type(form, R.id.et_city, "Beijing");
        type(form, R.id.et_money, amount);
        type(form, R.id.et_feev_rate, "2");
        type(form, R.id.et_remark, "supplier");
        // With amount 200 and rate 2 the fee is 200 × 2 / 100 = 4.00. Every caller passes 200, and
        // this check relies on that.
        assertEquals("4.00", ((TextView) form.findViewById(R.id.tv_fee)).getText().toString());

        form.findViewById(R.id.tv_date).performClick();
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepts the dialog's preset date. The idle lets the form write it in the yyyy-MM-dd form
        // checked below.
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(((TextView) form.findViewById(R.id.tv_date)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(form.findViewById(R.id.btn_expense).isEnabled());
        form.findViewById(R.id.btn_expense).performClick();

        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(ExpenseAccountConfirmActivity.class.getName(), next[0].getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(ExpenseAccountConfirmActivity.class, next[0]).setup().get();
        // The confirm page shows the currency code followed by the typed amount.
        assertEquals("CNY " + amount, ((TextView) confirm.findViewById(R.id.text_money)).getText().toString());
        type(confirm, R.id.et_remark, "invoice 7");
        // Opens the pay-password dialog. The method returns once the dialog shows, leaving the
        // password to the caller.
        confirm.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        return confirm;
    }

    @Test
    public void aPayoutOrderTakesTheAmountAndItsFee() {
        fillAndConfirm("200");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("123456");
        // Typing the six digits submits without any button press. The wait ends as soon as any CNY
        // has left the balance.
        waitFor(() -> me.balance("CNY").compareTo(new BigDecimal("1000")) < 0);
        // 1000 − 200 − 4 = 796: both the amount and its fee are taken.
        assertEquals(0, new BigDecimal("796").compareTo(me.balance("CNY")));
        // The server has logged a withdraw movement from this user.
        assertTrue(state.movements.stream().anyMatch(m -> "withdraw".equals(m.kind) && me.id.equals(m.fromId)));
    }

    @Test
    public void aDomesticPayoutIsInYuanWhenTheAppStartsFromAnotherCurrency() {
        // The app starts from USD, yet the China payout still charges CNY, the same 796.
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyId("1");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyCode("USD");
        com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencySymbolCode("$ USD");
        try {
            fillAndConfirm("200");
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.password_et)).setText("123456");
            waitFor(() -> me.balance("CNY").compareTo(new BigDecimal("1000")) < 0);
            assertEquals(0, new BigDecimal("796").compareTo(me.balance("CNY")));
        } finally {
            // The app's currency and this order outlive the test: later tests start as before.
            state.withdrawOrders.values().removeIf(o -> me.id.equals(o.customerId));
            com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyId("3");
            com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencyCode("CNY");
            com.sollazo.beibei.common.pref.AppPref.INSTANCE.setCurrencySymbolCode("RMB\uffe5 CNY");
        }
    }

    @Test
    public void aWrongPayPasswordIsShownAndNothingMoves() {
        fillAndConfirm("200");
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("000000");
        // A wrong password ends in a toast, and the balance stays at 1000.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("wrong pay password"));
        assertEquals(0, new BigDecimal("1000").compareTo(me.balance("CNY")));
    }
}
