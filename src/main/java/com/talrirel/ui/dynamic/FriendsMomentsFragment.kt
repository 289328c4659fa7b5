package com.talrirel.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.sollazo.base.ext.gone
import com.sollazo.base.ext.visible
import com.sollazo.base.view.BaseImageView
import com.sollazo.photo.SelectPhotosActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.base.UserCenter
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.dynamic.MessageListActivity
import com.caldazo.pay.android.controller.dynamic.MimePhotoActivity
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicActivity
import com.caldazo.pay.android.controller.dynamic.RelaseDynamicVideoActivity
import com.caldazo.pay.android.controller.dynamic.bean.DyNoticeBean
import com.caldazo.pay.android.controller.dynamic.bean.DynamicBean
import com.caldazo.pay.android.controller.dynamic.util.UploadUtil
import com.caldazo.pay.android.entity.login.MemberInfo
import com.caldazo.pay.android.preference.CommonPreference
import com.talrirel.ui.dynamic.adapter.PrivateMomentsAdapter

import org.jetbrains.anko.internals.AnkoInternals

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FriendsMomentsFragment : DynamicMediaFragment() {

    private var mNotifyBean : DyNoticeBean? = null
    private var mAdapter : PrivateMomentsAdapter? = null

    override fun getLayoutId(): Int {
        return com.global.pay.android.R.layout.fragment_friends_moments
    }

    override fun isLoadDataOnVisible(): Boolean {
        return true
    }

    override fun initViews(args: Bundle?) {
        view?.findViewById<BaseImageView>(R.id.friends_moments_user_bg)?.apply {
            loadImage(UserCenter.getUserCover())
            setOnClickListener {
                startActivityForResult(AnkoInternals.createIntent(activity, SelectPhotosActivity::class.java,
                        arrayOf("selectCount" to 1)), 100)
            }
        }
        view?.findViewById<BaseImageView>(R.id.friends_moments_user_avatar)?.apply {
            loadImage(UserCenter.getUserAvater())
            setOnClickListener { MimePhotoActivity.jump(activity) }
        }
        view?.findViewById<LinearLayout>(R.id.friends_moments_unread_notify)?.apply {
            setOnClickListener {
                mNotifyBean?.messageList?.let { list-> MessageListActivity.jump(activity, "1", list) }
            }
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.friends_moments_refresh_layout)?.apply {
            setOnRefreshListener { reqList("") }
        }

        view?.findViewById<AppBarLayout>(R.id.friends_moments_app_bar_layout)?.apply {
            addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
                view?.findViewById<SwipeRefreshLayout>(R.id.friends_moments_refresh_layout)?.apply{
                    isEnabled = i == 0
                }
            })
        }

        mAdapter = PrivateMomentsAdapter(this).apply {
            setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                data.apply {
                    if( size>0 ){
                        val startId = last().dynamicId
                        reqList(startId)
                    }
                }
            }, view?.findViewById<RecyclerView>(R.id.friends_moments_rv))

        }

        view?.findViewById<RecyclerView>(R.id.friends_moments_rv)?.adapter = mAdapter

        reqList("")
    }

    fun reqList(startId : String){
        view?.findViewById<SwipeRefreshLayout>(R.id.friends_moments_refresh_layout)?.isRefreshing = startId.isEmpty()
        RetrofitClient.getApiService().getDynamicsFriendsPage("", startId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<DynamicBean>>() {
                    override fun onSuccess(data: List<DynamicBean>?) {
                        super.onSuccess(data)
                        if( data != null && data.isNotEmpty() ){
                            if( TextUtils.isEmpty(startId) ){
                                CommonPreference.setPrivateStartId(data[0].dataId)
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
                        view?.findViewById<SwipeRefreshLayout>(R.id.friends_moments_refresh_layout)?.isRefreshing = false
                    }
                });
    }

    override fun onSelectedOK(type: DynamicMediaFragment.MediaType, list: List<String>) {
        when (type) {
            DynamicMediaFragment.MediaType.VIDEO, DynamicMediaFragment.MediaType.SMALL_VIDEO -> {
                RelaseDynamicVideoActivity.jump(this, list[0], 2, true)
            }
            else -> {
                RelaseDynamicActivity.jump(this, ArrayList(list), false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if( requestCode ==3 ){
            reqList("")
        }
        if( resultCode==Activity.RESULT_OK ){
            when( requestCode ){
                // cover image picked from the photo selector
                100->{
                    data?.getStringArrayExtra("images")?.apply {
                        if( isNotEmpty() ){
                            updateCover(this[0])
                        }
                    }
                }
                1,2 -> reqList("")
            }
        }
    }

    private fun updateCover(path : String){
        UploadUtil.createUploadObservable(path).flatMap {
            RetrofitClient.getApiService().updateMemberAvator(it)

        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<MemberInfo>() {
                    override fun onSuccess(data: MemberInfo) {
                        super.onSuccess(data)
                        UserCenter.shareInstance().getUserInfo()?.apply {
                            if( this.memberInfo!=null ){
                                this.memberInfo.circleCover = data.circleCover
                                UserCenter.shareInstance().setUserInfo(this)
                            }
                        }

                        view?.findViewById<BaseImageView>(R.id.friends_moments_user_bg)?.loadImage(data.circleCover)
                    }

                    override fun onFail(status: Int, msg: String) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }

                })
    }

    override fun onResume() {
        super.onResume()

        queryDynamicMessageUnread()
    }

    private fun queryDynamicMessageUnread(){
        view?.findViewById<LinearLayout>(R.id.friends_moments_unread_notify)?.gone()
        RetrofitClient.getApiService().queryDynamicMessageUnread("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: SimpleSubscriber<DyNoticeBean>(){
                    override fun onSuccess(data: DyNoticeBean?) {
                        super.onSuccess(data)
                        mNotifyBean = data
                        data?.let {
                            if( it.haveNotice() ){
                                view?.findViewById<LinearLayout>(R.id.friends_moments_unread_notify)?.visible()
                                view?.findViewById<BaseImageView>(R.id.friends_moments_unread_notify_avatar)?.loadImage(it.noticeAvater)
                                view?.findViewById<TextView>(R.id.friends_moments_unread_notify_text)?.text = it.notice
                            }
                        }
                    }
                })
    }

    override fun initData(args: Bundle?) {}

}
