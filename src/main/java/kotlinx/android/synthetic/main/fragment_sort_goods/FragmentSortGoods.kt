// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/fragment_sort_goods.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.fragment_sort_goods

import com.global.pay.android.R

/**
 * Find the sort-goods layout's views by id: two RecyclerViews, a frame container, a refresh layout
 * and an app bar, each reachable from an Activity or either Fragment type. The two RecyclerView
 * getters, category_list and sort_store_list, differ only in the id they pass. Swapping them still
 * compiles but binds each adapter to the other list.
 */
val android.app.Activity.category_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.category_list)
val android.app.Fragment.category_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.category_list)
val android.support.v4.app.Fragment.category_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.category_list)
/**
 * The getter names the R.id field directly. Renaming the id in the layout removes that field, and
 * this file stops compiling until the getter follows.
 */
val android.app.Activity.recommend_produc_container: android.widget.FrameLayout get() = findViewById(R.id.recommend_produc_container)
val android.app.Fragment.recommend_produc_container: android.widget.FrameLayout get() = view!!.findViewById(R.id.recommend_produc_container)
val android.support.v4.app.Fragment.recommend_produc_container: android.widget.FrameLayout get() = view!!.findViewById(R.id.recommend_produc_container)
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.app.Activity.sort_store_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.sort_store_list)
val android.app.Fragment.sort_store_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.sort_store_list)
val android.support.v4.app.Fragment.sort_store_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.sort_store_list)
/**
 * As with the other Fragment getters, the search starts from the Fragment's own root view. A view
 * with this id that sits in the hosting Activity but outside the Fragment is not found.
 */
val android.app.Activity.typed_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = findViewById(R.id.typed_stores_app_bar_layout)
val android.app.Fragment.typed_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = view!!.findViewById(R.id.typed_stores_app_bar_layout)
val android.support.v4.app.Fragment.typed_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = view!!.findViewById(R.id.typed_stores_app_bar_layout)
