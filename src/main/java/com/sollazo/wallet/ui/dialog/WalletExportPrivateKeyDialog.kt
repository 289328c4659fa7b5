/*
 * Shows a private key in a centered dialog that has a close icon and a copy button. Copy takes the
 * text from the shown view rather than the constructor string and puts it on the clipboard. It
 * then disables the button and swaps its label. After a two second wait on a background thread,
 * the label and the enabled state are put back on the UI thread.
 */
package com.sollazo.wallet.ui.dialog

import android.content.Context
import android.app.Dialog
import android.widget.ImageView

import com.sollazo.base.ext.copyTextToClipboard
import com.sollazo.base.view.MTextView
import com.sollazo.beibei.R
import com.sollazo.wallet.common.ext.toI18nText
import com.sollazo.wallet.common.view.I18nMButton

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class WalletExportPrivateKeyDialog(context: Context, privateKey: String) :
    Dialog(context, R.style.WalletDialogCenterVertical) {


    init {
        setContentView(R.layout.wallet_dialog_export_private_key)
        findViewById<ImageView?>(R.id.wallet_dialog_export_private_key_cancel)
            ?.apply {
                setOnClickListener {
                    dismiss()
                }
            }
        findViewById<MTextView?>(R.id.wallet_dialog_export_private_key_text)
            ?.apply {
                text = privateKey
            }
        val copyButton: I18nMButton? =
            findViewById<I18nMButton?>(R.id.wallet_dialog_export_private_key_copy)
        copyButton?.apply {
            setOnClickListener {
                this@WalletExportPrivateKeyDialog.findViewById<MTextView?>(R.id.wallet_dialog_export_private_key_text)
                    ?.copyTextToClipboard()
                // The button stays disabled while the copied label shows, so repeated taps do
                // nothing until it is restored.
                isEnabled = false
                setText(2629.toI18nText("文本已复制"))
                // restore the button after two seconds
                doAsync {
                    Thread.sleep(2000)
                    uiThread {
                        isEnabled = true
                        setText(2621.toI18nText("复制"))
                    }
                }
            }
        }

    }

}
