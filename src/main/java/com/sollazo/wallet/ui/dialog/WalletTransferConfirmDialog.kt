/*
 * Shows a summary of a transfer before it is sent. It lists the target and paying addresses, the
 * amount with its currency, and the fee with the gas figures it came from. The window is stretched
 * to full width, pinned to the bottom and given a transparent background. Close only dismisses the
 * dialog, while submit dismisses it and then runs onConfirm.
 */
package com.sollazo.wallet.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView

import com.sollazo.base.ext.format2Decimals
import com.sollazo.base.ext.formatAccurate
import com.sollazo.base.ext.powerBased10
import com.sollazo.beibei.R
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMTextView

@SuppressLint("SetTextI18n")
class WalletTransferConfirmDialog(
    context: Context,
    targetAddress: String,
    payAddress: String,
    money: String,
    gas: Int,
    gasPrice: Float,
    currency: String,
    onConfirm: () -> Unit
) :
    Dialog(context, R.style.Theme_AppCompat_Light_Dialog) {


    init {
        setContentView(R.layout.wallet_dialog_transfer_confirm)
        window?.apply {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        findViewById<I18nMTextView?>(R.id.wallet_transfer_confirm_target_address)
            ?.apply {
                text = targetAddress
            }
        findViewById<I18nMTextView?>(R.id.wallet_transfer_confirm_pay_address)
            ?.apply {
                text = payAddress
            }
        findViewById<I18nMTextView?>(R.id.wallet_transfer_confirm_fee)
            ?.apply {
                // gas price is in gwei, the fee is shown in ether
                val nativeECT = (gas * gasPrice).powerBased10(-9)
                text =
                    "${nativeECT.formatAccurate(8)} ether"
            }
        findViewById<I18nMTextView?>(R.id.wallet_transfer_confirm_fee_rule)
            ?.apply {
                // The gas price is shown rounded to two decimals while the fee above uses the full
                // value, so this rule can differ from the fee in its last digits.
                text = "≈Gas($gas) * Gas Price(${gasPrice.format2Decimals()} gwei)"
            }
        findViewById<I18nMTextView?>(R.id.wallet_transfer_confirm_money)
            ?.apply {
                // money is shown exactly as the caller passed it, with no formatting.
                text = "$money $currency"
            }
        findViewById<ImageView?>(R.id.wallet_transfer_confirm_cancel)
            ?.apply {
                setOnClickListener {
                    dismiss()
                }
            }
        findViewById<I18nMButton?>(R.id.wallet_transfer_confirm_submit)
            ?.apply {
                setOnClickListener {
                    dismiss()
                    // dismiss runs first, so the dialog is already closing when onConfirm starts.
                    onConfirm()
                }
            }
    }

}
