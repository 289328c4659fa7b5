/*
 * Shows one merchant's store page: a title bar with back, collect and share actions, a header
 * image, and a product list that pages and sorts. initData requests the merchant detail and the
 * first product page. The detail response fills mStore, mBusinessId and mCollectFlag, which the
 * title bar click handlers read later. Every product request goes through reqGetProductList:
 * offset 0 means a reload and comes from startup, pull-to-refresh or a sort change, while a
 * nonzero offset comes from the adapter's load-more. A collect click calls reqCollectionStore,
 * which updates the flag and icon and then fetches the detail again.
 */
package com.sollazo.beibei.ui.store.mall

import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout

import com.sollazo.base.view.BaseImageView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.share.ShareUI
import com.sollazo.beibei.ui.store.adapter.ProductListAdapter
import com.sollazo.beibei.ui.store.product.views.ProductTypeLayout
import com.sollazo.beibei.viewmodel.ProductVM
import com.sollazo.beibei.viewmodel.StoreVM

import org.jetbrains.anko.toast

class StoreDetailActivity : BaseActivity() {

    /**
     * Picks the right icon from mCollectFlag: 1 shows the pressed collect image, and any other
     * value shows the plain one.
     */
    private fun setCollectFlag() {
        if (1 == mCollectFlag) {
            findViewById<BaseTitleBar>(R.id.title_bar).setRightImg(R.drawable.detail_collect_press)
        } else {
            findViewById<BaseTitleBar>(R.id.title_bar).setRightImg(R.drawable.detail_collect)
        }
    }

    private var mAdapter: ProductListAdapter? = null
    private var mStore: Store? = null
    private var mType = 0
    /**
     * Sent with mType on each product request; both are set together from ProductTypeLayout's
     * callback.
     */
    private var isAsc = true//升序
    private val mStoreVM: StoreVM by lazy { StoreVM() }
    private val mProductVm: ProductVM by lazy { ProductVM() }
    /**
     * Lazy, so the intent extra is read on first use; both view models receive this id.
     */
    private val mMerchantId by lazy { intent.getStringExtra("merchantId") }
    /**
     * 1 means collected. It is set from the detail response and after each successful collect
     * request.
     */
    internal var mCollectFlag = 0
    /**
     * Keeps its initial value until the merchant detail arrives; collect clicks send whatever is
     * held.
     */
    internal var mBusinessId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_store_detail
    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        findViewById<BaseTitleBar>(R.id.title_bar).setTitleBarDelegate(
            onClickLeft = { finish() },
            onClickRight = {
                LoginPref.checkLogin {
                    // A flag of 1 sends a removal (isDel true), any other value sends an add; the
                    // request runs only inside LoginPref.checkLogin's callback.
                    if (1 == mCollectFlag) {
                        reqCollectionStore(true, mBusinessId)
                    } else {
                        reqCollectionStore(false, mBusinessId)
                    }
                }
            },
            onClickRightSecondary = {
                if (mStore != null) {
                    // Sharing needs the loaded Store, so a click before the detail arrives does
                    // nothing.
                    ShareUI(
                        this@StoreDetailActivity,
                        mStore!!.shareTitle, mStore!!.shareContent, mStore!!.shareUrl, mStore!!.shareImg, null
                    ).show()
                }
            }
        )

        val mStoreDetailRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.store_detail_refresh_layout)

        mStoreDetailRefreshLayout.setColorSchemeResources(R.color.white)
        mStoreDetailRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.yellow)
        // Pull-to-refresh reloads from offset 0 with the current type and sort order.
        mStoreDetailRefreshLayout.setOnRefreshListener { reqGetProductList(0) }
        // Refresh is enabled only at vertical offset 0, when the app bar is fully expanded, so a
        // downward swipe while the bar is partly collapsed does not start a refresh.
        findViewById<AppBarLayout>(R.id.store_detail_app_bar_layout)?.addOnOffsetChangedListener { appBarLayout, i ->
            //下拉刷新
            findViewById<SwipeRefreshLayout>(R.id.store_detail_refresh_layout)?.isEnabled = i == 0
        }

        // Changing the type or the order restarts the list from offset 0.
        findViewById<ProductTypeLayout>(R.id.product_type_layout).setTypeSelectDelegate { type, asc ->
            mType = type
            isAsc = asc
            reqGetProductList(0)
        }

        mAdapter = object : ProductListAdapter(this) {
            // The adapter's item count is the next start offset; for example, after 20 items the
            // request uses startNo 20.
            override fun onLoadMore(itemCount: Int) {
                reqGetProductList(itemCount)
            }
        }
        mAdapter?.bindToRecyclerView(findViewById(R.id.store_detail_product_list))
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        reqGetMerchantDetail()
        reqGetProductList(0)
    }

    /**
     * 获取商户详情
     */
    private fun reqGetMerchantDetail() {
        // The state is ignored; fields change only when data is non-null.
        mStoreVM.getMerchantDetail(mMerchantId) { state, data ->
            data?.let {
                mStore = data
                findViewById<BaseTitleBar>(R.id.title_bar).setTitleText(it.name)
                //图片
                findViewById<BaseImageView>(R.id.store_detail_image).loadImage(it.image.split("|")[0])
                mBusinessId = data.id
                mCollectFlag = data.isCollected
                setCollectFlag()
            }
        }
    }

    /**
     * 获取商品列表
     */
    private fun reqGetProductList(startNo: Int) {
        // Only a reload shows the spinner, but every response hides it.
        if (startNo == 0) {
            findViewById<SwipeRefreshLayout>(R.id.store_detail_refresh_layout)?.isRefreshing = true
        }
        mProductVm.getProductsListByStoreId(mMerchantId, "$mType", isAsc, startNo) { state, data ->
            findViewById<SwipeRefreshLayout>(R.id.store_detail_refresh_layout)?.isRefreshing = false
            if (state == RespState.OK) {
                // The offset goes along with the page; any non-OK state, including one for offset
                // 0, calls loadMoreFail.
                mAdapter?.setDataEasy(startNo, data)
            } else {
                mAdapter?.loadMoreFail()
            }
        }
    }

    /**
     * 收藏/取消收藏
     * @param isDel 是否取消收藏
     */
    internal fun reqCollectionStore(isDel: Boolean, businessId: String) {
        // The business id is sent both on its own and as a one-element list.
        mStoreVM.collectionStore(isDel, businessId, listOf(businessId)) { state ->
            if (isDel) {
                if (state == RespState.OK) {
                    mCollectFlag = 0
                    setCollectFlag()
                    toast("取消收藏成功")
                } else {
                    toast("取消收藏失败")
                }
            } else {
                if (state == RespState.OK) {
                    mCollectFlag = 1
                    setCollectFlag()
                    toast("收藏成功")
                } else {
                    toast("收藏失败")
                }
            }
            // Runs after every result, success or failure, so mCollectFlag and the icon are reset
            // from the server's isCollected.
            reqGetMerchantDetail()
        }
    }


}
