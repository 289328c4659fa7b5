// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_limited_spike.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_limited_spike

import com.global.pay.android.R

/**
 * This screen has two RecyclerViews, buy_recycler_view and shop_recycler_view, with different ids.
 * Each getter looks up only its own, so swapping the names at a call site binds the other list.
 */
val android.app.Activity.buy_recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.buy_recycler_view)
val android.app.Fragment.buy_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.buy_recycler_view)
val android.support.v4.app.Fragment.buy_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.buy_recycler_view)
/**
 * layout_limited_countdown must be a CountdownLayout from
 * com.sollazo.beibei.ui.store.product.views. The getter returns the inflated widget itself, so any
 * timer state lives in that view, not here.
 */
val android.app.Activity.layout_limited_countdown: com.sollazo.beibei.ui.store.product.views.CountdownLayout get() = findViewById(R.id.layout_limited_countdown)
val android.app.Fragment.layout_limited_countdown: com.sollazo.beibei.ui.store.product.views.CountdownLayout get() = view!!.findViewById(R.id.layout_limited_countdown)
val android.support.v4.app.Fragment.layout_limited_countdown: com.sollazo.beibei.ui.store.product.views.CountdownLayout get() = view!!.findViewById(R.id.layout_limited_countdown)
/**
 * limited_banner must be a com.sollazo.base.view.BaseBanner. A view of another class with this id
 * throws ClassCastException when read.
 */
val android.app.Activity.limited_banner: com.sollazo.base.view.BaseBanner get() = findViewById(R.id.limited_banner)
val android.app.Fragment.limited_banner: com.sollazo.base.view.BaseBanner get() = view!!.findViewById(R.id.limited_banner)
val android.support.v4.app.Fragment.limited_banner: com.sollazo.base.view.BaseBanner get() = view!!.findViewById(R.id.limited_banner)
val android.app.Activity.limited_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.limited_title_bar)
val android.app.Fragment.limited_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.limited_title_bar)
val android.support.v4.app.Fragment.limited_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.limited_title_bar)
/**
 * refresh_layout and its R.id match the declarations in activity_address_manage,
 * activity_invite_users, activity_order_list and activity_product_collection. Star-importing two
 * of these packages makes the name ambiguous.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
/**
 * scroll_view expects com.sollazo.base.view.BaseScrollView, not a platform ScrollView, and each
 * read repeats the lookup.
 */
val android.app.Activity.scroll_view: com.sollazo.base.view.BaseScrollView get() = findViewById(R.id.scroll_view)
/**
 * The Fragment forms throw through view!! when no view exists, for example after onDestroyView
 * while the fragment is still attached.
 */
val android.app.Fragment.scroll_view: com.sollazo.base.view.BaseScrollView get() = view!!.findViewById(R.id.scroll_view)
val android.support.v4.app.Fragment.scroll_view: com.sollazo.base.view.BaseScrollView get() = view!!.findViewById(R.id.scroll_view)
val android.app.Activity.shop_recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.shop_recycler_view)
val android.app.Fragment.shop_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.shop_recycler_view)
val android.support.v4.app.Fragment.shop_recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.shop_recycler_view)
