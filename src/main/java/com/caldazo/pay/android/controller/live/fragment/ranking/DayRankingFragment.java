/*
 * Loads the day ranking of AccRankingDto rows into a RecyclerView with pull-to-refresh and
 * load-more. initData builds the adapter, layout manager, spacing decoration and refresh listener,
 * and setWidgets starts the first load. Both gestures go through refreshList to
 * reqAccDayRankingList, which fetches on an IO thread and handles the result on the main thread.
 * mPage is shared between the two: the success callback writes it, and refreshList reads it only
 * to compute the next load-more page.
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
import com.caldazo.pay.android.databinding.FragmentDayRankingBinding;
import com.caldazo.pay.android.databinding.ItemDayRankingBinding;
import com.caldazo.pay.android.entity.home.AccRankingDto;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Day ranking list. The request type is the page: refresh sends 1 and load-more the next page.
 */
public class DayRankingFragment extends BaseDataBindingSupportFragment<FragmentDayRankingBinding> {

    /**
     * Rows from every page loaded since the last refresh, in request order.
     */
    private DataBindingRecyclerAdapter<AccRankingDto> mAdapter;
    private CommonItemDecoration mCommonItemDecoration;
    /**
     * The last page that loaded successfully; starting at 1 means the first load-more asks for
     * page 2.
     */
    private int mPage = 1;


    @Override
    protected void initData() {
        super.initData();
        // Each row is inflated from item_day_ranking, so the cast in convertView depends on that
        // layout.
        mAdapter = new DataBindingRecyclerAdapter<AccRankingDto>() {
            @Override
            public void convertView(DataBindingViewHolder mDataBindingViewHolder, int i, int i1, AccRankingDto accRankingDto) {
                ItemDayRankingBinding dataBinding = (ItemDayRankingBinding) mDataBindingViewHolder.getDataBinding();
                dataBinding.setAccRankingDto(accRankingDto);
            }

            @Override
            public int getItemLayoutId(int i, AccRankingDto accRankingDto) {
                return R.layout.item_day_ranking;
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
        // The initial load runs as a refresh and so asks for page 1.
        refreshList(false);
    }

    private void refreshList(boolean isLoadMore) {
        // The type is the page: refresh asks for 1, load-more for the page after the last loaded.
        reqAccDayRankingList(isLoadMore ? mPage + 1 : 1, isLoadMore);
    }


    /**
     * type is the page number that refreshList chose; isLoadMore decides whether the result
     * appends to or replaces the list.
     */
    private void reqAccDayRankingList(int type, boolean isLoadMore) {
        // Shown before subscribing and hidden again in onFinally.
        showProgress();
        RetrofitClient.getApiService().accDayRankingList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AccRankingDto>>() {

                    @Override
                    public void onSuccess(String message, List<AccRankingDto> response) {
                        super.onSuccess(message, response);
                        // mPage is set only on success. With mPage at 3, a load-more asks for 4,
                        // and mPage becomes 4 only if that page arrives, so a failed load-more
                        // asks for 4 again. A successful refresh sets it back to 1.
                        mPage = type;
                        if (isLoadMore) {
                            mAdapter.add(response);
                        } else {
                            mAdapter.refresh(response);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // A failure leaves mPage and the rows unchanged and only shows the
                        // message.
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
                        // rows are loaded.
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
        // Removes the decoration from the recycler view of the view being destroyed; initData adds
        // a new one each time it runs.
        if (mCommonItemDecoration != null) {
            mDataBinding.recyclerView.removeItemDecoration(mCommonItemDecoration);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_day_ranking;
    }
}
