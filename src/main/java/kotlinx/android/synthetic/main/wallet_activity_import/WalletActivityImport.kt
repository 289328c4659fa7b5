// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_activity_import.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_activity_import

import com.global.pay.android.R

/**
 * Resolve the wallet-import screen's tab layout, title bar and view pager by id, each as a getter
 * on an Activity, a platform Fragment or a support Fragment. The three forms differ only in where
 * the search starts. It starts either at the Activity's window or at the Fragment's root view
 * through view!!, which throws when getView() returns null.
 */
val android.app.Activity.wallet_import_tab_layout: android.support.design.widget.TabLayout get() = findViewById(R.id.wallet_import_tab_layout)
val android.app.Fragment.wallet_import_tab_layout: android.support.design.widget.TabLayout get() = view!!.findViewById(R.id.wallet_import_tab_layout)
val android.support.v4.app.Fragment.wallet_import_tab_layout: android.support.design.widget.TabLayout get() = view!!.findViewById(R.id.wallet_import_tab_layout)
val android.app.Activity.wallet_import_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_import_title_bar)
val android.app.Fragment.wallet_import_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_import_title_bar)
val android.support.v4.app.Fragment.wallet_import_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_import_title_bar)
/**
 * The ViewPager comes from the support library's android.support.v4.view package, like the support
 * TabLayout above it. A layout that declares another pager class under this id makes the access
 * throw ClassCastException.
 */
val android.app.Activity.wallet_import_view_pager: android.support.v4.view.ViewPager get() = findViewById(R.id.wallet_import_view_pager)
val android.app.Fragment.wallet_import_view_pager: android.support.v4.view.ViewPager get() = view!!.findViewById(R.id.wallet_import_view_pager)
val android.support.v4.app.Fragment.wallet_import_view_pager: android.support.v4.view.ViewPager get() = view!!.findViewById(R.id.wallet_import_view_pager)
