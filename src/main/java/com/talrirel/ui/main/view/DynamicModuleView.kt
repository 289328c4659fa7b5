/*
 * Shows a card of dynamic posts: the first post fills a large image or video area with its title,
 * and the rest go into a vertical list with cover, title, author and read count. The card stays
 * hidden until a request returns a non-empty list. Requests start on attach, on a tap of the
 * refresh icon and on a language change, and they share one subscription field that is cancelled
 * before each new request and on detach. resetData must run before setBigImage, because
 * setBigImage reads mFirstItem with a non-null assertion.
 */
package com.talrirel.ui.main.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.click.ClickBinder
import com.caldazo.pay.android.common.click.annotation.BindClick
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration
import com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity
import com.caldazo.pay.android.controller.dynamic.DynamicMainActivity
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean
import com.caldazo.pay.android.utils.DensityUtils
import com.talrirel.extension.android.view.setI18nText
import com.talrirel.ui.base.adapter.KotlinRecyclerAdapter
import com.talrirel.ui.base.layout.BaseFrameLayout
import com.talrirel.ui.base.view.BaseImageView

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.recycler_item_dynamic_module.view.*
import kotlinx.android.synthetic.main.view_dynamic_module.view.*

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DynamicModuleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseFrameLayout(context, attrs, defStyleAttr), RxEventAcceptor, ClickBinder {

    private var mAdapter: KotlinRecyclerAdapter<DynamicBean>? = null
    /**
     * Largest read count among list items so far; it is only ever raised, so a later refresh with
     * smaller counts keeps the wider column.
     */
    private var mMaxReadCount = 0
    /**
     * Post taken out of the response for the big area; null until the first non-empty result, so a
     * tap on the big image before then does nothing.
     */
    private var mFirstItem: DynamicBean? = null
    /**
     * The one in-flight request, kept so it can be cancelled.
     */
    private var mSubscription: Subscription? = null


    override val onlyAddedViewId: Int get() {
        return R.layout.view_dynamic_module
    }

    override fun initViews() {
        super.initViews()
        // Hidden until reqDynamic receives a non-empty list.
        visibility = View.GONE
        init()

    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        dynamic_module_recycler_view.layoutManager = LinearLayoutManager(context)
        dynamic_module_recycler_view.addItemDecoration(
                CommonItemDecoration()
                        .dpSize(1)
                        .color(Color.parseColor("#e5e5e5"))
                        .drawBottom(true)
                        .marginHorizontal(18)
        )
        mAdapter = object : KotlinRecyclerAdapter<DynamicBean>() {
            @SuppressLint("SetTextI18n")
            override fun convertView(itemView: View, itemLayoutId: Int, position: Int, item: DynamicBean) {
                super.convertView(itemView, itemLayoutId, position, item)
                // A type value of 2 is treated as video, here and in setBigImage.
                val isVideo = 2 == item.type.toInt()
                // Videos use their cover; other items use the first image listed in the content
                val coverUrl = if (isVideo) {
                    item.coverUrl
                } else {
                    val content = item.content
                    if (!TextUtils.isEmpty(content)) {
                        // For content "a.jpg | b.jpg" this gives "a.jpg"; content without "|" is
                        // used whole after trimming.
                        content.split("|")[0].trim()
                    } else {
                        ""
                    }
                }
                itemView.dynamic_module_item_image_iv
                        .loadUrl(coverUrl)
                itemView.dynamic_module_item_title_tv
                        .text = item.title
                itemView.dynamic_module_item_avatar_iv
                        .loadUrl(item.avatar)
                itemView.dynamic_module_item_nickname_tv
                        .text = item.nickname
                itemView.dynamic_module_item_read_count_tv
                        .text = item.readCount.toString()
                // Same width for every read count so the column lines up
                itemView.dynamic_module_item_read_count_tv
                        .width = itemView.dynamic_module_item_read_count_tv
                        .paint.measureText("$mMaxReadCount").toInt()
            }

            override fun getItemLayoutId(position: Int, item: DynamicBean): Int {
                return R.layout.recycler_item_dynamic_module
            }
        }
        mAdapter?.setOnItemClickListener(object : KotlinRecyclerAdapter.OnItemClickListener<DynamicBean> {
            override fun onItemClick(position: Int, item: DynamicBean) {
                toDynamicDetail(item)
            }
        })
        dynamic_module_recycler_view.adapter = mAdapter
    }

    private fun reqDynamic() {
        // Disabled so repeated taps cannot stack requests; onFinally turns it back on.
        dynamic_module_refresh_iv.isEnabled = false
        // Cancels the previous request so an older response cannot overwrite newer data.
        mSubscription?.unsubscribe()
        mSubscription = RetrofitClient.getApiService().dynamicsPicture
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DynamicBean>>() {
                    override fun onFinally() {
                        super.onFinally()
                        dynamic_module_refresh_iv.isEnabled = true
                    }

                    override fun onSuccess(t: List<DynamicBean>?) {
                        super.onSuccess(t)
                        // A null or empty result leaves the card unchanged, hidden if nothing has
                        // loaded yet.
                        if (t != null) {
                            if (t.isEmpty()) {
                                return
                            }
                            visibility = View.VISIBLE
                            // Copied to a mutable list because resetData removes the first
                            // element.
                            resetData(t.toMutableList())
                        }
                    }
                })
    }

    // The first item is shown as the big image, the rest go to the list
    private fun resetData(t: MutableList<DynamicBean>) {
        // Stops playback before the big item is replaced.
        dynamic_module_video_view.stop()
        val first = t.first()
        mFirstItem = first
        // Removes the first post so it appears only in the big area and not in the list.
        t.remove(first)
        for (bean in t) {
            if (bean.readCount > mMaxReadCount) {
                mMaxReadCount = bean.readCount
            }
        }
        // The list is refreshed first, and then the big area is rebuilt from mFirstItem.
        mAdapter?.refresh(t)
        setBigImage()
    }

    private fun setBigImage() {
        val first = mFirstItem!!
        val isVideo = first.type.toInt() == 2
        val coverUrl = if (isVideo) {
            // Clears the title on the bean itself, so the big text under a video is empty.
            first.title = ""
            first.coverUrl
        } else {
            val content = first.content
            if (!TextUtils.isEmpty(content)) {
                content.split("|")[0].trim()
            } else {
                ""
            }
        }
        val wh = getImageWH(coverUrl)
        // Images taller than 1.2 times their width are capped
        if (!isVideo && wh[1].toFloat() / wh[0] > 1.2F) {
            wh[1] = (wh[0] * 1.2F).toInt()
        }
        // Only the height changes; the width follows the layout.
        val param = dynamic_module_big_image_layout.layoutParams
        param.height = wh[1]
        dynamic_module_big_image_layout.layoutParams = param
        dynamic_module_video_view.visibility = if (isVideo) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The video view is given the post even when it is hidden for images.
        dynamic_module_video_view.setVideo(first)
        // Video covers are not clipped, and images use the auto-size clip style.
        dynamic_module_big_image_iv.clipStyle(
                if (isVideo) {
                    BaseImageView.ClipStyle.NONE
                } else {
                    BaseImageView.ClipStyle.AUTO_SIZE
                }
        ).loadUrl(coverUrl)
        dynamic_module_big_text_tv.text = first.title
    }

    // Width is the screen width; height is scaled from a "_<width>_<height>.jpg" suffix, else square
    private fun getImageWH(coverUrl: String): Array<Int> {
        // Without a matching suffix, both values stay at the screen width, giving a square.
        val screenWidth = DensityUtils.getScreenWidth()
        val wh = arrayOf(screenWidth, screenWidth)
        if (!TextUtils.isEmpty(coverUrl)) {
            val compile = Pattern.compile("_(\\d+)_(\\d+).jpg", Pattern.CASE_INSENSITIVE)
            val matcher = compile.matcher(coverUrl)
            if (matcher.find() && matcher.groupCount() == 2) {
                val w = matcher.group(1).toInt()
                val h = matcher.group(2).toInt()
                // Example: screen width 1080 and "x_400_300.jpg" give 300 * 1080 / 400 = 810.
                wh[1] = ((h * wh[0]).toFloat() / w).toInt()
            }
        }
        return wh
    }

    @SuppressLint("SetTextI18n")
    @RxEventAccept(RxEventType.LANGUAGE_CHANGED)
    override fun onAcceptRxEvent(event: RxEvent<*>?) {
        // LANGUAGE_CHANGED is the only event type handled.
        when (event?.type) {
            RxEventType.LANGUAGE_CHANGED -> {
                // Both labels are reset from i18n keys, and the posts are fetched again for the
                // new language.
                dynamic_module_hint_tv.setI18nText("『2707』")
                dynamic_module_more_btn.setI18nText("『2625』")
                reqDynamic()
            }
            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A fresh load runs on every attach, including after a detach and a later re-attach.
        reqDynamic()
    }

    override fun onDetachedFromWindow() {
        // Cancelled so the callbacks do not touch the views or the refresh icon after detach.
        mSubscription?.unsubscribe()
        mSubscription = null
        super.onDetachedFromWindow()
    }

    @BindClick(
            R.id.dynamic_module_hint_tv,
            R.id.dynamic_module_refresh_iv,
            R.id.dynamic_module_more_btn,
            R.id.dynamic_module_big_image_iv
    )
    override fun onClickView(v: View?) {
        when (v?.id) {
            // The hint text and the more button both open the same list screen.
            R.id.dynamic_module_hint_tv -> context.startActivity(Intent(context, DynamicMainActivity::class.java))
            // reqDynamic disables the icon until the request finishes.
            R.id.dynamic_module_refresh_iv -> reqDynamic()
            R.id.dynamic_module_more_btn -> context.startActivity(Intent(context, DynamicMainActivity::class.java))
            R.id.dynamic_module_big_image_iv -> toDynamicDetail(mFirstItem)
        }
    }

    private fun toDynamicDetail(bean: DynamicBean?) {
        if (bean != null) {
            // The view must be hosted in an Activity context, or this cast throws a
            // ClassCastException.
            DynamicDetailActivity.jump(context as Activity, bean.dynamicId, false)
        }
    }

}
