// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_shop_cart.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_shop_cart.view

import com.global.pay.android.R

val android.view.View.cart_item_store_name: android.widget.TextView get() = findViewById(R.id.cart_item_store_name)
