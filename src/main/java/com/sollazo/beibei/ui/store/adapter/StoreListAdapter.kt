/*
 * Shows Store items as home-store rows with a sold count and the first image, and opens
 * StoreDetailActivity with the store id as "merchantId" when a row is tapped. A subclass
 * implements onLoadMore, which gets the number of items already shown as its offset. It hands each
 * fetched page back through setDataEasy, which replaces or appends the page and decides whether
 * more loading stays open.
 */
package com.sollazo.beibei.ui.store.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Fragment
import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.beibei.R
import com.sollazo.beibei.common.pref.AppPref
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.ui.store.mall.StoreDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import kotlinx.android.synthetic.main.list_item_home_store.view.*
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
abstract class StoreListAdapter : BaseQuickAdapter<Store, BaseViewHolder> {

    /**
     * Each constructor sets only one of these two hosts, so in the click handler below only one
     * launch call runs.
     */
    private var mFragment: Fragment? = null
    private var mActivity: Activity? = null

    constructor(fragment: Fragment) : super(R.layout.list_item_home_store) {
        mFragment = fragment
    }

    constructor(activity: Activity) : super(R.layout.list_item_home_store) {
        mActivity = activity
    }

    init {
        setOnLoadMoreListener {
            val itemCount = mData.size
            // Only ask for another page once a full page has been loaded
            if (itemCount >= AppPref.pageSize) {
                onLoadMore(itemCount)
            }
        }
        setOnItemClickListener { adapter, view, position ->
            val store = adapter.getItem(position) as Store
             mFragment?.let {
                 it.startActivity<StoreDetailActivity>("merchantId" to store.id)
             }
            mActivity?.startActivity<StoreDetailActivity>("merchantId" to store.id)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Store) {
        val view = holder.itemView
        // A zero or negative count hides the label instead of showing zero sales.
        if (item.totalBuyNum > 0) {
            view.total_buynum_tv.visible()
            view.total_buynum_tv.text = "已售${item.totalBuyNum}"
        } else view.total_buynum_tv.gone()

        // The image field may hold several URLs separated by "|"; the first one is shown
        view.home_store_image.loadImage(item.image.split("|")[0])
        view.home_store_title.text = item.name
    }


    open fun setDataEasy(startNo: Int, list: List<Store>) {
        // With pageSize 20, setDataEasy(0, 20 items) replaces the list and keeps loading open,
        // while setDataEasy(20, 7 items) appends and ends loading, so no further page is
        // requested.
        if (startNo == 0) {
            setNewData(list)
        } else {
            addData(list)
        }
        if (list.size < AppPref.pageSize) {
            loadMoreEnd()
        } else {
            loadMoreComplete()
        }
    }

    abstract fun onLoadMore(itemCount: Int)

}
