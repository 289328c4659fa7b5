// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/fragment_all_goods.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.fragment_all_goods

import com.global.pay.android.R

/**
 * Resolve the all-goods layout's goods list, app bar, recommend container and refresh layout by
 * id, each for an Activity, a platform Fragment or a support Fragment. Every getter calls
 * findViewById anew and returns whatever the hierarchy holds at that moment, so a view swapped in
 * after inflation is picked up on the next read.
 */
val android.app.Activity.all_goods_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.all_goods_list)
val android.app.Fragment.all_goods_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.all_goods_list)
val android.support.v4.app.Fragment.all_goods_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.all_goods_list)
val android.app.Activity.all_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = findViewById(R.id.all_stores_app_bar_layout)
val android.app.Fragment.all_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = view!!.findViewById(R.id.all_stores_app_bar_layout)
val android.support.v4.app.Fragment.all_stores_app_bar_layout: android.support.design.widget.AppBarLayout get() = view!!.findViewById(R.id.all_stores_app_bar_layout)
val android.app.Activity.recommend_goods_container: android.widget.FrameLayout get() = findViewById(R.id.recommend_goods_container)
val android.app.Fragment.recommend_goods_container: android.widget.FrameLayout get() = view!!.findViewById(R.id.recommend_goods_container)
val android.support.v4.app.Fragment.recommend_goods_container: android.widget.FrameLayout get() = view!!.findViewById(R.id.recommend_goods_container)
/**
 * Same id as the refresh_layout getters of the other packages. If one hierarchy holds several
 * views with this id, findViewById returns the first match it reaches, which is not necessarily
 * the one from this layout.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
