/*
 * Drives the store order screens under Robolectric against the server that RegionScreens.state()
 * starts in this JVM. Each test seeds users, a store and orders straight into the server's state,
 * signs the app in, opens OrderOrComplaintListActivity for one OrderManageType, and follows each
 * started intent with next(). One test takes a buyer from a delivered order through a complaint to
 * arbitration and checks what the server kept. One checks the seller's complaint filter, one the
 * days-left text on an order's details, and one a button's colours. Answers arrive on other
 * threads, so every check waits through waitFor, which idles the main looper for up to ten
 * seconds.
 */
package com.caldazo.pay.android.controller.region;

import static com.caldazo.pay.android.controller.region.RegionScreens.next;
import static com.caldazo.pay.android.controller.region.RegionScreens.order;
import static com.caldazo.pay.android.controller.region.RegionScreens.row;
import static com.caldazo.pay.android.controller.region.RegionScreens.signIn;
import static com.caldazo.pay.android.controller.region.RegionScreens.state;
import static com.caldazo.pay.android.controller.region.RegionScreens.store;
import static com.caldazo.pay.android.controller.region.RegionScreens.user;
import static com.caldazo.pay.android.controller.region.RegionScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.controller.region.order.ComplaintDetailsActivity;
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity;
import com.caldazo.pay.android.preference.I18nPreference;
import com.talrirel.ui.shop.order.OrderArbitrationActivity;
import com.talrirel.ui.shop.order.OrderOrComplaintListActivity;
import com.talrirel.ui.shop.order.type.OrderManageType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import server.State;
import testsupport.Screens;

/** My orders, a complaint on a delivered order, the complaint list and its filter, and arbitration. */
@RunWith(RobolectricTestRunner.class)
public class OrdersAndComplaintsTest {

    /**
     * Runs once for the class so the BC provider is registered and the server is running before
     * any screen sends a request.
     */
    @BeforeClass
    public static void server() {
        // The returned state is dropped; only the side effects of starting matter here.
        state();
    }

    /**
     * Builds the list screen with the same extra the order tab sets, so the screen picks which
     * list to load from the OrderManageType it is given.
     */
    private static OrderOrComplaintListActivity list(OrderManageType type) {
        // As the order management tab opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderOrComplaintListActivity.class)
                .putExtra("orderManageType", type);
        // setup() takes the activity through create, start and resume, which issues the first list
        // request; callers must still waitFor the rows.
        return Robolectric.buildActivity(OrderOrComplaintListActivity.class, intent).setup().get();
    }

