@file:JvmName("QRCodeExt")

package com.sollazo.qrcode

import android.content.Context
import android.graphics.Bitmap

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

fun String.generateQRCode(context: Context, size: Int, closure: (Bitmap) -> Unit) {
    // Encoding runs off the main thread; the closure is always called on the UI thread.
    context.doAsync {
        val result = QRCodeEncoder.syncEncodeQRCode(this@generateQRCode, size)
        uiThread { closure(result) }
    }
}

fun Bitmap.decodeQRCode(context: Context, closure: (String) -> Unit) {
    // Same threading as generateQRCode: decode in background, callback on UI thread.
    context.doAsync {
        val result = QRCodeDecoder.syncDecodeQRCode(this@decodeQRCode)
        uiThread { closure(result) }
    }
}
