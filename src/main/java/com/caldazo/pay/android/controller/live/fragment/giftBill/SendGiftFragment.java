/*
 * Shows a paged list of SendGift records in a RecyclerView with pull-to-refresh and load-more.
 * initData builds the adapter, layout manager, spacing decoration and refresh listener, and
 * setWidgets then makes the first request. Both gestures go through refreshList, which picks the
 * offset, and reqSelectGiftInfoListBySendCustomerId, which fetches on an IO thread and handles the
 * result on the main thread. A refresh replaces the adapter's contents and a load-more appends to
 * them. The adapter's item count serves as both the next offset and the test for an empty list.
 */
package com.caldazo.pay.android.controller.live.fragment.giftBill;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.SendGift;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.FragmentSendGiftBinding;
import com.caldazo.pay.android.databinding.ItemReceiveGiftBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SendGiftFragment extends BaseDataBindingFragment<FragmentSendGiftBinding> {

    /**
     * Holds every row loaded since the last refresh; its size is the offset sent on load-more.
     */
    private DataBindingRecyclerAdapter<SendGift> mAdapter;
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected void initData() {
        super.initData();
        // Each row is inflated from item_receive_gift and bound through its
        // ItemReceiveGiftBinding, so the cast in convertView depends on that layout.
        mAdapter = new DataBindingRecyclerAdapter<SendGift>() {
            @Override
            public void convertView(DataBindingViewHolder mDataBindingViewHolder, int i, int i1, SendGift sendGift) {
                ItemReceiveGiftBinding dataBinding = (ItemReceiveGiftBinding) mDataBindingViewHolder.getDataBinding();
                // This list binds isSendOrReceive as false for every row.
                dataBinding.setIsSendOrReceive(false);
                dataBinding.setSendGift(sendGift);

            }

            @Override
            public int getItemLayoutId(int i, SendGift sendGift) {
                return R.layout.item_receive_gift;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 10dp spacing between items, with drawTop enabled.
        mCommonItemDecoration = new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                super.onLoadMore(refreshlayout);
                refreshList(true);
            }
        });
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // The first load runs as a refresh, so it uses offset 0 and replaces whatever the adapter
        // holds.
        refreshList(false);
    }

    private void refreshList(boolean isLoadMore) {
        // The offset is the number of rows already shown: with 20 rows loaded, a load-more asks
        // for offset 20, while a refresh always asks for 0.
        reqSelectGiftInfoListBySendCustomerId(isLoadMore ? mAdapter.getItemCount() : 0, isLoadMore);
    }

    private void reqSelectGiftInfoListBySendCustomerId(int offset, boolean isLoadMore) {

        // Shown before the request is built and hidden again in onFinally.
        showProgress();

        RetrofitClient.getApiService()
                .selectGiftInfoListBySendCustomerId(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SendGift>>() {
                    @Override
                    public void onSuccess(String message, List<SendGift> response) {
                        super.onSuccess(message, response);
                        // isLoadMore is captured from the call, so each response is appended or
                        // replaces the list according to the gesture that started it.
                        if (isLoadMore) {
                            mAdapter.add(response);
                        } else {
                            mAdapter.refresh(response);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failure leaves the list as it was and only shows the message.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stops only the indicator that matches the gesture that started this
                        // request.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // Reads the adapter's current count: isShow is bound true only when no
                        // rows are loaded, and false otherwise.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the decoration from the recycler view of the view being destroyed; initData
        // creates and adds a new one each time it runs.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_send_gift;
    }
}
