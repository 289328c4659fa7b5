/*
 * Checks that a friend picked from the contacts list becomes the transfer's receiver. Before each
 * test a fresh sender and friend are created; the test then makes them friends both ways on the
 * server. The "To friend" entry opens CommonActivity, whose list is searched for the row holding
 * the friend, and clicking that row must start the confirm screen with the friend's nickname. Only
 * the Intent-driven screen change and the shown name are checked; no money moves.
 */
package com.caldazo.pay.android.controller.currency;

import static com.caldazo.pay.android.controller.currency.ExchangeTest.waitFor;
import static org.junit.Assert.assertEquals;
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
 * Transfer to a friend picked from the contacts list (TransferAccountActivity "To friend" ->
 * CommonActivity with FriendFragment): the friend's row opens the transfer's confirm screen with
 * the friend as the receiver.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferToFriendTest {

    /**
     * Shared server state; the friend lists are written on it directly.
     */
    private static State state;
    private State.User me;
    /**
     * The friend to be picked, whose nickname is unique thanks to System.nanoTime().
     */
    private State.User friend;

    @BeforeClass
    public static void startServer() {
        state = StandInServer.start().state;
    }

    /**
     * Creates both users and signs the sender in through LoginPreference, with the pay password
     * marked as set, and through UserCenter.
     */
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

    @Test
    public void aFriendPickedFromTheContactsIsTheReceiver() {
        // A friend with no phone number (signed up by email): the lookup goes by the email.
        friend.email = "f" + System.nanoTime() + "@mail.test";
        // The friendship goes both ways so the sender's contacts list includes the friend.
        state.im.set(state.im.friends, me.id).add(friend.id);
        state.im.set(state.im.friends, friend.id).add(me.id);
        Activity menu = Robolectric.buildActivity(TransferAccountActivity.class).setup().get();
        menu.findViewById(R.id.transfer_friends).performClick();
        Intent i = next(menu);
        // The contacts list is hosted in CommonActivity rather than a screen of its own.
        assertEquals(com.caldazo.pay.android.base.CommonActivity.class.getName(), i.getComponent().getClassName());
        Activity contacts = Robolectric.buildActivity(com.caldazo.pay.android.base.CommonActivity.class, i).setup().visible().get();
        android.widget.ListView list = (android.widget.ListView) contacts.findViewById(R.id.lv_friend);
        // The first row is the groups/blacklist header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        // -1 means not found; the loop starts at 1 to skip the header row, passes over items that
        // are not Member, and keeps the last row whose nickname matches.
        int row = -1;
        for (int p = 1; p < list.getAdapter().getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            if (item instanceof com.caldazo.pay.android.entity.friend.Member
                    && friend.nickname.equals(((com.caldazo.pay.android.entity.friend.Member) item).getNickname())) {
                row = p;
            }
        }
        // Fails if no Member row carried the friend's nickname.
        assertTrue(row > 0);
        shadowOf(list).performItemClick(row);

        Intent c = next(contacts);
        // Picking the contact must go straight to the transfer's confirm screen.
        assertEquals(TransferAccountToGlobelPayConfirtActivity.class.getName(), c.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(TransferAccountToGlobelPayConfirtActivity.class, c).setup().get();
        assertEquals(friend.nickname, ((TextView) confirm.findViewById(R.id.text_name)).getText().toString());
    }
}
