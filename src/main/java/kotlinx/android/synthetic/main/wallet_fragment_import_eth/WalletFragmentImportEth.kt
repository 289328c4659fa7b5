// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_fragment_import_eth.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_fragment_import_eth

import com.global.pay.android.R

/**
 * The EditText is looked up again on each read, so getText always gives what the field holds at
 * that moment. Through the Fragment receivers this works only while the fragment's view exists.
 */
val android.app.Activity.import_keystore_password: android.widget.EditText get() = findViewById(R.id.import_keystore_password)
val android.app.Fragment.import_keystore_password: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_password)
val android.support.v4.app.Fragment.import_keystore_password: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_password)
val android.app.Activity.import_keystore_text: android.widget.EditText get() = findViewById(R.id.import_keystore_text)
val android.app.Fragment.import_keystore_text: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_text)
val android.support.v4.app.Fragment.import_keystore_text: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_text)
val android.app.Activity.import_keystore_wallet_name: android.widget.EditText get() = findViewById(R.id.import_keystore_wallet_name)
val android.app.Fragment.import_keystore_wallet_name: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_wallet_name)
val android.support.v4.app.Fragment.import_keystore_wallet_name: android.widget.EditText get() = view!!.findViewById(R.id.import_keystore_wallet_name)
/**
 * A CheckedTextView does not flip its checked state when clicked, so isChecked shows only what
 * some click handler has set.
 */
val android.app.Activity.wallet_import_eth_agree: android.widget.CheckedTextView get() = findViewById(R.id.wallet_import_eth_agree)
val android.app.Fragment.wallet_import_eth_agree: android.widget.CheckedTextView get() = view!!.findViewById(R.id.wallet_import_eth_agree)
val android.support.v4.app.Fragment.wallet_import_eth_agree: android.widget.CheckedTextView get() = view!!.findViewById(R.id.wallet_import_eth_agree)
/**
 * A plain TextView, which users cannot edit.
 */
val android.app.Activity.wallet_import_eth_keystore_des: android.widget.TextView get() = findViewById(R.id.wallet_import_eth_keystore_des)
val android.app.Fragment.wallet_import_eth_keystore_des: android.widget.TextView get() = view!!.findViewById(R.id.wallet_import_eth_keystore_des)
val android.support.v4.app.Fragment.wallet_import_eth_keystore_des: android.widget.TextView get() = view!!.findViewById(R.id.wallet_import_eth_keystore_des)
/**
 * The submit control is typed as a TextView, not a Button; it reacts to taps only through a
 * listener that callers attach.
 */
val android.app.Activity.wallet_import_eth_submit: android.widget.TextView get() = findViewById(R.id.wallet_import_eth_submit)
val android.app.Fragment.wallet_import_eth_submit: android.widget.TextView get() = view!!.findViewById(R.id.wallet_import_eth_submit)
val android.support.v4.app.Fragment.wallet_import_eth_submit: android.widget.TextView get() = view!!.findViewById(R.id.wallet_import_eth_submit)
