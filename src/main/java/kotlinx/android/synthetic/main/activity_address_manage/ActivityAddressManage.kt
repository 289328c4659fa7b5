// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_address_manage.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_address_manage

import com.global.pay.android.R

/**
 * Like every getter here, this searches the hierarchy from the Activity's window or the Fragment's
 * root view each time it is read.
 */
val android.app.Activity.add_adress_tv: android.widget.TextView get() = findViewById(R.id.add_adress_tv)
val android.app.Fragment.add_adress_tv: android.widget.TextView get() = view!!.findViewById(R.id.add_adress_tv)
val android.support.v4.app.Fragment.add_adress_tv: android.widget.TextView get() = view!!.findViewById(R.id.add_adress_tv)
/**
 * address_list must be a support v7 RecyclerView. A RecyclerView of another class under this id
 * fails the cast when read.
 */
val android.app.Activity.address_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.address_list)
val android.app.Fragment.address_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.address_list)
val android.support.v4.app.Fragment.address_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.address_list)
/**
 * refresh_layout is declared with the same name, receivers and type in the activity_invite_users,
 * activity_limited_spike, activity_order_list and activity_product_collection packages. A file
 * that star-imports two of these packages gets an ambiguous reference and must import one of them
 * explicitly.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.app.Activity.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.title_bar)
val android.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
val android.support.v4.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
