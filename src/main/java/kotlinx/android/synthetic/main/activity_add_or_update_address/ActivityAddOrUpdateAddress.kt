// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_add_or_update_address.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_add_or_update_address

import com.global.pay.android.R

/**
 * Every getter in this package runs findViewById again on each read and keeps nothing, so the view
 * is looked up anew every time. The view class is inferred from the declared property type, so a
 * view under this id that is not a TextView throws ClassCastException when read.
 */
val android.app.Activity.delete_tv: android.widget.TextView get() = findViewById(R.id.delete_tv)
/**
 * The Fragment forms go through view!!. That throws when the fragment has no view yet (before
 * onCreateView returns) or no longer has one (after onDestroyView), so they work only between
 * those two points.
 */
val android.app.Fragment.delete_tv: android.widget.TextView get() = view!!.findViewById(R.id.delete_tv)
val android.support.v4.app.Fragment.delete_tv: android.widget.TextView get() = view!!.findViewById(R.id.delete_tv)
val android.app.Activity.et_address_detail: android.widget.EditText get() = findViewById(R.id.et_address_detail)
val android.app.Fragment.et_address_detail: android.widget.EditText get() = view!!.findViewById(R.id.et_address_detail)
val android.support.v4.app.Fragment.et_address_detail: android.widget.EditText get() = view!!.findViewById(R.id.et_address_detail)
val android.app.Activity.et_phone: android.widget.EditText get() = findViewById(R.id.et_phone)
val android.app.Fragment.et_phone: android.widget.EditText get() = view!!.findViewById(R.id.et_phone)
val android.support.v4.app.Fragment.et_phone: android.widget.EditText get() = view!!.findViewById(R.id.et_phone)
val android.app.Activity.et_receivedPeople: android.widget.EditText get() = findViewById(R.id.et_receivedPeople)
val android.app.Fragment.et_receivedPeople: android.widget.EditText get() = view!!.findViewById(R.id.et_receivedPeople)
val android.support.v4.app.Fragment.et_receivedPeople: android.widget.EditText get() = view!!.findViewById(R.id.et_receivedPeople)
val android.app.Activity.et_zipCode: android.widget.EditText get() = findViewById(R.id.et_zipCode)
val android.app.Fragment.et_zipCode: android.widget.EditText get() = view!!.findViewById(R.id.et_zipCode)
val android.support.v4.app.Fragment.et_zipCode: android.widget.EditText get() = view!!.findViewById(R.id.et_zipCode)
val android.app.Activity.set_as_default: android.widget.CheckBox get() = findViewById(R.id.set_as_default)
val android.app.Fragment.set_as_default: android.widget.CheckBox get() = view!!.findViewById(R.id.set_as_default)
val android.support.v4.app.Fragment.set_as_default: android.widget.CheckBox get() = view!!.findViewById(R.id.set_as_default)
/**
 * title_bar resolves the same R.id.title_bar as the title_bar properties in
 * activity_address_manage and activity_image_web_view. Which view it returns depends only on the
 * layout the host inflated, not on which package was imported.
 */
val android.app.Activity.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.title_bar)
val android.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
val android.support.v4.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
