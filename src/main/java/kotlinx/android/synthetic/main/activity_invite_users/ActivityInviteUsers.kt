// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_invite_users.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_invite_users

import com.global.pay.android.R

/**
 * emty_tv is read from the Activity's content view each time. Its visibility or text is whatever
 * was last set on the widget itself, since this getter stores nothing.
 */
val android.app.Activity.emty_tv: android.widget.TextView get() = findViewById(R.id.emty_tv)
val android.app.Fragment.emty_tv: android.widget.TextView get() = view!!.findViewById(R.id.emty_tv)
val android.support.v4.app.Fragment.emty_tv: android.widget.TextView get() = view!!.findViewById(R.id.emty_tv)
val android.app.Activity.invite_users_list: android.support.v7.widget.RecyclerView get() = findViewById(R.id.invite_users_list)
val android.app.Fragment.invite_users_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.invite_users_list)
val android.support.v4.app.Fragment.invite_users_list: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.invite_users_list)
/**
 * push_title_bar uses its own id, so it does not collide with title_bar in other synthetic
 * packages.
 */
val android.app.Activity.push_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.push_title_bar)
val android.app.Fragment.push_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.push_title_bar)
val android.support.v4.app.Fragment.push_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.push_title_bar)
/**
 * refresh_layout here has the same name, receivers and R.id as in activity_address_manage and
 * three other packages. Which SwipeRefreshLayout it returns depends solely on the host's inflated
 * layout.
 */
val android.app.Activity.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = findViewById(R.id.refresh_layout)
/**
 * For a fragment, view!! throws if the fragment has no view at the time of the read.
 */
val android.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
val android.support.v4.app.Fragment.refresh_layout: android.support.v4.widget.SwipeRefreshLayout get() = view!!.findViewById(R.id.refresh_layout)
