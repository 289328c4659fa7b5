/*
 * Starts the JPush SDK with debug logging on, and sets this device's alias.
 */
package com.sollazo.push

import android.content.Context

import cn.jpush.android.api.JPushInterface

object PushClient {

    fun init(context: Context) {
        JPushInterface.setDebugMode(true)//log检测开启
        JPushInterface.init(context)
    }

    fun setAlias(context: Context, alias: String) {
        JPushInterface.setAlias(context, 0, alias)
    }
}
