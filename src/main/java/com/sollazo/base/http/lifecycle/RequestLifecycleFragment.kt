/*
 * Headless fragment that holds a RequestLifecycleManager and cancels its calls when the fragment
 * is destroyed. On attach it looks up the tagged fragment in its activity's fragment manager and
 * treats it as the root. If that root is another instance, this fragment adds itself to the root's
 * child set, and it removes itself again on detach.
 */
package com.sollazo.base.http.lifecycle

import android.app.Activity
import android.app.Fragment

class RequestLifecycleFragment : Fragment() {

    // 记账根的requestLifecycle
    private var mRootRequestLifecycleFragment: RequestLifecycleFragment? = null
    private val mChildRequestLifecycleFragment = hashSetOf<RequestLifecycleFragment>()

    /**
     * RequestLifecycleManagerRetriever sets this on the first request. Until then it is null, and
     * onDestroy has nothing to cancel.
     */
    var requestLifecycleManager: RequestLifecycleManager? = null

    private fun addChildRequestLifecycleFragment(fragment: RequestLifecycleFragment) {
        mChildRequestLifecycleFragment.add(fragment)
    }

    private fun removeChildRequestLifecycleFragment(fragment: RequestLifecycleFragment) {
        mChildRequestLifecycleFragment.remove(fragment)
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mRootRequestLifecycleFragment = RequestLifecycleManagerRetriever
                .getRequestLifecycleFragment(activity.fragmentManager)
        // 当前Fragment不为根Fragment
        if (mRootRequestLifecycleFragment != this) {
            mRootRequestLifecycleFragment?.addChildRequestLifecycleFragment(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        mRootRequestLifecycleFragment
                ?.removeChildRequestLifecycleFragment(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        requestLifecycleManager?.cancelAll()
    }
}
