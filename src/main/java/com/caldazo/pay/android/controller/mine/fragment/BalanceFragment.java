/*
 * Shows the signed-in account's Balance records in a vertical recycler list inside a
 * pull-to-refresh layout, loaded from the balance API. initData builds an adapter that binds each
 * Balance into one item layout, attaches it to the list, and routes the pull-down gesture to
 * refreshList. refreshList goes through reqSelectBalance, which shows progress, runs the request
 * on the IO scheduler and handles the answer on the main thread: rows are handed to the adapter,
 * or the failure message is toasted. initData itself starts no request, so the list fills only
 * when refreshList runs, from the gesture or an outside caller.
 */
package com.caldazo.pay.android.controller.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.FragmentBalanceBinding;
import com.caldazo.pay.android.databinding.RecyclerItemBalanceBinding;
import com.caldazo.pay.android.entity.currency.Balance;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceFragment extends BaseDataBindingSupportFragment<FragmentBalanceBinding>{
    /**
     * Created in initData and read by the success callback, so initData has to run before any
     * response can arrive.
     */
    private DataBindingRecyclerAdapter<Balance> mBalanceAdapter;
    @Override
    protected void initData() {
        super.initData();
        mBalanceAdapter = new DataBindingRecyclerAdapter<Balance>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, Balance item) {
                RecyclerItemBalanceBinding dataBinding = (RecyclerItemBalanceBinding) holder.getDataBinding();
                dataBinding.setBalance(item);
            }

            @Override
            public int getItemLayoutId(int viewType, Balance item) {
                return R.layout.recycler_item_balance;
            }
        };

        // The adapter is built first so it exists before it is attached here; balanceView and
        // refreshLayout are views from the layout named in getLayoutId.
        mDataBinding.balanceView.setLayoutManager(new LinearLayoutManager(getContext()));
        mDataBinding.balanceView.setAdapter(mBalanceAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only calls the base listener; the balance request takes no offset, so
                // there is no next page to ask for.
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    /**
     * Public so the hosting screen can trigger a reload as well as the pull gesture.
     */
    public void refreshList() {
        reqSelectBalance();
    }

    private void reqSelectBalance() {
        showProgress();
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> balances) {
                        super.onSuccess(balances);
                        // Each response goes to refresh, the call the collection fragments use for
                        // a first page rather than add, so the shown rows are taken as the whole
                        // list.
                        mBalanceAdapter.refresh(balances);
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Kept in onFinally rather than in both outcome handlers, so the spinner
                        // and the pull header stop whether the request succeeded or failed.
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

}
