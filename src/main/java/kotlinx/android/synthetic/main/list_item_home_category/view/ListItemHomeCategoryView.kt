// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_home_category.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_home_category.view

import com.global.pay.android.R

val android.view.View.home_category_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.home_category_image)
val android.view.View.home_category_title: android.widget.TextView get() = findViewById(R.id.home_category_title)
