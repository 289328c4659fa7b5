/*
 * Shares a web link to a WeChat target, using the SDK platform name that each subclass passes in.
 * The title, text and URL go into the params unchanged. Glide then loads the image URL as a 150 by
 * 150 bitmap, which is recompressed, decoded back and attached before the private shareLink calls
 * the SDK. If the image fails to load, the link is shared without one. SDK callbacks are posted to
 * a main-looper Handler, so the delegate runs on the main thread.
 */
package com.sollazo.share.wx

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams

import com.sollazo.share.SharePlatform
import com.sollazo.share.ShareStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

import java.io.ByteArrayOutputStream
import java.util.HashMap

open class AbsWXShare(val context: Context, val platformName: String) : SharePlatform() {
    private val mHandler = Handler(Looper.getMainLooper())

    override fun shareLink(
            title: String,
            text: String,
            url: String,
            imageUrl: String,
            shareDelegate: (status: ShareStatus, msg: String) -> Unit) {
        val shareParams = ShareParams()
        shareParams.title = title
        shareParams.text = text
        // web page share type
        shareParams.shareType = 3
        shareParams.url = url

        // Sharing waits for Glide, so the SDK call happens only in one of the two target callbacks
        // below.
        Glide.with(context).load(imageUrl).asBitmap().override(150, 150).into(object : SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, glideAnimation: GlideAnimation<in Bitmap>) {
                val imageData = bitmap2Bytes(resource)
                val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)

                // If decoding fails, the link is still shared, just without image data.
                if (null != bitmap) {
                    shareParams.setImageData(bitmap)
                }
                shareLink(shareParams, shareDelegate)
            }

            override fun onLoadFailed(e: Exception, errorDrawable: Drawable?) {
                super.onLoadFailed(e, errorDrawable)
                shareLink(shareParams, shareDelegate)
            }
        })
    }

    /**
     * Starts with a lossless PNG. While the result exceeds 64 * 512 = 32768 bytes and quality has
     * not reached 10, it re-encodes as JPEG at 100, then 90, and so on down to 20, so the returned
     * bytes can still exceed that size.
     */
    private fun bitmap2Bytes(bitmap: Bitmap): ByteArray {
        val baos = ByteArrayOutputStream()
        var options = 100
        bitmap.compress(Bitmap.CompressFormat.PNG, options, baos)

        // 循环判断如果压缩后图片是否大于32kb,大于继续压缩
        while (baos.toByteArray().size > 64 * 512 && options != 10) {
            baos.reset()// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            // 每次都减少10
            options -= 10
        }
        return baos.toByteArray()
    }


    private fun shareLink(shareParams: ShareParams, shareDelegate: (status: ShareStatus, msg: String) -> Unit) {
        JShareInterface.share(platformName, shareParams, object : PlatActionListener {
            override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                mHandler.post(Runnable { shareDelegate(ShareStatus.SUCCESS, "分享成功") })
            }

            override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
                mHandler.post(Runnable { shareDelegate(ShareStatus.FAIL, error.message ?: "分享失败") })
            }

            override fun onCancel(platform: Platform, action: Int) {
                mHandler.post(Runnable { shareDelegate(ShareStatus.CANCEL, "用户已取消") })
            }
        })
    }

    override fun isClientValid(): Boolean {
        return JShareInterface.isClientValid(platformName)
    }
}
