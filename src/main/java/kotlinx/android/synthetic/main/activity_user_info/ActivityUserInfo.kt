// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_user_info.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_user_info

import com.global.pay.android.R

val android.app.Activity.container: android.widget.LinearLayout get() = findViewById(R.id.container)
val android.app.Fragment.container: android.widget.LinearLayout get() = view!!.findViewById(R.id.container)
val android.support.v4.app.Fragment.container: android.widget.LinearLayout get() = view!!.findViewById(R.id.container)
