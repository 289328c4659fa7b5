/*
 * Checks the server rules for balance-paid red packets through the app's API client, with no
 * screens. The send helper posts a 10 USD packet with a given pay password. Sign-in swaps the
 * token and customer id in the login preferences so that later calls act for that user. A wrong
 * password gives status 0 and leaves the balance at 50. The right one gives status 1 and takes 10,
 * which the grabber then receives.
 */
package com.caldazo.pay.android.controller.redpacket;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.entity.redpacket.RedPacketInfo;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import server.StandInServer;
import server.State;

/**
 * The rules the red packet screens rest on, through the app's own API client: a packet paid from
 * the balance needs the pay password, and what it holds moves to the one who grabs it.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPacketRulesTest {

    /**
     * Started once and shared by both tests; each test creates its own users.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /**
     * Unlike the screen tests, it writes only the preferences the API client reads.
     */
    private static void signIn(State.User u) {
        RuntimeEnvironment.getApplication().getSharedPreferences("LoginPreference", Context.MODE_PRIVATE).edit()
                .putString("token", server.state.signIn(u))
                .putString("customerId", u.id)
                .commit();
    }

    /**
     * Every packet sent here is 10 USD paid from the balance; only the pay password varies.
     */
    private static Resp<SaveRedPacket> send(String payPassword) {
        return RetrofitClient.getApiService().saveRedPacket("1", "1", "USD", "0", "10", "luck",
                payPassword, "USD", "10", null, "127.0.0.1", null).toBlocking().first();
    }

    @Test
    public void balancePacketWithWrongPayPasswordIsRefused() {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw");
        ann.payPassword = "123456";
        ann.balances.put("USD", new BigDecimal("50"));
        signIn(ann);

        // The user's pay password is 123456, so this one is wrong.
        Resp<SaveRedPacket> answer = send("654321");

        assertEquals(0, answer.getStatus());
        // The refused send leaves the balance at its starting 50.
        assertEquals(0, new BigDecimal("50").compareTo(ann.balance("USD")));
    }

    @Test
    public void paidPacketMovesItsMoneyToTheOneWhoGrabsIt() {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw");
        ann.payPassword = "123456";
        ann.balances.put("USD", new BigDecimal("50"));
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw");
        signIn(ann);

        Resp<SaveRedPacket> sent = send("123456");
        assertEquals(1, sent.getStatus());
        // The accepted send takes the packet's 10: 50 - 10 = 40.
        assertEquals(0, new BigDecimal("40").compareTo(ann.balance("USD")));

        // The grab must be made as the receiver, so the token is switched first.
        signIn(bob);
        String id = sent.getData().getRedPacket().getId();
        Resp<RedPacketInfo> grabbed = RetrofitClient.getApiService().saveGrabRedPacket(id).toBlocking().first();
        assertEquals(1, grabbed.getStatus());
        // As the single grabber, the receiver is credited the whole 10.
        assertEquals(0, new BigDecimal("10").compareTo(bob.balance("USD")));
        // A second grab by the same user is refused and pays nothing.
        assertEquals(0, RetrofitClient.getApiService().saveGrabRedPacket(id).toBlocking().first().getStatus());
        assertEquals(0, new BigDecimal("10").compareTo(bob.balance("USD")));
    }
}
