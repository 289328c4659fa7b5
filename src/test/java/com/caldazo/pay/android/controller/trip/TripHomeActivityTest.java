/*
 * Starts two trip screens straight from intents. The first test checks that the home screen shows
 * its main fragment, found by its class name as tag, and that the destination button shows the
 * destination fragment while hiding the main one. The second starts the booking screen with one
 * chosen room and waits for its single row. It then puts an add-on row in front and checks that
 * the count, once raised with the plus button, is kept in the item and shown again after the row
 * is rebound.
 */
package com.caldazo.pay.android.controller.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.controller.trip.entity.CartDetailSubBean;
import com.caldazo.pay.android.controller.trip.entity.ProductPriceSub;
import com.caldazo.pay.android.databinding.PrdinfoSelectnumLayoutBinding;

import java.util.ArrayList;

import server.StandInServer;
import testsupport.Screens;

/** Nothing in the program opens the trip home; started from its manifest entry, it shows its main tab and switches to the destination tab. */
@RunWith(RobolectricTestRunner.class)
public class TripHomeActivityTest {

    @BeforeClass
    public static void server() {
        // Started for the screens' requests; the returned handle is not kept.
        StandInServer.start();
    }

    @Test
    public void startsOnTheMainTabAndSwitchesTabs() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripHomeActivity.class);
        TripHomeActivity home = Robolectric.buildActivity(TripHomeActivity.class, intent).setup().get();
        // Lets posted work and fragment transactions run before the fragment is looked up.
        Screens.settle(300);
        Fragment main = home.getSupportFragmentManager().findFragmentByTag(TripMainFragment.class.getSimpleName());
        assertNotNull(main);
        assertTrue(main.isVisible());

        home.findViewById(R.id.btn_destination).performClick();
        Screens.settle(300);
        Fragment destination = home.getSupportFragmentManager().findFragmentByTag(TripDestinationFragment.class.getSimpleName());
        assertTrue(destination.isVisible());
        // The main fragment is hidden, not removed, so the same instance found earlier can still
        // be checked.
        assertTrue(main.isHidden());
    }

    @Test
    public void theBookingListsTheChosenRoomsWhenTheCartHasNoAddOnsOrInsurance() throws Exception {
        // A single room entry, so the booking list below is expected to hold one row.
        ProductPriceSub room = new ProductPriceSub();
        room.setDay("1580428800000");
        room.setType1Price("300");
        room.setRoomnum("2");
        room.setSymbol("$");
        ArrayList<ProductPriceSub> rooms = new ArrayList<>();
        rooms.add(room);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripInputPrdInfoActivity.class)
                .putExtra("selectRoom", rooms).putExtra("content", "Lake Hotel").putExtra("prdId", "7");
        TripInputPrdInfoActivity booking = Robolectric.buildActivity(TripInputPrdInfoActivity.class, intent).setup().get();
        RecyclerView list = booking.findViewById(R.id.rv_prdinfo);
        // Polls up to 60 times at 50 ms each, about 3 s, until the list fills.
        for (int i = 0; i < 60 && list.getAdapter().getItemCount() == 0; i++) {
            Screens.settle(50);
        }
        assertEquals(1, list.getAdapter().getItemCount());

        // An add-on row shows its own count, + stores the new count in its item, and the row
        // shows that count again after it is scrolled away and back.
        DataBindingRecyclerAdapter<CartDetailSubBean> adapter = (DataBindingRecyclerAdapter<CartDetailSubBean>) list.getAdapter();
        CartDetailSubBean addOn = new CartDetailSubBean();
        addOn.setType(2);
        addOn.setQuantity("4");
        ArrayList<CartDetailSubBean> rows = new ArrayList<>();
        rows.add(addOn);
        // The add-on goes first and the adapter's existing rows follow, so position 0 is the
        // add-on and there is a second position to scroll to.
        rows.addAll(adapter.getData());
        adapter.refresh(rows);
        Screens.settle(100);
        PrdinfoSelectnumLayoutBinding row = (PrdinfoSelectnumLayoutBinding) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("4", row.proCountTv.getText().toString());
        row.proAddImg.performClick();
        // The + click writes the new count into the item, turning "4" into "5".
        assertEquals("5", addOn.getQuantity());
        list.scrollToPosition(1);
        Screens.settle(100);
        // Scrolling away and back rebinds position 0, so its view holder is fetched again rather
        // than reused from before.
        list.scrollToPosition(0);
        Screens.settle(100);
        row = (PrdinfoSelectnumLayoutBinding) ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0)).getDataBinding();
        assertEquals("5", row.proCountTv.getText().toString());
    }
}
