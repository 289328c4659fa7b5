/*
 * Shows the user's wallets as selectable rows and keeps the selection in the shared
 * WalletVM.currentWallet. A tap on a different wallet stores it there and marks isChecked on rows
 * with that id. It then redraws the list and runs the single registered delegate. A tap on the
 * current wallet does nothing.
 */
package com.sollazo.wallet.ui.adapter

import android.widget.TextView

import com.sollazo.beibei.R
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.vm.WalletVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.backgroundResource

class WalletHomeAdapter : BaseQuickAdapter<Wallet, BaseViewHolder>(R.layout.wallet_home_item) {

    private var mOnSelectedDelegate: (() -> Unit)? = null

    init {
        setOnItemClickListener { _, _, position ->
            val data = data[position] ?: return@setOnItemClickListener
            if (data.id != WalletVM.currentWallet?.id) {
                WalletVM.currentWallet = data
                changeSelected(data)
                // The delegate runs after currentWallet is updated, so it can read the new
                // selection.
                mOnSelectedDelegate?.invoke()
            }
        }
    }

    private fun changeSelected(wallet: Wallet) {
        data.map {
            it.isChecked = it.id == wallet.id
        }
        // Handing the same list back makes every row bind again, so the previously checked row
        // also loses its highlight.
        setNewData(data)
    }

    override fun convert(holder: BaseViewHolder, item: Wallet) {
        holder.itemView.findViewById<TextView?>(R.id.wallet_home_item_name)
            ?.apply {
                text = item.name
                if (item.isChecked) {
                    backgroundResource = R.color.wallet_blue
                } else {
                    backgroundResource = R.color.wallet_bg
                }
            }

    }

    fun setOnSelectedDelegate(delegate: () -> Unit) {
        // Only one delegate is kept, and a later call replaces the earlier one.
        mOnSelectedDelegate = delegate
    }

}
