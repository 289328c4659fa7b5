/*
 * Shows the user's friend-request messages from the server in a RecyclerView and lets each one be
 * accepted, rejected, deleted or used to open the sender's profile. initWidgets attaches the
 * lazily built adapter and pull-to-refresh, then initData triggers the first load. Each row action
 * calls an API through Rx, and on success reloads the whole list with refreshList rather than
 * editing rows locally. The adapter, the SwipeRefreshLayout spinner and the base progress dialog
 * are the state shared by the requests.
 */
package com.talrirel.ui.im.friends

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.sollazo.base.view.BaseImageView
import com.sollazo.base.view.BaseTextView
import com.sollazo.beibei.common.components.BaseActivity
import com.sollazo.beibei.common.view.BaseTitleBar
import com.sollazo.beibei.ui.dialog.EasyDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldazo.pay.android.R
import com.caldazo.pay.android.api.req.RetrofitClient
import com.caldazo.pay.android.api.req.SimpleSubscriber
import com.caldazo.pay.android.api.resp.message.UnreadMessage
import com.caldazo.pay.android.common.rxbus.RxBus
import com.caldazo.pay.android.common.rxbus.event.RxEvent
import com.caldazo.pay.android.common.rxbus.event.RxEventType
import com.caldazo.pay.android.common.view.OnlyToast
import com.caldazo.pay.android.controller.chat.ChatDataUtil
import com.caldazo.pay.android.controller.chat.FriendInfoActivity
import com.caldazo.pay.android.preference.I18nPreference
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class NewFriendsActivity : BaseActivity() {

    /**
     * Built on first access. initWidgets hands it to the RecyclerView, and the list request swaps
     * its data.
     */
    private val mAdapter by lazy {

        object : BaseQuickAdapter<UnreadMessage, BaseViewHolder>(com.global.pay.android.R.layout.list_item_new_friends) {

            /**
             * Rows are recycled, so every visibility and listener is set again on each bind. Both
             * branches are needed so a previous item's state never carries over.
             */
            override fun convert(holder: BaseViewHolder, item: UnreadMessage) {
                val itemView = holder.itemView
                val nickNameView = itemView.findViewById<TextView>(R.id.tv_nick_name)
                nickNameView.text = item.nickname
                itemView.findViewById<BaseImageView>(R.id.avatar_iv)?.loadImage(item.avatar)
                itemView.findViewById<BaseTextView>(R.id.tv_time).date(item.updateDate)

                val msgView = itemView.findViewById<TextView>(R.id.tv_msg)
                msgView.text = item.message

                // Status 1 hides the icon but keeps its space (INVISIBLE). Any other value, e.g.
                // 0, shows it.
                if (item.status == 1) {
                    itemView.findViewById<ImageView>(R.id.status_tv).visibility = View.INVISIBLE
                } else {
                    itemView.findViewById<ImageView>(R.id.status_tv).visibility = View.VISIBLE
                }

                // Only type 4 rows show the accept and reject buttons. GONE removes the layout
                // space for all other types.
                if (item.type == 4) {
                    itemView.findViewById<LinearLayout>(R.id.layout_btn).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.layout_btn).visibility = View.GONE
                }

                // Re-attached on each bind so the lambda captures this row's item. The message is
                // confirmed on the server before the accept decision is sent.
                itemView.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
                    refreshListConfirmMessage(item.id)
                    // 确认添加好友
                    reqAddFriendConfirm(item, true)
                }

                itemView.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
                    refreshListConfirmMessage(item.id)
                    // 拒绝添加好友
                    reqAddFriendConfirm(item, false)
                }
                //长按删除这条消息
                itemView.setOnLongClickListener {
                    // The delete request runs only from the dialog's confirm button. Dismissing
                    // the dialog leaves the message untouched.
                    EasyDialog(itemView.context).setTitle("确定要删除吗?")
                            .setConfirm("确定") {
                                reqDeleteOneMessage(item.id)
                            }.show()
                    // Returning true consumes the long press, so no click is delivered after it.
                    true
                }
                // Confirms the message, then opens the sender's profile, passing false as the
                // third argument.
                itemView.findViewById<BaseImageView>(R.id.avatar_iv).setOnClickListener {
                    refreshListConfirmMessage(item.id)
                    FriendInfoActivity.toFriendInfoActivity(itemView.context, item.sendCustomerId, false)
                }
            }

        }
    }

    override fun getLayoutId() = com.global.pay.android.R.layout.activity_new_firends

    override fun initWidgets(savedInstanceState: Bundle?) {
        super.initWidgets(savedInstanceState)

        // The back action of the title bar just closes this screen.
        findViewById<BaseTitleBar>(R.id.new_friend_title_bar).setTitleBarDelegate({
            finish()
        })

        findViewById<RecyclerView>(R.id.new_friends_list).adapter = mAdapter

        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            refreshList()
        }
    }

    /**
     * Turns the spinner on for both pull-to-refresh and programmatic reloads. Only the list
     * request's onFinally turns it off.
     */
    fun refreshList() {
        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = true
        reqGetFrendMessageList()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        refreshList()
    }

    //获取好友申请消息
    private fun reqGetFrendMessageList() {
        // Items are delayed by one second and delivered on the main thread, because the adapter
        // must be touched there. The progress dialog opens in onStart, before that delay.
        RetrofitClient.getApiService().frendMessageList
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<List<UnreadMessage>>() {
                    override fun onStart() {
                        super.onStart()
                        showProgress()
                    }

                    override fun onSuccess(data: List<UnreadMessage>) {
                        super.onSuccess(data)

                        // Replaces the whole list, so an empty response clears every row.
                        mAdapter.setNewData(data)
                    }

                    override fun onFinally() {
                        super.onFinally()
                        // The spinner and the progress dialog are both closed here, on every
                        // outcome.
                        findViewById<SwipeRefreshLayout>(R.id.refresh_layout).isRefreshing = false
                        dismissProgress()
                    }
                })
    }

    // 是否同意添加好友
    fun reqAddFriendConfirm(message: UnreadMessage, agree: Boolean) {
        val sendCustomerId = message.sendCustomerId
        val messageId = message.id
        // The decision is sent as 1 for accept and 2 for reject.
        RetrofitClient.getApiService().addFriendConfirm(sendCustomerId, if (agree) 1 else 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {

                    // After an accept, the friend list refresh event is posted on RxBus, a
                    // localized toast is shown and friends are synced from the server. In both
                    // cases the message is then deleted, and that deletion reloads the list.
                    override fun onSuccess() {
                        super.onSuccess()
                        if (agree) {
                            RxBus.get().post(RxEvent<Any>(RxEventType.REFRESH_FREIND_LIST))
                            OnlyToast.show(I18nPreference.getText("1891"))
                            ChatDataUtil.updateFriendFromServer()
                        } else {
                            OnlyToast.show(I18nPreference.getText("1892"))
                        }
                        reqDeleteOneMessage(messageId)
                    }

                    // The server's failure text is shown as a toast. The message is not deleted,
                    // so it stays in the list.
                    override fun onFail(status: Int, msg: String) {
                        super.onFail(status, msg)
                        OnlyToast.show(msg)
                    }
                })
    }

    //删除单条消息
    fun reqDeleteOneMessage(messageId: String) {
        // The dialog opens before the request, and onFinally closes it on every outcome.
        showProgress()
        RetrofitClient.getApiService().deleteOneMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {

                    override fun onSuccess(msg: String, data: Any?) {
                        super.onSuccess(msg, data)
                        // A successful delete reloads everything from the server instead of
                        // removing the row locally.
                        refreshList()
                    }

                    override fun onFinally() {
                        super.onFinally()
                        dismissProgress()
                    }
                })
    }

    //确认消息
    private fun reqConfirmMessage(messageId: String) {
        // No onFail or onFinally override here, so errors get only the base subscriber's handling.
        // A success reloads the list.
        RetrofitClient.getApiService().confirmMessage(messageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Any>() {

                    override fun onSuccess(msg: String, data: Any?) {
                        super.onSuccess(msg, data)
                        refreshList()
                    }

                })
    }

    /**
     * The avatar and both buttons call this before their own action.
     */
    fun refreshListConfirmMessage(messageId: String) {
        reqConfirmMessage(messageId)
    }
}
