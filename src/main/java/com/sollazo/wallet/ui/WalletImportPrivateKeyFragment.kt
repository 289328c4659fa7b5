/*
 * Collects a wallet name, private key, password and confirmation from the form, trims each value,
 * and rejects the input with a toast when the two passwords differ. Valid input goes to
 * WalletVM.importPrivateKey. Its callback asks for the home wallet list to be refreshed and then
 * closes the host activity. The agreement checkbox controls whether the submit button is enabled.
 * The description link opens a preconfigured web page.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckedTextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.components.EasyFragment
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.modle.type.WalletPreConfiguredWeb
import com.sollazo.wallet.utils.WalletTextUtils
import com.sollazo.wallet.vm.WalletVM
import org.jetbrains.anko.toast

class WalletImportPrivateKeyFragment : EasyFragment() {

    override fun getLayoutId() = R.layout.wallet_fragment_import_private_key

    private val mWalletVM by lazy { WalletVM() }

    override fun initViews(args: Bundle?) {
        view!!.findViewById<CheckedTextView?>(
            R.id.wallet_import_private_key_agree
        )?.let { agree ->
            agree.setOnClickListener {
                // CheckedTextView does not toggle itself on click, so this listener flips the
                // state and then copies the new checked value onto the submit button; until the
                // first tap, the button's enabled state is whatever the layout sets.
                agree.toggle()
                view!!.findViewById<I18nMButton?>(
                    R.id.wallet_import_private_key_submit
                )?.let { submit ->
                    submit.isEnabled = agree.isChecked
                }
            }
            agree.text = WalletTextUtils.generateAgreement()
            // Without LinkMovementMethod, the clickable spans in the generated agreement text
            // would not respond to taps.
            agree.movementMethod = LinkMovementMethod.getInstance()
        }

        setViewClick(
            intArrayOf(
                R.id.wallet_import_private_key_submit,
                R.id.wallet_import_private_key_des
            )
        ) { id ->
            when (id) {
                R.id.wallet_import_private_key_submit -> submit()
                R.id.wallet_import_private_key_des -> WalletWebActivity.jump(
                    activity!!, WalletPreConfiguredWeb.PRIVATE_KEY
                )
            }
        }
    }

    override fun initData(args: Bundle?) {

    }

    private fun submit() {
        val name = view!!
            .findViewById<I18nMEditText>(R.id.wallet_import_private_key_name).text
            .trim().toString()
        val privateKey = view!!
            .findViewById<I18nMEditText>(R.id.wallet_import_private_key_text).text
            .trim().toString()
        val password = view!!
            .findViewById<I18nMEditText>(R.id.wallet_import_private_key_password).text
            .trim().toString()
        val confirmPwd = view!!
            .findViewById<I18nMEditText>(R.id.wallet_import_private_key_confirm_password).text
            .trim().toString()

        // Both values are compared after trimming, so "abc " matches "abc", and two empty fields
        // pass this check.
        if (password != confirmPwd) {
            activity!!.toast(I18nPref.codeText(1880, "输入两次密码不一致"))
            return
        }

        // The callback first sends REFRESH_HOME_WALLET_LIST and only then finishes the activity,
        // so a listening home screen can reload before the user returns to it.
        mWalletVM.importPrivateKey(name, privateKey, password) {
            CommandClient.sendCommand(Command.REFRESH_HOME_WALLET_LIST)
            activity!!.finish()
        }
    }
}
