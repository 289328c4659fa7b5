/*
 * Routes JPush broadcasts by intent action to three abstract hooks and gives each hook the
 * "cn.jpush.android.EXTRA" string. Subclasses decide what to do with a custom message, a delivered
 * notification and an opened notification.
 */
package com.sollazo.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 *  Message type
 * [cn.jpush.android.intent.NOTIFICATION_RECEIVED] 推送的通知（极光sdk送达通知栏）
 * [cn.jpush.android.intent.NOTIFICATION_OPENED] 通知栏通知被点击打开
 * [cn.jpush.android.intent.MESSAGE_RECEIVED] 自定义消息（应用内消息）
 *
 * Extra type
 * [cn.jpush.android.EXTRA] 上下行消息体
 */

abstract class AbsPushReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra is passed on as an empty string, so the hooks never receive null.
        val extra = intent.getStringExtra("cn.jpush.android.EXTRA") ?: ""
        // Actions other than these three are ignored.
        when (intent.action) {
            "cn.jpush.android.intent.MESSAGE_RECEIVED" -> onMessageReceived(context, extra)
            "cn.jpush.android.intent.NOTIFICATION_RECEIVED" -> onNotificationReceived(context, extra)
            "cn.jpush.android.intent.NOTIFICATION_OPENED" -> onOpened(context, extra)
        }
    }

    abstract fun onMessageReceived(context: Context, extra: String)

    abstract fun onNotificationReceived(context: Context, extra: String)

    abstract fun onOpened(context: Context, extra: String)
}
