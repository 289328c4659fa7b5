/*
 * Binds WalletAsset rows showing an icon, a currency name and a checked or unchecked toggle. When
 * isSelectCurrency is true, row taps report the asset through onItemClick and the toggle is
 * hidden. Otherwise rows ignore taps, and the toggle, shown for every currency except "ETH",
 * reports the contract address and the requested state through onCheckChange.
 */
package com.sollazo.wallet.ui.adapter

import com.sollazo.base.ext.visibleOrInvisible
import com.sollazo.beibei.R
import com.sollazo.wallet.modle.WalletAsset
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.asset_list_item.view.*

class AssetAdapter(private val isSelectCurrency: Boolean,
                   private val onItemClick: (WalletAsset) -> Unit,
                   private val onCheckChange: (String, Boolean) -> Unit)
    : BaseQuickAdapter<WalletAsset, BaseViewHolder>(R.layout.asset_list_item) {

    // The row listener is registered only in selection mode, so in the other mode row taps do
    // nothing.
    init {
        if (isSelectCurrency) {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { onItemClick(it) }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: WalletAsset) {
        with(holder.itemView) {
            asset_list_item_image?.loadImage(item.image)
            asset_list_item_currency_name?.text = item.currency
            asset_list_item_select?.let {
                // "ETH" never gets a toggle, and selection mode hides it for every row.
                val isShowSelect = item.currency != "ETH" && !isSelectCurrency
                it.visibleOrInvisible(isShowSelect)
                val res = if (item.isOwn == 1) R.drawable.wallet_asset_checked else R.drawable.wallet_asset_unchecked
                it.setImageResource(res)
                it.setOnClickListener {
                    // Sends the requested new state: isOwn 0 sends true, any other value sends
                    // false. The icon changes only after the caller updates the data and the row
                    // is rebound.
                    onCheckChange(item.contractAddress, item.isOwn == 0)
                }
            }
        }
    }
}
