/*
 * Lists a wallet's assets in a RecyclerView, either to pick one asset or to add and remove assets.
 * The wallet, current contract address and mode flag come from intent extras. WalletVM loads
 * assets by wallet id, and each load replaces the adapter's data. Picking sends
 * WALLET_SELECT_ASSET_CURRENCY and closes the screen, while adding or removing reloads the list. A
 * load whose callback arrives while mAdapter is still null is dropped.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.support.v7.widget.RecyclerView

import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.sollazo.wallet.ui.adapter.AssetAdapter
import com.sollazo.wallet.vm.WalletVM

class WalletAddAssetActivity : BaseActivity() {

    private val mWallet by lazy {
        // The cast fails if the extra is missing or is not a Wallet.
        intent.getSerializableExtra(WalletIntentExtra.WALLET) as Wallet
    }

    private val mWalletVM by lazy {
        WalletVM()
    }

    private var mAdapter: AssetAdapter? = null

    private val mContractAddress: String by lazy {
        intent.getStringExtra(WalletIntentExtra.CONTRACT_ADDRESS) ?: ""
    }

    private val isSelectAssetCurrency by lazy {
        intent.getBooleanExtra("isSelectAssetCurrency", false)
    }

    override fun getLayoutId(): Int = R.layout.wallet_activity_add_asset

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        var titleBar: BaseTitleBar? = findViewById(R.id.wallet_add_asset_title_bar)
        titleBar?.apply {
            // In selection mode the title is replaced; otherwise the layout's title stays.
            if (isSelectAssetCurrency) {
                setTitleTextI18nCode(6198)
            }
            setTitleBarDelegate({ finish() })
        }
        mAdapter = AssetAdapter(
            isSelectCurrency = isSelectAssetCurrency,
            onItemClick = {
                // click asset
                if (it.contractAddress != mContractAddress) {
                    CommandClient.sendCommand(Command.WALLET_SELECT_ASSET_CURRENCY, it)
                }
                finish()
            },
            onCheckChange = { currency, isAdd ->
                // click add or delete button
                addOrDeleteAsset(isAdd, currency)
            }
        )
        findViewById<RecyclerView?>(R.id.wallet_add_asset_rv)?.apply {
            adapter = mAdapter
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getAssetList()
    }

    // 获取货币列表
    private fun getAssetList() {
        mWalletVM.getAssetList(mWallet.id) {
            mAdapter?.apply {
                if (this@WalletAddAssetActivity.isSelectAssetCurrency) {
                    val upchainList = mutableListOf<WalletAsset>()
                    for (item in it) {
                        // In selection mode an asset stays when isOwn is 1 or its currency is
                        // "ETH"; isOwn 0 with currency "BTC" is dropped.
                        if (item.isOwn == 1 || item.currency == "ETH") {
                            upchainList.add(item)
                        }
                    }
                    setNewData(upchainList)
                } else {
                    setNewData(it)
                }
            }
        }
    }

    // 添加或移除资产
    private fun addOrDeleteAsset(isAdd: Boolean, currency: String) {
        // The callback reloads the whole list, so the adapter shows the set the view model returns
        // rather than a local edit.
        mWalletVM.addOrDeleteAsset(isAdd, mWallet.id, currency) {
            getAssetList()
        }
    }
}
