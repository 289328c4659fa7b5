/*
 * Creates a new wallet from a name, a password and a password hint. The submit button's enabled
 * state follows the agreement checkbox. createWallet requires the password and its confirmation to
 * match, then asks WalletVM to create the wallet. On its callback it sends
 * REFRESH_HOME_WALLET_LIST through CommandClient, opens WalletCreateSuccessActivity with the
 * result under "wallet" and closes. A separate link opens WalletImportActivity.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.CheckedTextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.common.view.I18nMTextView
import com.sollazo.wallet.utils.WalletTextUtils
import com.sollazo.wallet.vm.WalletVM
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 创建钱包
 */
class WalletCreateActivity : BaseActivity() {

    private val mWalletVM by lazy { WalletVM() }

    override fun getLayoutId(): Int = R.layout.wallet_activity_create

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar?>(R.id.wallet_create_title_bar)?.setTitleBarDelegate({
            finish()
        })
        findViewById<CheckedTextView?>(R.id.wallet_create_agree)?.apply {
            setOnClickListener {
                // toggle runs before isChecked is read, so the button follows the state after the
                // tap. For example, unchecked, then a tap, gives checked and isEnabled true.
                toggle()
                // The qualifier is needed because inside apply `this` is the CheckedTextView,
                // whose findViewById searches only its own children.
                this@WalletCreateActivity.findViewById<I18nMButton?>(R.id.wallet_create_submit)?.isEnabled = isChecked
            }
            text = WalletTextUtils.generateAgreement()
            movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<I18nMButton?>(R.id.wallet_create_submit)?.setOnClickListener {
            createWallet()
        }
        findViewById<I18nMTextView?>(R.id.wallet_create_import)?.setOnClickListener {
            // Opened with no extras, unlike the forget-password link, which sets selectPrivateKey.
            startActivity<WalletImportActivity>()
        }
    }

    private fun createWallet() {
        val password = findViewById<I18nMEditText>(R.id.wallet_create_password).text.toString().trim()
        // Only trimmed values are compared, so an empty password with an empty confirmation passes
        // this check.
        if (password != findViewById<I18nMEditText>(R.id.wallet_create_confirm_password).text.toString().trim()) {
            toast(I18nPref.codeText(1880, "输入两次密码不一致"))
            return
        }
        // The name and hint are read only after the passwords match.
        val walletName = findViewById<I18nMEditText>(R.id.wallet_create_name).text.toString().trim()
        val passwordTip = findViewById<I18nMEditText>(R.id.wallet_create_password_tip).text.toString().trim()
        mWalletVM.createWallet(walletName, password, passwordTip) {
            // Sent only after WalletVM reports success.
            CommandClient.sendCommand(Command.REFRESH_HOME_WALLET_LIST)
            // The callback value is forwarded under "wallet", the same key
            // WalletChangePasswordActivity.jump uses.
            startActivity<WalletCreateSuccessActivity>("wallet" to it)
            // Finishing here removes the form from the back stack, so Back from the success screen
            // does not return to it.
            finish()
        }
    }
}
