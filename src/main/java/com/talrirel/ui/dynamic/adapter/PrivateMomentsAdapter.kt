/*
 * Binds DynamicBean items to moment cards in a RecyclerView, choosing each card's layout from the
 * item's itemType. convert fills the shared header and footer for every type except 10, then fills
 * the image or video area for the media types. Card actions (delete, gratuity, praise, comment) go
 * through one lazily created DynamicViewModel. Each action's completion callback changes the bean
 * and refreshes the row at the adapter position captured when the row was bound. Image and video
 * sizes are cached on the bean, so each size is worked out at most once.
 */
package com.talrirel.ui.dynamic.adapter

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.dialog.TextSendDialog
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.global.pay.android.R as GlobalR
import com.caldazo.pay.android.R
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity
import com.caldazo.pay.android.controller.dynamic.DynamicImageActivity
import com.caldazo.pay.android.controller.dynamic.GratuityFragment2
import com.caldazo.pay.android.controller.dynamic.GratuityMeListActivity
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean
import com.caldazo.pay.android.controller.dynamic.video.SmallVideoView
import com.caldazo.pay.android.utils.DensityUtils
import com.talrirel.ui.dynamic.DynamicViewModel
import org.jetbrains.anko.dip

class PrivateMomentsAdapter(private val fragment: Fragment)
    : BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder>(emptyList()) {
    /**
     * Built on the first card action, from whatever activity the fragment holds at that moment.
     */
    private val mViewModel by lazy { DynamicViewModel(fragment.activity) }

    init {
        // item types as reported by DynamicBean.itemType
        addItemType(10,  GlobalR.layout.rv_item_empty_data)
        // Several type codes share one layout: 0, 3, 4, 5 and 6 all use the text card, and 101 and
        // 102 both use the image card. In convert, only 101, 102 and 2 get extra media binding.
        addItemType(0,   GlobalR.layout.private_momonts_item_text)
        addItemType(101, GlobalR.layout.private_momonts_item_image)
        addItemType(102, GlobalR.layout.private_momonts_item_image)
        addItemType(2,   GlobalR.layout.private_momonts_item_video)

        addItemType(4,   GlobalR.layout.private_momonts_item_text)
        addItemType(6,   GlobalR.layout.private_momonts_item_text)
        addItemType(5,   GlobalR.layout.private_momonts_item_text)
        addItemType(3,   GlobalR.layout.private_momonts_item_text)
    }

    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        val view = holder.itemView
        // Type 10 is the empty-data placeholder, which has no header or footer views to fill.
        if (item.itemType != 10) {
            convertTop(view, item, holder.adapterPosition)
            convertBottom(view, item, holder.adapterPosition)
        }
        when (item.itemType) {
            101,
            102 -> convertImage(view, item)
            2   -> convertVideo(view, item)
        }
    }

    /**
     * Every lookup uses findViewById with a safe call, so a layout that lacks a given view
     * silently skips that part of the binding.
     */
    private fun convertTop(view: View, bean: DynamicBean, adapterPosition: Int) {
        view.findViewById<LinearLayout>(R.id.private_moments_top)?.setOnClickListener {
            DynamicDetailActivity.jump(fragment, bean.dynamicId, true)
        }
        view.findViewById<BaseImageView>(R.id.private_moments_top_avatar)?.apply {
            loadImage(bean.avatar)
            setOnClickListener {
                MimePhotoActivity.jump(context, bean.customerId, bean.nickname, bean.avatar, true)
            }
        }
        view.findViewById<ImageView>(R.id.private_moments_top_v_icon)?.visibleOrGone(bean.isV)
        view.findViewById<TextView>(R.id.private_moments_top_nickname)?.text = bean.nickname
        view.findViewById<LinearLayout>(R.id.private_moments_top_tags)?.visibleOrGone(bean.tagNum > 0)
        setTextOrHide(view.findViewById(R.id.private_moments_top_tag_1), bean.tag1)
        setTextOrHide(view.findViewById(R.id.private_moments_top_tag_2), bean.tag2)
        view.findViewById<ImageView>(R.id.private_moments_top_delete)?.apply {
            // The delete icon shows for the user's own moments, or when isAdmin is exactly the
            // string "1".
            visibleOrGone(bean.isMine || ("1" == bean.isAdmin))
            setOnClickListener {
                EasyDialog(context).setTitleI18nCode(2393).setConfirm {
                    // The row is removed only after the view model reports that the delete
                    // succeeded. It uses the position captured at bind time.
                    mViewModel.deleteDynamic(bean.dynamicId) { remove(adapterPosition) }
                }.show()
            }
        }
        setTextOrHide(view.findViewById(R.id.private_moments_top_content), bean.title)
    }

    /**
     * A text that is empty, or null as TextUtils sees it, hides the view. A missing view is simply
     * skipped.
     */
    private fun setTextOrHide(textView: TextView?, text: String) {
        if (TextUtils.isEmpty(text)) {
            textView?.gone()
        } else {
            textView?.visible()
            textView?.text = text
        }
    }

    private fun convertBottom(view: View, bean: DynamicBean, adapterPosition: Int) {
        view.findViewById<LinearLayout>(R.id.private_moments_bottom)?.setOnClickListener {
            DynamicDetailActivity.jump(fragment, bean.dynamicId, true)
        }
        view.findViewById<TextView>(R.id.private_moments_bottom_date)?.text = bean.displayTime
        //打赏
        view.findViewById<TextView>(R.id.private_moments_bottom_gratuity)?.apply {
            // The yellow icon marks a moment the user has already tipped.
            setCompoundDrawablesWithIntrinsicBounds(
                    if (bean.isGratuity) GlobalR.drawable.dy_icon_dashang_yellow else GlobalR.drawable.dy_ic_dashang, 0, 0, 0)
            text = bean.gratuityCount.toString()
            setOnClickListener {
                LoginPref.checkLogin {
                    // Both branches run only after checkLogin lets the action through. A moment
                    // the user has already tipped opens the list of their own tips for it.
                    // Otherwise a tipping dialog opens.
                    if (bean.isGratuity) {
                        //查看这条动态我的打赏
                        GratuityMeListActivity.jump(context, bean.dynamicId)
                    } else {
                        val fr = GratuityFragment2.instance(bean.avatar)
                        // The dialog reports an amount and a currency. After the view model sends
                        // them, the bean records the tip and setData replaces the row with it.
                        fr.setGratuityCallback { amount, currency -> mViewModel.gratuity(bean.dynamicId, amount, currency) {
                            bean.updateGratuity(); setData(adapterPosition, bean) } }
                        // The view's context must be an Activity, or this cast throws.
                        fr.show((context as Activity).fragmentManager, null)
                    }
                }
            }
        }
        //点赞
        view.findViewById<TextView>(R.id.private_moments_bottom_praise)?.apply {
            text = bean.praiseCount.toString()
            setCompoundDrawablesWithIntrinsicBounds(
                    if (bean.isPraise) GlobalR.drawable.dy_ic_dianzan_check else GlobalR.drawable.dy_ic_dianzan_normal,
                    0, 0, 0)
            setOnClickListener {
                LoginPref.checkLogin {
                    // The view model toggles the praise and hands its result to updatePraise. The
                    // bean is then passed as the change payload for the row.
                    mViewModel.praiseOrCancelDynamic(bean.dynamicId) { bean.updatePraise(it); notifyItemChanged(adapterPosition, bean) }
                }
            }
        }
        //评论
        view.findViewById<TextView>(R.id.private_moments_bottom_comment)?.apply {
            text = bean.commentCount.toString()
            setOnClickListener {
                LoginPref.checkLogin {
                    // An empty string in the reply-customer slot makes this a top-level comment.
                    // The reply callback below fills that same slot with a customer id.
                    TextSendDialog(context, "输入您想说的话") { content ->
                        mViewModel.commentDynamics(bean.dynamicId, "", content) { bean.updateComment(it); notifyItemChanged(adapterPosition, bean) }
                    }.show()
                }
            }
        }
        //点赞列表
        view.findViewById<RecyclerView>(R.id.private_moments_bottom_praise_rv)?.adapter = DynamicPraiseAdapter(bean.dynamicId, bean.praiseList)
        //评论列表
        view.findViewById<RecyclerView>(R.id.private_moments_bottom_comment_rv)?.apply {
            // The nested comment list reports deletes and replies back here. Both are sent through
            // the view model, and both refresh this card when they complete.
            val adapter = DynamicCommentAdapter(bean.commentList)
            adapter.setCallback(
                    { commentId -> mViewModel.deleteComment(commentId) { bean.updateComment(commentId); notifyItemChanged(adapterPosition, bean) } },
                    { replyText, replyCustomerId -> mViewModel.commentDynamics(bean.dynamicId, replyCustomerId, replyText) { bean.updateComment(it); notifyItemChanged(adapterPosition, bean) } }
            )
            this.adapter = adapter
        }
    }


    private fun convertImage(view: View, bean: DynamicBean) {
        // The "more" icon appears only when the moment has more than one image.
        view.findViewById<ImageView>(R.id.private_moments_item_image_more_icon)?.visibleOrGone(bean.images.size > 1)
        // With no first image, the box is a square of screen width minus 120dp. A non-zero cached
        // size is reused as is. Otherwise the size is derived from the file name.
        if (TextUtils.isEmpty(bean.firstImage)) {
            bean.imageWidth = DensityUtils.getScreenWidth() - view.context.dip(120)
            bean.imageHight = bean.imageWidth
        } else if (bean.imageWidth == 0 || bean.imageHight == 0) {
            // The closure runs synchronously, so the bean's size is set before the layout params
            // below read it.
            convertSizeFromImage(view.context, bean.firstImage) { w, h -> bean.imageWidth = w; bean.imageHight = h }
        }

        view.findViewById<BaseImageView>(R.id.private_moments_item_image)?.run {
            // Tapping opens the image viewer at index 0, with all of the moment's images.
            setOnClickListener { DynamicImageActivity.jump(context, bean.images, 0) }
            val layoutParams = layoutParams
            layoutParams.width = bean.imageWidth
            layoutParams.height = bean.imageHight
            setLayoutParams(layoutParams)
            loadImage(bean.firstImage)
        }
    }

    /**
     * Uses the same sizing rules as convertImage, but takes them from the cover image.
     */
    private fun convertVideo(view: View, bean: DynamicBean) {
        view.findViewById<SmallVideoView>(R.id.private_moments_item_video)?.run {
            // An empty content hides the player and returns early, so sizing and setVideo are
            // skipped.
            if (TextUtils.isEmpty(bean.content)) {
                gone()
                return
            } else {
                visible()
            }
            if (TextUtils.isEmpty(bean.coverImg)) {
                bean.imageWidth = DensityUtils.getScreenWidth() - context.dip(120)
                bean.imageHight = bean.imageWidth
            } else if (bean.imageWidth == 0 || bean.imageHight == 0) {
                convertSizeFromImage(context, bean.coverImg) { width, height -> bean.imageWidth = width; bean.imageHight = height }
            }
            // Fresh LinearLayout params replace the existing ones, so the player's parent is
            // expected to be a LinearLayout. The player is centred horizontally.
            val layoutParams = LinearLayout.LayoutParams(bean.imageWidth, bean.imageHight)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            setLayoutParams(layoutParams)
            setVideo(bean)
        }
    }

    /**
     * The width is always the screen width minus 120dp. The height keeps the aspect ratio encoded
     * as _W_H before the extension, using integer division. For example, with a 1080px screen at
     * density 3, the width is 1080-360=720; for "a_600_900.jpg" the height is 720*900/600=1080. If
     * there is no match, the result is a 720x720 square.
     */
    private fun convertSizeFromImage(context: Context, image: String, closure: (Int, Int) -> Unit) {
        val defaultSize = DensityUtils.getScreenWidth() - context.dip(120)
        // The unescaped dot matches any character, so "_600_900xjpg" would also match.
        val oRegex = Regex("_(\\d+)_(\\d+).jpg")
        val result = oRegex.find(image)?.groupValues
        // A successful match always yields three group values: the whole match plus the two
        // numbers.
        if (result != null && 3 == result.size) {
            val h = defaultSize *(result[2].toInt()) / (result[1].toInt())
            closure(defaultSize, h)
        } else {
            closure(defaultSize, defaultSize)
        }
    }
}
