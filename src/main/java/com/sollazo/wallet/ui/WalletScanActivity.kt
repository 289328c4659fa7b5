/*
 * Scans a QR code and opens the transfer screen with what it decodes. Text that parses as a JSON
 * object holding all four keys written by WalletQRCodeActivity prefills the recipient, the amount
 * and an asset built from the token and contract address. Any other text is passed on raw with the
 * caller's own asset. The camera runs between onStart and onStop, and the view is released in
 * onDestroy.
 */
package com.sollazo.wallet.ui

import android.content.Context
import android.os.Bundle
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.wallet.modle.WalletAsset
import com.sollazo.wallet.modle.type.WalletIntentExtra
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.jetbrains.anko.startActivity

class WalletScanActivity : BaseActivity() {

  private val mWalletAddress: String by lazy {
    intent.getStringExtra(WalletIntentExtra.WALLET_ADDRESS) ?: ""
  }

  private val mWalletAsset: WalletAsset by lazy {
    intent.getSerializableExtra(WalletIntentExtra.WALLET_ASSET) as WalletAsset
  }

  override fun getLayoutId() = R.layout.wallet_activity_scan

  override fun initWidgets(savedInstanceState: Bundle?) {
    super.initWidgets(savedInstanceState)
    findViewById<BaseTitleBar>(R.id.wallet_scan_title_bar)?.apply {
      setTitleBarDelegate({
        finish()
      })
    }
    findViewById<ZXingView>(R.id.wallet_scan_view)?.apply {
      setDelegate(object : QRCodeView.Delegate {
        override fun onScanQRCodeSuccess(result: String) {
          // Text that is not a JSON object throws and is caught, and a null result also becomes an
          // empty map, so both reach the fallback branch.
          val map: Map<String, String> = try {
            val type = object : TypeToken<Map<String, String>>() {}.type
            Gson().fromJson<Map<String, String>>(result, type)
          } catch (e: Exception) {
            e.printStackTrace()
            null
          } ?: mapOf()
          // All four keys are required; a map that lacks any one of them is treated as plain text.
          if (map.containsKey("address") && map.containsKey("money")
              && map.containsKey("token") && map.containsKey("contractAddress")) {
            val evenAddress = map["address"] ?: ""
            val eventMoney = map["money"] ?: ""
            val evenCurrency = map["token"] ?: ""
            val evenContractAddress = map["contractAddress"] ?: ""
            // Only the contract address and currency come from the scan; the asset's other fields
            // are fixed values.
            WalletTransferActivity.jump(this@WalletScanActivity, mWalletAddress,
                WalletAsset("", "", 1,
                    evenContractAddress, evenCurrency), evenAddress, eventMoney)
          } else {
            // Passes the raw scanned text together with the asset this screen was opened with.
            WalletTransferActivity.jump(this@WalletScanActivity, mWalletAddress,
                mWalletAsset, result)
          }
          // Closes the scanner so it is not left below the transfer screen.
          finish()
        }

        override fun onScanQRCodeOpenCameraError() {
          finish()
        }
      })
    }
  }

  override fun onStart() {
    super.onStart()
    findViewById<ZXingView>(R.id.wallet_scan_view)?.apply {
      // Scanning restarts each time the screen becomes visible, matching stopCamera in onStop.
      startSpotAndShowRect()
    }
  }

  override fun onStop() {
    super.onStop()
    findViewById<ZXingView>(R.id.wallet_scan_view)?.apply {
      stopCamera()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    findViewById<ZXingView>(R.id.wallet_scan_view)?.apply {
      // Inside apply this calls the view's own onDestroy, not the activity's.
      onDestroy()
    }
  }

  companion object {

    fun jump(context: Context, address: String, asset: WalletAsset) {
      context.startActivity<WalletScanActivity>(
          WalletIntentExtra.WALLET_ADDRESS to address,
          WalletIntentExtra.WALLET_ASSET to asset)
    }
  }
}
