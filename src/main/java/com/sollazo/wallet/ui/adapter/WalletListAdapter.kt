/*
 * Binds one row per wallet with its name, address and balance, and opens that wallet's detail
 * screen on tap.
 */
package com.sollazo.wallet.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView

import com.sollazo.base.ext.formatAccurate
import com.sollazo.beibei.R
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.ui.WalletDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class WalletListAdapter : BaseQuickAdapter<Wallet, BaseViewHolder>(R.layout.wallet_list_item) {

    init {
        setOnItemClickListener { _, view, position ->
            val data = data[position] ?: return@setOnItemClickListener
            WalletDetailActivity.jump(view.context, data)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: Wallet) {
        // Each view is looked up with a nullable type, so a layout that lacks one of these ids
        // leaves that field unset.
        holder.itemView
            .apply {
                findViewById<TextView?>(R.id.wallet_list_item_name)
                    ?.apply {
                        text = item.name
                    }
                findViewById<TextView?>(R.id.wallet_list_item_address)
                    ?.apply {
                        text = item.address
                    }
                findViewById<TextView?>(R.id.wallet_list_item_balance)
                    ?.apply {
                        // The balance is rounded to four decimals by formatAccurate, and the ETH
                        // suffix is added to every row.
                        text = "${item.balance.formatAccurate(4)} ETH"
                    }
            }

    }
}
