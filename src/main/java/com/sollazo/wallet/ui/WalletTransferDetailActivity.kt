/*
 * Shows the details of one WalletTransfer that arrives in the intent extra "transfer". The
 * companion jump stores the transfer under that key and starts the screen. initWidgets then reads
 * it lazily and copies its fields into the layout's text views, and the title bar callback closes
 * the screen.
 */
package com.sollazo.wallet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.wallet.modle.WalletTransfer

import kotlinx.android.synthetic.main.wallet_activity_transfer_detail.*
import org.jetbrains.anko.startActivity

class WalletTransferDetailActivity : BaseActivity() {

    /**
     * Resolved on first access inside initWidgets; the cast throws if the extra is missing or is
     * not a WalletTransfer, so callers should start this screen through jump.
     */
    private val mTransfer: WalletTransfer by lazy {
        intent.getSerializableExtra("transfer") as WalletTransfer
    }

    override fun getLayoutId(): Int = R.layout.wallet_activity_transfer_detail

    @SuppressLint("SetTextI18n")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        wallet_transfer_detail_title_bar?.setTitleBarDelegate({
            finish()
        })

        mTransfer.let {transfer->
            wallet_transfer_detail_amount?.text = transfer.valueEth
            wallet_transfer_detail_currency?.text = transfer.currency
            wallet_transfer_detail_from?.text = transfer.fromAccount
            wallet_transfer_detail_to?.text = transfer.toAccount
            // Miner cost and currency are joined with a space, e.g. minerCost 0.0021 and currency
            // "ETH" give "0.0021 ETH".
            wallet_transfer_detail_mine_price?.text = "${transfer.minerCost} ${transfer.currency}"
            wallet_transfer_order_no?.text = transfer.hash
            wallet_transfer_block?.text = transfer.blockNumber.toString()
            wallet_transfer_detail_date?.text = transfer.blockDate
        }
    }

    companion object {

        /**
         * The key "transfer" must match the key that mTransfer reads back.
         */
        fun jump(context: Context, transfer: WalletTransfer) {
            context.startActivity<WalletTransferDetailActivity>("transfer" to transfer)
        }
    }
}
