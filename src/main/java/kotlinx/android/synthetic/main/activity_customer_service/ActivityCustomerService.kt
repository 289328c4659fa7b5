// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_customer_service.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_customer_service

import com.global.pay.android.R

/**
 * customer_recycler_view is looked up on every read, so a caller that touches it many times
 * repeats the tree search each time.
 */
val android.app.Activity.customer_recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.customer_recycler_view)
/**
 * view!! makes this throw for a fragment whose view is not yet created or already destroyed.
 */
val android.app.Fragment.customer_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.customer_recycler_view)
val android.support.v4.app.Fragment.customer_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.customer_recycler_view)
/**
 * The id customer_title_bar is distinct from title_bar, so this accessor does not clash with the
 * title_bar properties of other synthetic packages.
 */
val android.app.Activity.customer_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.customer_title_bar)
val android.app.Fragment.customer_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.customer_title_bar)
val android.support.v4.app.Fragment.customer_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.customer_title_bar)
