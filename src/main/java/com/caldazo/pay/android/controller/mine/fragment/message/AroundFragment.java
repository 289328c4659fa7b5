/*
 * Lists the nearby-category messages from the message center: it fetches the full message list,
 * keeps only types 15 to 24, and shows an empty state when none remain. Tapping a row sends a
 * confirm request for that message, and a long press asks for confirmation before deleting it;
 * each successful request reloads the whole list instead of editing rows locally. Reloads also
 * come from pull-to-refresh and from the REFRESH_MSG_CENTER bus event. setWidgets starts the first
 * load while initData builds the adapter, so the adapter and refresh layout must both be ready by
 * the time the delayed response is handled.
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
import com.caldazo.pay.android.common.rxbus.RxEventAcceptor;
import com.caldazo.pay.android.common.rxbus.annotation.RxEventAccept;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.region.model.ComplaintEntity;
import com.caldazo.pay.android.controller.region.model.OrderEntity;
import com.caldazo.pay.android.controller.region.order.ComplaintDetailsActivity;
import com.caldazo.pay.android.controller.region.order.OrderDetailsActivity;
import com.caldazo.pay.android.databinding.FragmentMsgAroundBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMessageBinding;
import com.caldazo.pay.android.preference.LoginPreference;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AroundFragment extends BaseDataBindingSupportFragment<FragmentMsgAroundBinding> implements RxEventAcceptor {

    /**
     * Replaced wholesale on every reload with the filtered list.
     */
    private DataBindingRecyclerAdapter<UnreadMessage> mAroundAdapter;
    /**
     * Kept in a field so onDestroyView can remove the same decoration instance it added.
     */
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg_around;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Starts the first load here; its result arrives at least a second later and is written
        // into the adapter built in initData.
        refreshList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Each row binds one UnreadMessage and attaches both its tap and long-press handlers.
        mAroundAdapter = new DataBindingRecyclerAdapter<UnreadMessage>() {

            @Override
            public int getItemLayoutId(int viewType, UnreadMessage object) {
                return R.layout.recycler_item_message;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int layoutId, int itemPosition, final UnreadMessage item) {
                RecyclerItemMessageBinding itemMessageBinding = (RecyclerItemMessageBinding) holder.getDataBinding();
                itemMessageBinding.setMessage(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm request runs without a progress indicator and reloads the
                        // list when it succeeds.
                        refreshListConfirmMessage(item.getId());
                        dealItemClick(item);
                    }
                });

                holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        EasyDialog easyDialog = new EasyDialog(getContext());
                        // Only the confirm action triggers the delete request for this message.
                        easyDialog.setTitle("确定要删除吗?")
                                .setConfirm("确定", new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        reqDeleteOneMessage(item.getId());
                                        return null;
                                    }
                                })
                                .show();
                        // Returning true consumes the long press, so the row's tap handler does
                        // not also fire.
                        return true;
                    }
                });
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A 1dp transparent gap separates the message rows.
        mCommonItemDecoration = new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(1);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mAroundAdapter);

        // Pull-to-refresh refetches the full message list and filters it again.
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

    private void refreshListConfirmMessage(String id) {
        reqConfirmMessage(id);

    }

    private void refreshList() {
        reqGetUnreadMessage();
    }

    /**
     * Shows progress while the delete runs, and onFinally hides it again.
     */
    private void reqDeleteOneMessage(String id) {
        showProgress();
        RetrofitClient.getApiService().deleteOneMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);
                        // Reloads from the server rather than removing the row locally, so the
                        // list matches the server after deletion.
                        refreshList();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * No progress indicator is shown, and no failure toast is defined here.
     */
    private void reqConfirmMessage(String id) {
        RetrofitClient.getApiService().confirmMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String message, Object data) {
                        super.onSuccess(message, data);
                        // Reloads so the list reflects the confirmed message as the server now
                        // reports it.
                        refreshList();
                    }
                });
    }

    private void dealItemClick(UnreadMessage item) {
        switch (item.getType()) {
            default:
                break;
        }
    }

    private void reqOrderComplaintDetail(String orderId, final boolean isBuyer) {
        RetrofitClient.getApiService().orderComplaintDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ComplaintEntity>() {
                    @Override
                    public void onSuccess(String message, ComplaintEntity complaintEntity) {
                        super.onSuccess(message, complaintEntity);
                        ComplaintDetailsActivity.openComplaintDetailsActivity(getContext(), complaintEntity, isBuyer);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }
                });
    }

    private void reqQueryOrderInfo(final UnreadMessage item) {
        final String customerId = LoginPreference.getCustomerId();
        RetrofitClient.getApiService().queryOrderInfo(item.getBusinessId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<OrderEntity>() {
                    @Override
                    public void onSuccess(String message, OrderEntity orderEntity) {
                        super.onSuccess(message, orderEntity);
                        if (customerId.equals(orderEntity.getCustomerId())) {
                            OrderDetailsActivity.openOrderDetailActivity(getContext(), item, true);
                        } else {
                            OrderDetailsActivity.openOrderDetailActivity(getContext(), item, false);
                        }
                    }
                });

    }

    private void reqGetUnreadMessage() {
        // The one-second delay holds back the response before it reaches the main-thread
        // callbacks.
        RetrofitClient.getApiService().getMessageList()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<UnreadMessage>>() {
                    @Override
                    public void onSuccess(List<UnreadMessage> messageList) {
                        super.onSuccess(messageList);
                        // Builds a new list of only types 15 to 24: type 15 is kept, while types
                        // 14 and 25 are dropped.
                        List<UnreadMessage> messageList1 = new ArrayList<UnreadMessage>();
                        for (UnreadMessage item : messageList) {
                            int type = item.getType();
                            if (type > 14 && type < 25) { // 周边消息
                                messageList1.add(item);
                            }
                        }
                        // Replaces all rows, so messages outside the range never appear in this
                        // list.
                        mAroundAdapter.refresh(messageList1);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Every load here is a refresh, so only the refresh indicator needs
                        // finishing.
                        mDataBinding.refreshLayout.finishRefreshing();
                        // Shows the empty state when no nearby messages remain after filtering.
                        if (mAroundAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    @Override
    @RxEventAccept(RxEventType.REFRESH_MSG_CENTER)
    public void onAcceptRxEvent(RxEvent rxEvent) {
        // Only REFRESH_MSG_CENTER triggers a reload; other event types are ignored.
        switch (rxEvent.getType()) {
            case REFRESH_MSG_CENTER:
                refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before initData created the decoration.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }

}
