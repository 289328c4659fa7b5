// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_activity_create_success.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_activity_create_success

import com.global.pay.android.R

/**
 * Find the wallet-created screen's back-up image and title bar by id, for an Activity or either
 * Fragment type. The Activity form searches the Activity's window and finds nothing before
 * setContentView has run. The Fragment forms search only the Fragment's own view and need that
 * view to exist, as view!! throws otherwise.
 */
val android.app.Activity.wallet_create_success_back_up: android.widget.ImageView get() = findViewById(R.id.wallet_create_success_back_up)
val android.app.Fragment.wallet_create_success_back_up: android.widget.ImageView get() = view!!.findViewById(R.id.wallet_create_success_back_up)
val android.support.v4.app.Fragment.wallet_create_success_back_up: android.widget.ImageView get() = view!!.findViewById(R.id.wallet_create_success_back_up)
val android.app.Activity.wallet_create_success_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_create_success_title_bar)
val android.app.Fragment.wallet_create_success_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_create_success_title_bar)
val android.support.v4.app.Fragment.wallet_create_success_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_create_success_title_bar)
