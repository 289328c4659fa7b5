/*
 * Lists the accounts returned by liveFocusList and opens each one either in its live room or in
 * its stream list. reqLiveFocusList loads the list into mAdapter, ends the pull-to-refresh state
 * and sets the binding's isShow flag when the list is empty. refreshList runs that request only
 * when ClickChecker.checkLogin returns true. In this file refreshList is called from the
 * pull-to-refresh listener, and mAdapter is built in initData, so initData must run before any
 * result arrives.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.controller.core.live.WishmeLiveListActivity;
import com.caldazo.pay.android.databinding.FragmentLiveMainFollowBinding;
import com.caldazo.pay.android.databinding.ItemLiveMainFollowBinding;
import com.caldazo.pay.android.entity.home.AccRankingDto;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveMainFollowFragment extends BaseDataBindingSupportFragment<FragmentLiveMainFollowBinding> {

    /**
     * Built in initData; each successful load replaces its contents wholesale.
     */
    private DataBindingRecyclerAdapter<AccRankingDto> mAdapter;

    @Override
    protected void initData() {
        super.initData();
        mAdapter = new DataBindingRecyclerAdapter<AccRankingDto>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final AccRankingDto item) {
                ((ItemLiveMainFollowBinding) holder.getDataBinding()).setAccRankingDto(item);

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An isLive value of "1" opens the live room by liveId; any other value,
                        // null included, opens that customer's stream list by customerId.
                        if ("1".equals(item.getIsLive())) {
                            LiveWatchActivity.openLiveWatchActivity(getActivity(), item.getLiveId());
                        } else {
                            WishmeLiveListActivity.openWishmeLiveListActivity(getActivity(), item.getCustomerId());
                        }
                    }
                });
            }

            @Override
            public int getItemLayoutId(int i, AccRankingDto accRankingDto) {
                return R.layout.item_live_main_follow;
            }
        };

        RecyclerView mRecyclerView = mDataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The transparent 10 dp decoration acts as blank spacing.
        mRecyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        mRecyclerView.setAdapter(mAdapter);

        mDataBinding.refreshLayout.setOnRefreshListener(
                new RefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        // Pull-to-refresh also goes through the login check in refreshList.
                        refreshList();
                    }

                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // There is no paging; only the base behaviour runs.
                        super.onLoadMore(refreshLayout);
                    }
                }
        );

    }

    public void refreshList() {
        // When the check fails no request is made and the list keeps its previous rows.
        if (ClickChecker.checkLogin(getContext())) {
            reqLiveFocusList();
        }
    }

    private void reqLiveFocusList() {
        showProgress();
        RetrofitClient.getApiService().liveFocusList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<AccRankingDto>>() {
                    @Override
                    public void onSuccess(String message, List<AccRankingDto> accRankingDtoList) {
                        super.onSuccess(message, accRankingDtoList);
                        // The response replaces all rows.
                        mAdapter.refresh(accRankingDtoList);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // The server message is shown and the old rows stay.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        // The empty state follows the adapter, not the response. After a failure
                        // with rows already shown, isShow stays false; with zero rows, such as
                        // after an empty response, it becomes true.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    /**
     * Only the back view is bound, and it closes the hosting activity.
     */
    @BindClick(R.id.title_bar_left_view)
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_main_follow;
    }

}
