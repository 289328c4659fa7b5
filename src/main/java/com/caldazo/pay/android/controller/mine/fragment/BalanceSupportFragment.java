/*
 * Shows Balance records in a pull-to-refresh recycler list, built on BaseDataBindingFragment
 * instead of the support base class used by BalanceFragment, and taking the layout manager's
 * context from getActivity. initData creates an adapter binding each Balance into one row layout
 * and links the pull gesture to refreshList. reqSelectBalance shows progress, fetches on the IO
 * scheduler and switches to the main thread, where rows go to the adapter or the error message is
 * toasted. Progress and the refresh header are stopped in onFinally for both outcomes. Nothing is
 * requested until refreshList runs.
 */
package com.caldazo.pay.android.controller.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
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

public class BalanceSupportFragment extends BaseDataBindingFragment<FragmentBalanceBinding>{
    /**
     * Assigned in initData; the network callback writes into it, so it must exist before
     * reqSelectBalance is first called.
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

        // getActivity supplies the context here; it is non-null only while the fragment is
        // attached, which holds during initData.
        mDataBinding.balanceView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.balanceView.setAdapter(mBalanceAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No paging: the balance call has no offset argument, so load-more just defers to
                // the base listener.
                super.onLoadMore(refreshLayout);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_balance;
    }

    /**
     * Public hook letting the owner of this fragment reload the balances outside the pull gesture.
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
                        // The adapter is given the full response with refresh, not appended to, so
                        // every reload shows only this answer's rows.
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
                        // Both steps sit in onFinally so a failed call cannot leave the progress
                        // indicator or the pull-down header running.
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

}
