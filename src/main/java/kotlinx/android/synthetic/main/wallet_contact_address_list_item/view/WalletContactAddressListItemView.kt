// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_contact_address_list_item.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_contact_address_list_item.view

import com.global.pay.android.R

val android.view.View.wallet_contact_address_list_item_address: android.widget.TextView get() = findViewById(R.id.wallet_contact_address_list_item_address)
