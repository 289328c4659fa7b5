/*
 * Lists contacts with avatar and nickname, each holding a nested list of that contact's wallets.
 * For every bound contact, a new inner adapter over walletList is assigned to the row's address
 * list. Tapping an address row hands its address string to onSelectAddress.
 */
package com.sollazo.wallet.ui.adapter

import com.sollazo.beibei.R
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.modle.WalletContact
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.wallet_contact_address_list_item.view.*
import kotlinx.android.synthetic.main.wallet_contact_list_item.view.*

class ContactListAdapter(val onSelectAddress: (String) -> Unit)
    : BaseQuickAdapter<WalletContact, BaseViewHolder>(R.layout.wallet_contact_list_item) {

    override fun convert(holder: BaseViewHolder, item: WalletContact) {
        with(holder.itemView) {
            wallet_contact_list_item_avatar?.loadImage(item.friendAvatar)
            wallet_contact_list_item_nickname?.text = item.friendNickName

            wallet_contact_list_item_address_list?.let {
                // A fresh adapter is built on every bind, so a recycled row never keeps the
                // previous contact's wallets. The inner convert's item parameter shadows the outer
                // contact.
                it.adapter = object : BaseQuickAdapter<Wallet, BaseViewHolder>(R.layout.wallet_contact_address_list_item, item.walletList) {

                    init {
                        // Inner row taps resolve the tapped Wallet and pass only its address
                        // outward, not the contact.
                        setOnItemClickListener { _, _, position ->
                            getItem(position)?.let { onSelectAddress(it.address) }
                        }
                    }

                    override fun convert(holder: BaseViewHolder, item: Wallet) {
                        // Each inner row shows only the wallet address.
                        holder.itemView.wallet_contact_address_list_item_address?.text = item.address
                    }
                }
            }
        }
    }
}
