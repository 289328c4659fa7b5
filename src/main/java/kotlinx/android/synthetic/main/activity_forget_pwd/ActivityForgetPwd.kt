// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_forget_pwd.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_forget_pwd

import com.global.pay.android.R

/**
 * Unlike the other packages, this one declares only Activity receivers. None of these properties
 * exist on android.app.Fragment or the support Fragment, so using them from a fragment does not
 * compile.
 */
val android.app.Activity.forget_password_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.forget_password_title_bar)
val android.app.Activity.forget_password_select_type: android.widget.RadioGroup get() = findViewById(R.id.forget_password_select_type)
val android.app.Activity.forget_password_type_mobile: android.widget.RadioButton get() = findViewById(R.id.forget_password_type_mobile)
val android.app.Activity.forget_password_type_email: android.widget.RadioButton get() = findViewById(R.id.forget_password_type_email)
val android.app.Activity.forget_password_mobile_layout: android.widget.LinearLayout get() = findViewById(R.id.forget_password_mobile_layout)
val android.app.Activity.forget_password_mobile_select_country: android.widget.TextView get() = findViewById(R.id.forget_password_mobile_select_country)
/**
 * Four inputs share the I18nMEditText type. Each accessor repeats findViewById with its own id,
 * and none of them share or cache a lookup.
 */
val android.app.Activity.forget_password_mobile_text: com.sollazo.wallet.common.view.I18nMEditText get() = findViewById(R.id.forget_password_mobile_text)
val android.app.Activity.forget_password_email_text: com.sollazo.wallet.common.view.I18nMEditText get() = findViewById(R.id.forget_password_email_text)
val android.app.Activity.forget_password_verify_code: com.sollazo.wallet.common.view.I18nMEditText get() = findViewById(R.id.forget_password_verify_code)
/**
 * forget_password_verify_code_submit is typed SecondsCountDownView, not a Button. A layout that
 * puts any other view class under this id fails the cast when read.
 */
val android.app.Activity.forget_password_verify_code_submit: com.sollazo.base.view.SecondsCountDownView get() = findViewById(R.id.forget_password_verify_code_submit)
val android.app.Activity.forget_password_password: com.sollazo.wallet.common.view.I18nMEditText get() = findViewById(R.id.forget_password_password)
val android.app.Activity.forget_password_confirm_password: com.sollazo.wallet.common.view.I18nMEditText get() = findViewById(R.id.forget_password_confirm_password)
