/*
 * Shows a limited-time sale screen with a list of time slots and their statuses, and below it the
 * products of the selected slot, loaded in pages. Each resume runs refreshList, which fetches the
 * slots, starts the countdown, picks a slot and then loads the first product page for it. Clicking
 * a slot, pulling to refresh and scrolling to load more all go through reqGetProductListLimitTime
 * with an item offset. The state they share is selectedIndex: the slot adapter paints it, and the
 * product request turns it into the slot parameter.
 */
package com.sollazo.beibei.ui.store.product

import android.graphics.Color
import android.os.Bundle
import android.text.Html

import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseBanner
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.apis.constant.ApiConstant
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.model.product.Spike
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.sollazo.beibei.viewmodel.ProductVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import kotlinx.android.synthetic.main.activity_limited_spike.*
import kotlinx.android.synthetic.main.list_item_limited_buy.view.*
import kotlinx.android.synthetic.main.list_item_limited_shop.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class LimitedSpikeActivity : BaseActivity() {

    /**
     * The launching intent must carry an "image" string extra, or the first access throws. It only
     * fills the banner.
     */
    private val mImagePath by lazy { intent.getStringExtra("image")!! }

    private val mSecKillVM by lazy { ProductVM() }

    val bgSelectColor = Color.parseColor("#FFDB47")

    val bgNormalColor = Color.parseColor("#F9D3AD")

    val bgTextSelectColor = Color.parseColor("#474747")

    val bgTextNormalColor = Color.parseColor("#FFFFFF")

    private var selectedIndex: Int = 0

    private val mHorizontalDivider by lazy {
        HorizontalDividerItemDecoration.Builder(this@LimitedSpikeActivity).apply {
            color(resources.getColor(R.color.app_bg))
            size(dip(10))
        }.build()
    }

    private val mBuyAdapter by lazy {
        object : BaseQuickAdapter<Pair<String, Int>, BaseViewHolder>(R.layout.list_item_limited_buy) {
            override fun convert(helper: BaseViewHolder, item: Pair<String, Int>) {
                helper.itemView.apply {
                    // The row is highlighted when its position equals selectedIndex, so every row
                    // has to be rebound whenever that index changes.
                    if (selectedIndex == helper.adapterPosition) {
                        setBackgroundColor(bgSelectColor)
                        buy_time_tv.setTextColor(bgTextSelectColor)
                        buy_name_tv.setTextColor(bgTextSelectColor)
                    } else {
                        setBackgroundColor(bgNormalColor)
                        buy_time_tv.setTextColor(bgTextNormalColor)
                        buy_name_tv.setTextColor(bgTextNormalColor)
                    }
                    buy_time_tv.text = item.first
                    // Status codes 0 and 1 share one label, and any code outside 0 to 3 shows an
                    // empty label.
                    val name = when (item.second) {
                        0 -> "即将开始"
                        1 -> "即将开始"
                        2 -> "已结束"
                        3 -> "抢购中"
                        else -> ""
                    }
                    buy_name_tv.text = name
                }
                helper.itemView.setOnClickListener {
                    selectedIndex = helper.adapterPosition
                    // Redraws all rows so the old highlight clears and the new one appears before
                    // the new slot's first page is requested.
                    notifyDataSetChanged()
                    reqGetProductListLimitTime(0)
                }
            }
        }
    }

    private val mShopAdapter by lazy {
        object : BaseQuickAdapter<Product,
                BaseViewHolder>(R.layout.list_item_limited_shop) {
            override fun convert(helper: BaseViewHolder, item: Product) {
                helper.itemView.apply {
                    shop_title_tv.text = item.name
                    merchantName_tv.text = item.merchantName
                    merchantName_tv?.setOnClickListener {
                        startActivity<StoreDetailActivity>("merchantId" to item.merchantId)
                    }
                    limited_number_tv.text = Html.fromHtml("限量：<font " +
                            "color='#FF4F20'>" +
                            "${item.timeLimitCount}</font>")
                    shop_image.loadImage(item.bannerImage)
                    final_price_tv.text = "￥${item.limitPrice}"
                    // The crossed-out price appears only when falsePrice is positive, so zero or a
                    // negative value hides it.
                    if (item.falsePrice > 0) {
                        false_price_tv?.visible()
                        false_price_tv?.text = "¥${item.falsePrice}"
                    } else {
                        false_price_tv?.gone()
                    }
                    // The bar fills by the number bought out of the limited count: with 100 in
                    // stock and 40 bought, it shows 40 of 100.
                    progress_bar.max = item.timeLimitCount
                    progress_bar.progress = item.timeLimitBuyNum
                    // The buy button is shown only when isLimit is 1, and then opens the same
                    // product page as tapping the row.
                    if (item.isLimit == 1) {
                        panic_buying_tv.visible()
                        panic_buying_tv.setOnClickListener {
                            startActivity<ProductDetailActivity>("productId" to item.id)
                        }
                    } else {
                        panic_buying_tv.gone()
                    }
                }
                helper.itemView.setOnClickListener {
                    startActivity<ProductDetailActivity>("productId" to item.id)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_limited_spike

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        limited_title_bar.setTitleBarDelegate({
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the slots and the first product page are
        // fetched again each time.
        refreshList()
    }

    fun refreshList() {
        refresh_layout.isRefreshing = true
        reqLimitTime()
    }

    /**
     * 初始化组件
     */
    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        buy_recycler_view.adapter = mBuyAdapter
        shop_recycler_view.addItemDecoration(mHorizontalDivider)
        shop_recycler_view.adapter = mShopAdapter
        // Pull-to-refresh reloads only the first product page of the current slot and keeps the
        // slot list.
        refresh_layout.setOnRefreshListener {
            reqGetProductListLimitTime(0)
        }
        mShopAdapter.setOnLoadMoreListener({
            // The current item count is the offset of the next page: with a page size of 10 and 20
            // items shown, the request starts at 20. Nothing is requested while the list holds
            // less than one page.
            val lastDataNumInList = mShopAdapter.data.size
            if (lastDataNumInList >= AppPref.pageSize)
                reqGetProductListLimitTime(lastDataNumInList)
        }, shop_recycler_view)
        mShopAdapter.disableLoadMoreIfNotFullPage()
        // Pull-to-refresh is enabled only while the scroll delegate reports true.
        scroll_view.setScrollDelegate({ scrollState ->
            refresh_layout?.isEnabled = scrollState
        })
    }

    /**
     * 请求限时时间
     */
    private fun reqLimitTime() {
        mSecKillVM.limitTime { _, data ->
            val timestampList = mutableListOf<Pair<String, Int>>()
            // With no data, the slot list stays empty and the countdown does not start.
            data?.let { spike: Spike ->
                for (entry in spike.resultMap) {
                    timestampList.add(entry.toPair())
                }
                layout_limited_countdown.start(spike.countDown)
            }
            // The banner always shows the single image from the intent, whatever the reply.
            limited_banner.setBannerData(listOf(BaseBanner.BannerData("",
                    mImagePath)))
            // With no slots there is no product request to stop the spinner, so it is stopped
            // here.
            if (timestampList.isEmpty())
                refresh_layout?.isRefreshing = false
            else {
                // The first slot with status 3 is selected, or slot 0 if there is none. For
                // statuses [2, 3, 0] that gives index 1.
                selectedIndex = if (timestampList.any { it.second == 3 }) {
                    timestampList.indexOfFirst { it.second == 3 }
                } else {
                    0
                }
                reqGetProductListLimitTime(0)
            }
            // The slots are set after selectedIndex, so the highlight drawn on binding matches the
            // slot whose products were requested.
            mBuyAdapter.setNewData(timestampList)
        }
    }

    fun reqGetProductListLimitTime(startNo: Int) {
        // The index is captured at request time so the reply can be checked against the selection
        // when it arrives.
        val slotIndex = selectedIndex
        // The slot parameter is one-based: selectedIndex 2 is sent as "3".
        mSecKillVM.getProductListLimitTime(startNo, (slotIndex + 1).toString())
        { respState, productList ->
            // A reply for a slot that is no longer selected is dropped.
            if (slotIndex != selectedIndex) return@getProductListLimitTime
            refresh_layout.isRefreshing = false
            if (respState == RespState.OK) {
                if (startNo == 0) {
                    // Offset 0 replaces the list, and any later offset appends to it.
                    mShopAdapter.setNewData(productList)
                } else {
                    mShopAdapter.addData(productList)
                }
                // A full page means more may follow. A shorter page shows the end-of-list footer
                // and stops further loading.
                if (productList.size >= ApiConstant.PAGE_SIZE.constantValue.toInt())
                    mShopAdapter.loadMoreComplete()
                else
                    mShopAdapter.loadMoreEnd()
            } else {
                // A failed later page can be tried again; a failed first page ends paging.
                mShopAdapter.loadMoreFail()
                if (startNo == 0) mShopAdapter.loadMoreEnd()
            }
        }
    }
}
