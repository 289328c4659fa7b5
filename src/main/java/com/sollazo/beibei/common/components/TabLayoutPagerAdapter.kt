/*
 * Pager adapter over a list of title and fragment pairs: the position selects a pair, its fragment
 * fills the page and its string labels the tab.
 */
package com.sollazo.beibei.common.components

import android.app.Fragment
import android.app.FragmentManager
import android.support.v13.app.FragmentStatePagerAdapter
import kotlin.Pair

class TabLayoutPagerAdapter(fm: FragmentManager, val data:List<Pair<String,Fragment>>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return data[position].second
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence = data[position].first

}
