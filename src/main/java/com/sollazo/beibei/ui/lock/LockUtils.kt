/*
 * When a one-to-one or group chat message arrives while the keyguard is locked, disables the
 * keyguard and opens LockActivity with that message; reenableLock undoes this and drops the held
 * lock.
 */
package com.sollazo.beibei.ui.lock

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent

import com.hyphenate.chat.EMMessage

import org.jetbrains.anko.internals.AnkoInternals

object LockUtils {
    // Disabled while LockActivity shows; it is re-enabled when that screen closes.
    private var keyguardLock: KeyguardManager.KeyguardLock? = null

    fun updateLock(context: Context, message: EMMessage) {
        if (message.chatType == EMMessage.ChatType.Chat || message.chatType == EMMessage.ChatType.GroupChat) {
            val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (km.isKeyguardLocked) {
                // Reusing the held lock means repeated messages share one KeyguardLock, so a
                // single reenableLock restores the keyguard.
                val kl = keyguardLock ?: km.newKeyguardLock("")
                kl.disableKeyguard()
                keyguardLock = kl
                context.startActivity(AnkoInternals.createIntent(context, LockActivity::class.java, arrayOf(Pair("message", message)))
                        .apply {
                            // Starting an activity from a non-Activity context requires NEW_TASK.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        })
            }
        }
    }

    fun reenableLock() {
        // Does nothing if no lock was disabled.
        keyguardLock?.reenableKeyguard()
        keyguardLock = null
    }
}