    /**
     * Builds the button directly from an attribute set rather than from a layout, so only the
     * text_color attribute is applied.
     */
    @Test
    public void theArbitrationButtonKeepsItsBackgroundUnderAWhiteTextColor() {
        com.talrirel.view.KotlinButton button = new com.talrirel.view.KotlinButton(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.text_color, "#ffffff").build());
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        // White text must not sit on a white background: the drawable's current state is checked,
        // and its default colour must differ from white.
        assertNotEquals(Color.WHITE, ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor());
    }

    /**
     * A buyer sees one order (status 3, used here as delivered), complains with text and a camera
     * entry, then lists the complaint and asks for arbitration.
     */
    @Test
    public void aComplaintOnADeliveredOrderGoesToArbitration() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "0", "");
        Map<String, Object> shop = store(seller, "Lamp shop", "Home", 22.5, 114.0);
        // Kept so the complaint the server saves can later be matched to this order by its
        // orderNo.
        Map<String, Object> delivered = order(buyer, seller, shop, "30.00", 3);
        // Signing in after seeding means the first list request already finds the order.
        signIn(buyer, 22.5, 114.0);

        OrderOrComplaintListActivity orders = list(OrderManageType.BUYER_ORDERS);
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        // The buyer list must hold exactly this one order, since each test's users are new.
        waitFor("my order", () -> rows.getAdapter().getItemCount() == 1);
        Screens.shot(orders, "region-my-orders");
        // row() lays the list out first; without it no view holder exists for position 0.
        row(rows, 0).performClick();

        // next() waits for the intent the click started and fails if it names another activity.
        OrderDetailsActivity detail = next(orders, OrderDetailsActivity.class);
        // Gives the detail screen time to load before the complaint entry is clicked.
        Screens.settle(1000);
        detail.findViewById(R.id.complaint_tv).performClick();

        ComplaintDetailsActivity complaint = next(detail, ComplaintDetailsActivity.class);
        // The evidence tile's camera entry hands the camera a content uri it may write.
        complaint.updatePic();
        // The evidence dialog is the latest one shown after updatePic(); clicking its camera entry
        // starts the camera intent inspected below.
        ShadowDialog.getLatestDialog().findViewById(R.id.openCamera).performClick();
        // getNextStartedActivity pops the camera intent, so this check consumes it and next()
        // cannot pick it up later.
        assertEquals("content", ((Uri) shadowOf(complaint).getNextStartedActivity().getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        ((EditText) complaint.findViewById(R.id.complaint_content_et)).setText("The lamp arrived broken");
        complaint.findViewById(R.id.chat_tv).performClick();
        // The complaint screen finishes only after sending, so isFinishing marks the server's
        // answer.
        waitFor("the complaint to be sent", complaint::isFinishing);
        // Searches every complaint on the server for this order's number; get() throws if none was
        // saved, which fails the test.
        Map<String, Object> saved = state().region.complaints.values().stream()
                .filter(c -> delivered.get("orderNo").equals(c.get("orderNo"))).findFirst().get();
        // The typed description is stored under chatEvidence.
        assertEquals("The lamp arrived broken", saved.get("chatEvidence"));

        // A second list screen, now for the buyer's complaints, which should hold only the
        // complaint just saved.
        OrderOrComplaintListActivity complaints = list(OrderManageType.BUYER_COMPLAINTS);
        RecyclerView complaintRows = complaints.findViewById(R.id.recycler_view);
        waitFor("my complaint", () -> complaintRows.getAdapter().getItemCount() == 1);
        row(complaintRows, 0).performClick();

        ComplaintDetailsActivity view = next(complaints, ComplaintDetailsActivity.class);
        // The mediator entry on the complaint details opens the arbitration form.
        view.findViewById(R.id.mediator_tv).performClick();
        OrderArbitrationActivity arbitration = next(view, OrderArbitrationActivity.class);
        ((EditText) arbitration.findViewById(R.id.order_arbitration_input_et)).setText("Seller does not answer");
        // Submitting sends the reason; the form finishes once the server answers.
        arbitration.findViewById(R.id.order_arbitration_submit_btn).performClick();
        waitFor("the arbitration request", arbitration::isFinishing);
        // Reads status from the complaint map found earlier and expects 3 after arbitration; the
        // status may come back as a number or a string, so it is compared as text.
        assertEquals("3", String.valueOf(saved.get("status")));
    }

    /**
     * Two complaints against the seller, in statuses "0" and "2", let the filter narrow the list
     * from two rows to one and widen it back.
     */
    @Test
    public void theSellersComplaintsAreFilteredByStatus() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "0", "");
        Map<String, Object> shop = store(seller, "Lamp shop", "Home", 22.5, 114.0);
        // Both orders use status 3 and differ in amount, so the two complaints are on separate
        // orders.
        complaint(order(buyer, seller, shop, "30.00", 3), "0");
        complaint(order(buyer, seller, shop, "12.00", 3), "2");
        // Signing in as the seller makes SELLER_COMPLAINTS show complaints where the seller is the
        // complained-about party.
        signIn(seller, 22.5, 114.0);

        OrderOrComplaintListActivity complaints = list(OrderManageType.SELLER_COMPLAINTS);
        RecyclerView rows = complaints.findViewById(R.id.recycler_view);
        waitFor("both complaints", () -> rows.getAdapter().getItemCount() == 2);

        // The top bar's filter: the first status only, then all again.
        View filter = complaints.findViewById(R.id.top_bar);
        // The filter is taken as the last clickable view in the top bar.
        java.util.List<View> menus = TopBarMenus.clickable(filter);
        // Opens the status popup; its content is read from the latest PopupWindow the application
        // shadow recorded.
        menus.get(menus.size() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_tv_one).performClick();
        // Picking the first status leaves one row, the complaint in status "0".
        waitFor("the open complaint only", () -> rows.getAdapter().getItemCount() == 1);
        menus.get(menus.size() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.select_tv_all).performClick();
        // Picking all restores both rows, so the filter is undone rather than stacked.
        waitFor("both complaints again", () -> rows.getAdapter().getItemCount() == 2);
    }

    /**
     * Seeds an order whose secured window has more than a day to run and checks that the details
     * show the whole-day count.
     */
    @Test
    public void anOrderWithMoreThanADayLeftShowsTheDay() throws Exception {
        State.User seller = user("seller", "0", "");
        State.User buyer = user("buyer", "0", "");
        Map<String, Object> o = order(buyer, seller, store(seller, "Lamp shop", "Home", 22.5, 114.0), "30.00", 3);
        // Two secured days from an hour ago: one day and 23 hours left.
        o.put("securedDays", 2);
        // An hour ago: 2 × 24 h − 1 h = 47 h left, which is 1 day and 23 hours, so the day count
        // shown is 1.
        o.put("orderDate", System.currentTimeMillis() - 3_600_000L);
        signIn(buyer, 22.5, 114.0);

        OrderOrComplaintListActivity orders = list(OrderManageType.BUYER_ORDERS);
        RecyclerView rows = orders.findViewById(R.id.recycler_view);
        waitFor("my order", () -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).performClick();
        OrderDetailsActivity detail = next(orders, OrderDetailsActivity.class);
        // The expected fragment is ": 1" followed by the localized text under that key and a
        // space, so the match is on the day count and its unit, not on the hours.
        String day = ": 1" + I18nPreference.getText("2431") + " ";
        // The whole decor view is searched because the text's view is not looked up by id.
        waitFor("the day left", () -> shows(detail.getWindow().getDecorView(), day));
    }

    /**
     * Depth-first search of the view tree for any TextView whose text contains the fragment;
     * returns on the first hit.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // Non-groups skip the loop, so a leaf that does not match returns false.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** A complaint of the buyer's on the order, in the given state, as saveOrderComplaint keeps it. */
    private static void complaint(Map<String, Object> o, String status) {
        // Stored as a map, like the server's own records, so the list and details screens read the
        // same keys as for a complaint the app saved.
        Map<String, Object> c = new java.util.concurrent.ConcurrentHashMap<>();
        // Ids come from the shared server state, so they stay unique across tests using the same
        // server.
        String id = state().nextId();
        c.put("id", id);
        c.put("orderId", o.get("id"));
        c.put("orderNo", o.get("orderNo"));
        c.put("merchantOrderNo", o.get("merchantOrderNo"));
        c.put("merchantName", o.get("merchantName"));
        c.put("customerId", o.get("customerId"));
        // The buyer is both the order's customer and the complainant.
        c.put("complaintCustomerId", o.get("customerId"));
        c.put("complaintCustomerName", o.get("customerName"));
        // The complained-about party is the order's seller, read under the key order() writes.
        c.put("complaintPeopleId", o.get("toTustomerId"));
        c.put("complaintPeopleName", o.get("toCustomerName"));
        c.put("chatEvidence", "Broken");
        c.put("imageEvidence", "");
        // Status is kept as a string, which is the form the filter test seeds.
        c.put("status", status);
        c.put("currency", o.get("currency"));
        c.put("orderAmt", o.get("orderAmt"));
        c.put("orderDate", o.get("orderDate"));
        // Putting the map in the server's complaint table is the only step that makes the
        // complaint visible to list requests.
        state().region.complaints.put(id, c);
    }
}
