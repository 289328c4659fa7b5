// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_live_bill.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_live_bill

import com.global.pay.android.R

/**
 * live_bill_tab_layout is a design-library TabLayout and live_bill_view_pager is a support v4
 * ViewPager. These getters only find the two views; any linking between them is done by callers.
 */
val android.app.Activity.live_bill_tab_layout: android.support.design.widget.TabLayout get() = findViewById(R.id.live_bill_tab_layout)
val android.app.Fragment.live_bill_tab_layout: android.support.design.widget.TabLayout get() = view!!.findViewById(R.id.live_bill_tab_layout)
val android.support.v4.app.Fragment.live_bill_tab_layout: android.support.design.widget.TabLayout get() = view!!.findViewById(R.id.live_bill_tab_layout)
/**
 * Because the id is live_bill_title_bar and not title_bar, importing this package together with
 * others does not make the title bar name ambiguous.
 */
val android.app.Activity.live_bill_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.live_bill_title_bar)
val android.app.Fragment.live_bill_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.live_bill_title_bar)
val android.support.v4.app.Fragment.live_bill_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.live_bill_title_bar)
val android.app.Activity.live_bill_view_pager: android.support.v4.view.ViewPager get() = findViewById(R.id.live_bill_view_pager)
/**
 * view!! throws when the fragment's view is not yet created or already destroyed.
 */
val android.app.Fragment.live_bill_view_pager: android.support.v4.view.ViewPager get() = view!!.findViewById(R.id.live_bill_view_pager)
val android.support.v4.app.Fragment.live_bill_view_pager: android.support.v4.view.ViewPager get() = view!!.findViewById(R.id.live_bill_view_pager)
