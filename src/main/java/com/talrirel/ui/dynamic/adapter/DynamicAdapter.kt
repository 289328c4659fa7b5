/*
 * Binds a mixed list of DynamicBean posts into RecyclerView rows through
 * BaseMultiItemQuickAdapter, choosing a row layout from each item's itemType. Each row whose type
 * is not 10 gets a shared header (author, tags, share, delete, follow) and footer (gratuity,
 * praise, comments) from convertTop and convertBottom, and image or video rows then size and load
 * their media. Click handlers open other screens or call DynamicViewModel actions. Their success
 * callbacks change the same DynamicBean in place, then notify the adapter at the position captured
 * when the row was bound. Media sizes are cached on the bean so later binds of that item reuse
 * them.
 */
package com.talrirel.ui.dynamic.adapter

import android.app.Activity
import android.app.Fragment
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.sollazo.beibei.ui.dialog.TextSendDialog
import com.sollazo.beibei.ui.share.ShareUI
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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

/**
 * The fragment is the origin for DynamicDetailActivity jumps and supplies the activity for the
 * view model and the share sheet. The adapter starts with an empty list.
 */
class DynamicAdapter(val fragment: Fragment) : BaseMultiItemQuickAdapter<DynamicBean, BaseViewHolder>(emptyList()) {

    /**
     * Built on first access, which happens only inside click callbacks, so fragment.activity is
     * read at that moment rather than when the adapter is constructed.
     */
    private val mViewModel by lazy {
        DynamicViewModel(fragment.activity)
    }

    /**
     * Types 101 and 102 share the image layout, and 0, 3, 4, 5 and 6 share the text layout, so
     * those types differ only in what convert does for them.
     */
    init {
        addItemType(10, com.global.pay.android.R.layout.rv_item_empty_data)
        addItemType(0, com.global.pay.android.R.layout.dynamic_item_text)
        addItemType(101, com.global.pay.android.R.layout.dynamic_item_image)
        addItemType(102, com.global.pay.android.R.layout.dynamic_item_image)
        addItemType(2, com.global.pay.android.R.layout.dynamic_item_video)
        addItemType(4, com.global.pay.android.R.layout.dynamic_item_text)
        addItemType(6, com.global.pay.android.R.layout.dynamic_item_text)
        addItemType(5, com.global.pay.android.R.layout.dynamic_item_text)
        addItemType(3, com.global.pay.android.R.layout.dynamic_item_text)
    }

    /**
     * Type 10 rows get no binding at all. Other types always get the header and footer, and only
     * 101, 102 and 2 add media, so types 0, 3, 4, 5 and 6 render as text-only rows.
     * adapterPosition is read at bind time and captured by the click callbacks below.
     */
    override fun convert(holder: BaseViewHolder, item: DynamicBean) {
        if (item.itemType != 10) {
            convertTop(holder.itemView, item, holder.adapterPosition)
            convertBottom(holder.itemView, item, holder.adapterPosition)

            when (item.itemType) {
                101, 102 -> {
                    convertImage(holder.itemView, item)
                }
                2 -> {
                    convertVideo(holder.itemView, item)
                }
            }
        }
    }

