/*
 * Builds a tabbed shop screen. setWidgets sets up a FragmentTabHost and adds one tab per
 * ShopMainTab entry, in enum order, using that entry's fragment class and an indicator from
 * getIndicator. Two intent extras steer it: "merchantType" is passed only to the SHOPS tab's
 * fragment, and a serializable "selectedTab" picks the opening tab by its tabName tag.
 */
package com.talrirel.ui.shop

import android.os.Bundle
import android.support.v13.app.FragmentTabHost
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.global.pay.android.R
import com.talrirel.extension.android.view.setCompoundDrawablesWithRes
import com.talrirel.extension.android.view.setDpTextSize
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.ui.base.activity.KotlinActivity
import com.talrirel.ui.shop.type.ShopMainTab

import org.jetbrains.anko.bundleOf
import org.jetbrains.anko.dip

class ShopMainActivity : KotlinActivity() {

    override fun getLayoutId() = R.layout.activity_shop_main
    override fun setWidgets() {
        super.setWidgets()

        val tabHost = findViewById(com.caldazo.pay.android.R.id.tab_host) as FragmentTabHost
        // The host must be set up with a fragment manager and content container before any addTab
        // call.
        tabHost.setup(tabHost.context, fragmentManager, R.id.real_tabcontent)
        for (tab in ShopMainTab.values()) {
            // Stays null for every tab but SHOPS, and for SHOPS too when the extra is absent, so
            // those fragments get no arguments.
            var bundle: Bundle? = null
            if (tab == ShopMainTab.SHOPS) {
                val merchantType = intent.getStringExtra("merchantType")
                if (merchantType != null) {
                    bundle = bundleOf("merchantType" to merchantType)
                }
            }
            tabHost.addTab(tabHost.newTabSpec(tab.tabName).setIndicator(getIndicator(tab)), tab.fragmentCls, bundle)
        }

        val selectedTab = intent.getSerializableExtra("selectedTab")
        // A missing or non-ShopMainTab extra fails this check, leaving the first added tab, SHOPS,
        // selected.
        if (selectedTab is ShopMainTab) {
            tabHost.setCurrentTabByTag(selectedTab.tabName)
        }
    }

    /**
     * Single-line label with the tab's icon in the top drawable slot; the color selector lets the
     * text change with the tab's state.
     */
    private fun getIndicator(shopMainTab: ShopMainTab): View = TextView(this).apply {
        setI18nText("\u300e${shopMainTab.tabName}\u300f")
        setDpTextSize(11)

        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        setTextColor(ContextCompat.getColorStateList(context, R.color.text_selector_region))
        setCompoundDrawablesWithRes(0, shopMainTab.imgResId, 0, 0)

        compoundDrawablePadding = dip(5)
        val padding = dip(5)
        setPadding(padding, padding, padding, padding)

        gravity = Gravity.CENTER_HORIZONTAL
    }

}
