/*
 * Sends a location from the chat with Bob. Ann's device location is set, a store near it is put
 * into the server's region data, and the location menu leads to the picker, whose places arrive
 * through AmapProxy. The picker's result is handed back to the chat by hand, and the test then
 * checks the last message in the local conversation and Bob's server inbox. The server is shared
 * by the class, while a fresh proxy runs around each test.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.live.LiveTestSupport;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.controller.message.ui.ChatActivity;
import com.caldazo.pay.android.entity.location.SharePosition;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import server.StandInServer;
import server.State;
import testsupport.AmapProxy;
import testsupport.Screens;

/**
 * A location picked on the map from the chat's location menu is sent to the friend. The places near
 * the map's centre come from the served search SDK, whose requests the platform's proxy setting takes
 * to the server stand-in (AmapProxy).
 */
@RunWith(RobolectricTestRunner.class)
public class SendLocationTest {

    private static StandInServer server;
    private AmapProxy amap;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @Before
    public void startProxy() throws Exception {
        amap = AmapProxy.start(server.url());
    }

    @After
    public void stopProxy() throws Exception {
        amap.close();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pickedLocationIsSent() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5431);
        here.setLongitude(114.0579);
        here.setTime(System.currentTimeMillis());
        // Ann's device now reports this position as GPS's last known location.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // A store about 30 m away, the place the stand-in knows there.
        Map<String, Object> teaHouse = new ConcurrentHashMap<>();
        // The fresh id goes into the store's key, id, name and address, so the assertions can pick
        // this store out among any that earlier tests left in the shared state.
        String id = server.state.nextId();
        teaHouse.put("id", id);
        teaHouse.put("customerId", bob.id);
        teaHouse.put("merchantName", "Tea house " + id);
        teaHouse.put("address", id + " Harbour Road");
        teaHouse.put("latitude", "22.5433");
        // From Ann's position the store lies 0.0002 degree north, about 22 m, and 0.0002 degree
        // east, about 21 m at this latitude, roughly 30 m in all; coordinates are stored as
        // strings.
        teaHouse.put("longitude", "114.0581");
        server.state.region.stores.put(id, teaHouse);
        ImSession.signIn(server, ann);
        Activity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("userId", bob.account)).setup().get();
        Screens.settle(300);

        VideoCallTest.tapMenu(chat, 2); // MoreMenu.LOCATION
        AlertDialog choice = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The first entry of the dialog that follows is the one leading to the picker, as the next
        // started intent confirms.
        shadowOf(choice).clickOnItem(0);
        Intent toPick = Screens.nextStarted(chat, 1000);
        assertEquals(ShareLocationActivity.class.getName(), toPick.getComponent().getClassName());

        Activity pick = Robolectric.buildActivity(ShareLocationActivity.class, toPick).setup().visible().get();
        RecyclerView places = pick.findViewById(R.id.recycler_view);
        // Places arrive asynchronously through the proxy, so the test waits until the adapter
        // holds any.
        LiveTestSupport.waitFor("the places", () -> places.getAdapter().getItemCount() > 0);
        // The item count can rise before the rows are laid out; the short settle lets
        // getChildAt(0) return a row.
        Screens.settle(100);
        // Entry 0 is the map's centre, named by the nearest place's address; the store follows.
        assertEquals(id + " Harbour Road", text(places.getChildAt(0), 1));
        // Exactly two entries: the centre and the single store.
        assertEquals(2, places.getAdapter().getItemCount());
        // This unchecked cast of the adapter is why the method suppresses unchecked warnings.
        SharePosition store = ((DataBindingRecyclerAdapter<SharePosition>) places.getAdapter()).getItem(1);
        assertEquals("Tea house " + id, store.getName());
        pick.findViewById(R.id.title_bar_right_view).performClick();
        Intent picked = shadowOf(pick).getResultIntent();
        assertNotNull(picked);
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the chat against the original request intent.
        shadowOf(chat).receiveResult(toPick, shadowOf(pick).getResultCode(), picked);
        Screens.settle(300);

        EMMessage sent = EMClient.getInstance().chatManager().getConversation(bob.account).getLastMessage();
        assertEquals(EMMessage.Type.LOCATION, sent.getType());
        assertEquals(22.5431, ((EMLocationMessageBody) sent.getBody()).getLatitude(), 1e-3);
        assertEquals(id + " Harbour Road", ((EMLocationMessageBody) sent.getBody()).getAddress());
        // One message in Bob's server inbox shows the send reached the server, not only the local
        // conversation.
        assertEquals(1, server.state.im.inbox(bob.account).size());
    }

    /** A row's text: 0 the name, 1 the address. */
    private static String text(View row, int index) {
        // Expects the row to be a ViewGroup whose child at the index is a TextView; any other
        // layout fails with a ClassCastException.
        return ((TextView) ((ViewGroup) row).getChildAt(index)).getText().toString();
    }
}
