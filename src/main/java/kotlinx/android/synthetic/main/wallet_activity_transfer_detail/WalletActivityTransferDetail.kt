// Accessors that the kotlinx.android.synthetic Gradle plugin generated
// from layout/wallet_activity_transfer_detail.xml: one property per view id that the importing files use.
package kotlinx.android.synthetic.main.wallet_activity_transfer_detail

import com.global.pay.android.R

/**
 * Every read runs findViewById again, because the getter keeps no backing field; a loop that reads
 * the property repeatedly searches the view tree each time.
 */
val android.app.Activity.wallet_transfer_block: android.widget.TextView get() = findViewById(R.id.wallet_transfer_block)
/**
 * view!! throws a NullPointerException when the fragment has no view, before its view is created
 * or after it is destroyed. The search covers only the fragment's own view tree.
 */
val android.app.Fragment.wallet_transfer_block: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_block)
/**
 * The support-library Fragment is a separate class from the framework one, so it needs its own
 * extension; its lookup follows the same view!! rule.
 */
val android.support.v4.app.Fragment.wallet_transfer_block: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_block)
/**
 * The declared property type sets findViewById's type argument, so a view of another class under
 * this id fails with a ClassCastException when read.
 */
val android.app.Activity.wallet_transfer_detail_amount: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_amount)
val android.app.Fragment.wallet_transfer_detail_amount: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_amount)
val android.support.v4.app.Fragment.wallet_transfer_detail_amount: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_amount)
val android.app.Activity.wallet_transfer_detail_currency: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_currency)
val android.app.Fragment.wallet_transfer_detail_currency: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_currency)
val android.support.v4.app.Fragment.wallet_transfer_detail_currency: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_currency)
val android.app.Activity.wallet_transfer_detail_date: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_date)
val android.app.Fragment.wallet_transfer_detail_date: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_date)
val android.support.v4.app.Fragment.wallet_transfer_detail_date: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_date)
val android.app.Activity.wallet_transfer_detail_from: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_from)
val android.app.Fragment.wallet_transfer_detail_from: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_from)
val android.support.v4.app.Fragment.wallet_transfer_detail_from: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_from)
val android.app.Activity.wallet_transfer_detail_mine_price: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_mine_price)
val android.app.Fragment.wallet_transfer_detail_mine_price: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_mine_price)
val android.support.v4.app.Fragment.wallet_transfer_detail_mine_price: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_mine_price)
/**
 * Typed as the app's BaseTitleBar, so callers reach its own members without a cast.
 */
val android.app.Activity.wallet_transfer_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = findViewById(R.id.wallet_transfer_detail_title_bar)
val android.app.Fragment.wallet_transfer_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_transfer_detail_title_bar)
val android.support.v4.app.Fragment.wallet_transfer_detail_title_bar: com.sollazo.beibei.common.view.BaseTitleBar get() = view!!.findViewById(R.id.wallet_transfer_detail_title_bar)
val android.app.Activity.wallet_transfer_detail_to: android.widget.TextView get() = findViewById(R.id.wallet_transfer_detail_to)
val android.app.Fragment.wallet_transfer_detail_to: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_to)
val android.support.v4.app.Fragment.wallet_transfer_detail_to: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_detail_to)
/**
 * R.id holds every id in the app's resources, so an id missing from the layout currently shown is
 * not caught at compile time; it only shows up when the property is read.
 */
val android.app.Activity.wallet_transfer_order_no: android.widget.TextView get() = findViewById(R.id.wallet_transfer_order_no)
val android.app.Fragment.wallet_transfer_order_no: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_order_no)
val android.support.v4.app.Fragment.wallet_transfer_order_no: android.widget.TextView get() = view!!.findViewById(R.id.wallet_transfer_order_no)
