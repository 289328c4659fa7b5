// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/layout_share.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.layout_share.view

import com.global.pay.android.R

val android.view.View.share_delete: android.widget.ImageView get() = findViewById(R.id.share_delete)
val android.view.View.share_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.share_image)
