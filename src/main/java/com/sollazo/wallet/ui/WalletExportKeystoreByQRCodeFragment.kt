/*
 * Shows the keystore string from the fragment arguments as a QR code image; QRCodeExt builds the
 * bitmap and hands it to a callback that puts it into the layout's image view.
 */
package com.sollazo.wallet.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView

import com.sollazo.base.components.EasyFragment
import com.sollazo.beibei.R
import com.sollazo.qrcode.QRCodeExt

import org.jetbrains.anko.dip

class WalletExportKeystoreByQRCodeFragment: EasyFragment() {

    /**
     * A missing arguments bundle or a missing key both give an empty string, so mKeystore is never
     * null.
     */
    private val mKeystore by lazy { arguments?.getString("keystore", "") ?: "" }

    override fun getLayoutId(): Int = R.layout.wallet_fragment_export_keystore_by_qr_code

    override fun initViews(args: Bundle?) {
        // The size is 250 dp converted to pixels for the activity's screen density; a null bitmap
        // leaves the view with no image.
        QRCodeExt.generateQRCode(mKeystore, activity, activity.dip(250)) { bitmap: Bitmap? ->
            view!!.findViewById<ImageView>(R.id.export_keystore_qr_code)?.setImageBitmap(bitmap)
        }
    }

    override fun initData(args: Bundle?) {
    }
}
