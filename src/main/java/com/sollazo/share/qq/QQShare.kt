/*
 * Shares a web link to QQ through the JShare SDK. The public shareLink cuts the title to 30 chars
 * and the text to 40. It sets the URL, and sets an image URL only when one is given. It then hands
 * the params to a private shareLink that calls the SDK. Each SDK callback is posted to a
 * main-looper Handler, so the delegate runs on the main thread with SUCCESS, FAIL or CANCEL.
 */
package com.sollazo.share.qq

import android.os.Handler
import android.os.Looper

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import cn.jiguang.share.qqmodel.QQ

import com.sollazo.share.SharePlatform
import com.sollazo.share.ShareStatus

import java.util.HashMap

class QQShare : SharePlatform() {
    private val mHandler = Handler(Looper.getMainLooper())

    override fun shareLink(
            title: String,
            text: String,
            url: String,
            imageUrl: String,
            shareDelegate: (status: ShareStatus, msg: String) -> Unit) {
        val shareParams = ShareParams()
        // A 45-char title becomes its first 30 chars, while a title of 30 or fewer passes
        // unchanged.
        shareParams.title = when {
            title.length > 30 -> title.substring(0, 30)
            else -> title
        }

        shareParams.text = when {
            text.length > 40 -> text.substring(0, 40)
            else -> text
        }

        // web page share type
        shareParams.shareType = 3
        shareParams.url = url

        // An empty imageUrl leaves the image unset rather than setting an empty URL.
        if (imageUrl.isNotEmpty()) {
            shareParams.imageUrl = imageUrl
        }
        shareLink(shareParams, shareDelegate)
    }

    private fun shareLink(shareParams: ShareParams, shareDelegate: (status: ShareStatus, msg: String) -> Unit) {
        JShareInterface.share(QQ.Name, shareParams, object : PlatActionListener {
            override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                mHandler.post(Runnable { shareDelegate(ShareStatus.SUCCESS, "分享成功") })
            }

            override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
                // A fixed message is used when the error carries no message of its own.
                mHandler.post(Runnable { shareDelegate(ShareStatus.FAIL, error.message ?: "分享失败") })
            }

            override fun onCancel(platform: Platform, action: Int) {
                mHandler.post(Runnable { shareDelegate(ShareStatus.CANCEL, "用户已取消") })
            }
        })
    }

    override fun isClientValid(): Boolean {
        return JShareInterface.isClientValid(QQ.Name)
    }
}
