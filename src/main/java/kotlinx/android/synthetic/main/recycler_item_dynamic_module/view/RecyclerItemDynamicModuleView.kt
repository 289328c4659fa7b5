// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/recycler_item_dynamic_module.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.recycler_item_dynamic_module.view

import com.global.pay.android.R

val android.view.View.dynamic_module_item_image_iv: com.talrirel.ui.base.view.BaseImageView get() = findViewById(R.id.dynamic_module_item_image_iv)
val android.view.View.dynamic_module_item_title_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_title_tv)
val android.view.View.dynamic_module_item_avatar_iv: com.talrirel.ui.base.view.BaseImageView get() = findViewById(R.id.dynamic_module_item_avatar_iv)
val android.view.View.dynamic_module_item_nickname_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_nickname_tv)
val android.view.View.dynamic_module_item_read_count_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_read_count_tv)
