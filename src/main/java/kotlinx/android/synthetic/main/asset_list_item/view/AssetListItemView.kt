// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/asset_list_item.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.asset_list_item.view

import com.global.pay.android.R

val android.view.View.asset_list_item_currency_name: android.widget.TextView get() = findViewById(R.id.asset_list_item_currency_name)
val android.view.View.asset_list_item_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.asset_list_item_image)
val android.view.View.asset_list_item_select: android.widget.ImageView get() = findViewById(R.id.asset_list_item_select)
