/*
 * Lists CurrencyInfo records in a RecyclerView with pull-to-refresh and load-more, paged by an id
 * cursor rather than by offset. setWidgets builds the adapter, layout manager and refresh
 * listener, and initData starts the first load. refreshList reads mAdapter, so setWidgets must
 * have run before initData calls it. Each request goes through reqAccCashList, runs on an IO
 * thread and is handled on the main thread. There a refresh replaces the adapter's contents and a
 * load-more appends to them. The subscriber callbacks also set the progress state, the refresh
 * indicators and the isShow binding.
 */
package com.caldazo.pay.android.controller.live.fragment.giftBill;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.FragmentWithdrawalsRecordBinding;
import com.caldazo.pay.android.databinding.ItemWithdrawalsRecordBinding;
import com.caldazo.pay.android.entity.home.CurrencyInfo;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsRecordFragment extends BaseDataBindingFragment<FragmentWithdrawalsRecordBinding> {

    /**
     * Rows in the order they were loaded; the last row's id is the cursor for the next page.
     */
    private DataBindingRecyclerAdapter<CurrencyInfo> mAdapter;
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The adapter is created here instead of in initData because initData's first request
        // reads it.
        mAdapter = new DataBindingRecyclerAdapter<CurrencyInfo>() {
            @Override
            public void convertView(DataBindingViewHolder mDataBindingViewHolder, int i, int i1, CurrencyInfo currencyInfo) {
                ItemWithdrawalsRecordBinding dataBinding = (ItemWithdrawalsRecordBinding) mDataBindingViewHolder.getDataBinding();
                dataBinding.setCurrencyInfo(currencyInfo);
            }

            @Override
            public int getItemLayoutId(int i, CurrencyInfo currencyInfo) {
                return R.layout.item_withdrawals_record;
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

    private void refreshList(boolean isLoadMore) {
        // On load-more with at least one row, the cursor is the last row's id as a string, so a
        // last id of 57 sends "57". A refresh, or a load-more on an empty list, sends an empty
        // string instead. The getItemCount() > 0 test keeps getItem from being called with index
        // -1.
        reqAccCashList(isLoadMore && mAdapter.getItemCount() > 0 ? mAdapter.getItem(mAdapter.getItemCount() - 1).getId() + "" : "", isLoadMore);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs as a refresh, so no cursor is sent.
        refreshList(false);
    }

    private void reqAccCashList(String id, boolean isLoadMore) {
        RetrofitClient.getApiService().accCashList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The indicator is shown when the subscriber starts and hidden in
                        // onFinally.
                        showProgress();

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
                        // rows are loaded.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                    @Override
                    public void onSuccess(String message, List<CurrencyInfo> response) {
                        super.onSuccess(message, response);
                        // A load-more page is appended after the cursor row, while a refresh
                        // replaces every row.
                        if (isLoadMore) {
                            mAdapter.add(response);
                        } else {
                            mAdapter.refresh(response);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failure leaves the list and its cursor unchanged and only shows the
                        // message.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Adds nothing beyond the base class's error handling.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the decoration from the recycler view of the view being destroyed; setWidgets
        // adds a new one each time it runs.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_withdrawals_record;
    }
}
