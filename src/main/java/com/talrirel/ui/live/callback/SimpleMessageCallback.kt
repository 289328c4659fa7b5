/*
 * No-op adapter for EMMessageListener in which every callback is empty. The class is open, so a
 * subclass overrides only the message events it needs, such as received or command messages.
 */
package com.talrirel.ui.live.callback

import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage

open class SimpleMessageCallback :EMMessageListener{

    override fun onMessageDelivered(messages: MutableList<EMMessage>) {
    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>) {
    }

    override fun onMessageChanged(message: EMMessage, change: Any?) {
    }

    override fun onMessageRead(messages: MutableList<EMMessage>) {
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>) {
    }
}
