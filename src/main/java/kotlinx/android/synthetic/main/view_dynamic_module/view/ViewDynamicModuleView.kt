// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/view_dynamic_module.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.view_dynamic_module.view

import com.global.pay.android.R

val android.view.View.dynamic_module_hint_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_hint_tv)
val android.view.View.dynamic_module_refresh_iv: android.widget.ImageView get() = findViewById(R.id.dynamic_module_refresh_iv)
val android.view.View.dynamic_module_more_btn: android.widget.TextView get() = findViewById(R.id.dynamic_module_more_btn)
val android.view.View.dynamic_module_big_image_layout: android.widget.FrameLayout get() = findViewById(R.id.dynamic_module_big_image_layout)
val android.view.View.dynamic_module_big_image_iv: com.talrirel.ui.base.view.BaseImageView get() = findViewById(R.id.dynamic_module_big_image_iv)
val android.view.View.dynamic_module_video_view: com.caldazo.pay.android.controller.dynamic.video.SmallVideoView get() = findViewById(R.id.dynamic_module_video_view)
val android.view.View.dynamic_module_big_text_tv: android.widget.TextView get() = findViewById(R.id.dynamic_module_big_text_tv)
val android.view.View.dynamic_module_recycler_view: android.support.v7.widget.RecyclerView get() = findViewById(R.id.dynamic_module_recycler_view)
