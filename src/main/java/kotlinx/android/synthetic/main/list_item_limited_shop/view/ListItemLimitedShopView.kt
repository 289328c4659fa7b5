// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_limited_shop.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_limited_shop.view

import com.global.pay.android.R

/**
 * Look up the views of one limited-shop list row, searching the View the getter is called on and
 * its descendants. Called on a row's root, each row resolves to its own children even though every
 * row shares these ids. Called on a parent of several rows, it returns the first match found.
 */
val android.view.View.false_price_tv: android.widget.TextView get() = findViewById(R.id.false_price_tv)
val android.view.View.final_price_tv: android.widget.TextView get() = findViewById(R.id.final_price_tv)
val android.view.View.limited_number_tv: android.widget.TextView get() = findViewById(R.id.limited_number_tv)
val android.view.View.merchantName_tv: android.widget.TextView get() = findViewById(R.id.merchantName_tv)
val android.view.View.panic_buying_tv: android.widget.TextView get() = findViewById(R.id.panic_buying_tv)
val android.view.View.progress_bar: android.widget.ProgressBar get() = findViewById(R.id.progress_bar)
val android.view.View.shop_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.shop_image)
val android.view.View.shop_title_tv: android.widget.TextView get() = findViewById(R.id.shop_title_tv)
