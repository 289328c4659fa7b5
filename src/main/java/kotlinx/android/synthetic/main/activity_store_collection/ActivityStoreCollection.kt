// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_store_collection.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_store_collection

import com.global.pay.android.R

/**
 * Find the store-collection screen's refresh layout, title bar and list by id, for an Activity or
 * either Fragment type, repeating the lookup on every access. refresh_layout is also declared
 * under the same name in the fragment_all_goods and fragment_sort_goods packages. All three pass
 * R.id.refresh_layout, so whichever package is imported, the view returned depends only on the
 * receiver. Importing two of them into one file makes the name ambiguous.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.app.Activity.store_coll_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.store_coll_title_bar)
val android.app.Fragment.store_coll_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.store_coll_title_bar)
val android.support.v4.app.Fragment.store_coll_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.store_coll_title_bar)
val android.app.Activity.store_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.store_list)
val android.app.Fragment.store_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.store_list)
val android.support.v4.app.Fragment.store_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.store_list)