    private fun convertTop(itemView: View, item: DynamicBean, position: Int) {
        // Every lookup uses a safe call, so a layout without one of these ids skips that part
        // instead of failing.
        itemView.findViewById<LinearLayout>(R.id.dynamic_top)?.setOnClickListener {
            DynamicDetailActivity.jump(fragment, item.dynamicId, false)
        }
        itemView.findViewById<BaseImageView>(R.id.dynamic_top_avatar)?.loadImage(item.avatar)
        itemView.findViewById<BaseImageView>(R.id.dynamic_top_avatar)?.setOnClickListener {
            MimePhotoActivity.jump(itemView.context, item.customerId, item.nickname, item.avatar)
        }
        itemView.findViewById<ImageView>(R.id.dynamic_top_v_icon)?.visibility = if (item.isV) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.dynamic_top_nickname)?.text = item.nickname
        // The tag row is shown from tagNum alone, while each tag text still hides itself when
        // empty. With tagNum 2 but an empty tag2, only tag1 appears.
        itemView.findViewById<LinearLayout>(R.id.dynamic_top_tags)?.visibility = if (item.tagNum > 0) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.dynamic_top_tag_1)?.setTextOrHide(item.tag1)
        itemView.findViewById<TextView>(R.id.dynamic_top_tag_2)?.setTextOrHide(item.tag2)
        itemView.findViewById<TextView>(R.id.dynamic_top_date)?.text = item.displayTime

        itemView.findViewById<ImageView>(R.id.dynamic_top_share)?.setOnClickListener {
            share(item)
        }

        // Delete is offered to the post's owner, or when isAdmin is exactly the string "1". Any
        // other value, including null, hides it.
        itemView.findViewById<ImageView>(R.id.dynamic_top_delete)?.visibility = if (item.isMine || "1" == item.isAdmin) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.dynamic_top_delete)?.setOnClickListener {
            EasyDialog(itemView.context)
                    .setTitle("确定删除？")
                    .setConfirm {
                        // After the view model reports success, the row is removed at the position
                        // captured at bind time; the position is not looked up again.
                        mViewModel.deleteDynamic(item.dynamicId) {
                            remove(position)
                        }
                    }
                    .show()
        }

        itemView.findViewById<TextView>(R.id.dynamic_top_focus)?.visibility = if (item.isShowFollow) View.VISIBLE else View.GONE
        itemView.findViewById<TextView>(R.id.dynamic_top_focus)?.text = item.followText
    }

    private fun share(item: DynamicBean) {
        ShareUI(fragment.activity, item.shareTitle, item.shareContent, item.shareUrl, item.shareImage).show()
    }

    private fun convertBottom(itemView: View, item: DynamicBean, position: Int) {
        itemView.findViewById<LinearLayout>(R.id.dynamic_bottom)?.setOnClickListener {
            DynamicDetailActivity.jump(fragment, item.dynamicId, false)
        }
        itemView.findViewById<TextView>(R.id.dynamic_bottom_content)?.setTextOrHide(item.title)
        itemView.findViewById<TextView>(R.id.dynamic_bottom_address)?.setTextOrHide(item.address)
        // The yellow icon marks a post the user has already tipped; the count beside it comes
        // straight from gratuityCount.
        itemView.findViewById<TextView>(R.id.dynamic_bottom_gratuity)?.setCompoundDrawablesWithIntrinsicBounds(
                if (item.isGratuity) com.global.pay.android.R.drawable.dy_icon_dashang_yellow else com.global.pay.android.R.drawable.dy_ic_dashang,
                0, 0, 0
        )
        itemView.findViewById<TextView>(R.id.dynamic_bottom_gratuity)?.text = item.gratuityCount.toString()
        itemView.findViewById<TextView>(R.id.dynamic_bottom_gratuity)?.setOnClickListener {
            // Both branches run only once LoginPref.checkLogin lets the block through. An already
            // tipped post opens the list of tips. Otherwise GratuityFragment2 collects an amount
            // and currency, the view model submits them, and on success the bean is updated and
            // pushed back with setData, so the row rebinds with the new count and icon.
            LoginPref.checkLogin {
                if (item.isGratuity) {
                    GratuityMeListActivity.jump(itemView.context, item.dynamicId)
                } else {
                    val gratuityFragment = GratuityFragment2.instance(item.avatar)
                    gratuityFragment.setGratuityCallback { amount, currency ->
                        mViewModel.gratuity(item.dynamicId, amount, currency) {
                            item.updateGratuity()
                            setData(position, item)
                        }
                    }
                    // The cast requires the row's context to be an Activity; any other context
                    // throws ClassCastException here.
                    gratuityFragment.show((itemView.context as Activity).fragmentManager, null)
                }
            }
        }

        itemView.findViewById<TextView>(R.id.dynamic_bottom_praise)?.text = item.praiseCount.toString()
        itemView.findViewById<TextView>(R.id.dynamic_bottom_praise)?.setCompoundDrawablesWithIntrinsicBounds(
                if (item.isPraise) com.global.pay.android.R.drawable.dy_ic_dianzan_check else com.global.pay.android.R.drawable.dy_ic_dianzan_normal,
                0, 0, 0
        )
        // The selected state follows isPraise together with the drawable, so both must be set on
        // every bind of a recycled row.
        itemView.findViewById<TextView>(R.id.dynamic_bottom_praise)?.isSelected = item.isPraise
        itemView.findViewById<TextView>(R.id.dynamic_bottom_praise)?.setOnClickListener {
            LoginPref.checkLogin {
                // The view model toggles praise on the post. Its result is handed to updatePraise,
                // and notifyItemChanged with the bean as payload refreshes the row at the bound
                // position.
                mViewModel.praiseOrCancelDynamic(item.dynamicId) {
                    item.updatePraise(it)
                    notifyItemChanged(position, item)
                }
            }
        }
        // A fresh praise adapter is created on each bind, so it always shows the bean's current
        // praiseList.
        itemView.findViewById<RecyclerView>(R.id.dynamic_bottom_praise_rv)?.adapter = DynamicPraiseAdapter(item.dynamicId, item.praiseList)
        itemView.findViewById<TextView>(R.id.dynamic_bottom_comment)?.text = item.commentCount.toString()
        itemView.findViewById<TextView>(R.id.dynamic_bottom_comment)?.setOnClickListener {
            LoginPref.checkLogin {
                TextSendDialog(itemView.context, "输入您想说的话") { text ->
                    mViewModel.commentDynamics(item.dynamicId, "", text) {
                        item.updateComment(it)
                        notifyItemChanged(position, item)
                    }
                }.show()
            }
        }
        // The comment list reports deletes and replies through these two callbacks. Both feed the
        // result back into the same bean with updateComment and then refresh the row.
        itemView.findViewById<RecyclerView>(R.id.dynamic_bottom_comment_rv)?.adapter = DynamicCommentAdapter(item.commentList).apply {
            setCallback(
                    { commentId ->
                        mViewModel.deleteComment(commentId) {
                            item.updateComment(commentId)
                            notifyItemChanged(position, item)
                        }
                    },
                    { replyText, replyCustomerId ->
                        mViewModel.commentDynamics(item.dynamicId, replyCustomerId, replyText) {
                            item.updateComment(it)
                            notifyItemChanged(position, item)
                        }
                    })
        }

        // The link to all comments shows only when the bean asks for it. Its text comes from
        // totalCommentTip, and it opens the same detail screen as the header and footer.
        if (item.isShowCommentTip) {
            itemView.findViewById<TextView>(R.id.dynamic_bottom_comment_all)?.visible()
            itemView.findViewById<TextView>(R.id.dynamic_bottom_comment_all)?.text = item.totalCommentTip
            itemView.findViewById<TextView>(R.id.dynamic_bottom_comment_all)?.setOnClickListener {
                DynamicDetailActivity.jump(fragment, item.dynamicId, false)
            }
        } else {
            itemView.findViewById<TextView>(R.id.dynamic_bottom_comment_all)?.gone()
        }
    }

    private fun convertImage(itemView: View, item: DynamicBean) {
        // The extra icon appears only when the post has two or more images.
        itemView.findViewById<ImageView>(R.id.dynamic_item_image_more_icon)?.visibility = if (item.images.size > 1) View.VISIBLE else View.GONE

        // With no first image, the box is a square at screen width and is recomputed on each bind.
        // Otherwise the size is derived only while either dimension is still 0, then stored on the
        // bean. The closure runs synchronously, so the values are ready before the layout params
        // are set below.
        if (TextUtils.isEmpty(item.firstImage)) {
            item.imageWidth = DensityUtils.getScreenWidth()
            item.imageHight = item.imageWidth
        } else if (item.imageWidth == 0 || item.imageHight == 0) {
            convertSizeFromImage(item.firstImage) { width, hight ->
                item.imageWidth = width
                item.imageHight = hight
            }
        }

        itemView.findViewById<BaseImageView>(R.id.dynamic_item_image)?.setOnClickListener {
            // Opens the full image viewer at index 0, whatever image the row displays.
            DynamicImageActivity.jump(itemView.context, item.images, 0)
        }
        // The existing layout params are changed and reassigned so that the view requests a new
        // layout with the bean's cached size.
        itemView.findViewById<BaseImageView>(R.id.dynamic_item_image)?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = item.imageWidth
            layoutParams.height = item.imageHight
            it.layoutParams = layoutParams
            it.loadImage(item.firstImage)
        }
    }

    private fun convertVideo(itemView: View, item: DynamicBean) {
        itemView.findViewById<SmallVideoView>(R.id.dynamic_item_video)?.let { videoView ->
            if (TextUtils.isEmpty(item.content)) {
                videoView.gone()
            } else {
                videoView.visible()

                if (TextUtils.isEmpty(item.coverImg)) {
                    item.imageWidth = DensityUtils.getScreenWidth()
                    item.imageHight = item.imageWidth
                } else if (item.imageWidth == 0 || item.imageHight == 0) {
                    convertSizeFromImage(item.coverImg) { width, hight ->
                        item.imageWidth = width
                        item.imageHight = hight
                    }
                }

                // New LinearLayout params replace whatever the view had, built from the width and
                // height cached on the bean.
                val layoutParams = LinearLayout.LayoutParams(item.imageWidth, item.imageHight)
                videoView.layoutParams = layoutParams

                videoView.setVideo(item)
            }
        }
    }

    // Scales the "_width_height.jpg" size in the file name to the screen width; square if absent
    private fun convertSizeFromImage(image: String, closure: (width: Int, hight: Int) -> Unit) {
        val width = DensityUtils.getScreenWidth()
        // groupValues holds the whole match plus two groups, hence the size check of 3. Example:
        // with a screen width of 1080 and "pic_800_600.jpg", height is 600 * 1080 / 800 = 810.
        // Multiplying before dividing keeps integer math from dropping the fraction early.
        val result = "_(\\d+)_(\\d+).jpg".toRegex().find(image)?.groupValues
        if (result != null && result.size == 3) {
            val hight = result[2].toInt() * width / result[1].toInt()
            closure(width, hight)
        } else {
            closure(width, width)
        }
    }

    /**
     * Null and empty strings both hide the view. Any other text shows it again, which undoes a
     * hide left by an earlier bind of a recycled row.
     */
    private fun TextView.setTextOrHide(text: String?) {
        if (TextUtils.isEmpty(text)) {
            this.gone()
        } else {
            this.visible()
            this.text = text
        }
    }
}
