// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_activity_detail.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_activity_detail

import com.global.pay.android.R

/**
 * Resolve the wallet detail screen's views by id: address, balance and name fields,
 * change-password, export and delete controls, and a title bar. Each is reachable from an
 * Activity, a platform Fragment or a support Fragment. All getters share one shape: findViewById
 * with the R.id field of the same name, cast to the declared class. The Fragment forms add view!!,
 * which throws when the Fragment has no view.
 */
val android.app.Activity.wallet_detail_address: android.widget.TextView get() = findViewById(R.id.wallet_detail_address)
val android.app.Fragment.wallet_detail_address: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_address)
val android.support.v4.app.Fragment.wallet_detail_address: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_address)
val android.app.Activity.wallet_detail_balance: android.widget.TextView get() = findViewById(R.id.wallet_detail_balance)
val android.app.Fragment.wallet_detail_balance: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_balance)
val android.support.v4.app.Fragment.wallet_detail_balance: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_balance)
val android.app.Activity.wallet_detail_change_password: android.widget.TextView get() = findViewById(R.id.wallet_detail_change_password)
val android.app.Fragment.wallet_detail_change_password: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_change_password)
val android.support.v4.app.Fragment.wallet_detail_change_password: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_change_password)
val android.app.Activity.wallet_detail_delete: android.widget.ImageView get() = findViewById(R.id.wallet_detail_delete)
val android.app.Fragment.wallet_detail_delete: android.widget.ImageView get() = view!!.findViewById(R.id.wallet_detail_delete)
val android.support.v4.app.Fragment.wallet_detail_delete: android.widget.ImageView get() = view!!.findViewById(R.id.wallet_detail_delete)
/**
 * wallet_detail_export_keystore and wallet_detail_export_private_key are both TextView getters on
 * different ids. Exchanging them compiles, so which control a listener lands on is decided only by
 * the id passed here.
 */
val android.app.Activity.wallet_detail_export_keystore: android.widget.TextView get() = findViewById(R.id.wallet_detail_export_keystore)
val android.app.Fragment.wallet_detail_export_keystore: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_export_keystore)
val android.support.v4.app.Fragment.wallet_detail_export_keystore: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_export_keystore)
val android.app.Activity.wallet_detail_export_private_key: android.widget.TextView get() = findViewById(R.id.wallet_detail_export_private_key)
val android.app.Fragment.wallet_detail_export_private_key: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_export_private_key)
val android.support.v4.app.Fragment.wallet_detail_export_private_key: android.widget.TextView get() = view!!.findViewById(R.id.wallet_detail_export_private_key)
/**
 * wallet_detail_name is typed EditText while its neighbours are TextView. A layout that declares a
 * plain TextView under this id makes the access throw ClassCastException.
 */
val android.app.Activity.wallet_detail_name: android.widget.EditText get() = findViewById(R.id.wallet_detail_name)
val android.app.Fragment.wallet_detail_name: android.widget.EditText get() = view!!.findViewById(R.id.wallet_detail_name)
val android.support.v4.app.Fragment.wallet_detail_name: android.widget.EditText get() = view!!.findViewById(R.id.wallet_detail_name)
/**
 * Every access repeats the search, so reading the title bar in several setup steps walks the
 * hierarchy each time. The returned view is the same object while the layout stays inflated.
 */
val android.app.Activity.wallet_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_detail_title_bar)
val android.app.Fragment.wallet_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_detail_title_bar)
val android.support.v4.app.Fragment.wallet_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_detail_title_bar)
