// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_edit_product_style.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_edit_product_style

import com.global.pay.android.R

/**
 * The color, size and stock EditText accessors return the live widget. Text read through them is
 * whatever the field holds at that moment, not a value captured when the screen opened.
 */
val android.app.Activity.edit_product_style_color_text: android.widget.EditText get() = findViewById(R.id.edit_product_style_color_text)
val android.app.Fragment.edit_product_style_color_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_color_text)
val android.support.v4.app.Fragment.edit_product_style_color_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_color_text)
/**
 * edit_product_style_image must be a com.sollazo.base.view.BaseImageView or a subclass of it. Any
 * other view class under this id throws ClassCastException when read.
 */
val android.app.Activity.edit_product_style_image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.edit_product_style_image)
/**
 * The Fragment variants dereference view with !!, so reading them from a fragment's constructor or
 * onCreate, before a view exists, throws.
 */
val android.app.Fragment.edit_product_style_image: com.sollazo.base.view.BaseImageView get() = view!!.findViewById(R.id.edit_product_style_image)
val android.support.v4.app.Fragment.edit_product_style_image: com.sollazo.base.view.BaseImageView get() = view!!.findViewById(R.id.edit_product_style_image)
val android.app.Activity.edit_product_style_size_text: android.widget.EditText get() = findViewById(R.id.edit_product_style_size_text)
val android.app.Fragment.edit_product_style_size_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_size_text)
val android.support.v4.app.Fragment.edit_product_style_size_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_size_text)
/**
 * Stock is held in an EditText like the other fields, so any numeric parsing happens in callers.
 * This getter only hands back the view.
 */
val android.app.Activity.edit_product_style_stock_text: android.widget.EditText get() = findViewById(R.id.edit_product_style_stock_text)
val android.app.Fragment.edit_product_style_stock_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_stock_text)
val android.support.v4.app.Fragment.edit_product_style_stock_text: android.widget.EditText get() = view!!.findViewById(R.id.edit_product_style_stock_text)
/**
 * Each property here resolves R.id.<name> from com.global.pay.android.R, so the ids come from that
 * module's resource table.
 */
val android.app.Activity.edit_product_style_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.edit_product_style_title_bar)
val android.app.Fragment.edit_product_style_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.edit_product_style_title_bar)
val android.support.v4.app.Fragment.edit_product_style_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.edit_product_style_title_bar)
