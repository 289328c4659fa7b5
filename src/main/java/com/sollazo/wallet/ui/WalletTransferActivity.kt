/*
 * Builds a transfer screen that sends a wallet asset to a target address. The screen is prefilled
 * from intent extras, and the miner price comes either from a seek bar or from advanced gas
 * fields. submit checks the input, then opens a confirm dialog, then a password dialog, then calls
 * WalletVM.transfer. initValue must run before mWalletAsset is read, and onNewIntent runs it
 * again. The contacts screen is opened with request code 200, and onActivityResult writes the
 * address it returns into the target field.
 */
package com.sollazo.wallet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.sollazo.base.ext.formatAccurate
import com.sollazo.base.ext.powerBased10
import com.sollazo.base.ext.visibleOrInvisible
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.sollazo.wallet.modle.type.WalletPreConfiguredWeb
import com.sollazo.wallet.ui.dialog.WalletPasswordDialog
import com.sollazo.wallet.ui.dialog.WalletTransferConfirmDialog
import com.sollazo.wallet.vm.WalletVM
import kotlin.math.pow
import kotlin.properties.Delegates
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult
import org.jetbrains.anko.toast

class WalletTransferActivity : BaseActivity() {
    companion object {
        /**
         * The "targetAddress" and "amount" keys must match the literal keys read in initValue. The
         * empty-string defaults leave the target and amount fields blank.
         */
        fun jump(context: Context,
                 walletAddress: String,
                 walletAsset: WalletAsset,
                 targetAddress: String = "",
                 amount: String = "") =
                context.startActivity<WalletTransferActivity>(
                        WalletIntentExtra.WALLET_ADDRESS to walletAddress,
                        WalletIntentExtra.WALLET_ASSET to walletAsset,
                        "targetAddress" to targetAddress,
                        "amount" to amount
                )
    }

    /**
     * Created on first use, so a screen closed without submitting never builds the view model.
     */
    private val mWalletVM by lazy { WalletVM() }
    /**
     * This is read from the intent in initValue, so a new intent also replaces the wallet address.
     */
    private var mWalletAddress = ""
    /**
     * Only used to prefill the target field in initValue, so later edits in the field do not
     * change it.
     */
    private var mTargetAddress = ""
    /**
     * notNull throws if read before initValue assigns it, and the scan button in the title bar
     * reads it.
     */
    private var mWalletAsset by Delegates.notNull<WalletAsset>()

    override fun getLayoutId() = R.layout.wallet_activity_transfer

    @SuppressLint("SetTextI18n")
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar>(R.id.wallet_transfer_title_bar)
                ?.setTitleBarDelegate({
                    finish()
                }, {

                    // The second title bar callback opens the scanner with the current wallet
                    // address and asset.
                    WalletScanActivity.jump(this, mWalletAddress, mWalletAsset)
                }
                )

        // Runs before the gas text is set below, and the scan button reads the values it assigns.
        initValue(intent)

