/*
 * Shows the user's collected products as a paged list that supports pull-to-refresh, load-more,
 * tapping an item to open its detail, and removing items after a confirmation dialog. Every load
 * goes through reqGetCollectionProductList. A start offset of 0 replaces the list, and any other
 * offset appends to it. The offset comes from onResume, the refresh listener or the adapter's
 * load-more callback. A confirmed removal calls ProductVM and, when it succeeds, reloads from
 * offset 0. mListProduct keeps a copy of the loaded products so the title bar can remove all of
 * them in one request.
 */
package com.sollazo.beibei.ui.store.collection

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.apis.constant.ApiConstant
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.product.Product
import com.sollazo.beibei.ui.store.product.ProductDetailActivity
import com.sollazo.beibei.viewmodel.ProductVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.android.synthetic.main.activity_product_collection.*
import org.jetbrains.anko.alert
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class ProductCollectionActivity : BaseActivity() {
    // 商品列表
    private val mListProduct: MutableList<Product> by lazy { ArrayList<Product>() }
    private val mProductVm by lazy { ProductVM() }

    private val mHorizontalDivider: HorizontalDividerItemDecoration by lazy {
        // 设置RecyclerView的装饰器，横向分隔线
        HorizontalDividerItemDecoration.Builder(this)
            .color(resources.getColor(R.color.app_bg))
            .size(dip(10))
            .build()
    }

    private val mStoreListAdapter: BaseQuickAdapter<Product, BaseViewHolder> by lazy {
        // 商品列表适配器
        object : BaseQuickAdapter<Product, BaseViewHolder>(R.layout.list_item_product_collection) {
            override fun convert(holder: BaseViewHolder, item: Product) {

                with(holder.itemView) {
                    findViewById<BaseImageView>(R.id.product_image)
                        .loadImage(item.bannerImage.split("|")[0])
                    findViewById<BaseTextView>(R.id.product_name_tv).text = item.name
                    // A product with isLimit equal to 1 shows its limited price; any other value
                    // falls back to finalPrice.
                    if (item.isLimit == 1) {
                        findViewById<BaseTextView>(R.id.singlePrice_tv).text =
                            "￥" + item.limitPrice
                    } else {
                        findViewById<BaseTextView>(R.id.singlePrice_tv).text =
                            "￥" + item.finalPrice
                    }
                    // Visibility is set in both branches because view holders are reused, and a
                    // holder could otherwise keep the state left by an earlier item.
                    if (item.falsePrice > 0) {
                        findViewById<BaseTextView>(R.id.falsePrice_tv).visible()
                        findViewById<BaseTextView>(R.id.falsePrice_tv).text =
                            "￥" + item.falsePrice
                    } else findViewById<BaseTextView>(R.id.falsePrice_tv).gone()
                    // 商品详情点击事件
                    setOnClickListener {

                        startActivity<ProductDetailActivity>("productId" to item.id)
                    }
                    // 长按删除该商品
                    setOnLongClickListener {

                        isDelStore("是否删除该商品？", listOf(item.id))
                        // Returning true consumes the long press, so the click listener does not
                        // also open the detail page.
                        true
                    }
                }
            }
        }.apply {
            // 监听上拉加载更多
            setOnLoadMoreListener {
                // The offset is the number of items already shown, so after 20 items the next
                // request starts at 20. Load-more runs only once at least AppPref.pageSize items
                // are present.
                if (data.size >= AppPref.pageSize) {
                    reqGetCollectionProductList(data.size)
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_product_collection

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The first callback closes the screen. The second asks to remove every loaded product, or
        // shows a toast when nothing is loaded.
        findViewById<BaseTitleBar>(R.id.product_coll_title_bar).setTitleBarDelegate(
            { finish() },
            {
                // mListProduct is cleared on a first-page response and extended by later pages,
                // so it holds every loaded item.
                if (mListProduct.size < 1) toast("暂无商品删除")
                else isDelStore("是否删除所有商品？",
                    mListProduct.map { product -> product.id })
            }
        )
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        with(store_list) {
            addItemDecoration(mHorizontalDivider)
            // Binding attaches the adapter to this RecyclerView, which its load-more handling
            // relies on.
            mStoreListAdapter.bindToRecyclerView(this)
        }

        refresh_layout.apply {
            setOnRefreshListener { reqGetCollectionProductList(0) }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads each time the screen resumes, such as when coming back from a detail
        // page, and the spinner is switched on by hand because a load started in code does not
        // show it.
        refresh_layout.isRefreshing = true
        reqGetCollectionProductList(0)
    }

    /**
     * 删除弹窗
     */
    fun isDelStore(msg: String, id: List<String>) {
        alert(msg) {
            positiveButton(android.R.string.yes) {
                // 从收藏列表中删除商品
                reqGetCollectionProduct(id)
            }
            negativeButton(android.R.string.no) {}
        }.show()
    }


    // 批量删除
    fun reqGetCollectionProduct(listIds: List<String>) {
        // On success the list reloads from offset 0 so removed items disappear, and any other
        // state only shows a toast.
        mProductVm.getCollectionProduct(true, "", listIds) {
            if (it == RespState.OK) {
                toast("删除成功")
                reqGetCollectionProductList(0)
            } else toast("删除失败")
        }
    }

    /**
     * 请求收藏商品列表
     */
    fun reqGetCollectionProductList(startNo: Int) {
        mProductVm.getCollectionProductList(startNo) { respState, list ->
            mListProduct.apply {
                if (startNo == 0) clear()
                addAll(list)
            }
            if (respState == RespState.OK) {
                if (startNo == 0) {
                    refresh_layout.apply { isRefreshing = false }
                    // 直接将最新数据设置给RecyclerView，它会自动刷新整个列表
                    mStoreListAdapter.setNewData(list)
                } else {
                    // 将具体的更新数据交给RecyclerView，它会较精确的刷新机制
                    mStoreListAdapter.addData(list)
                }

                // A full page means more items may follow, so load-more stays enabled. With a page
                // size of 10, receiving 7 items ends it.
                if (list.size >= ApiConstant.PAGE_SIZE.constantValue.toInt()) {
                    mStoreListAdapter.loadMoreComplete()

                } else {
                    mStoreListAdapter.loadMoreEnd()
                }

            } else {
                // On failure the refresh spinner stops for a first-page request and load-more is
                // marked failed. For a first-page request load-more is also ended, so no footer
                // appears under an empty list.
                if (startNo == 0) refresh_layout.isRefreshing = false
                mStoreListAdapter.loadMoreFail()
                if (startNo == 0) mStoreListAdapter.loadMoreEnd()
            }
        }
    }
}
