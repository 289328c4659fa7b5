// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_store_of_seller.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_store_of_seller.view

import com.global.pay.android.R

val android.view.View.list_item_store_of_seller_add_product: android.widget.TextView get() = findViewById(R.id.list_item_store_of_seller_add_product)
val android.view.View.list_item_store_of_seller_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.list_item_store_of_seller_image)
val android.view.View.list_item_store_of_seller_name: android.widget.TextView get() = findViewById(R.id.list_item_store_of_seller_name)
val android.view.View.list_item_store_of_seller_type: android.widget.TextView get() = findViewById(R.id.list_item_store_of_seller_type)
