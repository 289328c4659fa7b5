/*
 * Shows a full-width dialog at the bottom of the screen that lists share targets, and shares the
 * dialog's title, text, url and image through the share library. The init block fills the list
 * with only the WX, WX_MOMENTS and QQ entries. Tapping a row calls shareLink, which picks the
 * matching SharePlatform and hands it to ShareClient.shareLink. When that reports a result, the
 * dialog shows a toast with the message, passes the status to shareDelegate and closes itself.
 */
package com.sollazo.beibei.ui.share

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.share.ShareClient
import com.sollazo.share.SharePlatform
import com.sollazo.share.ShareStatus
import com.sollazo.share.qq.QQShare
import com.sollazo.share.wx.WXMomentsShare
import com.sollazo.share.wx.WXShare
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.toast

/**
 * 分享页面
 */
class ShareUI(
  context: Context,
  val title: String,
  val text: String,
  val url: String,
  val imageUrl: String?,
  private val shareDelegate: ((ShareStatus, String) -> Unit)? = null
) : Dialog(context) {

  /**
   * The layout must be set before share_rv is looked up at the end of init.
   */
  init {
    setContentView(R.layout.ui_share)

    // Transparent background so only the layout's own views are drawn, pinned to the bottom.
    window?.let {
      it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
      it.setGravity(Gravity.BOTTOM)
      it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    val adapter = object : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.list_item_share) {
      // The row root is cast to TextView, so list_item_share must have a TextView as its root or
      // binding throws.
      override fun convert(holder: BaseViewHolder, item: Item) = with(holder.itemView as TextView) {
        text = item.title
        setCompoundDrawablesWithIntrinsicBounds(item.imageResId, 0, 0, 0)
        setOnClickListener {
          shareLink(item)
        }
        // Returns Unit because convert must return Unit.
        Unit
      }
    }
    //只需要微信、微信朋友圈、QQ 分享，其他入口不显示
    adapter.setNewData(ArrayList<Item>().apply {
      // Walking values() keeps declaration order, so rows appear as WX, WX_MOMENTS, QQ.
      for (item in Item.values()) {
        when (item) {
          Item.WX, Item.WX_MOMENTS, Item.QQ -> {
            add(item)
          }
          else -> {

          }
        }
      }
    })

    // With a safe call, a layout without share_rv leaves the list without an adapter and throws
    // nothing.
    findViewById<RecyclerView>(R.id.share_rv)?.adapter = adapter

  }

  /** 分享链接 */
  private fun shareLink(item: Item) {
    when (item) {
      Item.WX, Item.WX_MOMENTS, Item.QQ -> {
        // The outer branch allows only these three items, so else here is always QQ.
        val shareModel: SharePlatform = when (item) {
          Item.WX -> WXShare(context)
          Item.WX_MOMENTS -> WXMomentsShare(context)
          else -> QQShare()
        }
        ShareClient.shareLink(
          shareModel,
          title,
          text,
          url,
          imageUrl ?: ""
        ) { status, msg ->
          context.toast(msg)
          // Every status reaches the delegate, and the dialog closes whatever the result.
          shareDelegate?.let { it(status, msg) }
          dismiss()
        }
      }
      Item.CHAT -> LoginPref.checkLogin { }
      Item.FRIENDS -> LoginPref.checkLogin { }
      else -> {}
    }
  }

  /**
   * title is the row label and imageResId the icon drawn left of it.
   */
  enum class Item(val title: String, val imageResId: Int) {
    WX("微信好友", R.drawable.icon_share_wechat),
    WX_MOMENTS("微信朋友圈", R.drawable.icon_share_wechat_moments),
    QQ("QQ好友", R.drawable.icon_share_qq),
    CHAT("聊天会话", R.drawable.icon_share_chat),
    FRIENDS("好友", R.drawable.icon_share_pengyou),
    PUBLIC_ZONE("动态圈", R.drawable.icon_share_public_zone),
    PRIVATE_ZONE("私密圈", R.drawable.icon_share_private_zone)
  }
}
