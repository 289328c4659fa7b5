// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_activity_gim_export_list.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_activity_gim_export_list

import com.global.pay.android.R

/**
 * Look up the wallet_activity_gim_export_list layout's RecyclerView and title bar by id, for an
 * Activity or either Fragment type. recycler_view is a general name that other layouts may also
 * use. In one hierarchy holding several views with that id, findViewById returns the first match
 * it reaches, so the receiver decides which list comes back.
 */
val android.app.Activity.recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.recycler_view)
val android.app.Fragment.recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.recycler_view)
val android.support.v4.app.Fragment.recycler_view: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.recycler_view)
val android.app.Activity.wallet_gim_export_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_gim_export_list_title_bar)
val android.app.Fragment.wallet_gim_export_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_gim_export_list_title_bar)
val android.support.v4.app.Fragment.wallet_gim_export_list_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_gim_export_list_title_bar)
