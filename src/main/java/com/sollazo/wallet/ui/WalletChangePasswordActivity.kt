/*
 * Lets the user change the password of one wallet, which jump() passes in under the "wallet"
 * extra. The title bar's first delegate finishes the screen, and its third runs changePassword.
 * changePassword reads three fields and requires the new password and its confirmation to match.
 * It then passes the wallet id and both passwords to WalletVM and closes only from its callback. A
 * forget-password link opens WalletImportActivity with selectPrivateKey set to true.
 */
package com.sollazo.wallet.ui

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.ext.I18nExt
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.utils.WalletTextUtils
import com.sollazo.wallet.vm.WalletVM
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 修改钱包密码
 */
class WalletChangePasswordActivity : BaseActivity() {

    private val mWalletVM by lazy { WalletVM() }
    /**
     * Read lazily, so it is first resolved inside changePassword. The `as` cast throws at that
     * point if the extra is missing or is not a Wallet.
     */
    private val mWallet: Wallet by lazy { intent.getSerializableExtra("wallet") as Wallet }

    override fun getLayoutId(): Int = R.layout.wallet_activity_change_password

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar?>(R.id.wallet_change_password_title_bar)?.setTitleBarDelegate({
            finish()
        }, null, { changePassword() }, null)

        findViewById<TextView?>(R.id.wallet_change_password_forget_password)?.apply {
            // The same importText is both appended to the hint and passed as the second argument,
            // so the two strings are always identical.
            val importText = I18nExt.toI18nText(6140, "开始导入")
            text = WalletTextUtils.generateClickableText(
                    I18nExt.toI18nText(6206, "忘记密码？导入私钥可重置密码") + " " + importText, importText
            ) {
                startActivity<WalletImportActivity>("selectPrivateKey" to true)
            }
            // Without LinkMovementMethod, clickable spans in a TextView never receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun changePassword() {
        // Every field is trimmed, so " abc " and "abc" count as the same password.
        val oldPassword = findViewById<I18nMEditText>(R.id.wallet_change_password_old).text.toString().trim()
        val newPassword = findViewById<I18nMEditText>(R.id.wallet_change_password_new).text.toString().trim()
        // Only the new password and its confirmation are compared, and the old password is not
        // checked here.
        if (newPassword != findViewById<I18nMEditText>(R.id.wallet_change_password_confirm).text.toString().trim()) {
            toast(I18nPref.codeText(1880, "输入两次密码不一致"))
            return
        }
        mWalletVM.updateWalletPassword(mWallet.id, oldPassword, newPassword) {
            // The screen closes only when WalletVM invokes this callback.
            finish()
        }
    }

    companion object {
        fun jump(context: Context, wallet: Wallet) {
            context.startActivity<WalletChangePasswordActivity>("wallet" to wallet)
        }
    }
}
