/*
 * Sets up a two-page ViewPager bound to a TabLayout, with page titles from I18nPref and a fresh
 * fragment on each page. Two header views respond to clicks. Search opens SearchActivity directly.
 * The flash-sale view first loads the banner list through CommonVM and then opens
 * LimitedSpikeActivity with an image path.
 */
package com.sollazo.beibei.ui.main.tabs

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.sollazo.beibei.R
import com.sollazo.beibei.common.components.BaseFragment
import com.sollazo.beibei.common.components.TabLayoutPagerAdapter
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.ui.store.mall.AllGoodsFragment
import com.sollazo.beibei.ui.store.mall.SortGoodsFragment
import com.sollazo.beibei.ui.store.product.LimitedSpikeActivity
import com.sollazo.beibei.ui.store.search.SearchActivity
import com.sollazo.beibei.viewmodel.CommonVM
import org.jetbrains.anko.startActivity

/**
 * The mall: all stores and stores by category as two tabs, with the product search and the flash
 * sale above them.
 */
class MallFragment : BaseFragment() {

    /**
     * Created on the first click of the flash-sale view and reused for later clicks.
     */
    private val mCommonVM by lazy { CommonVM() }

    override fun getLayoutId(): Int = R.layout.fragment_mall

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        val pager = view!!.findViewById<ViewPager>(R.id.mall_view_pager)
        // Each pair is a tab title and its page, and the list order is the tab order.
        pager.adapter = TabLayoutPagerAdapter(childFragmentManager, listOf(
            I18nPref.codeText(2648, "全部") to AllGoodsFragment(),
            I18nPref.codeText(1351, "分类") to SortGoodsFragment()
        ))
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to come
        // after the adapter is set.
        view!!.findViewById<TabLayout>(R.id.mall_tab_layout).setupWithViewPager(pager)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Both ids share one handler. The flash-sale branch starts its screen only inside the
        // banner callback, through activity?, so nothing opens if the fragment has no activity by
        // then. An empty banner list passes an empty image path.
        setViewClick(R.id.mall_search, R.id.mall_limited_spike) {
            when (it) {
                R.id.mall_search -> startActivity<SearchActivity>()
                // The flash sale shows the first advert's image as its banner.
                R.id.mall_limited_spike -> mCommonVM.getBanner { list ->
                    activity?.startActivity<LimitedSpikeActivity>("image" to (list.firstOrNull()?.imgPath ?: ""))
                }
            }
        }
    }
}
