// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_order_list.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_order_list

import com.global.pay.android.R

/**
 * order_list_recycler_view and order_list_title_bar have ids unique to this package, while
 * refresh_layout shares its name and R.id with four other synthetic packages.
 */
val android.app.Activity.order_list_recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.order_list_recycler_view)
val android.app.Fragment.order_list_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.order_list_recycler_view)
val android.support.v4.app.Fragment.order_list_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.order_list_recycler_view)
val android.app.Activity.order_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.order_list_title_bar)
val android.app.Fragment.order_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.order_list_title_bar)
val android.support.v4.app.Fragment.order_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.order_list_title_bar)
/**
 * If a file also star-imports another package that declares refresh_layout, this reference becomes
 * ambiguous. It must then be imported by name or renamed with an alias.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
/**
 * view!! throws for a fragment read before its view exists or after it is destroyed.
 */
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
