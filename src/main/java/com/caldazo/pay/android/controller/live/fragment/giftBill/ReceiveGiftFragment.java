/*
 * Lists received gifts page by page inside a pull-to-refresh layout. initData builds the adapter
 * and wires pull-down to reload from index 0 and pull-up to load more from the current item count.
 * setWidgets then starts the first load, which needs mAdapter from initData to exist already. Each
 * request shows progress, then on success either replaces or appends rows. Its final callback ends
 * the matching refresh animation and shows the empty view when no rows remain.
 */
package com.caldazo.pay.android.controller.live.fragment.giftBill;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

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
import com.caldazo.pay.android.databinding.FragmentReceiveGiftBinding;
import com.caldazo.pay.android.databinding.ItemReceiveGiftBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 礼物账单 - 接收
 */
public class ReceiveGiftFragment extends BaseDataBindingFragment<FragmentReceiveGiftBinding> {

    /**
     * Its item count doubles as the paging offset for load-more requests.
     */
    private DataBindingRecyclerAdapter<SendGift> mAdapter;
    /**
     * Kept in a field so onDestroyView can remove this exact decoration instance.
     */
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected void initData() {
        super.initData();

        mAdapter = new DataBindingRecyclerAdapter<SendGift>() {
            @Override
            public int getItemLayoutId(int viewType, SendGift sendGift) {
                return R.layout.item_receive_gift;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position,
                    SendGift sendGift) {
                ItemReceiveGiftBinding binding = (ItemReceiveGiftBinding) holder.getDataBinding();
                binding.setIsSendOrReceive(true); //true 收到礼物
                binding.setSendGift(sendGift);
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a transparent 10dp gap above each row.
        mCommonItemDecoration = new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10)
                .drawTop(true);
        mDataBinding.recyclerView.addItemDecoration(mCommonItemDecoration);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // Pull-down reloads the first page, and pull-up appends the next one.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshList(true);
            }
        });
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // The first load is a refresh, so it starts at index 0 and replaces the list.
        refreshList(false);
    }

    private void refreshList(boolean isLoadMore) {
        // Load-more starts after the rows already shown. With 20 rows loaded, the request starts
        // at index 20. A refresh always sends 0.
        reqSelectGiftInfoListByReserveCustomerId(isLoadMore ? mAdapter.getItemCount() : 0,
                isLoadMore);
    }

    /**
     * 查询收到的礼物列表
     */
    private void reqSelectGiftInfoListByReserveCustomerId(int startIndex, final boolean isLoadMore) {
        // Progress is shown before the request is sent, and dismissed in onFinally.
        showProgress();
        RetrofitClient.getApiService().selectGiftInfoListByReserveCustomerId(startIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SendGift>>() {

                    @Override
                    public void onSuccess(String msg, List<SendGift> sendGifts) {
                        super.onSuccess(msg, sendGifts);
                        // The captured flag decides whether the page is appended or replaces the
                        // current rows.
                        if (isLoadMore) {
                            mAdapter.add(sendGifts);
                        } else {
                            mAdapter.refresh(sendGifts);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Only the animation matching the request type is stopped: finishLoadmore
                        // for pull-up, and finishRefreshing for pull-down and the first load.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }

                        // The empty state is recomputed after every request. So a failed refresh
                        // that leaves rows keeps them visible with the empty view hidden, while an
                        // empty result shows it.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receive_gift;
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
