/*
 * Shows the user's invitation code and opens a share sheet for it. During setup the click handler
 * is registered and one request fetches the share content. Its success callback writes the code
 * into the text view and keeps the whole result in mCodeShare. The button later reads mCodeShare
 * for the title, content, link and image. A failed request only shows the server message and
 * leaves the code blank.
 */
package com.talrirel.ui.settings

import android.os.Bundle
import android.widget.TextView

import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.share.ShareUI
import com.global.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.common.view.OnlyToast
import com.talrirel.model.share.CodeShare

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 *  分享内容使用说明
 */
class ShareMsgActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_share_msg

    //分享的实体内容
    private var mCodeShare: CodeShare? = null

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        val share_title_bar = findViewById<BaseTitleBar>(com.caldazo.pay.android.R.id.share_title_bar)
        share_title_bar.setTitleBarDelegate({ finish() })

        setViewClick(intArrayOf(R.id.inviting_code_bt)) { resId: Int ->

            when (resId) {
                R.id.inviting_code_bt -> {//分享邀请码

                    val inviting_code_tv = findViewById<TextView>(com.caldazo.pay.android.R.id.inviting_code_tv)
                    val invitingCode = inviting_code_tv.text
                    // The share sheet opens only when the code view holds non-blank text; a code
                    // of "  " is empty after trimming, so the tap is ignored. A null mCodeShare,
                    // or any null field in it, is passed to ShareUI as an empty string.
                    if (invitingCode.trim().toString().isNotEmpty()) {

                        val shareTitle = mCodeShare?.shareTitle ?: ""
                        val shareContent = mCodeShare?.shareContent ?: ""
                        val shareUrl = mCodeShare?.shareUrl ?: ""
                        val shareImg = mCodeShare?.shareImg ?: ""

                        //邀请朋友
                        val shareUI = ShareUI(this, shareTitle, shareContent, shareUrl, shareImg)
                        shareUI.show()
                    }
                }
            }
        }

        // The request is sent after the click handler is set, once each time initWidgets runs.
        reqSaveShareContent()
    }

    private fun reqSaveShareContent() {
        RetrofitClient.getApiService().saveShareContent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : SimpleSubscriber<CodeShare>() {
                    override fun onSuccess(msg: String?, data: CodeShare?) {
                        super.onSuccess(msg, data)
                        val inviting_code_tv = findViewById<TextView>(com.caldazo.pay.android.R.id.inviting_code_tv)
                        // A success with null data writes an empty code and clears mCodeShare,
                        // which leaves the share button with nothing to share.
                        inviting_code_tv.text = (data?.code ?: "")
                        mCodeShare = data
                    }
                    override fun onFail(status: Int, msg: String?) {
                        super.onFail(status, msg)

                        OnlyToast.show(msg)
                    }
                })
    }



}
