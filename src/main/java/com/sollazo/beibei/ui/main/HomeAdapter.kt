/*
 * Builds a home feed for a RecyclerView by merging four separately supplied sources into one
 * ordered list of typed rows, then binding each row to its registered layout. Each setter stores
 * its source and calls resetList, which rebuilds the whole list: stores, then the first dynamic as
 * a header row, the remaining dynamics, the live item and the playback strip. convert picks a
 * binder by the runtime type of each row. The binders fill views and start activities through the
 * host fragment. Subclasses supply the two refresh callbacks fired from the dynamic header and the
 * live row.
 */
package com.sollazo.beibei.ui.main

import android.annotation.SuppressLint
import android.app.Fragment
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sollazo.base.command.Command
import com.sollazo.base.command.CommandClient
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.ext.visibleOrGone
import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.BaseRoundImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.common.view.I18nTextView
import com.sollazo.beibei.model.dynamic.Dynamic
import com.sollazo.beibei.model.dynamic.DynamicFirst
import com.sollazo.beibei.model.live.HomeLivePlayback
import com.sollazo.beibei.model.live.LiveData
import com.sollazo.beibei.model.live.LivePlayback
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.live.VideoPlayer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import org.jetbrains.anko.startActivity

/**
 * 首页列表适配器
 */
