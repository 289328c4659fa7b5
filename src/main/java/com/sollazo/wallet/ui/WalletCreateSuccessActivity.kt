/*
 * Shows the screen after a wallet is created, with the Wallet taken from the intent's "wallet"
 * extra; the title bar closes it, and the back-up button opens that wallet's detail screen.
 */
package com.sollazo.wallet.ui

import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.wallet.modle.Wallet

import kotlinx.android.synthetic.main.wallet_activity_create_success.*

/**
 * Description : 钱包创建成功
 */
class WalletCreateSuccessActivity : BaseActivity() {
    // Read lazily, so a missing or non-Wallet extra only throws at the cast when the back-up
    // button is tapped.
    private val mWallet: Wallet by lazy {
        intent.getSerializableExtra("wallet") as Wallet
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_create_success
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        wallet_create_success_title_bar?.setTitleBarDelegate({
            finish()
        })
        setViewClick(R.id.wallet_create_success_back_up) { viewId ->
            if (viewId == R.id.wallet_create_success_back_up) {
                WalletDetailActivity.jump(this, mWallet)
                // Finishing after the jump removes this screen, so going back from the detail
                // screen skips it.
                finish()
            }
        }
    }
}
