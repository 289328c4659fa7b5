// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_customer.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_customer.view

import com.global.pay.android.R

val android.view.View.customer_name_tv: android.widget.TextView get() = findViewById(R.id.customer_name_tv)
