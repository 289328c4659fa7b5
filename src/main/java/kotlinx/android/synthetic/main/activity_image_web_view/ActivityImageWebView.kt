// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_image_web_view.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_image_web_view

import com.global.pay.android.R

val android.app.Activity.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.title_bar)
val android.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
val android.support.v4.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
val android.app.Activity.web_view: android.webkit.WebView get() = findViewById(R.id.web_view)
val android.app.Fragment.web_view: android.webkit.WebView get() = view!!.findViewById(R.id.web_view)
val android.support.v4.app.Fragment.web_view: android.webkit.WebView get() = view!!.findViewById(R.id.web_view)
