/*
 * Shows the account ranking as a paged list fetched from the accRankingList API and bound row by
 * row into a RecyclerView. The first load in setWidgets and each pull-to-refresh request page 1
 * and replace the adapter's rows, while each load-more requests the page after mPage and appends
 * it. Only a successful response moves mPage, so it tracks the last page the adapter received.
 * Every request ends in onFinally, which hides progress, stops whichever refresh animation started
 * it and sets the binding's isShow flag from the row count. refreshList depends on the adapter and
 * listeners built in initData, so initData must have run first.
 */
package com.caldazo.pay.android.controller.live.fragment.ranking;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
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

public class TotalRankingFragment extends BaseDataBindingSupportFragment<FragmentTotalRankingBinding> {

    /**
     * Created in initData; every row binds one AccRankingDto into item_day_ranking, whatever its
     * view type.
     */
    private DataBindingRecyclerAdapter<AccRankingDto> mAdapter;
    /**
     * Held so onDestroyView can detach the same instance it added.
     */
    private CommonItemDecoration mCommonItemDecoration;
    /**
     * Last page successfully loaded into mAdapter.
     */
    private int mPage = 1;

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public TotalRankingFragment() {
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
        // Transparent 10dp spacing. drawTop also spaces the first row from the top edge.
        mCommonItemDecoration = new CommonItemDecoration()
                .color(Color.TRANSPARENT).dpSize(10).drawTop(true);
        recyclerView.addItemDecoration(mCommonItemDecoration);
        recyclerView.setAdapter(mAdapter);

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
        // The first load goes through the same path as a pull-to-refresh: page 1, replacing any
        // rows.
        refreshList(false);
    }

    private void refreshList(boolean isLoadmore) {
        // Load-more asks for the page after the last one loaded, e.g. mPage 2 gives page 3;
        // refresh always asks for page 1, and its success resets mPage to 1.
        int page = isLoadmore ? mPage + 1 : 1;
        reqAccRankingList(page, isLoadmore);
    }

    private void reqAccRankingList(int page, final boolean isLoadmore) {
        showProgress();

        // The request runs on the io scheduler and its callbacks arrive on the main thread, since
        // they change views and the adapter.
        RetrofitClient.getApiService().accRankingList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AccRankingDto>>() {
                    @Override
                    public void onSuccess(String message, List<AccRankingDto> accRankingDtos) {
                        super.onSuccess(message, accRankingDtos);
                        // Set only on success: a failed load-more leaves mPage alone, so the next
                        // load-more asks for the same page again.
                        mPage = page;
                        if (isLoadmore) {
                            mAdapter.add(accRankingDtos);
                        } else {
                            mAdapter.refresh(accRankingDtos);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // On failure the rows already shown stay as they were; only the message is
                        // shown.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Closes the animation of the gesture that started this request, after
                        // success or failure alike.
                        if (isLoadmore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // isShow becomes true only when the adapter holds no rows, e.g. after an
                        // empty first page or a failed first load.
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
        // The null check covers a view torn down before initData created the decoration.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }
}
