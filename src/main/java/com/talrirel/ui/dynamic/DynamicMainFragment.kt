/*
 * Builds the dynamics home screen: a title bar whose right button opens the inherited media menu
 * once the user is logged in, a search entry, and a tab strip bound to a pager with one list page
 * per DynamicListType value. Media chosen through DynamicMediaFragment comes back through
 * onSelectedOK. It is then sent to a publishing screen, video kinds to the video one with a single
 * path and all others to the image one with the whole list.
 */
package com.talrirel.ui.dynamic

import android.os.Bundle
import android.support.v13.app.FragmentPagerAdapter
import com.sollazo.beibei.common.pref.I18nPref
import com.sollazo.beibei.common.pref.LoginPref
import com.sollazo.beibei.common.view.BaseTitleBar
import com.global.pay.android.R
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicActivity
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity
import com.caldazo.pay.android.controller.dynamic.SerachDynamicActivity
import com.talrirel.ui.dynamic.type.DynamicListType

class DynamicMainFragment : DynamicMediaFragment() {

    override fun getLayoutId() = R.layout.fragment_dynamic_main

    override fun isLoadDataOnVisible() = true

    override fun initViews(args: Bundle?) {
        view.findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.dynamic_main_title_bar).setTitleBarDelegate(onClickRight = {
            // 导航栏右侧按钮
            LoginPref.checkLogin { showMediaMenu() }
        })
        setViewClick(R.id.dynamic_main_search) {
            if (it == R.id.dynamic_main_search) {
                SerachDynamicActivity.jump(activity)
            }
        }

        val viewPager = view.findViewById<android.support.v4.view.ViewPager>(com.caldazo.pay.android.R.id.dynamic_main_view_pager)
        // The limit equals the page count, so with three types up to three pages on each side are
        // retained and every list page stays alive once built.
        viewPager.offscreenPageLimit = DynamicListType.values().size
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            // Pager positions follow enum declaration order, so position 0 is the first
            // DynamicListType constant; reordering the enum reorders the tabs.
            override fun getItem(position: Int) = DynamicListFragment.newInstance(DynamicListType.values()[position])

            override fun getCount() = DynamicListType.values().size

            override fun getPageTitle(position: Int) = I18nPref.codeText(DynamicListType.values()[position].titleI18nCode)
        }

        val tabLayout = view.findViewById<android.support.design.widget.TabLayout>(com.caldazo.pay.android.R.id.dynamic_main_tab_layout)
        // The tabs are created from the adapter's count and getPageTitle, so each tab shows the
        // localized text for its type's i18n code.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onSelectedOK(type: MediaType, list: List<String>) {
        when (type) {
            // Both video kinds always arrive with a one-element list, so list[0] is that path.
            // TEXT arrives with an empty list and goes to the else branch, which opens the image
            // publisher with no images.
            MediaType.VIDEO, MediaType.SMALL_VIDEO -> RelaseDynamicVideoActivity.jump(this, list[0], 2, true)
            else -> RelaseDynamicActivity.jump(this, ArrayList(list), true)
        }

    }

    override fun initData(args: Bundle?) {


    }
}
