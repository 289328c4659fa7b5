/*
 * Checks the two tabs of the my red packets screen against one packet made through the API. One
 * user sends a 12.5 USD packet and a second user grabs it. Then each signs in in turn and opens
 * the screen. The sent tab must list the packet with a one-row per-currency total. The received
 * tab, once selected, must show the grab and its total and colour its label as the current tab.
 * Sign-in only writes the token and customer id to the login preferences and clears the cached
 * user, so the API client and the screen load for that user.
 */
package com.caldazo.pay.android.controller.redpacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.base.UserCenter;
import com.caldazo.pay.android.controller.redpacket.mine.MyRedpacketActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;

import server.StandInServer;
import server.State;
import testsupport.RealTabHost;
import testsupport.Screens;

/** My red packets: the sent tab lists what the user sent, the received tab what the user grabbed, each with its totals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RealTabHost.class, RealTabHost.RealTabSpec.class})
public class MyRedpacketTest {

    // Started once for the class and shared by the whole test.
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    private static void signIn(State.User u) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("token", server.state.signIn(u)).putString("customerId", u.id).commit();
        UserCenter.shareInstance().setUserInfo(null);
    }

    // Depth-first search: it checks the view itself, then its children in order, and returns the
    // first TextView whose text contains the string, or null. Because it matches by substring,
    // "12.5" also matches "12.50".
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    // Builds the screen from the same class-name intent the app uses and settles 600 so both tabs'
    // lists have loaded.
    private static Activity open() throws InterruptedException {
        // The assets tab opens it by class name.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.caldazo.pay.android.controller.redpacket.mine.MyRedpacketActivity");
        Activity a = Robolectric.buildActivity(MyRedpacketActivity.class, intent).setup().get();
        Screens.settle(600);
        return a;
    }

    @Test
    public void sentAndGrabbedPacketsAreListed() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        ann.payPassword = "123456";
        ann.balances.put("USD", new BigDecimal("50"));
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        bob.nickname = "Bobby";
        signIn(ann);
        // The sender pays a 12.5 USD packet from the balance with the right pay password.
        String id = RetrofitClient.getApiService().saveRedPacket("1", "1", "USD", "0", "12.5", "luck",
                "123456", "USD", "12.5", null, "127.0.0.1", null).toBlocking().first().getData().getRedPacket().getId();
        signIn(bob);
        // The only grabber, so the receiver takes the whole 12.5.
        RetrofitClient.getApiService().saveGrabRedPacket(id).toBlocking().first();

        // The sender signs in again so the screen lists what was sent.
        signIn(ann);
        Activity mine = open();
        Screens.shot(mine, "im-my-red-packets-sent");
        RecyclerView sent = mine.findViewById(R.id.tab_send).findViewById(R.id.recycler_view);
        assertEquals(1, sent.getAdapter().getItemCount());
        assertNotNull(findText(sent, "12.5"));
        // The balance list: one row per currency, the total sent.
        RecyclerView sentTotals = mine.findViewById(R.id.tab_send).findViewById(R.id.recycler_view_balance);
        assertEquals(1, sentTotals.getAdapter().getItemCount());
        // The totals row formats to two decimals, so 12.5 shows as "12.50".
        assertNotNull(findText(sentTotals, "12.50"));
        assertNotNull(findText(sentTotals, "USD"));

        signIn(bob);
        // A new activity is built after the switch so it loads the receiver's data.
        mine = open();
        ((android.widget.TabHost) mine.findViewById(R.id.tabhost)).setCurrentTab(1);
        Screens.settle(300);
        // The current tab's label is a solid red, the other tab's the grey.
        android.widget.TabWidget tabs = ((android.widget.TabHost) mine.findViewById(R.id.tabhost)).getTabWidget();
        assertEquals(0xFFF44336, ((TextView) tabs.getChildTabViewAt(1)).getCurrentTextColor());
        assertEquals(0xFF999999, ((TextView) tabs.getChildTabViewAt(0)).getCurrentTextColor());
        RecyclerView received = mine.findViewById(R.id.tab_received).findViewById(R.id.recycler_view);
        assertEquals(1, received.getAdapter().getItemCount());
        assertNotNull(findText(received, "12.5"));
        RecyclerView grabbedTotals = mine.findViewById(R.id.tab_received).findViewById(R.id.recycler_view_balance);
        assertEquals(1, grabbedTotals.getAdapter().getItemCount());
        assertNotNull(findText(grabbedTotals, "12.50"));
    }
}
