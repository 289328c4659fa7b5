/*
 * Shows the user's wallets and their balances in a RecyclerView. The list is fetched again through
 * WalletVM.getWalletListWithBalance each time the activity resumes. Buttons open the create-wallet
 * and import-wallet screens, and the title bar's delegate closes the activity.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.ui.adapter.WalletListAdapter
import com.sollazo.wallet.vm.WalletVM
import org.jetbrains.anko.startActivity

class WalletListActivity : BaseActivity() {

    override fun getLayoutId() = R.layout.wallet_activity_list

    private val mWalletVM by lazy { WalletVM() }
    private var mAdapter: WalletListAdapter? = null

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        findViewById<BaseTitleBar?>(
            R.id.wallet_list_title_bar
        )?.let { titleBar ->
            titleBar.setTitleBarDelegate({
                finish()
            })
        }

        // The adapter is assigned here, before onResume first runs, so the safe call in
        // getWalletList normally finds it set.
        mAdapter = WalletListAdapter()
        findViewById<RecyclerView?>(
            R.id.wallet_list_rv
        )?.let { rv ->
            rv.adapter = mAdapter
        }

        setViewClick(
            intArrayOf(
                R.id.wallet_list_create_wallet,
                R.id.wallet_list_import_wallet
            )
        ) { id ->
            when (id) {
                R.id.wallet_list_create_wallet -> startActivity<WalletCreateActivity>()
                R.id.wallet_list_import_wallet -> startActivity<WalletImportActivity>()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume shows wallets added in the create or import screens as soon as
        // the user returns here.
        getWalletList()
    }

    private fun getWalletList() {
        mWalletVM.getWalletListWithBalance {
            // Each load passes the whole fetched list to the adapter in a single call.
            mAdapter?.setNewData(it)
        }
    }
}