        // The listener below ignores changes that do not come from the user, so the initial price
        // text has to be written here.
        findViewById<TextView>(R.id.wallet_transfer_gas_progress_text)
                ?.text = "${getProgress()} ether"
        findViewById<SeekBar>(R.id.wallet_transfer_mine_price_seek)
                ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onStartTrackingTouch(p: SeekBar) {}
                    override fun onStopTrackingTouch(p: SeekBar) {}
                    override fun onProgressChanged(p: SeekBar, progress: Int, fromUser: Boolean) {
                        if (!fromUser) {
                            return
                        }

                        findViewById<TextView>(R.id.wallet_transfer_gas_progress_text)
                                ?.text = "${getProgress()} ether"
                    }
                })

        // Passes opposite flags to the two layouts, so only the normal or only the advanced
        // options are shown.
        findViewById<CheckBox>(R.id.wallet_transfer_advanced_option_selector)
                ?.setOnCheckedChangeListener { _, isChecked ->
                    findViewById<LinearLayout>(R.id.wallet_transfer_normal_option_layout)
                            ?.visibleOrInvisible(!isChecked)

                    findViewById<LinearLayout>(R.id.wallet_transfer_advanced_option_layout)
                            ?.visibleOrInvisible(isChecked)
                }

        // One handler serves all three ids and branches on the clicked id.
        setViewClick(
                R.id.wallet_transfer_contacts,
                R.id.wallet_transfer_to_gas_des,
                R.id.wallet_transfer_submit
        ) {

            when (it) {
                R.id.wallet_transfer_contacts -> {

                    // Request code 200 must match the branch in onActivityResult that fills the
                    // target field.
                    startActivityForResult<WalletContactsActivity>(200)
                }

                R.id.wallet_transfer_to_gas_des -> {

                    WalletWebActivity.jump(this, WalletPreConfiguredWeb.GAS)
                }

                R.id.wallet_transfer_submit -> submit()
            }
        }
    }

    // Seek bar position is offset by 63 and scaled by 10^-6 to give the miner price in ether
    private fun getProgress(): String {
        // Returns an empty string when the seek bar is not found.
        return findViewById<SeekBar?>(R.id.wallet_transfer_mine_price_seek)?.progress
                ?.let {
                    // For example, progress 0 gives 63 × 10^-6 = 0.000063 ether, and progress 100
                    // gives 0.000163 ether.
                    val price = ((it + 63) * 10.0.pow(-6)).toFloat()
                    price.formatAccurate(8)
                } ?: ""
    }

    /**
     * The checks run in a fixed order (target address, amount, then gas and gas price only in
     * advanced mode), and the first failure shows a toast and returns.
     */
    private fun submit() {
        val isAdvanced = findViewById<CheckBox>(R.id.wallet_transfer_advanced_option_selector).isChecked
        val targetAddress = findViewById<I18nMEditText>(R.id.wallet_transfer_target_address).text.trim().toString()
        val money = findViewById<I18nMEditText>(R.id.wallet_transfer_money).text.trim().toString()
        val progress = getProgress()

        if (targetAddress.isEmpty()) {

            toast(I18nPref.codeText(6144, "\u6536\u6b3e\u4eba\u94b1\u5305\u5730\u5740"))
            return
        }

        if (money.isEmpty()) {

            toast(I18nPref.codeText(3198, "\u91d1\u989d\u9519\u8bef"))
            return
        }

        // All three advanced fields are read even in normal mode, but they are only checked and
        // sent when isAdvanced is true.
        val tempAdvancedGas = findViewById<I18nMEditText>(R.id.wallet_transfer_advanced_option_gas).text.trim().toString()
        val tempAdvancedGasPrice = findViewById<I18nMEditText>(R.id.wallet_transfer_advanced_option_gas_price).text.trim().toString()
        val tempAdvancedData = findViewById<I18nMEditText>(R.id.wallet_transfer_advanced_option_data).text.trim().toString()

        if (isAdvanced) {
            if (tempAdvancedGas.isEmpty()) {
                toast(I18nPref.codeText(R.integer.i18n_default_code, "Gas"))
                return
            }

            if (tempAdvancedGasPrice.isEmpty()) {
                toast(I18nPref.codeText(R.integer.i18n_default_code, "GasPrice"))
                return
            }
        }

        // Without advanced options the standard gas limit of 21000 is used
        val advancedGas = if (isAdvanced) tempAdvancedGas.toInt() else 21000
        // In advanced mode the typed gas price is parsed as a float. Otherwise the formatted seek
        // bar price string is parsed back, scaled with powerBased10(9), and divided by the same
        // 21000 used as the gas limit.
        val advancedGasPrice = if (isAdvanced) tempAdvancedGasPrice.toFloat()
        else progress.toFloat().powerBased10(9) / 21000

        // Nothing is sent until the user accepts this dialog, and its callback then asks for the
        // password.
        val transferConfirmDialog = WalletTransferConfirmDialog(this, targetAddress, mWalletAddress, money, advancedGas, advancedGasPrice, mWalletAsset.currency) {
            // The two modes are exclusive: normal mode sends only the price string, advanced mode
            // sends only gas, gas price and data, and each leaves its unused arguments as empty
            // strings. The callback given to transfer closes the screen.
            val passwordDialog = WalletPasswordDialog(this, false) { pwd ->
                mWalletVM.transfer(mWalletAddress, money, mWalletAsset.contractAddress, targetAddress,
                        if (isAdvanced) "" else progress,
                        if (isAdvanced) advancedGas.toString() else "",
                        if (isAdvanced) advancedGasPrice.toString() else "",
                        if (isAdvanced) tempAdvancedData else "",
                        pwd) {
                    finish()
                }
            }

            passwordDialog.show()
        }

        transferConfirmDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the target field keeps its text.
        if (resultCode != RESULT_OK)
            return

        when (requestCode) {
            200 -> {
                // A missing extra or null data becomes an empty string, which clears the target
                // field.
                val walletAddress = data?.getStringExtra(WalletIntentExtra.WALLET_ADDRESS).orEmpty()
                findViewById<I18nMEditText>(R.id.wallet_transfer_target_address)?.setText(walletAddress)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initValue(intent: Intent) {
        mWalletAddress = intent.getStringExtra(WalletIntentExtra.WALLET_ADDRESS).orEmpty()
        mTargetAddress = intent.getStringExtra("targetAddress").orEmpty()
        // The cast has no null check, so an intent without a WalletAsset extra makes this throw.
        mWalletAsset = intent.getSerializableExtra(WalletIntentExtra.WALLET_ASSET) as WalletAsset
        findViewById<I18nMEditText>(R.id.wallet_transfer_target_address)?.setText(mTargetAddress)
        findViewById<I18nMEditText>(R.id.wallet_transfer_money)?.setText(intent.getStringExtra("amount").orEmpty())
        // Refreshes the price text because setting values here does not go through the user-only
        // seek bar listener.
        findViewById<TextView>(R.id.wallet_transfer_gas_progress_text)
                ?.text = "${getProgress()} ether"

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent refills the wallet, target, amount and asset, while a null intent leaves the screen
        // unchanged.
        intent?.let { initValue(it) }
    }
}