abstract class HomeAdapter(
        /**
         * 宿主Fragment
         */
        val fragment: Fragment
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(arrayListOf()) {

    /**
     * Last list given to setStoreList; resetList treats null as empty.
     */
    private var mStoreList: List<Store>? = null

    /**
     * Last dynamic list; its first element is shown as a DynamicFirst header and the rest as
     * ordinary dynamic rows.
     */
    private var mDynamicList: List<Dynamic>? = null

    /**
     * Single live row, added after the dynamics only when not null.
     */
    private var mLiveData: LiveData? = null

    /**
     * Playback wrapper; stays null for an empty list, so no empty strip row is added.
     */
    private var mHomeLivePlayback: HomeLivePlayback? = null

    /**
     * Every row type that resetList can emit is registered here with its layout, so the base
     * adapter can inflate it by item type.
     */
    init {
        addItemType(Store.ITEM_TYPE, R.layout.list_item_home_store)
        addItemType(DynamicFirst.ITEM_TYPE, R.layout.list_item_dynamic_first)
        addItemType(Dynamic.ITEM_TYPE, R.layout.list_item_home_dynamic)
        addItemType(LiveData.ITEM_TYPE, R.layout.list_item_big_image_live)
        addItemType(HomeLivePlayback.ITEM_TYPE, R.layout.layout_home_live_playback)
    }

    /**
     * A DynamicFirst row is bound from the Dynamic it wraps. A row of any unlisted type is left
     * unbound.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        val view = holder.itemView
        when (item) {
            is Store -> convertStore(view, item)
            is DynamicFirst -> convertDynamicFirst(view, item.dynamic)
            is Dynamic -> convertDynamic(view, item)
            is LiveData -> convertLiveData(view, item)
            is HomeLivePlayback -> convertLivePlayback(view, item)
        }
    }

    /**
     * The sold label is hidden when totalBuyNum is zero or less. image holds '|'-separated URLs
     * and only the first is loaded; for example "a.jpg|b.jpg" loads a.jpg, and a value with no '|'
     * loads whole.
     */
    @SuppressLint("SetTextI18n")
    private fun convertStore(itemView: View, store: Store) {
        itemView.findViewById<TextView>(R.id.total_buynum_tv)?.let {
            it.visibleOrGone(store.totalBuyNum > 0)
            it.text = "已售${store.totalBuyNum}"
        }
        itemView.findViewById<BaseImageView>(R.id.home_store_image)
                ?.loadImage(store.image.split("|")[0])
        itemView.findViewById<TextView>(R.id.home_store_title)
                ?.text = store.name
        // The store id is passed as the merchantId extra.
        itemView.setOnClickListener {
            // 跳转到商铺详情
            fragment.activity.startActivity<StoreDetailActivity>("merchantId" to store.id)
        }
    }

    /**
     * Sizes the whole row from getCoverSize(), taking index 0 as width and index 1 as height.
     */
    private fun convertDynamicFirst(itemView: View, dynamic: Dynamic) {
        val lp = itemView.layoutParams
        val size = dynamic.getCoverSize()
        lp.width = size[0]
        lp.height = size[1]
        itemView.layoutParams = lp
        // Both branches set the visibility of the image and the player explicitly, because a
        // reused holder may still show the other one. For video, content is used as the video URL.
        if (dynamic.isVideo()) {
            itemView.findViewById<BaseImageView>(R.id.list_item_dynamic_first_image)?.gone()
            itemView.findViewById<VideoPlayer>(R.id.list_item_dynamic_video)?.run {
                visible()
                setCoverUrl(dynamic.getBigImageUrl())
                setVideoUrl(dynamic.content)
            }
        } else {
            itemView.findViewById<BaseImageView>(R.id.list_item_dynamic_first_image)?.run {
                visible()
                loadImage(dynamic.getBigImageUrl())
            }
            itemView.findViewById<VideoPlayer>(R.id.list_item_dynamic_video)?.gone()
        }
        itemView.findViewById<TextView>(R.id.list_item_dynamic_first_text)
                ?.text = dynamic.title ?: ""
        // The hint asks the app, through CommandClient, to switch to the dynamic tab instead of
        // opening anything itself.
        itemView.findViewById<I18nTextView>(R.id.list_item_dynamic_first_hint)
                ?.setOnClickListener {
                    CommandClient.sendCommand(Command.SWITCH_TO_DYNAMIC_TAB)
                }
        // Refreshing is left to the subclass, which is expected to call setDynamicList again.
        itemView.findViewById<ImageView>(R.id.list_item_dynamic_first_refresh)
                ?.setOnClickListener { onRefreshDynamics() }
        itemView.setOnClickListener { toDynamicDetail(dynamic.dynamicId) }
    }

    /**
     * Ordinary dynamic row: cover, title, author avatar and nickname, and the read count printed
     * as a plain number.
     */
    private fun convertDynamic(itemView: View, dynamic: Dynamic) {
        itemView.findViewById<BaseImageView>(R.id.home_dynamic_image)
                ?.loadImage(dynamic.getBigImageUrl())
        itemView.findViewById<TextView>(R.id.home_dynamic_title)
                ?.text = dynamic.title ?: ""
        itemView.findViewById<BaseRoundImageView>(R.id.home_dynamic_avatar)
                ?.loadImage(dynamic.avatar)
        itemView.findViewById<TextView>(R.id.home_dynamic_nickname)
                ?.text = dynamic.nickname ?: ""
        itemView.findViewById<TextView>(R.id.home_dynamic_read_count)
                ?.text = "${dynamic.readCount}"
        itemView.setOnClickListener { toDynamicDetail(dynamic.dynamicId) }
    }

    /**
     * Opens the detail screen by class-name string rather than by class reference. The id,
     * possibly null, goes in the dynamicId extra.
     */
    private fun toDynamicDetail(dynamicId: String?) {
        Intent().apply {
            setClassName(fragment.activity, "com.caldazo.pay.android.controller.dynamic.DynamicDetailActivity")
            putExtra("dynamicId", dynamicId)
        }.also { fragment.startActivity(it) }
    }

    private fun convertLiveData(itemView: View, liveData: LiveData) {
        itemView.findViewById<BaseImageView>(R.id.list_item_big_image_live_avatar)
                ?.loadImage(liveData.avatar)
        itemView.findViewById<TextView>(R.id.list_item_big_image_live_text)?.text = liveData.title
        // The hint gets a listener that does nothing.
        itemView.findViewById<I18nTextView>(R.id.list_item_big_image_live_hint)
                ?.setOnClickListener { }
        itemView.findViewById<ImageView>(R.id.list_item_big_image_live_refresh)
                ?.setOnClickListener { onRefreshLiveData() }
        // Tapping the row opens the live screen with this live item's id.
        itemView.setOnClickListener { toLiveDetail(liveData.id) }
    }

    /**
     * Targets the live watch screen by class-name string, passing the id as the liveId extra.
     */
    private fun toLiveDetail(liveId: String?) {
        Intent().apply {
            setClassName(fragment.activity, "com.caldazo.pay.android.controller.core.live.LiveWatchActivity")
            putExtra("liveId", liveId)
        }.also { fragment.startActivity(it) }
    }

    /**
     * Each bind creates a new inner adapter, loads it with homeLivePlayback.list and installs it
     * on the nested RecyclerView, so the strip always shows the list from the last
     * setLivePlaybackList call.
     */
    private fun convertLivePlayback(itemView: View, homeLivePlayback: HomeLivePlayback) {
        itemView.findViewById<RecyclerView>(R.id.home_live_playback_rv)
                ?.run {
                    val adapter = object : BaseQuickAdapter<LivePlayback, BaseViewHolder>(R.layout.recycler_item_live_module_playback) {
                        override fun convert(holder: BaseViewHolder, item: LivePlayback) {
                            val pbView = holder.itemView
                            pbView.findViewById<BaseImageView>(R.id.playback_item_avatar)
                                    ?.loadImage(item.avatar)
                            pbView.findViewById<TextView>(R.id.playback_item_nickname)
                                    ?.text = item.nickname
                        }
                    }
                    // getItem gives null for a position outside the data, and in that case the tap
                    // does nothing. Otherwise the playback's customerId is passed on.
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.getItem(position)?.run {
                            toLivePlayback(customerId)
                        }
                    }
                    adapter.setNewData(homeLivePlayback.list)
                    setAdapter(adapter)
                }
    }

    /**
     * customerId is sent as the liverId extra of a list screen named by class string.
     */
    private fun toLivePlayback(liverId: String?) {
        Intent().apply {
            setClassName(fragment.activity, "com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity")
            putExtra("liverId", liverId)
        }.also { fragment.startActivity(it) }
    }

    /**
     * Each setter replaces one source and rebuilds every row, so sources can arrive in any order
     * and at any time.
     */
    fun setStoreList(list: List<Store>?) {
        mStoreList = list
        resetList()
    }

    fun setDynamicList(list: List<Dynamic>?) {
        mDynamicList = list
        resetList()
    }

    fun setLiveData(liveData: LiveData?) {
        mLiveData = liveData
        resetList()
    }

    /**
     * An empty list is stored as null so the playback row is left out.
     */
    fun setLivePlaybackList(list: List<LivePlayback>) {
        mHomeLivePlayback = if (list.isEmpty()) null else HomeLivePlayback(list)
        resetList()
    }

    /**
     * Example: 2 stores, dynamics d0, d1 and d2, a live item and a non-empty playback list give 7
     * rows: 2 stores, DynamicFirst(d0), d1, d2, the live row and the playback row.
     */
    private fun resetList() {
        val list = arrayListOf<MultiItemEntity>()

        list.addAll(mStoreList ?: listOf())
        val dynamicList = mDynamicList
        if (!dynamicList.isNullOrEmpty()) {
            list.add(DynamicFirst(dynamicList[0]))
            // filterIndexed drops index 0 because it is already the header. The size check skips
            // the call when there is only one dynamic.
            if (dynamicList.size > 1) {
                list.addAll(dynamicList.filterIndexed { i, _ -> i != 0 })
            }
        }
        mLiveData?.run { list.add(this) }
        mHomeLivePlayback?.run { list.add(this) }

        // setNewData replaces the adapter's whole data set with the rebuilt list.
        setNewData(list)
    }

    /**
     * 请求刷新动态
     */
    abstract fun onRefreshDynamics()

    /**
     * 请求刷新直播
     */
    abstract fun onRefreshLiveData()
}
