// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_home_store.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_home_store.view

import com.global.pay.android.R

val android.view.View.home_store_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.home_store_image)
val android.view.View.home_store_title: android.widget.TextView get() = findViewById(R.id.home_store_title)
val android.view.View.total_buynum_tv: android.widget.TextView get() = findViewById(R.id.total_buynum_tv)
