/*
 * Sets up the JShare SDK in debug mode through init, then hands each link share to the given
 * SharePlatform, whose delegate receives the status and a message.
 */
package com.sollazo.share

import android.content.Context

import cn.jiguang.share.android.api.JShareInterface

object ShareClient {

    fun init(context: Context) {
        JShareInterface.setDebugMode(true)
        JShareInterface.init(context)
    }

    fun shareLink(
            platform: SharePlatform,
            title: String,
            text: String,
            url: String,
            imageUrl: String,
            shareDelegate: (status: ShareStatus, msg: String) -> Unit) {
        platform.shareLink(title, text, url, imageUrl, shareDelegate)
    }
}
