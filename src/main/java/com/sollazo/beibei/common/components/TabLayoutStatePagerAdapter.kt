/*
 * Works like the list-based adapter but takes the pairs as varargs; the fragments are created up
 * front, so each position always returns the same instance.
 */
package com.sollazo.beibei.common.components

import android.app.Fragment
import android.app.FragmentManager
import android.support.v13.app.FragmentStatePagerAdapter
import kotlin.Pair

class TabLayoutStatePagerAdapter(fm: FragmentManager, vararg val data:Pair<String,Fragment>) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return data[position].second
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getPageTitle(position: Int): CharSequence = data[position].first

}
