/*
 * Shows one paged feed of dynamics, picked by the DynamicListType that newInstance stores in the
 * arguments. initViews wires pull-to-refresh and load-more to the adapter, and initData asks for
 * the first page with an empty end id. reqDynamicList picks the API call for the type. It uses the
 * last item's dynamicId as the cursor for later pages, and it replaces or appends the adapter data
 * depending on whether that cursor is empty. Every request goes into mSubscriptions, which
 * onDestroyView clears.
 */
package com.talrirel.ui.dynamic

import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.sollazo.base.components.EasyFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean
import com.talrirel.ui.dynamic.adapter.DynamicAdapter
import com.talrirel.ui.dynamic.type.DynamicListType
import org.jetbrains.anko.bundleOf
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * 圈子- 推荐、最新、热门 ...
 */
class DynamicListFragment:EasyFragment(){

    private var mAdapter: DynamicAdapter? = null

    // Page requests still running; cancelled in onDestroyView, so no answer reaches a gone view.
    private val mSubscriptions = CompositeSubscription()

    /**
     * Read on first use and cast to a non-null type, so a fragment built without newInstance fails
     * at the first request.
     */
    private val listType: DynamicListType by lazy {
        arguments["listType"] as DynamicListType
    }

    companion object {
        fun newInstance(type: DynamicListType): DynamicListFragment {
            val fragment = DynamicListFragment()
            fragment.arguments = bundleOf("listType" to type)
            return fragment
        }
    }

    override fun initViews(args: Bundle?) {

        view.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout).setOnRefreshListener {
            forceLoad()
        }

        val adapter = DynamicAdapter(this)
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener{
            // Load-more sends the last shown item's dynamicId as the end id; with no items nothing
            // is requested, because there is no cursor to page from.
            if (adapter.data.size > 0) {
                reqDynamicList(adapter.data.last().dynamicId)
            }
        }, view.findViewById(R.id.dynamic_list_recycler_view))
        mAdapter = adapter

        val recyclerView = view.findViewById<RecyclerView>(R.id.dynamic_list_recycler_view)
        recyclerView.adapter = mAdapter
    }

    override fun initData(args: Bundle?) {

        reqDynamicList("")
    }

    // 请求动态列表
    private fun reqDynamicList(endId: String) {

        view.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout).apply {
            // The refresh spinner is shown only for a first-page request (empty end id), not for
            // load-more pages.
            isRefreshing = endId.isEmpty()
        }

        // Added to mSubscriptions so that onDestroyView can cancel it before the view is gone.
        mSubscriptions.add(RetrofitClient.getApiService().run {
            when (listType) {
                DynamicListType.RECOMMEND -> getDynamicsRecommendPage("",endId)
                DynamicListType.NEWEST -> getDynamicsNewPage("",endId)
                DynamicListType.HOTTEST -> getDynamicsHot("",endId)
                DynamicListType.FOCUS -> getDynamicsFocusPage("",endId)
                // VIDEO goes through the type-filtered call with an extra argument; all other
                // types have a call of their own.
                DynamicListType.VIDEO -> getDynamicsTypePage("",endId, "2")
                DynamicListType.FIND -> getDynamicsDiscoveryPage("",endId)
            }
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DynamicBean?>>() {
                    override fun onSuccess(data: List<DynamicBean?>?) {
                        super.onSuccess(data)
                        if (!data.isNullOrEmpty()) {
                            // An empty end id means a fresh first page, so the list is replaced.
                            // Otherwise the page is appended. For example, a first page of 10
                            // items is set, then load-more with item 10's id adds the next page
                            // after it.
                            if (TextUtils.isEmpty(endId)) {
                                mAdapter?.setNewData(data)
                            } else {
                                mAdapter?.addData(data)
                            }
                            // HOTTEST always ends paging after a non-empty page; the other types
                            // leave load-more open for another page.
                            if (listType == DynamicListType.HOTTEST) {
	                            mAdapter?.loadMoreEnd()
	                        } else {
		                        mAdapter?.loadMoreComplete()
	                        }

                        } else {
	                        // A null or empty page marks the end of the feed, so load-more stops
	                        // asking.
	                        mAdapter?.loadMoreEnd()
                        }
                    }
                    override fun onFail() {
                        super.onFail()
                        // Marks load-more as failed, so the adapter can let the user try that page
                        // again.
                        mAdapter?.loadMoreFail()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        mAdapter?.loadMoreFail()
                    }

                    override fun onFinally() {
                        super.onFinally()
	                    // Runs after success and failure alike, so the spinner started for a first
	                    // page always stops; the safe call covers a missing layout.
	                    view.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout)?.apply {
		                    isRefreshing = false
	                    }

                    }
                }))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 3 triggers a reload; other results are ignored.
        if (requestCode == 3)
            forceLoad()
    }

    override fun onDestroyView() {
        // Clearing cancels any running page requests before the base class tears the view down.
        mSubscriptions.clear()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return com.global.pay.android.R.layout.fragment_dynamic_list
    }

    override fun isLoadDataOnVisible(): Boolean {
        return true
    }
}
