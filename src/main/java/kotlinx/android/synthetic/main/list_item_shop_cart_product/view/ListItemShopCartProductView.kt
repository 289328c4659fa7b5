// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_shop_cart_product.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_shop_cart_product.view

import com.global.pay.android.R

/**
 * Find the views of one cart product row by id, starting from the View the getter is called on.
 * Each row's checkbox, price, size and quantity views therefore resolve to that row's own
 * children. No lookup is cached; each access searches the subtree again.
 */
val android.view.View.cart_item_product_buy_number: android.widget.TextView get() = findViewById(R.id.cart_item_product_buy_number)
val android.view.View.cart_item_product_checkbox: android.widget.CheckBox get() = findViewById(R.id.cart_item_product_checkbox)
val android.view.View.cart_item_product_color: android.widget.TextView get() = findViewById(R.id.cart_item_product_color)
val android.view.View.cart_item_product_decrease: android.widget.TextView get() = findViewById(R.id.cart_item_product_decrease)
val android.view.View.cart_item_product_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.cart_item_product_image)
val android.view.View.cart_item_product_increase: android.widget.TextView get() = findViewById(R.id.cart_item_product_increase)
val android.view.View.cart_item_product_name: android.widget.TextView get() = findViewById(R.id.cart_item_product_name)
val android.view.View.cart_item_product_orin_price: android.widget.TextView get() = findViewById(R.id.cart_item_product_orin_price)
val android.view.View.cart_item_product_real_price: android.widget.TextView get() = findViewById(R.id.cart_item_product_real_price)
val android.view.View.cart_item_product_size: android.widget.TextView get() = findViewById(R.id.cart_item_product_size)
val android.view.View.layout_number: android.widget.LinearLayout get() = findViewById(R.id.layout_number)
/**
 * product_buy_number and cart_item_product_buy_number are two distinct ids with the same declared
 * type. Mixing them up compiles and shows only as the value appearing in the other TextView.
 */
val android.view.View.product_buy_number: android.widget.TextView get() = findViewById(R.id.product_buy_number)
