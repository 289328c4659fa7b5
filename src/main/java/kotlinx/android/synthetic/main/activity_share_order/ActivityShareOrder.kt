// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_share_order.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_share_order

import com.global.pay.android.R

/**
 * Look up the views of the share-order layout by id, on an Activity or on either kind of Fragment,
 * with one getter per id and receiver type. None of the getters keeps its result: each access
 * searches the view hierarchy again, so code that touches a view many times in one pass can hold
 * it in a local val. The Activity getters search the Activity's window, so they find nothing
 * before setContentView has run.
 */
val android.app.Activity.add_img_tv: android.widget.TextView get() = findViewById(R.id.add_img_tv)
/**
 * Goes through the Fragment's root view with view!!, so reading it whenever getView() returns
 * null, such as before onCreateView has returned a view, throws a NullPointerException instead of
 * yielding a view; every Fragment getter here works this way.
 */
val android.app.Fragment.add_img_tv: android.widget.TextView get() = view!!.findViewById(R.id.add_img_tv)
val android.support.v4.app.Fragment.add_img_tv: android.widget.TextView get() = view!!.findViewById(R.id.add_img_tv)
val android.app.Activity.et_content: android.widget.EditText get() = findViewById(R.id.et_content)
val android.app.Fragment.et_content: android.widget.EditText get() = view!!.findViewById(R.id.et_content)
val android.support.v4.app.Fragment.et_content: android.widget.EditText get() = view!!.findViewById(R.id.et_content)
val android.app.Activity.layout_img: android.widget.LinearLayout get() = findViewById(R.id.layout_img)
val android.app.Fragment.layout_img: android.widget.LinearLayout get() = view!!.findViewById(R.id.layout_img)
val android.support.v4.app.Fragment.layout_img: android.widget.LinearLayout get() = view!!.findViewById(R.id.layout_img)
/**
 * The found view is cast to the declared BaseImageView class, so if the inflated layout holds
 * another class under this id, the access throws ClassCastException.
 */
val android.app.Activity.product_Image: com.sollazo.base.view.BaseImageView get() = findViewById(R.id.product_Image)
val android.app.Fragment.product_Image: com.sollazo.base.view.BaseImageView get() = view!!.findViewById(R.id.product_Image)
val android.support.v4.app.Fragment.product_Image: com.sollazo.base.view.BaseImageView get() = view!!.findViewById(R.id.product_Image)
val android.app.Activity.release_tv: android.widget.TextView get() = findViewById(R.id.release_tv)
val android.app.Fragment.release_tv: android.widget.TextView get() = view!!.findViewById(R.id.release_tv)
val android.support.v4.app.Fragment.release_tv: android.widget.TextView get() = view!!.findViewById(R.id.release_tv)
val android.app.Activity.taste_rating: android.widget.RatingBar get() = findViewById(R.id.taste_rating)
val android.app.Fragment.taste_rating: android.widget.RatingBar get() = view!!.findViewById(R.id.taste_rating)
val android.support.v4.app.Fragment.taste_rating: android.widget.RatingBar get() = view!!.findViewById(R.id.taste_rating)
val android.app.Activity.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.title_bar)
val android.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
val android.support.v4.app.Fragment.title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.title_bar)
