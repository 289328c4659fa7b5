/*
 * Builds a two-tab import screen: a tab layout bound to a view pager whose adapter creates one
 * fragment per tab. Tab 0 holds WalletImportETHFragment and tab 1 holds
 * WalletImportPrivateKeyFragment. Tab titles are looked up in I18nPref by numeric code. A boolean
 * intent extra can open the screen directly on the private-key tab.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.support.v13.app.FragmentPagerAdapter
import android.app.Fragment

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref

import kotlinx.android.synthetic.main.wallet_activity_import.*

class WalletImportActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_import
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        wallet_import_title_bar?.setTitleBarDelegate({ finish() })
        wallet_import_tab_layout?.setupWithViewPager(wallet_import_view_pager)
        // The support-v13 FragmentPagerAdapter takes the platform android.app FragmentManager,
        // matching the android.app.Fragment pages.
        wallet_import_view_pager?.adapter = object:FragmentPagerAdapter(fragmentManager){
            override fun getItem(position: Int): Fragment {
                // Every position other than 0 maps to the private-key fragment, and since getCount
                // returns 2, only position 1 reaches that branch.
                var cls = if(position == 0) WalletImportETHFragment::class.java else WalletImportPrivateKeyFragment::class.java
                // The fragment is created by class name with no arguments bundle.
                return Fragment.instantiate(this@WalletImportActivity, cls.name)
            }

            override fun getCount(): Int = 2

            override fun getPageTitle(position: Int): CharSequence? {
                return when(position){
                    0->I18nPref.codeText(6130, "官方钱包")
                    1->I18nPref.codeText(6145, "私钥")
                    else->null
                }
            }
        }
        // The extra defaults to false, so the first tab shows unless a caller sets it; passing
        // false to setCurrentItem skips the scroll animation.
        if(intent.getBooleanExtra("selectPrivateKey", false)){
            wallet_import_view_pager?.setCurrentItem(1, false)
        }
    }
}
