// What the Kotlin Android Extensions plugin generated for layout recycler_item_dynamic_module (.view: on View).
package kotlinx.android.synthetic.main.recycler_item_dynamic_module.view

import android.view.View
import com.global.pay.android.R

/**
 * Resolve one dynamic-module list item's image, title, avatar, nickname and read-count views by id
 * from the View the getter runs on. The image getters are typed as
 * com.talrirel.ui.base.view.BaseImageView, so the layout must hold that class or a subclass under
 * these ids, or the access throws ClassCastException.
 */
val View.dynamic_module_item_image_iv: com.talrirel.ui.base.view.BaseImageView get() = findViewById(R.id.dynamic_module_item_image_iv)
val View.dynamic_module_item_title_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_title_tv)
val View.dynamic_module_item_avatar_iv: com.talrirel.ui.base.view.BaseImageView get() = findViewById(R.id.dynamic_module_item_avatar_iv)
val View.dynamic_module_item_nickname_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_nickname_tv)
val View.dynamic_module_item_read_count_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_item_read_count_tv)
