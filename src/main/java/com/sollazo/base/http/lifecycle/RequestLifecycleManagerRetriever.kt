/*
 * Returns the RequestLifecycleManager tied to an activity or a fragment by keeping one tagged
 * headless RequestLifecycleFragment per FragmentManager. Both get operators check the owner,
 * choose a FragmentManager and pass it to fragmentGet. fragmentGet reuses the manager stored on
 * that fragment or creates and stores a new one, so repeated calls for the same owner return the
 * same manager while the fragment lives.
 */
package com.sollazo.base.http.lifecycle

import android.app.Activity
import android.app.Fragment
import android.app.FragmentManager

object RequestLifecycleManagerRetriever {
    
    private const val FRAGMENT_TAG = "HttpLifecycleFragment"

    operator fun get(activity: Activity): RequestLifecycleManager{
        if (activity.isDestroyed){
            throw IllegalArgumentException("You cannot request for a destroyed activity")
        }
        val fragmentManager = activity.fragmentManager
        return fragmentGet(fragmentManager)
    }

    operator fun get(fragment: Fragment): RequestLifecycleManager {
        if (fragment.activity==null){
            throw IllegalArgumentException("You cannot request on a fragment before it is attached")
        }
        // Uses the child fragment manager, so the calls end with this fragment rather than with
        // its activity.
        val childFragmentManager = fragment.childFragmentManager
        return fragmentGet(childFragmentManager)
    }

    private fun fragmentGet(fm:FragmentManager):RequestLifecycleManager{
        val currentRequestLifecycleFragment = getRequestLifecycleFragment(fm)
        var requestLifecycleManager:RequestLifecycleManager? = currentRequestLifecycleFragment.requestLifecycleManager
        if (requestLifecycleManager==null){
            requestLifecycleManager = RequestLifecycleManager()
            currentRequestLifecycleFragment.requestLifecycleManager = requestLifecycleManager
        }
        return requestLifecycleManager
    }

    fun getRequestLifecycleFragment(fm: FragmentManager): RequestLifecycleFragment {
        // 使用FragmentManager 去维护更新生命周期
        var requestLifecycleFragment = fm.findFragmentByTag(FRAGMENT_TAG) as? RequestLifecycleFragment
        if (requestLifecycleFragment == null) {
            requestLifecycleFragment = RequestLifecycleFragment()
            // commitAllowingStateLoss lets this run even after the owner's state has been saved.
            // The transaction is queued rather than run at once.
            fm.beginTransaction()
                    .add(requestLifecycleFragment, FRAGMENT_TAG)
                    .commitAllowingStateLoss()
        }
        return requestLifecycleFragment
    }
}
