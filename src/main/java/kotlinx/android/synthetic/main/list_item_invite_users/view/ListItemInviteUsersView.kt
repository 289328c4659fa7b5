// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/list_item_invite_users.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.list_item_invite_users.view

import com.global.pay.android.R

val android.view.View.invite_users_amt_tv: android.widget.TextView get() = findViewById(R.id.invite_users_amt_tv)
val android.view.View.invite_users_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.invite_users_image)
val android.view.View.invite_users_nickname_tv: android.widget.TextView get() = findViewById(R.id.invite_users_nickname_tv)
val android.view.View.invite_users_regisdate: com.sollazo.base.view.BaseTextView get() = findViewById(R.id.invite_users_regisdate)
