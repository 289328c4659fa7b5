/*
 * Shows a contact list and hands the picked address back to whoever started this screen for a
 * result. initWidgets builds the adapter, whose click callback sets RESULT_OK with the chosen
 * value under WalletIntentExtra.WALLET_ADDRESS and closes. initData then loads entries from
 * WalletVM starting at 0.
 */
package com.sollazo.wallet.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.sollazo.wallet.ui.adapter.ContactListAdapter
import com.sollazo.wallet.vm.WalletVM

/**
 * 联系人列表
 */
class WalletContactsActivity : BaseActivity() {

    private var mAdapter: ContactListAdapter? = null
    private val mWalletVM by lazy { WalletVM() }

    override fun getLayoutId(): Int = R.layout.wallet_activity_contacts

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar?>(R.id.wallet_contacts_title_bar)?.setTitleBarDelegate({
            finish()
        })
        mAdapter = ContactListAdapter {
            setResult(Activity.RESULT_OK, Intent().putExtra(WalletIntentExtra.WALLET_ADDRESS, it))
            finish()
        }
        findViewById<RecyclerView?>(R.id.wallet_contacts_rv)?.adapter = mAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Only this first load, starting at 0, is ever requested.
        getContactList(0)
    }

    private fun getContactList(startNo: Int) {
        // The callback's first argument is ignored. setNewData replaces the adapter's contents
        // rather than appending.
        mWalletVM.getContactList(startNo) { _, list ->
            mAdapter?.setNewData(list)
        }
    }
}
