/*
 * Shows the friend-related entries of the unread message list and lets the user act on them.
 * initData builds the adapter and pull-to-refresh, and setWidgets starts the first fetch. Every
 * fetch goes through refreshList into reqGetUnreadMessage, which keeps types 4, 6 and 7 and
 * replaces the adapter contents. Row actions each send a request whose success ends in another
 * refreshList: confirm, cancel, avatar, accept or refuse, and delete. A REFRESH_MSG_CENTER bus
 * event also triggers a refetch.
 */
package com.caldazo.pay.android.controller.mine.fragment.message;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sollazo.beibei.ui.dialog.EasyDialog;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.message.UnreadMessage;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.chat.ChatDataUtil;
import com.caldazo.pay.android.controller.chat.FriendInfoActivity;
import com.caldazo.pay.android.databinding.FragmentMsgFriendBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMessageBinding;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendFragment extends BaseDataBindingSupportFragment<FragmentMsgFriendBinding> implements RxEventAcceptor {

    /**
     * Created in initData and filled only by reqGetUnreadMessage; its item count drives the
     * empty-state flag.
     */
    private DataBindingRecyclerAdapter<UnreadMessage> mFriendAdapter;
    /**
     * Kept so onDestroyView can detach the same instance it added.
     */
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_friend;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // First load. It relies on mFriendAdapter already existing, because the fetch callback
        // writes into it.
        refreshList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses one row layout for every type. Each bound row gets four handlers, all of which
        // capture the row's UnreadMessage.
        mFriendAdapter = new DataBindingRecyclerAdapter<UnreadMessage>() {
            @Override
            public int getItemLayoutId(int viewType, UnreadMessage bean) {
                return R.layout.recycler_item_message;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType,
                                    int position, final UnreadMessage item) {
                ((RecyclerItemMessageBinding) holder.getDataBinding()).setMessage(item);
                // Marks the message as confirmed first, which refreshes the list on success, and
                // then dispatches on type. Only type 4 sends a friend reply.
                holder.setOnViewClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshListConfirmMessage(item.getId());
                        dealConfirm(item);
                    }
                });
                holder.setOnViewClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshListConfirmMessage(item.getId());
                        dealCancel(item);
                    }
                });
                // Long press asks for confirmation before deleting this one message by id.
                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        new EasyDialog(getContext())
                                .setTitle("确定要删除吗?")
                                .setConfirm("确定", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        reqDeleteOneMessage(item.getId());
                                        return null;
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so no click is delivered for the
                        // same gesture.
                        return true;
                    }
                });
                // The avatar marks the message as confirmed too, then opens the sender's profile
                // with false as the third argument.
                holder.setOnViewClickListener(R.id.iv_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshListConfirmMessage(item.getId());
                        FriendInfoActivity.toFriendInfoActivity(getContext(), item.getSendCustomerId(), false);
                    }
                });
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 1 dp decoration only adds spacing between rows.
        mCommonItemDecoration = new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(1);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mFriendAdapter);
        // Pull-to-refresh refetches the whole list. onLoadMore only delegates, so there is no
        // paging.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout layout) {
                super.onRefresh(layout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                super.onLoadMore(layout);
            }
        });
    }

    /**
     * Does not refresh by itself; the refresh happens in reqConfirmMessage's success callback.
     */
    private void refreshListConfirmMessage(String msgId) {
        reqConfirmMessage(msgId);
    }

    private void reqDeleteOneMessage(String msgId) {
        // Paired with dismissProgress in onFinally, so the indicator is cleared whatever the
        // outcome.
        showProgress();
        RetrofitClient.getApiService()
                .deleteOneMessage(msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        // Reloads the list after the server removes the message, so the deleted
                        // row disappears.
                        refreshList();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }

                });
    }

    private void dealConfirm(UnreadMessage item) {
        // Any other type does nothing here; the confirm request sent just before is its only
        // effect.
        if (item.getType() == 4) {//通过好友请求
            reqAddFriendConfirm(item, true);
        }
    }

    private void dealCancel(UnreadMessage item) {
        if (item.getType() == 4) {//拒绝好友请求
            reqAddFriendConfirm(item, false);
        }
    }

    /**
     * The server gets 1 for accept and 2 for refuse. The sender id and message id are read before
     * the asynchronous call so the callbacks use fixed values.
     */
    private void reqAddFriendConfirm(UnreadMessage item, final boolean agree) {
        final String sendCustomerId = item.getSendCustomerId();
        final String id = item.getId();
        RetrofitClient.getApiService()
                .addFriendConfirm(sendCustomerId, agree ? 1 : 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // Accepting also posts REFRESH_FREIND_LIST and asks ChatDataUtil to update
                        // friends from the server, so other screens pick up the new friend.
                        if (agree) {
                            RxBus.get().post(new RxEvent(RxEventType.REFRESH_FREIND_LIST));
                            OnlyToast.show(I18nPreference.getText("1891"));
                            ChatDataUtil.updateFriendFromServer();
                        } else {
                            OnlyToast.show(I18nPreference.getText("1892"));
                        }
                        // In both cases the handled request message is then deleted, and that
                        // deletion's success refreshes the list.
                        reqDeleteOneMessage(id);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure only the server message is shown; the message is not deleted
                        // and the list is left as is.
                        OnlyToast.show(msg);
                    }

                });
    }

    /**
     * Shows no progress indicator and overrides no failure handler; on success the list is fetched
     * again.
     */
    private void reqConfirmMessage(String id) {
        RetrofitClient.getApiService()
                .confirmMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        refreshList();//再次刷新
                    }

                });
    }

    private void refreshList() {
        reqGetUnreadMessage();
    }

    private void reqGetUnreadMessage() {
        showProgress();
        // The response is held back one second before it reaches the subscriber, which runs on the
        // main thread.
        RetrofitClient.getApiService()
                .getMessageList()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UnreadMessage>>() {
                    @Override
                    public void onSuccess(List<UnreadMessage> unreadMessageList) {
                        super.onSuccess(unreadMessageList);
                        // Builds a new list rather than filtering in place. Example: types [4, 5,
                        // 7, 2] keep only the 4 and the 7, so the adapter shows 2 rows.
                        List<UnreadMessage> friendList = new ArrayList<UnreadMessage>();
                        for (UnreadMessage unreadMessage : unreadMessageList) {
                            int type = unreadMessage.getType();
                            if (type == 4 || type == 6 || type == 7) {
                                friendList.add(unreadMessage);
                            }
                        }
                        mFriendAdapter.refresh(friendList);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        // Reads the adapter after any refresh. If the request failed, the count
                        // still reflects the previous list. Zero rows, for example when only type
                        // 5 messages came back, sets isShow to true.
                        if (mFriendAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                });
    }

    /**
     * The switch handles only REFRESH_MSG_CENTER, which triggers a full refetch.
     */
    @RxEventAccept(RxEventType.REFRESH_MSG_CENTER)
    @Override
    public void onAcceptRxEvent(RxEvent rxEvent) {
        switch (rxEvent.getType()) {
            case REFRESH_MSG_CENTER:
                refreshList();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where initData never created the decoration; removing it
        // keeps the instance from staying on the RecyclerView.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }
}
