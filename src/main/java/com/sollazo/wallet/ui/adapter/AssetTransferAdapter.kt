/*
 * Lists WalletTransfer rows as address, signed amount and formatted date, and drives paging.
 * Subclasses implement onLoadMore to fetch the next page. The load-more listener passes the id of
 * the last loaded transfer as the cursor, and row taps go to onItemClick.
 */
package com.sollazo.wallet.ui.adapter

import android.annotation.SuppressLint

import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.wallet.modle.WalletTransfer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.wallet_transfer_list_item.view.*

abstract class AssetTransferAdapter(onItemClick: (WalletTransfer) -> Unit)
    : BaseQuickAdapter<WalletTransfer, BaseViewHolder>(R.layout.wallet_transfer_list_item) {

    init {
        setOnLoadMoreListener {
            // Asks for more only when the list holds at least one full page, e.g. pageSize 20 with
            // 12 items requests nothing.
            if (mData.size >= AppPref.pageSize) {
                onLoadMore(mData.last().id.toString())
            }
        }

        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { onItemClick(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: WalletTransfer) {
        with(holder.itemView) {
            wallet_transfer_item_other_address?.text = item.address

            // Status 1 gets "+" and any other status gets "-", e.g. valueEth "0.5" with status 2
            // shows "-0.5".
            val symbol = if (item.status == 1) "+" else "-"
            wallet_transfer_item_money?.text = "$symbol${item.valueEth}"

            wallet_transfer_item_date?.text = item.blockDateFromat
        }
    }

    abstract fun onLoadMore(moreId: String)
}
