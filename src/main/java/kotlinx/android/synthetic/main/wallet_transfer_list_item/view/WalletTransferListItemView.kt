// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_transfer_list_item.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_transfer_list_item.view

import com.global.pay.android.R

val android.view.View.wallet_transfer_item_date: android.widget.TextView get() = findViewById(R.id.wallet_transfer_item_date)
val android.view.View.wallet_transfer_item_money: android.widget.TextView get() = findViewById(R.id.wallet_transfer_item_money)
val android.view.View.wallet_transfer_item_other_address: android.widget.TextView get() = findViewById(R.id.wallet_transfer_item_other_address)
