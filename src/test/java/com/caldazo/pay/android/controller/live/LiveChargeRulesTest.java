/*
 * Tests the pay-to-watch price screen against the shared server state. Confirming a price and a
 * duration stores a rule under the anchor's id in st.live.paymentRules. Reopening the screen fills
 * the fields from that rule. Cancelling, once its confirmation dialog is accepted, removes the
 * rule. A second test checks that a price of 5 leaves confirm disabled and stores nothing.
 */
package com.caldazo.pay.android.controller.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Pay-to-watch price rules: set, shown again, lifted; a price out of range is not offered. */
@RunWith(RobolectricTestRunner.class)
public class LiveChargeRulesTest {

    @Test
    public void anAnchorSetsAPriceAndLiftsIt() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("paid anchor");

        LiveChargeRulesActivity rules = Robolectric.buildActivity(LiveChargeRulesActivity.class).setup().get();
        testsupport.Screens.settle(300);
        ((EditText) rules.findViewById(R.id.currency_et)).setText("20");
        ((EditText) rules.findViewById(R.id.time_long_et)).setText("5");
        // With a price of 20 and a duration of 5, confirm is enabled.
        assertTrue(rules.findViewById(R.id.confirm_bt).isEnabled());
        rules.findViewById(R.id.confirm_bt).performClick();
        // The wait needs both the stored rule and the screen finishing after the save.
        LiveTestSupport.waitFor("the rule", () -> st.live.paymentRules.get(anchor.id) != null && rules.isFinishing());
        // The rule is stored as a string array: "1", then the price and the duration as typed.
        assertArrayEquals(new String[]{"1", "20", "5"}, st.live.paymentRules.get(anchor.id));

        LiveChargeRulesActivity again = Robolectric.buildActivity(LiveChargeRulesActivity.class).setup().get();
        final EditText price = again.findViewById(R.id.currency_et);
        // The second screen loads the stored rule into its fields, so the wait is on the price
        // text becoming "20".
        LiveTestSupport.waitFor("the rule shown", () -> "20".equals(price.getText().toString()));
        assertEquals("5", ((EditText) again.findViewById(R.id.time_long_et)).getText().toString());
        // Cancel is enabled because a rule now exists for this anchor.
        assertTrue(again.findViewById(R.id.cancel_bt).isEnabled());
        again.findViewById(R.id.cancel_bt).performClick();
        // Cancelling asks for confirmation first. Every shown dialog is scanned, and confirm is
        // clicked on any ConfirmCancelDialog still showing.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ConfirmCancelDialog && d.isShowing()) d.findViewById(R.id.confirm_tv).performClick();
        }
        LiveTestSupport.waitFor("the rule lifted", () -> st.live.paymentRules.get(anchor.id) == null);
    }

    @Test
    public void aPriceBelowTenGoldCannotBeSet() throws Exception {
        State st = LiveTestSupport.state();
        State.User anchor = LiveTestSupport.signIn("cheap anchor");
        LiveChargeRulesActivity rules = Robolectric.buildActivity(LiveChargeRulesActivity.class).setup().get();
        testsupport.Screens.settle(300);
        ((EditText) rules.findViewById(R.id.currency_et)).setText("5");
        ((EditText) rules.findViewById(R.id.time_long_et)).setText("5");
        // With a price of 5, below the ten gold the test name gives as the floor, confirm stays
        // disabled.
        assertFalse(rules.findViewById(R.id.confirm_bt).isEnabled());
        // Nothing reaches the server state for this anchor.
        assertNull(st.live.paymentRules.get(anchor.id));
    }
}
