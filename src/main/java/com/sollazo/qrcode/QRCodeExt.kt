/*
 * Encodes a string into a QR bitmap and decodes a bitmap back into text. The work runs off the
 * main thread through Anko doAsync, and the callback runs on the UI thread.
 */
package com.sollazo.qrcode

import android.content.Context
import android.graphics.Bitmap

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

fun String.generateQRCode(context: Context, size: Int, closure: (Bitmap) -> Unit) {
    context.doAsync {
        val result = QRCodeEncoder.syncEncodeQRCode(this@generateQRCode, size)
        uiThread { closure(result) }
    }
}

fun Bitmap.decodeQRCode(context: Context, closure: (String?) -> Unit) {
    context.doAsync {
        // The callback receives null when the decoder returns null.
        val result = QRCodeDecoder.syncDecodeQRCode(this@decodeQRCode)
        uiThread { closure(result) }
    }
}

/**
 * The same helpers through the object; decodeQRCode is static for the Java callers.
 */
object QRCodeExt {
    fun generateQRCode(text: String, context: Context, size: Int, callback: (Bitmap?) -> Unit) =
        text.generateQRCode(context, size) { callback(it) }

    @JvmStatic
    fun decodeQRCode(bitmap: Bitmap, context: Context, closure: (String?) -> Unit) =
        bitmap.decodeQRCode(context, closure)
}
