/*
 * Opens the shared-location screen directly with a point and an address in its extras, with no
 * server involved. After the main looper has run, it searches the window for the map view and
 * checks that some on-screen marker carries the address as its title and sits at the point.
 */
package com.caldazo.pay.android.controller.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A received location opens on the map: a marker at the point, titled with its address. */
@RunWith(RobolectricTestRunner.class)
public class SharedLocationTest {

    @Test
    public void receivedLocationIsMarkedWithItsAddress() {
        LatLng point = new LatLng(22.5431, 114.0579);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedLocationActivity.class);
        intent.putExtra("latLng", point);
        intent.putExtra("address", "1 Harbour Road");
        SharedLocationActivity activity = Robolectric.buildActivity(SharedLocationActivity.class, intent).setup().get();
        // Runs the work posted to the main looper, so markers added after setup exist before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        MapView map = find(activity.getWindow().getDecorView());
        List<Marker> markers = map.getMap().getMapScreenMarkers();
        boolean found = false;
        // Several markers may be on screen; only those titled with the address are checked, and
        // one is enough to pass.
        for (Marker m : markers) {
            if ("1 Harbour Road".equals(m.getTitle())) {
                assertEquals(point.latitude, m.getPosition().latitude, 1e-6);
                assertEquals(point.longitude, m.getPosition().longitude, 1e-6);
                found = true;
            }
        }
        assertEquals(true, found);
    }

    /**
     * Depth-first search that returns the first MapView found; it returns null when the tree has
     * none, and the caller then fails on getMap.
     */
    private static MapView find(View v) {
        if (v instanceof MapView) {
            return (MapView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MapView m = find(((ViewGroup) v).getChildAt(i));
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }
}
