/*
 * Drives the people-nearby screen under Robolectric against a shared test server whose state each
 * test fills in directly: other members' positions are stored, Ann signs in and locatedAt fakes
 * her device's location before the screen is built. The first test reaches the screen from the
 * add-friend page, checks that Ann's own position was reported and that Bob is listed with his
 * distance, then follows his row to his card. The second test checks that the title bar's sex
 * filter narrows the list.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import server.State;
import testsupport.Screens;

/** People nearby: from the add-friend screen, a member who looked from close by is listed and opens his card. */
@RunWith(RobolectricTestRunner.class)
public class PeopleNearbyTest {

    /**
     * One server serves the whole class; each test names its users with nextId, so users left by
     * earlier tests never clash with its own.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    /** The device knows where it is (the AMap stand-in asks the platform's location manager). */
    private static void locatedAt(double lat, double lng) {
        // Both location permissions are granted so that the app's permission checks pass; the
        // position itself is then pushed through the shadowed location manager.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(lat);
        here.setLongitude(lng);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @Test
    public void memberCloseByIsListedWithHisDistance() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        // Bob looked for people nearby about 1.1 km north of where Ann stands.
        server.state.im.positions.put(bob.id, new double[]{139.76, 35.69});
        ImSession.signIn(server, ann);
        // locatedAt takes latitude first, while stored positions hold longitude first, as the
        // check on annAt[1] shows. Bob at 35.69 and Ann at 35.68 on the same meridian differ by
        // 0.01 degree of latitude, about 1112 m on a 6371 km sphere, which is the distance the
        // list is expected to show.
        locatedAt(35.68, 139.76);

        Activity add = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)).setup().get();
        add.findViewById(R.id.rl_pople).performClick();
        // Robolectric records started activities without launching them, so the next started
        // intent is read back and the nearby screen is built from it.
        Intent toNearby = Screens.nextStarted(add, 1000);
        assertEquals(PeopleNearbyActivity.class.getName(), toNearby.getComponent().getClassName());

        Activity nearby = Robolectric.buildActivity(PeopleNearbyActivity.class, toNearby).setup().visible().get();
        Screens.settle(800);
        // Opening the screen stores Ann's own position on the server; index 1 of the stored pair
        // is her latitude.
        double[] annAt = server.state.im.positions.get(ann.id);
        assertNotNull(annAt);
        assertEquals(35.68, annAt[1], 1e-6);
        RecyclerView list = nearby.findViewById(R.id.recycler_view);
        android.view.View bobRow = ImHubTest.findText(list, bob.nickname);
        assertNotNull(bobRow);
        assertNotNull(ImHubTest.findText(list, "1112.00 m"));
        Screens.shot(nearby, "im-people-nearby");

        // The row opens Bob's card.
        android.view.View row = bobRow;
        // findText yields the view holding the nickname; climbing parents until the list is the
        // parent reaches the row item itself, which is what gets clicked.
        while (row.getParent() != list) {
            row = (android.view.View) row.getParent();
        }
        row.performClick();
        Intent toCard = Screens.nextStarted(nearby, 1000);
        assertEquals(FriendInfoActivity.class.getName(), toCard.getComponent().getClassName());
        assertEquals(bob.id, toCard.getStringExtra("BUNDLE_USER_ID"));
    }
    @Test
    public void theFilterListsOnlyTheSexChosen() throws Exception {
        State.User ann = server.state.addUser("ann" + server.state.nextId(), "pw-ann");
        State.User bob = server.state.addUser("bob" + server.state.nextId(), "pw-bob");
        State.User cara = server.state.addUser("cara" + server.state.nextId(), "pw-cara");
        // Bob is stored with sex 0 and Cara with 1; from Ann they lie about 1112 m and 1331 m
        // away, so before filtering both are listed.
        server.state.profile(bob).put("sex", "0");
        server.state.profile(cara).put("sex", "1");
        server.state.im.positions.put(bob.id, new double[]{2.35, 48.86});
        server.state.im.positions.put(cara.id, new double[]{2.36, 48.86});
        ImSession.signIn(server, ann);
        locatedAt(48.85, 2.35);

        Activity nearby = Robolectric.buildActivity(PeopleNearbyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeopleNearbyActivity.class)).setup().visible().get();
        Screens.settle(800);
        RecyclerView list = nearby.findViewById(R.id.recycler_view);
        assertNotNull(ImHubTest.findText(list, bob.nickname));
        assertNotNull(ImHubTest.findText(list, cara.nickname));

        // The title bar's filter: girls only.
        nearby.findViewById(R.id.title_bar_right_view).performClick();
        // The filter opens a dialog whose girl option is expected to keep Cara (sex 1) and drop
        // Bob (sex 0).
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.girl_layout).performClick();
        Screens.settle(800);
        assertNotNull(ImHubTest.findText(list, cara.nickname));
        org.junit.Assert.assertNull(ImHubTest.findText(list, bob.nickname));
    }
}
