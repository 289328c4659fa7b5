/*
 * Displays one wallet passed in the serializable "wallet" extra and routes its actions through
 * WalletVM. Exporting the private key, exporting the keystore and deleting each open a password
 * dialog first. The chosen action runs from the password delegate, using the password it receives.
 * Each VM call reports its result through a callback. Renaming and deleting send
 * REFRESH_HOME_WALLET_LIST and then close the screen.
 */
package com.sollazo.wallet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle

import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.wallet.modle.Wallet
import com.sollazo.wallet.ui.dialog.WalletExportPrivateKeyDialog
import com.sollazo.wallet.ui.dialog.WalletPasswordDialog
import com.sollazo.wallet.vm.WalletVM

import kotlinx.android.synthetic.main.wallet_activity_detail.*
import org.jetbrains.anko.startActivity
import kotlin.text.trim

class WalletDetailActivity : BaseActivity() {
    /**
     * Deserialized from the intent on first access, which happens in initWidgets; jump() is the
     * shown way to put it there.
     */
    internal val mWallet: Wallet by lazy {
        intent.getSerializableExtra("wallet") as Wallet
    }
    /**
     * Created once per activity on first use and shared by every wallet operation on this screen.
     */
    private val mWalletVM: WalletVM by lazy {
        WalletVM()
    }

    override fun getLayoutId(): Int {
        return R.layout.wallet_activity_detail
    }

    @SuppressLint("SetTextI18n")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        wallet_detail_title_bar?.setTitleText(mWallet.name)
        // The first delegate closes the screen and the third saves the name typed into
        // wallet_detail_name; the middle slot gets null.
        wallet_detail_title_bar?.setTitleBarDelegate({
            finish()
        }, null, {
            updateWalletName()
        })

        val wallet = mWallet
        wallet_detail_title_bar?.setTitleText(wallet.name)
        // The balance is printed as-is with an ETH suffix, e.g. a balance printing as 1.5 shows
        // "1.5 ETH".
        wallet_detail_balance?.text = "${wallet.balance} ETH"
        wallet_detail_address?.text = wallet.address
        wallet_detail_name?.setText(wallet.name)

        // One listener serves all four ids: change password opens its own screen directly, and the
        // other three go through checkPassword first.
        setViewClick(R.id.wallet_detail_change_password, R.id.wallet_detail_export_private_key, R.id.wallet_detail_export_keystore, R.id.wallet_detail_delete) { viewId ->
            if (viewId == R.id.wallet_detail_change_password) {
                WalletChangePasswordActivity.jump(this, mWallet)
            } else if (viewId == R.id.wallet_detail_export_private_key) {
                checkPassword(false) { password ->
                    exportPrivateKey(password)
                }
            } else if (viewId == R.id.wallet_detail_export_keystore) {
                checkPassword(false) { password ->
                    getKeystore(password)
                }
            } else if (viewId == R.id.wallet_detail_delete) {
                // Only the delete action passes true for isDelete.
                checkPassword(true) { password ->
                    deleteWallet(password)
                }
            }
        }
    }

    /**
     * Passes both the isDelete flag and the delegate to WalletPasswordDialog, so the follow-up
     * action runs only when the dialog invokes the delegate.
     */
    internal fun checkPassword(isDelete: Boolean, passwordDelegate: (password: String) -> Unit) {
        WalletPasswordDialog(this, isDelete, passwordDelegate).show()
    }

    /**
     * Looks the wallet up by address, and shows the private key returned by the callback in
     * WalletExportPrivateKeyDialog.
     */
    internal fun exportPrivateKey(password: String) {
        mWalletVM.exportPrivateKey(mWallet.address, password) { privateKey ->
            WalletExportPrivateKeyDialog(this, privateKey).show()
        }
    }

    /**
     * The keystore string from the VM is forwarded as the "keystore" extra, which
     * WalletExportKeystoreActivity hands to both of its tabs.
     */
    internal fun getKeystore(password: String) {
        mWalletVM.getWalletKeystore(mWallet.address, password) { keystore ->
            startActivity<WalletExportKeystoreActivity>(
                    "keystore" to keystore
            )
        }
    }

    private fun updateWalletName() {
        // Trimming makes a name made only of spaces count as empty, so it is ignored and the
        // screen stays open.
        val newName = wallet_detail_name.text.trim().toString()
        if (newName.isNotEmpty()) {
            mWalletVM.updateWalletName(mWallet.id, newName) {
                // Sent before finish so the home wallet list reloads with the new name.
                CommandClient.sendCommand(Command.REFRESH_HOME_WALLET_LIST)
                finish()
            }
        }
    }

    internal fun deleteWallet(password: String) {
        // Uses the wallet id, not the address used by the exports; on success the home list is
        // told to refresh and this screen closes.
        mWalletVM.deleteWallet(mWallet.id, password) {
            CommandClient.sendCommand(Command.REFRESH_HOME_WALLET_LIST)
            finish()
        }
    }

    companion object {
        /**
         * Stores the wallet under the "wallet" extra that mWallet reads.
         */
        fun jump(context: Context, wallet: Wallet) {
            context.startActivity<WalletDetailActivity>(
                    "wallet" to wallet
            )
        }
    }
}
