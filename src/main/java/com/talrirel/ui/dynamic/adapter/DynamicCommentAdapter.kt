/*
 * Renders each comment as one styled line: the commenter's name, then the reply target's name if
 * there is one, then the content, each as its own clickable span. Tapping a name opens
 * MimePhotoActivity for that customer id. Tapping the content goes through LoginPref.checkLogin,
 * then offers deletion for the user's own comment or a reply dialog for anyone else's. Results go
 * to the callbacks stored by setCallback, and until it is called, confirmed deletes and sent
 * replies do nothing.
 */
package com.talrirel.ui.dynamic.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.dialog.TextSendDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.global.pay.android.R
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity
import com.caldazo.pay.android.controller.dynamic.bean.CommentBean

class DynamicCommentAdapter(data: List<CommentBean>) :
	BaseQuickAdapter<CommentBean, BaseViewHolder>(R.layout.dynamic_comment_item, data) {
	override fun convert(holder: BaseViewHolder, item: CommentBean) {
		val tv = holder.itemView.findViewById<TextView>(com.caldazo.pay.android.R.id.dynamic_comment_item_tv)
		// A transparent highlight keeps a tapped span from drawing a selection background.
		tv.highlightColor = Color.TRANSPARENT
		// Without LinkMovementMethod the TextView does not dispatch touches to
		// ClickableSpan.onClick, so no span would react.
		tv.movementMethod = LinkMovementMethod.getInstance()
		tv.text = getCommentText(holder.itemView.findViewById(com.caldazo.pay.android.R.id.dynamic_comment_item_tv), item)
	}

	private fun getCommentText(view: View, item: CommentBean): SpannableStringBuilder {
		val ssb = SpannableStringBuilder()
		ssb.appendClickableSpan(item.commentNickname) {
			MimePhotoActivity.jump(view.context, item.commentCustomerId, true)
		}
		// The reply segment is added only when both the reply id and nickname are non-empty, so a
		// half-filled reply shows just the commenter.
		if (!TextUtils.isEmpty(item.replyCustomerId) && !TextUtils.isEmpty(item.replyNickname)) {
			ssb.append(" 回复 ")
			ssb.appendClickableSpan(item.replyNickname) {
				MimePhotoActivity.jump(view.context, item.replyCustomerId, true)
			}
		}
		ssb.append(" : ")
		// The content span overrides the default orange with black, yet it stays clickable.
		ssb.appendClickableSpan(item.content, Color.BLACK) {
			LoginPref.checkLogin {
				if (LoginPref.isSelf(item.commentCustomerId)) {
					EasyDialog(view.context)
						.setTitle("确定删除这条评论？")
						.setConfirm { onDeleteCommentDelegate?.invoke(item.commentId) }
						.show()
				} else {
					// The reply dialog is prefixed with the commenter's nickname, and the sent
					// text is forwarded together with the comment author's id.
					TextSendDialog(view.context, "@${item.commentNickname}") { text ->
						onReplyDelegate?.invoke(text, item.commentCustomerId)
					}.show()
				}
			}
		}
		return ssb
	}

	/**
	 * Both delegates stay null until setCallback runs, and the safe-call invoke turns a tap into a
	 * no-op meanwhile.
	 */
	private var onDeleteCommentDelegate: ((String) -> Unit)? = null
	private var onReplyDelegate: ((String, String) -> Unit)? = null

	fun setCallback(onDeleteComment: (String) -> Unit, onReply: (String, String) -> Unit) {
		onDeleteCommentDelegate = onDeleteComment
		onReplyDelegate = onReply
	}


	private fun SpannableStringBuilder.appendClickableSpan(
		text: String,
		color: Int = Color.parseColor("#ff7800"),
		closure: () -> Unit
	) {
		// Start is taken before appending, so the span covers exactly the new text: if the builder
		// holds 5 chars and "abc" is appended, the span is 5..8. EXCLUSIVE_EXCLUSIVE keeps later
		// appends out of it.
		val start = length
		append(text)
		setSpan(object : ClickableSpan() {
			override fun onClick(widget: View) = closure()
			// The super call is kept, then color is replaced and the default link underline
			// removed.
			override fun updateDrawState(ds: TextPaint) {
				super.updateDrawState(ds)
				ds.color = color
				ds.isUnderlineText = false
			}
		}, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
	}

}
