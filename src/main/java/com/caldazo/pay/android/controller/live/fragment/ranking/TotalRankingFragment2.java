/*
 * Loads the account ranking page by page from accRankingList and shows it in a RecyclerView, one
 * item_day_ranking row per AccRankingDto. Page 1 is fetched on first display and on
 * pull-to-refresh and replaces the list; load-more fetches page mPage + 1 and appends it. mPage is
 * the only state carried between requests and changes only when a response succeeds. Each
 * request's onFinally hides progress, ends the refresh or load-more animation that began it, and
 * sets the empty-state flag isShow from the adapter's row count.
 */
package com.caldazo.pay.android.controller.live.fragment.ranking;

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
import com.caldazo.pay.android.databinding.FragmentTotalRankingBinding;
import com.caldazo.pay.android.databinding.ItemDayRankingBinding;
import com.caldazo.pay.android.entity.home.AccRankingDto;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 全部排行榜
 */

public class TotalRankingFragment2 extends BaseDataBindingFragment<FragmentTotalRankingBinding> {

    private DataBindingRecyclerAdapter<AccRankingDto> mAdapter;
    private CommonItemDecoration mCommonItemDecoration;
    /**
     * Last page loaded into mAdapter; a successful refresh resets it to 1, a successful load-more
     * raises it by one.
     */
    private int mPage = 1;

    /**
     * A public no-argument constructor lets the system re-create the fragment.
     */
    public TotalRankingFragment2() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_ranking;
    }

    @Override
    protected void initData() {
        super.initData();

        mAdapter = new DataBindingRecyclerAdapter<AccRankingDto>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int type, AccRankingDto accRankingDto) {
                ((ItemDayRankingBinding) holder.getDataBinding()).setAccRankingDto(accRankingDto);
            }

            @Override
            public int getItemLayoutId(int viewType, AccRankingDto data) {
                return R.layout.item_day_ranking;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 10dp gaps between rows; drawTop adds the same gap above the first row.
        mCommonItemDecoration = new CommonItemDecoration()
                .color(Color.TRANSPARENT).dpSize(10).drawTop(true);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mAdapter);

        // Refresh and load-more differ only in the flag passed on, which picks the page and
        // whether rows are replaced or appended.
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
        // Initial fetch of page 1, which needs mAdapter and the listeners set up in initData.
        refreshList(false);
    }

    private void refreshList(boolean isLoadmore) {
        // Example: with pages 1 to 3 loaded, mPage is 3 and load-more requests page 4; refresh
        // requests page 1 whatever mPage is.
        int page = isLoadmore ? mPage + 1 : 1;
        reqAccRankingList(page, isLoadmore);
    }

    private void reqAccRankingList(final int page, final boolean isLoadmore) {
        // showProgress is paired with dismissProgress in onFinally, which runs after success or
        // failure.
        showProgress();
        RetrofitClient.getApiService().accRankingList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AccRankingDto>>() {
                    @Override
                    public void onSuccess(String message, List<AccRankingDto> accRankingDtos) {
                        super.onSuccess(message, accRankingDtos);
                        // Updating mPage only here means a failed load-more is retried with the
                        // same page number.
                        mPage = page;
                        if (isLoadmore) {
                            mAdapter.add(accRankingDtos);
                        } else {
                            // refresh drops all rows, so pages fetched earlier are not kept after
                            // a pull-to-refresh.
                            mAdapter.refresh(accRankingDtos);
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
                        if (isLoadmore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // isShow is true only while the list is empty, e.g. after an empty first
                        // page or a failed first load.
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
        // Detaches the decoration added in initData; the null check covers the case where initData
        // never ran.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }
}
