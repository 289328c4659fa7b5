// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_limited_buy.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_limited_buy.view

import com.global.pay.android.R

val android.view.View.buy_name_tv: android.widget.TextView get() = findViewById(R.id.buy_name_tv)
val android.view.View.buy_time_tv: android.widget.TextView get() = findViewById(R.id.buy_time_tv)
