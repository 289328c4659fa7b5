/*
 * Shows an exported keystore in two tabs, plain text and QR code, each a fragment that receives
 * the intent's "keystore" string. The tab layout is bound to the view pager. The pager's adapter
 * supplies the fragments, localized tab titles and a fixed count of two pages.
 */
package com.sollazo.wallet.ui

import android.app.Fragment
import android.os.Bundle
import android.support.v13.app.FragmentPagerAdapter

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref

import kotlinx.android.synthetic.main.wallet_activity_export_keystore.*
import org.jetbrains.anko.bundleOf

/**
 * Description : 导出Keystore
 */
class WalletExportKeystoreActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_export_keystore
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        wallet_export_keystore_title_bar?.setTitleBarDelegate({
            finish()
        })

        wallet_export_keystore_tab_layout?.setupWithViewPager(wallet_export_keystore_view_pager)
        wallet_export_keystore_view_pager?.adapter = object : FragmentPagerAdapter(fragmentManager) {
            override fun getItem(position: Int): Fragment {
                // Position 0 maps to the text fragment; any other position, in practice only 1
                // given getCount, maps to the QR code fragment.
                val cls = if (position == 0) {
                    WalletExportKeystoreByTextFragment::class.java
                } else {
                    WalletExportKeystoreByQRCodeFragment::class.java
                }
                // Each fragment is created by class name, with the keystore read again from the
                // intent, so both tabs get the same string.
                return Fragment.instantiate(this@WalletExportKeystoreActivity, cls.name,
                        bundleOf(
                                "keystore" to intent.getStringExtra("keystore")
                        )
                )
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    // Titles are looked up in I18nPref by numeric code with a Chinese fallback;
                    // positions other than 0 and 1 get no title.
                    0 -> I18nPref.codeText(6180, "Keystore文件")
                    1 -> I18nPref.codeText(1151, "二维码")
                    else -> null
                }
            }

            // Must match getItem and getPageTitle, which handle only two pages.
            override fun getCount(): Int {
                return 2
            }
        }
    }
}
