/*
 * One lock-screen row: conversation, title, preview, formatted time and unread count.
 */
package com.sollazo.beibei.ui.lock

data class LockMessage(
        val conversationId: String,
        val title: String,
        val text: String,
        val date: String,
        val count: Int
)
