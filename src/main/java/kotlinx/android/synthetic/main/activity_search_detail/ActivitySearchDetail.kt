// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/activity_search_detail.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.activity_search_detail

import com.global.pay.android.R

/**
 * All ids here differ from those in activity_search (for example cancel_detail_tv versus
 * cancel_tv, and search_detail_edit versus et_search_msg). Both packages can therefore be
 * star-imported in one file without ambiguity.
 */
val android.app.Activity.cancel_detail_tv: android.widget.TextView get() = findViewById(R.id.cancel_detail_tv)
val android.app.Fragment.cancel_detail_tv: android.widget.TextView get() = view!!.findViewById(R.id.cancel_detail_tv)
val android.support.v4.app.Fragment.cancel_detail_tv: android.widget.TextView get() = view!!.findViewById(R.id.cancel_detail_tv)
/**
 * search_detail_delete is an ImageView, and each read repeats findViewById.
 */
val android.app.Activity.search_detail_delete: android.widget.ImageView get() = findViewById(R.id.search_detail_delete)
val android.app.Fragment.search_detail_delete: android.widget.ImageView get() = view!!.findViewById(R.id.search_detail_delete)
val android.support.v4.app.Fragment.search_detail_delete: android.widget.ImageView get() = view!!.findViewById(R.id.search_detail_delete)
/**
 * search_detail_edit returns the EditText itself, so reading its text gives the field's current
 * content.
 */
val android.app.Activity.search_detail_edit: android.widget.EditText get() = findViewById(R.id.search_detail_edit)
val android.app.Fragment.search_detail_edit: android.widget.EditText get() = view!!.findViewById(R.id.search_detail_edit)
val android.support.v4.app.Fragment.search_detail_edit: android.widget.EditText get() = view!!.findViewById(R.id.search_detail_edit)
/**
 * search_detail_rv must be a support v7 RecyclerView, or the read throws ClassCastException.
 */
val android.app.Activity.search_detail_rv: android.support.v7.widget.RecyclerView get() = findViewById(R.id.search_detail_rv)
val android.app.Fragment.search_detail_rv: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.search_detail_rv)
val android.support.v4.app.Fragment.search_detail_rv: android.support.v7.widget.RecyclerView get() = view!!.findViewById(R.id.search_detail_rv)
/**
 * search_detail_type_layout must be a ProductTypeLayout from
 * com.sollazo.beibei.ui.store.product.views. The getter only finds it and keeps no state of its
 * own.
 */
val android.app.Activity.search_detail_type_layout: com.sollazo.beibei.ui.store.product.views.ProductTypeLayout get() = findViewById(R.id.search_detail_type_layout)
/**
 * view!! throws for a fragment read before onCreateView or after onDestroyView.
 */
val android.app.Fragment.search_detail_type_layout: com.sollazo.beibei.ui.store.product.views.ProductTypeLayout get() = view!!.findViewById(R.id.search_detail_type_layout)
val android.support.v4.app.Fragment.search_detail_type_layout: com.sollazo.beibei.ui.store.product.views.ProductTypeLayout get() = view!!.findViewById(R.id.search_detail_type_layout)
