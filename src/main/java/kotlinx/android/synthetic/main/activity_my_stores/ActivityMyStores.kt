// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_my_stores.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_my_stores

import com.global.pay.android.R

/**
 * my_stores_rv must be a support v7 RecyclerView. Another view class under this id throws
 * ClassCastException when read, and the lookup is repeated on every access.
 */
val android.app.Activity.my_stores_rv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.my_stores_rv)
val android.app.Fragment.my_stores_rv: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.my_stores_rv)
val android.support.v4.app.Fragment.my_stores_rv: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.my_stores_rv)
/**
 * my_stores_title_bar has its own id, so it does not share a name with title_bar in other
 * packages.
 */
val android.app.Activity.my_stores_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.my_stores_title_bar)
/**
 * For fragments, view!! throws when the fragment has no view at the time of the read.
 */
val android.app.Fragment.my_stores_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.my_stores_title_bar)
val android.support.v4.app.Fragment.my_stores_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.my_stores_title_bar)
