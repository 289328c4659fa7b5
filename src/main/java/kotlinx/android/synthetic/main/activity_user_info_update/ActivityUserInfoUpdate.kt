// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_user_info_update.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_user_info_update

import com.global.pay.android.R

val android.app.Activity.top_bar: com.talrirel.view.TopBar get() = findViewById(R.id.top_bar)
val android.app.Fragment.top_bar: com.talrirel.view.TopBar get() = view!!.findViewById(R.id.top_bar)
val android.support.v4.app.Fragment.top_bar: com.talrirel.view.TopBar get() = view!!.findViewById(R.id.top_bar)
val android.app.Activity.user_info_update_content: android.widget.EditText get() = findViewById(R.id.user_info_update_content)
val android.app.Fragment.user_info_update_content: android.widget.EditText get() = view!!.findViewById(R.id.user_info_update_content)
val android.support.v4.app.Fragment.user_info_update_content: android.widget.EditText get() = view!!.findViewById(R.id.user_info_update_content)
