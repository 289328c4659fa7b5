/*
 * Shows the user's recharge records as a paged list with pull-to-refresh and load-more. setWidgets
 * creates the adapter, decoration and refresh listeners, and initData then starts the first load,
 * so initData relies on setWidgets having run. Each request sends the current row count as its
 * start index when loading more, and 0 otherwise. On success it appends or replaces rows, and on
 * failure it shows the message as a toast. The final callback hides progress, ends the matching
 * refresh animation and toggles the empty view.
 */
package com.caldazo.pay.android.controller.live.fragment.giftBill;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.FragmentRechargeRecordBinding;
import com.caldazo.pay.android.databinding.ItemRechargeRecordBinding;
import com.caldazo.pay.android.entity.mine.Recharge;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeRecordFragment extends BaseDataBindingFragment<FragmentRechargeRecordBinding> {

    /**
     * Its row count is the offset sent with each load-more request.
     */
    private DataBindingRecyclerAdapter<Recharge> mAdapter;
    /**
     * Held in a field so onDestroyView removes the same decoration that was added.
     */
    private CommonItemDecoration mCommonItemDecoration;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<Recharge>() {
            @Override
            public int getItemLayoutId(int viewType, Recharge recharge) {
                return R.layout.item_recharge_record;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position,
                    Recharge recharge) {
                ItemRechargeRecordBinding binding = (ItemRechargeRecordBinding) holder
                        .getDataBinding();
                binding.setRecharge(recharge);
            }
        };
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a transparent 10dp spacing above each record.
        mCommonItemDecoration = new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10)
                .drawTop(true);
        mDataBinding.recyclerView.addItemDecoration(mCommonItemDecoration);
        mDataBinding.recyclerView.setAdapter(mAdapter);

        // Pull-down reloads from index 0, and pull-up fetches the page after the current rows.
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

    private void refreshList(boolean isLoadMore) {
        // With 15 records shown, a load-more requests from index 15. A refresh sends 0 and
        // replaces everything.
        reqSelectPurchaseAccByCustomerId(isLoadMore ? mAdapter.getItemCount() : 0, isLoadMore);
    }

    @Override
    protected void initData() {
        super.initData();

        // The initial fetch is a refresh, so it replaces rather than appends. It needs mAdapter
        // from setWidgets.
        refreshList(false);
    }

    private void reqSelectPurchaseAccByCustomerId(int startIndex, final boolean isLoadMore) {
        // The network call is subscribed on the IO scheduler. Callbacks arrive on the main thread,
        // where the adapter and refresh layout are updated.
        RetrofitClient.getApiService().selectPurchaseAccByCustomerId(startIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Recharge>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress appears when the subscription starts, and is hidden in
                        // onFinally.
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stops only the animation that belongs to this request's kind.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }

                        // The empty view is shown whenever the adapter holds no rows after a
                        // request, including after a failed first load.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                    @Override
                    public void onSuccess(String msg, List<Recharge> recharges) {
                        super.onSuccess(msg, recharges);

                        // The captured flag chooses between appending the page and replacing the
                        // list.
                        if (isLoadMore) {
                            mAdapter.add(recharges);
                        } else {
                            mAdapter.refresh(recharges);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge_record;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The decoration exists only once setWidgets has run, hence the null check.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }
}
