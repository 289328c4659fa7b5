// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_product_style.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_product_style.view

import com.global.pay.android.R

val android.view.View.product_style_color: android.widget.TextView get() = findViewById(R.id.product_style_color)
val android.view.View.product_style_delete: android.widget.ImageView get() = findViewById(R.id.product_style_delete)
val android.view.View.product_style_edit: android.widget.TextView get() = findViewById(R.id.product_style_edit)
val android.view.View.product_style_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.product_style_image)
val android.view.View.product_style_size: android.widget.TextView get() = findViewById(R.id.product_style_size)
val android.view.View.product_style_stock: android.widget.TextView get() = findViewById(R.id.product_style_stock)
