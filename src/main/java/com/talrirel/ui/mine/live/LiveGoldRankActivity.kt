/*
 * Shows a two-tab ranking screen, each tab hosting a ranking fragment, with the fragment class and
 * the title looked up in the Tab enum by pager position. initWidgets gives the title bar a back
 * action that finishes the activity, sets the lazily built adapter and then binds the tab layout
 * to the pager.
 */
package com.talrirel.ui.mine.live

import android.app.Fragment
import android.os.Bundle
import android.support.v13.app.FragmentPagerAdapter
import com.sollazo.beibei.common.components.BaseActivity
import com.global.pay.android.R
import com.caldazo.pay.android.controller.live.fragment.ranking.DayRankingFragment2
import com.caldazo.pay.android.controller.live.fragment.ranking.TotalRankingFragment2
import kotlinx.android.synthetic.main.activity_live_gold_rank.*

class LiveGoldRankActivity : BaseActivity() {

    private val mAdapter by lazy {

        object : FragmentPagerAdapter(fragmentManager) {

            override fun getCount(): Int {
                // Fixed at 2 rather than taken from Tab.values(), so it must match the number of
                // Tab entries: a higher count would index past the enum in getItem and
                // getPageTitle.
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return Fragment.instantiate(this@LiveGoldRankActivity, Tab.values()[position].cls.name)
            }

            override fun getPageTitle(position: Int): String {
                return Tab.values()[position].title
            }
        }

    }

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)
        live_gold_rank_title_bar.setTitleBarDelegate({ finish() })
        live_gold_rank_view_pager.adapter = mAdapter
        // Bound after the adapter is set, so the tabs take their labels from getPageTitle.
        live_gold_rank_tab_layout.setupWithViewPager(live_gold_rank_view_pager)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_gold_rank
    }

    private enum class Tab(val title: String, val cls: Class<*>) {
        DAY_RANK("贡献日榜", DayRankingFragment2::class.java),
        TOTAL_RANK("贡献总榜", TotalRankingFragment2::class.java)
    }

}
