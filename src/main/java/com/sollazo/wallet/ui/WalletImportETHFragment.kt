/*
 * Collects a keystore text, its password and a wallet name, then passes them to
 * WalletVM.importKeystore. The submit button's enabled state follows the agreement checkbox. Only
 * inside the import callback does it broadcast REFRESH_HOME_WALLET_LIST through CommandClient and
 * then finish the hosting activity. A second clickable view opens the preconfigured keystore help
 * page in WalletWebActivity.
 */
package com.sollazo.wallet.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod

import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.components.EasyFragment
import com.sollazo.beibei.R
import com.sollazo.wallet.modle.type.WalletPreConfiguredWeb
import com.sollazo.wallet.utils.WalletTextUtils
import com.sollazo.wallet.vm.WalletVM

import kotlinx.android.synthetic.main.wallet_fragment_import_eth.*

class WalletImportETHFragment : EasyFragment() {

    private val mWalletVM: WalletVM by lazy { WalletVM() }

    override fun getLayoutId(): Int {
        return R.layout.wallet_fragment_import_eth
    }

    override fun initData(args: Bundle?) {
    }

    override fun initViews(args: Bundle?) {
        // If the layout has no agreement view, no listener is set and the submit button keeps its
        // layout-defined state.
        wallet_import_eth_agree?.let { agree ->
            // Submitting is only allowed once the agreement is checked
            agree.setOnClickListener {
                agree.toggle()
                // Enabled mirrors the checkbox value read after the toggle call.
                wallet_import_eth_submit?.isEnabled = agree.isChecked
            }
            agree.text = WalletTextUtils.generateAgreement()
            // Without this movement method, link spans in the generated agreement text would not
            // react to taps.
            agree.movementMethod = LinkMovementMethod.getInstance()
        }
        // One handler serves both views and dispatches on the clicked view id.
        setViewClick(intArrayOf(R.id.wallet_import_eth_submit, R.id.wallet_import_eth_keystore_des)){
            when(it){
                R.id.wallet_import_eth_submit->{
                    submit()
                }
                R.id.wallet_import_eth_keystore_des->WalletWebActivity.jump(activity, WalletPreConfiguredWeb.KEYSTORE)
            }
        }
    }

    private fun submit(){
        // Each field is trimmed of surrounding whitespace; this method does not check for blank
        // values before calling the view model.
        var content = import_keystore_text.text.trim().toString()
        var password = import_keystore_password.text.trim().toString()
        var walletName = import_keystore_wallet_name.text.trim().toString()
        // The trailing lambda is the callback given to importKeystore; the refresh broadcast and
        // finish happen only when the view model invokes it.
        mWalletVM.importKeystore(content, walletName, password){
            CommandClient.sendCommand(Command.REFRESH_HOME_WALLET_LIST)
            // Finishes the host activity, which closes the whole import screen, including the
            // private-key tab.
            activity.finish()
        }
    }
}
