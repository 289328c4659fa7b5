package com.caldazo.pay.android.controller.trip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;
import testsupport.Screens;

/** Nothing in the program opens the trip home; started from its manifest entry, it shows its main tab and switches to the destination tab. */
@RunWith(RobolectricTestRunner.class)
public class TripHomeActivityTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void startsOnTheMainTabAndSwitchesTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripHomeActivity.class);
        TripHomeActivity home = Robolectric.buildActivity(TripHomeActivity.class, intent).setup().get();
        Screens.settle(300);
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(TripMainFragment.class.getSimpleName());
        assertNotNull(main);
        assertTrue(main.isVisible());

        home.findViewById(R.id.btn_destination).performClick();
        Screens.settle(300);
        Fragment destination = home.getSupportFragmentManager().findFragmentByTag(TripDestinationFragment.class.getSimpleName());
        assertTrue(destination.isVisible());
        assertTrue(main.isHidden());
    }
}
