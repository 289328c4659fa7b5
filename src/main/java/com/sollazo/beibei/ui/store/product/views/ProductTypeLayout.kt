/*
 * Tab strip for product lists that builds three tabs with translated titles when attached to a
 * window and reports each tab choice to a single delegate as (position, ascending). Only the third
 * tab carries a sort arrow. Reselecting that tab flips the shared isAsc flag and its arrow, and
 * the current flag is also passed along when any other tab is selected.
 */
package com.sollazo.beibei.ui.store.product.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.widget.TextView

import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref

class ProductTypeLayout : TabLayout {

    /**
     * Sort direction of the price tab. It starts ascending and changes only when tab 2 is
     * reselected, so it keeps its value when the user switches away and back.
     */
    private var isAsc: Boolean = true

    /**
     * Receives (tab position, isAsc). It stays null until setTypeSelectDelegate is called, and tab
     * events before then are dropped.
     */
    private var mTypeSelectDelegate: ((Int, Boolean) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setSelectedTabIndicatorColor(Color.parseColor("#fab140"))
        background = ColorDrawable(Color.WHITE)
        // I18n text codes of the tab titles; the third tab sorts by price
        arrayOf(6053, 1684, 2379).forEachIndexed { index, textCode ->
            addTab(newTab().setCustomView(R.layout.layout_product_tab))
            getTabAt(index)?.customView?.findViewById<TextView>(R.id.product_tab_view)?.let {
                it.setText(I18nPref.codeText(textCode))
                if (index == 2) {
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.selector_sort_asc, 0)
                }
            }
        }
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Tapping the already selected price tab toggles the order, e.g. ascending becomes
                // descending. The arrow drawable is swapped to match and (2, false) is reported.
                if (tab.position == 2) {
                    isAsc = !isAsc
                    tab.customView!!.findViewById<TextView>(R.id.product_tab_view)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isAsc) R.drawable.selector_sort_asc else R.drawable.selector_sort_desc, 0)
                    mTypeSelectDelegate?.invoke(2, isAsc)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // A plain selection never toggles the order; it reports the current flag, e.g. (0,
                // true) or (2, false).
                mTypeSelectDelegate?.invoke(tab.position, isAsc)
            }
        })
    }

    fun setTypeSelectDelegate(delegate: (Int, Boolean) -> Unit) {
        mTypeSelectDelegate = delegate
    }
}
