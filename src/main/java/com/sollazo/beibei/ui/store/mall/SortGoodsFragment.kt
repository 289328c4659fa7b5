/*
 * Shows a selectable strip of store categories and a paged store list for the selected category,
 * with recommended goods alongside. The first load, refresh and load-more go through
 * reqSelectSubConstantsListByCode. It reloads the categories first and fetches stores for
 * mSubConstantId only if any category came back. Tapping a category records its position in
 * selectedIndex, redraws every row so only that row is highlighted, stores its id and loads page
 * zero of its stores directly.
 */
package com.sollazo.beibei.ui.store.mall

import android.graphics.Color
import android.os.Bundle

import com.sollazo.base.components.EasyFragment
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.R
import com.sollazo.beibei.api.RespState
import com.sollazo.beibei.model.store.Store
import com.sollazo.beibei.model.store.SubConstant
import com.sollazo.beibei.ui.store.adapter.StoreListAdapter
import com.sollazo.beibei.ui.store.fragment.RecommendGoodsFragment
import com.sollazo.beibei.viewmodel.StoreVM
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

import kotlinx.android.synthetic.main.fragment_sort_goods.*
import org.jetbrains.anko.dip

class SortGoodsFragment : EasyFragment() {
    private var mStoreAdapter: StoreListAdapter? = null
    private val mStoreVM by lazy { StoreVM() }

    /**
     * A transparent 15dp divider, so category cells are separated by empty space rather than a
     * visible line.
     */
    private val mVerticalDivider: VerticalDividerItemDecoration by lazy {
        activity.let {
            VerticalDividerItemDecoration.Builder(it)
                .color(Color.TRANSPARENT)
                .size(it.dip(15)).build()
        }
    }

    private val mCategoryAdapter: CategoryAdapter by lazy {
        CategoryAdapter(R.layout.list_item_sort)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_sort_goods
    }

    /**
     * Adapter position of the highlighted category. It starts at the first row and is not reset
     * when the category list is reloaded.
     */
    var selectedIndex = 0
    val bgSelectColor = Color.parseColor("#FFDB47")
    val bgNormalColor = Color.parseColor("#f0f0f0")

    override fun initViews(args: Bundle?) {
        refresh_layout?.setOnRefreshListener {
            reqSelectSubConstantsListByCode(0, mSubConstantId)
        }

        typed_stores_app_bar_layout?.addOnOffsetChangedListener { _, i ->
            refresh_layout?.isEnabled = i == 0
        }

        mStoreAdapter = object : StoreListAdapter(this) {
            override fun onLoadMore(itemCount: Int) {
                reqSelectSubConstantsListByCode(itemCount, mSubConstantId)
            }
        }.apply { bindToRecyclerView(sort_store_list) }

        //添加分割线
        category_list.addItemDecoration(mVerticalDivider)
        category_list.adapter = mCategoryAdapter

        childFragmentManager.beginTransaction()
            .replace(R.id.recommend_produc_container, RecommendGoodsFragment())
            .commit()
    }

    /**
     * 当前子项
     */
    private var mSubConstantId = "32"

    override fun initData(args: Bundle?) {
        refresh_layout.isRefreshing = true
        reqSelectSubConstantsListByCode(0, mSubConstantId)
    }

    /**
     * 根据商家类型获取相应列表,可用于分页加载
     */
    fun reqGetMerchantListByType(startNo: Int, type: String) {
        mStoreVM.getMerchantListByType(startNo, type) { respState, list: List<Store> ->
            refresh_layout?.isRefreshing = false
            if (respState == RespState.OK) {
                mStoreAdapter?.setDataEasy(startNo, list)
            } else {
                mStoreAdapter?.loadMoreFail()
            }
        }
    }

    private fun reqSelectSubConstantsListByCode(startNo: Int, id: String) {
        mStoreVM.getStoreTypes { list ->
            mCategoryAdapter.setNewData(list)
            // With no categories the store request is skipped, so the spinner is stopped and
            // load-more is marked failed here instead of in the store callback.
            if (list.isNotEmpty()) {
                reqGetMerchantListByType(startNo, id)
            } else {
                refresh_layout?.isRefreshing = false
                mStoreAdapter?.loadMoreFail()
            }
        }
    }

    private inner class CategoryAdapter(layoutId: Int) : BaseQuickAdapter<SubConstant, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, item: SubConstant) {
            val itemView = holder.itemView
            if (selectedIndex == holder.adapterPosition) {
                itemView.setBackgroundColor(bgSelectColor)
            } else {
                itemView.setBackgroundColor(bgNormalColor)
            }
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens rather than at bind time, so the
                // stored index matches the row's current position.
                selectedIndex = holder.adapterPosition
                // A full rebind is needed so the previously selected row also repaints back to
                // bgNormalColor.
                notifyDataSetChanged()
                mSubConstantId = item.id
                reqGetMerchantListByType(0, mSubConstantId)
            }
            itemView.findViewById<BaseTextView>(R.id.tv_sort_name).text = item.dictName
        }
    }
}
