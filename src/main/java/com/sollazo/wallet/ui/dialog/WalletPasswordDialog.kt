/*
 * Asks for a password in a dialog and passes it to the caller's callback. When isDelete is true,
 * an extra warning view is made visible.
 */
package com.sollazo.wallet.ui.dialog

import android.app.Dialog
import android.content.Context

import com.sollazo.base.ext.visible
import com.sollazo.base.view.MEditText
import com.sollazo.beibei.R
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMTextView

class WalletPasswordDialog(
    context: Context,
    isDelete: Boolean,
    passwordDelegate: (String) -> Unit
) :
    Dialog(context, R.style.WalletDialogCenterVerticalSoftInputAlwaysVisible) {

    init {
        setContentView(R.layout.wallet_dialog_password)
        if (isDelete) {
            findViewById<I18nMTextView?>(R.id.wallet_dialog_password_warn)
                ?.apply {
                    visible()
                }
        }
        findViewById<I18nMButton?>(R.id.wallet_dialog_password_cancel)
            ?.apply {
                setOnClickListener {
                    dismiss()
                }
            }
        findViewById<I18nMButton?>(R.id.wallet_dialog_password_confirm)
            ?.apply {
                setOnClickListener {
                    // Surrounding spaces are trimmed, so input made only of spaces counts as
                    // empty.
                    val password =
                        this@WalletPasswordDialog.findViewById<MEditText>(R.id.wallet_dialog_password_text).text.toString()
                            .trim()
                    // An empty entry leaves the dialog open without feedback. Otherwise the
                    // callback runs before dismiss, so it receives the password while the dialog
                    // is still showing.
                    if (password.isNotEmpty()) {
                        passwordDelegate(password)
                        dismiss()
                    }

                }
            }
    }

}
