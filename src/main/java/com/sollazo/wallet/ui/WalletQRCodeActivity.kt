/*
 * Shows a receiving QR code for the given wallet address and asset, and rebuilds it each time the
 * amount field changes. The code carries a JSON map of address, amount text, asset currency and
 * contract address; WalletScanActivity reads back these same four keys. The title bar can close
 * the screen or share the address as plain text. The copy button copies the shown address and
 * stays disabled for two seconds before its label is restored.
 */
package com.sollazo.wallet.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.sollazo.base.ext.copyTextToClipboard
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.toJson
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.qrcode.QRCodeExt
import com.sollazo.wallet.common.ext.I18nExt
import com.sollazo.wallet.common.view.I18nMButton
import com.sollazo.wallet.common.view.I18nMEditText
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import org.jetbrains.anko.dip
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.uiThread

class WalletQRCodeActivity : BaseActivity() {

  /**
   * The cast needs the asset extra to be present, which jump always supplies; it is read on first
   * use by generateQRCode.
   */
  private val mWalletAsset: WalletAsset by lazy {
    intent.getSerializableExtra(WalletIntentExtra.WALLET_ASSET) as WalletAsset
  }

  /**
   * A missing address extra becomes an empty string, so the QR code and label still build.
   */
  private val mWalletAddress: String by lazy {
    intent.getStringExtra(WalletIntentExtra.WALLET_ADDRESS) ?: ""
  }

  override fun getLayoutId() = R.layout.wallet_activity_qr_code

  override fun initWidgets(savedInstanceState: Bundle?) {
    super.initWidgets(savedInstanceState)
    findViewById<BaseTitleBar>(R.id.wallet_qr_code_title_bar)?.apply {
      // The first callback closes the screen and the second shares the address.
      setTitleBarDelegate({
        finish()
      }, {
        shareAddress()
      })
    }
    findViewById<TextView>(R.id.wallet_qr_code_address)?.apply {
      text = mWalletAddress
    }
    findViewById<I18nMEditText>(R.id.wallet_qr_code_money)?.apply {
      addTextChangedListener(object : TextWatcher {
        // The whole current field text is sent each time, so clearing the field gives a code with
        // money "".
        override fun afterTextChanged(s: Editable) {
          generateQRCode(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int,
          count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int,
          count: Int) {
        }
      })
    }
    findViewById<I18nMButton>(R.id.wallet_qr_code_copy_address)?.apply {
      setOnClickListener {
        // Copies from the label, which holds mWalletAddress.
        val view = this@WalletQRCodeActivity.findViewById<TextView>(R.id.wallet_qr_code_address)
        view.copyTextToClipboard()
        // Staying disabled until the delayed restore below keeps repeated taps from overlapping
        // it.
        isEnabled = false
        I18nExt.i18nText(this, 2629, "已复制")
        // restore the button after two seconds
        doAsync {
          Thread.sleep(2000)
          uiThread {
            isEnabled = true
            I18nExt.i18nText(this@apply, 6175, "复制收款地址")
          }
        }
      }
    }
    // Draws a code with an empty amount so an image shows before anything is typed.
    generateQRCode("")
  }

  private fun generateQRCode(moneyText: String) {
    // For example, address "abc" and amount "1.5" give
    // {"address":"abc","money":"1.5","token":…,"contractAddress":…}.
    val text = mapOf(
        "address" to mWalletAddress,
        "money" to moneyText,
        "token" to mWalletAsset.currency,
        "contractAddress" to mWalletAsset.contractAddress)
    // Size is 180 dp converted to pixels; a null bitmap returns from the callback and keeps the
    // previous image.
    QRCodeExt.generateQRCode(text.toJson(), this, dip(180), callback = { bitmap ->
      if (bitmap == null) return@generateQRCode
      findViewById<BaseImageView>(R.id.wallet_qr_code_image)?.apply {
        setImageBitmap(bitmap)
      }
    })
  }

  private fun shareAddress() {
    Intent(Intent.ACTION_SEND).apply {
      putExtra(Intent.EXTRA_TEXT, mWalletAddress)
      type = "text/plain"
      startActivity(Intent.createChooser(this, "Share"))
    }
  }

  companion object {

    fun jump(context: Context, walletAddress: String, asset: WalletAsset) {
      context.startActivity<WalletQRCodeActivity>(
          WalletIntentExtra.WALLET_ADDRESS to walletAddress,
          WalletIntentExtra.WALLET_ASSET to asset)
    }
  }
}
