// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_seller_product_list.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_seller_product_list.view

import com.global.pay.android.R

/**
 * Resolve the views of one seller product row by id from the View the getter is called on. Each
 * read searches that view's subtree again. In an adapter that binds rows often, reading a view
 * once per bind into a local, or holding it in a ViewHolder field, avoids repeated searches.
 */
val android.view.View.seller_product_list_delete: android.widget.ImageView get() = findViewById(R.id.seller_product_list_delete)
val android.view.View.seller_product_list_edit: android.widget.TextView get() = findViewById(R.id.seller_product_list_edit)
val android.view.View.seller_product_list_false_price: android.widget.TextView get() = findViewById(R.id.seller_product_list_false_price)
val android.view.View.seller_product_list_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.seller_product_list_image)
val android.view.View.seller_product_list_name: android.widget.TextView get() = findViewById(R.id.seller_product_list_name)
val android.view.View.seller_product_list_price: android.widget.TextView get() = findViewById(R.id.seller_product_list_price)
val android.view.View.seller_product_list_put_on_sale: android.widget.TextView get() = findViewById(R.id.seller_product_list_put_on_sale)
