/*
 * Drives transfers from TransferAccountActivity to another user, both by a typed account and by a
 * friend found through search. lookUp takes a test from the menu to the account screen and submits
 * the account; the caller then either follows the started confirm screen or waits for a toast. On
 * the confirm screen a USD amount and remark are sent after the pay password, and the test checks
 * both server balances and the chat screen that follows. signIn makes a fresh sender with 100 USD
 * and a fresh receiver before each test.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.base.UserCenter;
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

/** Transfer to a typed GoPay account: menu, account lookup, confirm with the pay password. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    /**
     * Shared server state; balances and friend lists are set and read on it directly.
     */
    private static State state;
    /**
     * The signed-in sender, holding 100 USD with pay password "123456".
     */
    private State.User me;
    /**
     * The receiver, created fresh for each test with no USD balance.
     */
    private State.User friend;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    @Before
    public void signIn() {
        friend = state.addUser("friend-" + System.nanoTime(), "pw");
        me = state.addUser("sender-" + System.nanoTime(), "pw");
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

    /**
     * Waits for and removes the next Intent the activity started; the array holds the value
     * because a lambda cannot assign a local variable.
     */
    private static Intent next(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** From the transfer menu to the account screen, and looks the typed account up. */
    private Activity lookUp(String account) {
        Activity menu = Robolectric.buildActivity(TransferAccountActivity.class).setup().get();
        menu.findViewById(R.id.transfer_globel_pay).performClick();
        Intent i = next(menu);
        assertEquals(TransferAccountToGlobelPayActivity.class.getName(), i.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(TransferAccountToGlobelPayActivity.class, i).setup().get();
        ((EditText) a.findViewById(R.id.et_account)).setText(account);
        a.findViewById(R.id.btn_login).performClick();
        return a;
    }

    @Test
    public void moneyMovesToTheTypedAccountAfterThePayPassword() {
        Activity a = lookUp(friend.account);
        Intent i = next(a);
        // A found account leads straight to the confirm screen, which shows the receiver's
        // account.
        assertEquals(TransferAccountToGlobelPayConfirtActivity.class.getName(), i.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(TransferAccountToGlobelPayConfirtActivity.class, i).setup().get();
        assertEquals(friend.account, ((TextView) confirm.findViewById(R.id.text_account)).getText().toString());

        ExchangeTest.pick(confirm, R.id.text_currency_type, "$ USD");
        ((EditText) confirm.findViewById(R.id.et_money)).setText("40");
        ((EditText) confirm.findViewById(R.id.et_remark)).setText("rent");
        // The confirm screen's submit button shares the btn_login id with the lookup screen.
        confirm.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_et) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.password_et)).setText("123456");

        // The friend's balance turning positive marks the transfer as settled on the server; after
        // it, 100 - 40 = 60 and 40 are checked with equals, so both must have scale 0.
        waitFor(() -> friend.balance("USD").signum() > 0);
        assertEquals(new BigDecimal("60"), me.balance("USD"));
        assertEquals(new BigDecimal("40"), friend.balance("USD"));
        // The transfer ends in the chat with the receiver.
        waitFor(confirm::isFinishing);

        // The chat with the receiver opens; its transfer bubble (currency and amount, "USD40") opens the detail.
        Intent chat = shadowOf(confirm).getNextStartedActivity();
        // The chat is opened for the receiver's account, passed as the userId extra.
        assertEquals(friend.account, chat.getStringExtra("userId"));
        // The bubble's click is made by calling jump directly with the bubble's text; the detail
        // screen must show that text unchanged.
        TransferInfoDetailActivity.jump(confirm, "USD40", System.currentTimeMillis());
        Activity detail = Robolectric.buildActivity(TransferInfoDetailActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        assertEquals("USD40", ((TextView) detail.findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void aFriendFoundBySearchIsTheReceiver() {
        // A friend with no phone number (signed up by email): the lookup goes by the email.
        friend.email = "f" + System.nanoTime() + "@mail.test";
        // Friendship is recorded in both directions, so each side's friend list holds the other.
        state.im.set(state.im.friends, me.id).add(friend.id);
        state.im.set(state.im.friends, friend.id).add(me.id);
        Activity menu = Robolectric.buildActivity(TransferAccountActivity.class).setup().get();
        ((EditText) menu.findViewById(R.id.edit_message)).setText(friend.nickname);
        menu.findViewById(R.id.quest_img).performClick();
        android.widget.ListView found = (android.widget.ListView) menu.findViewById(R.id.lv_friend);
        // Exactly one match is expected before row 0 is clicked.
        waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1);
        shadowOf(found).performItemClick(0);

        Intent i = next(menu);
        // A search result skips the account screen and opens the confirm screen with the friend's
        // nickname.
        assertEquals(TransferAccountToGlobelPayConfirtActivity.class.getName(), i.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(TransferAccountToGlobelPayConfirtActivity.class, i).setup().get();
        assertEquals(friend.nickname, ((TextView) confirm.findViewById(R.id.text_name)).getText().toString());
    }

    @Test
    public void anUnknownAccountIsRefused() {
        // An account built from System.nanoTime() that no user has, so the lookup must fail.
        Activity a = lookUp("nobody-" + System.nanoTime());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("account not found"));
        // A refused lookup starts no screen.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        assertNotNull(a);
    }
}
