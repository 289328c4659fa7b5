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

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MyDynamicFragment : EasyFragment() {

    private var mAdapter : DynamicAdapter? = null

    override fun getLayoutId(): Int = com.global.pay.android.R.layout.fragment_dynamic_list

    override fun isLoadDataOnVisible(): Boolean = true

    override fun initViews(args: Bundle?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout)?.setOnRefreshListener { forceLoad() }

        mAdapter = DynamicAdapter(this).apply {
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                data.apply {
                    if( size>0 ){
                        val startId = last().dynamicId
                        reqDynamicList(startId)
                    }
                }
            }, view?.findViewById<RecyclerView>(R.id.dynamic_list_recycler_view))
        }

        view?.findViewById<RecyclerView>(R.id.dynamic_list_recycler_view)?.adapter = mAdapter

    }

    override fun initData(args: Bundle?) {
        reqDynamicList()
    }

    fun reqDynamicList(startId : String = ""){
        view?.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout)?.isRefreshing = startId.isEmpty()
        RetrofitClient.getApiService().getSelfDynamicsPage("", startId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DynamicBean>>() {
                    override fun onSuccess(data: List<DynamicBean>?) {
                        super.onSuccess(data)
                        if( data != null && data.isNotEmpty() ){
                            if( TextUtils.isEmpty(startId) ){
                                mAdapter?.setNewData(data)
                            }
                            else{
                                mAdapter?.addData(data)
                            }
                            mAdapter?.loadMoreComplete()
                        }else {
                            mAdapter?.loadMoreEnd()
                        }
                    }

                    override fun onFail() {
                        super.onFail()
                        mAdapter?.loadMoreFail()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        mAdapter?.loadMoreFail()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        view?.findViewById<SwipeRefreshLayout>(R.id.dynamic_list_refresh_layout)?.isRefreshing = false
                    }
                });
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if( requestCode==3 ){
            forceLoad()
        }
    }
}
