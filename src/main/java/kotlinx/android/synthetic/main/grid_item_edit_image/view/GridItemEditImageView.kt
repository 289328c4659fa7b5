// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/grid_item_edit_image.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.grid_item_edit_image.view

import com.global.pay.android.R

val android.view.View.item_edit_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.item_edit_image)
val android.view.View.item_edit_image_delete: android.widget.ImageView get() = findViewById(R.id.item_edit_image_delete)
