// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/recycler_item_balance_show.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.recycler_item_balance_show.view

import com.global.pay.android.R

val android.view.View.balance_tv: android.widget.TextView get() = findViewById(R.id.balance_tv)
val android.view.View.currency_tv: android.widget.TextView get() = findViewById(R.id.currency_tv)
