/*
 * Keeps lock-screen message rows, one per conversation, with the newest on top. addMessage turns
 * an EMMessage into a LockMessage by working out the conversation id, title, preview text, time
 * and unread count, then moves that conversation to the top. convert binds each row, and a tap
 * opens the chat for that conversation and finishes the hosting activity.
 */
package com.sollazo.beibei.ui.lock

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.widget.TextView
import com.sollazo.base.view.badge.BadgeTextView
import com.sollazo.beibei.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.easeui.utils.EaseSmileUtils

class LockAdapter(val activity: Activity) : BaseQuickAdapter<LockMessage, BaseViewHolder>(R.layout.item_lock_message) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: LockMessage) {
        holder.itemView.let {
            it.findViewById<TextView>(R.id.lock_title)?.text = item.title
            it.findViewById<TextView>(R.id.lock_date)?.text = item.date
            // The preview goes through EaseSmileUtils and is set with the SPANNABLE buffer type so
            // the spans it returns are kept.
            it.findViewById<BadgeTextView>(R.id.lock_text)?.setText(EaseSmileUtils.getSmiledText(activity, item.text), TextView.BufferType.SPANNABLE)
            it.findViewById<BadgeTextView>(R.id.lock_text)?.setBadgeNumber(item.count)
            it.setOnClickListener {
                // The chat screen is loaded by class name and given the conversation id as userId;
                // finishing the activity then closes the lock screen.
                activity.startActivity(Intent(activity, Class.forName("com.caldazo.pay.android.controller.message.ui.ChatActivity")).apply {
                    putExtra("userId", item.conversationId)
                })
                activity.finish()
            }
        }
    }

    fun addMessage(message: EMMessage) {
        // A one-to-one chat is keyed by the sender and titled with its nickname; any other chat
        // type is keyed by the message's to field and titled with groupName, and its preview gets
        // a "nickname: " prefix.
        val isChat = message.chatType == EMMessage.ChatType.Chat
        val nickname = message.getStringAttribute("nickname", "")
        val groupName = message.getStringAttribute("groupName", "")
        val conversationId = if (isChat) message.userName else message.to
        val title = if (isChat) nickname else groupName
        val text = if (isChat) formatText(message) else "$nickname: ${formatText(message)}"

        // An existing row for the same conversation is dropped and its count carried over: a third
        // message from one sender removes the row with count 2 and inserts one with count 3 at
        // index 0.
        val existingItem = data.firstOrNull { item -> item.conversationId == conversationId }
        val unreadCount: Int
        if (existingItem != null) {
            unreadCount = existingItem.count + 1
            remove(data.indexOf(existingItem))
        } else {
            unreadCount = 1
        }

        val date = formatDate(message.msgTime)
        addData(0, LockMessage(conversationId, title, text, date, unreadCount))
    }

    private fun formatDate(date: Long): String {
        // A message from today shows only the time, e.g. 14:05; an older one also shows the month
        // and day, e.g. 03-07 14:05.
        val isToday = DateUtils.isToday(date)
        return if (isToday) {
            DateFormat.format("HH:mm", date).toString()
        } else {
            DateFormat.format("MM-dd HH:mm", date).toString()
        }
    }

    private fun formatText(message: EMMessage): String {
        // The default label stays for any type not matched below. For text messages, the first
        // flag attribute set to true picks the label, in the order written, and only when none is
        // set is the message text itself shown.
        var text = "[新的消息]"
        when (message.type) {
            EMMessage.Type.TXT -> {
                text = if (message.getBooleanAttribute("is_red_packet", false)) {
                    "[红包]"
                } else if (message.getBooleanAttribute("is_voice_call", false)) {
                    "[语音聊天]"
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    "[视频聊天]"
                } else if (message.getBooleanAttribute("is_toast_red_packet", false)) {
                    "[领取了红包]"
                } else if (message.getBooleanAttribute("is_store_collection", false)) {
                    "[收藏]"
                } else if (message.getBooleanAttribute("MESSAGE_ATTR_IS_CARD", false)) {
                    "[名片]"
                } else if (message.getBooleanAttribute("is_transfer", false)) {
                    "[转账]"
                } else if (message.getBooleanAttribute("MESSAGE_ATTR_IS_REBACK", false)) {
                    "[撤回消息]"
                } else if (message.getBooleanAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION", false)) {
                    "[分享位置]"
                } else if (message.getBooleanAttribute("MESSAGE_ATTR_IS_SHARE_LOCATION_OVER", false)) {
                    "[分享位置结束]"
                } else if (message.getBooleanAttribute("is_toast_gift", false)) {
                    "[礼物]"
                } else if (message.getBooleanAttribute("message_is_share", false)) {
                    "[分享]"
                } else {
                    (message.body as EMTextMessageBody).message
                }
            }
            EMMessage.Type.IMAGE -> text = "[图片]"
            EMMessage.Type.VOICE -> text = "[语音消息]"
            EMMessage.Type.LOCATION -> text = "[位置]"
            EMMessage.Type.VIDEO -> text = "[视频]"
            EMMessage.Type.FILE -> text = "[文件]"

            else -> {
            }
        }
        return text
    }

}
