// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_search.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_search

import com.global.pay.android.R

/**
 * cancel_tv and clear_tv are both TextViews with different ids. Each getter returns only the view
 * under its own id, and none of them keeps any state.
 */
val android.app.Activity.cancel_tv: android.widget.TextView get() = findViewById(R.id.cancel_tv)
val android.app.Fragment.cancel_tv: android.widget.TextView get() = view!!.findViewById(R.id.cancel_tv)
val android.support.v4.app.Fragment.cancel_tv: android.widget.TextView get() = view!!.findViewById(R.id.cancel_tv)
val android.app.Activity.clear_tv: android.widget.TextView get() = findViewById(R.id.clear_tv)
val android.app.Fragment.clear_tv: android.widget.TextView get() = view!!.findViewById(R.id.clear_tv)
val android.support.v4.app.Fragment.clear_tv: android.widget.TextView get() = view!!.findViewById(R.id.clear_tv)
/**
 * et_search_msg returns the live EditText, so text read through it is whatever the field holds at
 * the moment of the call.
 */
val android.app.Activity.et_search_msg: android.widget.EditText get() = findViewById(R.id.et_search_msg)
val android.app.Fragment.et_search_msg: android.widget.EditText get() = view!!.findViewById(R.id.et_search_msg)
val android.support.v4.app.Fragment.et_search_msg: android.widget.EditText get() = view!!.findViewById(R.id.et_search_msg)
/**
 * iv_search is typed TextView. A view under this id that is not a TextView or a subclass of one
 * fails the cast when read.
 */
val android.app.Activity.iv_search: android.widget.TextView get() = findViewById(R.id.iv_search)
val android.app.Fragment.iv_search: android.widget.TextView get() = view!!.findViewById(R.id.iv_search)
val android.support.v4.app.Fragment.iv_search: android.widget.TextView get() = view!!.findViewById(R.id.iv_search)
/**
 * layout_search_history is a LinearLayout. Any showing or hiding of it is done by callers on the
 * returned view.
 */
val android.app.Activity.layout_search_history: android.widget.LinearLayout get() = findViewById(R.id.layout_search_history)
val android.app.Fragment.layout_search_history: android.widget.LinearLayout get() = view!!.findViewById(R.id.layout_search_history)
val android.support.v4.app.Fragment.layout_search_history: android.widget.LinearLayout get() = view!!.findViewById(R.id.layout_search_history)
/**
 * search_delete_icon is an ImageView that is found afresh on each read.
 */
val android.app.Activity.search_delete_icon: android.widget.ImageView get() = findViewById(R.id.search_delete_icon)
val android.app.Fragment.search_delete_icon: android.widget.ImageView get() = view!!.findViewById(R.id.search_delete_icon)
val android.support.v4.app.Fragment.search_delete_icon: android.widget.ImageView get() = view!!.findViewById(R.id.search_delete_icon)
/**
 * tag_group must be a me.gujun.android.taggroup.TagGroup. A view of another class with this id
 * throws ClassCastException when read.
 */
val android.app.Activity.tag_group: me.gujun.android.taggroup.TagGroup get() = findViewById(R.id.tag_group)
/**
 * The Fragment forms throw through view!! when the fragment has no view.
 */
val android.app.Fragment.tag_group: me.gujun.android.taggroup.TagGroup get() = view!!.findViewById(R.id.tag_group)
val android.support.v4.app.Fragment.tag_group: me.gujun.android.taggroup.TagGroup get() = view!!.findViewById(R.id.tag_group)
