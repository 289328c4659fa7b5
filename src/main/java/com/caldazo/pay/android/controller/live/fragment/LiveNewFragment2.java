/*
 * Fragment on the plain BaseDataBindingFragment base that lists live-stream entries for the
 * "dictValue" argument in a vertical pull-to-refresh list, paging by offset. Every load, whether
 * from initData, from becoming visible after view creation, from a pull gesture or after an admin
 * shutdown, passes through refreshList and then reqSelectLiveListUnified. The date returned by
 * each response is stored in mDate and sent with the following request. The adapter is built in
 * setWidgets, and the response callbacks depend on it already existing.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.api.resp.live.LiveNew;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.databinding.FragmentLiveNewBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveHotBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveNewFragment2 extends BaseDataBindingFragment<FragmentLiveNewBinding> {


    private CommonItemDecoration mCommon;
    private DataBindingRecyclerAdapter<LiveMsg> mAdapter;
    /**
     * Date string taken from the last successful list response; null before any response.
     */
    private String mDate;
    /**
     * Set once the view has been created and never cleared; it keeps visibility hints that arrive
     * before view creation from loading.
     */
    private boolean isViewCreate;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_new;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page one whenever the fragment turns visible with a created view.
        if(isVisibleToUser && isViewCreate){
            refreshList( false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList( false);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // The same item layout is used for every LiveMsg. Listeners are reassigned on each bind
        // because a holder may have shown a different item before.
        mAdapter = new DataBindingRecyclerAdapter<LiveMsg>() {
            @Override
            public int getItemLayoutId(int viewType, LiveMsg item) {
                return R.layout.recycler_item_live_hot;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewType, final LiveMsg item) {


                RecyclerItemLiveHotBinding dataBinding = (RecyclerItemLiveHotBinding) holder.getDataBinding();
                dataBinding.setLiveMsg(item);
                int screenWidth = DensityUtils.getScreenWidth();
                // The image becomes a screen-width square; for example, a 720 px wide screen
                // yields 720 x 720.
                dataBinding.liveImageIv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth));

                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // LiveWatchActivity is opened with the entry id only if
                        // ClickChecker.checkLogin returns true.
                        if (ClickChecker.checkLogin(getActivity())) {
                            LiveWatchActivity.openLiveWatchActivity(getActivity(), item.getId());
                        }
                    }
                });

                // Compares the stored admin flag with "1" on each bind. For other users the
                // long-press listener is set to null, so a recycled holder drops any admin handler
                // it had.
                if ("1".equals(LoginPreference.getUserInfo().isAdmin)) {
                    holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {

                            // The dialog is built on the host activity. Confirming it sends the
                            // shutdown for this entry and its customer id.
                            new ConfirmCancelDialog(getActivity())
                                    .msgI18nCode("2716")
                                    .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(ConfirmCancelDialog dialog) {
                                            reqLiveShutDownSuper(item.getId(), item.getCustomerId());
                                        }
                                    })
                                    .show();
                            // The long press is reported as handled by returning true.
                            return true;
                        }
                    });
                } else {
                    holder.setOnItemLongClickListener(null);
                }



            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The decoration is created once per fragment instance and attached once per list view, so
        // repeated setWidgets calls don't stack the 10 dp spacing.
        if (mCommon == null) {
            mCommon = new CommonItemDecoration().color(getResources().getColor(R.color.gray_06)).dpSize(10);
        }
        recyclerView.removeItemDecoration(mCommon);
        recyclerView.addItemDecoration(mCommon);
        recyclerView.setAdapter(mAdapter);

        // Pull-down restarts at offset zero, and pull-up continues from the number of rows already
        // in the adapter.
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                super.onRefresh(refreshlayout);

                refreshList( false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                super.onLoadMore(refreshlayout);
                refreshList( true);
            }
        });

    }

    /**
     * Keeps progress visible between onStart and onFinally. A success toasts the returned message
     * and reloads from offset zero.
     */
    private void reqLiveShutDownSuper(String id, String userId) {
        RetrofitClient.getApiService()
                .liveShutDownSuper(id, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String msg, Object data) {
                        super.onSuccess(msg, data);
                        OnlyToast.show(msg);
                        refreshList( false);
                    }
                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Refreshes start at index 0, and load-more starts at mAdapter.getItemCount(). For example, 15
     * loaded rows make the next request start at 15, which assumes the adapter holds exactly the
     * rows fetched so far.
     */
    private void refreshList( final boolean isLoadMore) {
        // A missing "dictValue" key gives null from Bundle.getString, and that null is sent as is.
        String dictValue = getArguments().getString("dictValue");
        int startIndex = 0;
        // The saved date is included whether the call is a refresh or a load-more.
        String date = mDate;
        if (isLoadMore) {
            startIndex = mAdapter.getItemCount();

        }
        reqSelectLiveListUnified(dictValue, startIndex, date, isLoadMore);
    }

    private void reqSelectLiveListUnified(String dictValue, int index, String date, final boolean isLoadMore) {
        // Progress is shown here, before the request starts, and hidden again in onFinally.
        showProgress();
        RetrofitClient.getApiService()
                .selectLiveListUnified(dictValue, index, date)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveNew>() {
                    @Override
                    public void onSuccess(LiveNew liveNew) {
                        super.onSuccess(liveNew);
                        mDate = liveNew.getDate();
                        Log.i("记录条数2", "" + liveNew.getLiveList().size());
                        // Load-more adds the page to the end. A refresh swaps in the new list, so
                        // an empty reply on refresh leaves no rows.
                        if (isLoadMore) {
                            mAdapter.add(liveNew.getLiveList());
                        } else {
                            mAdapter.refresh(liveNew.getLiveList());
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Ends whichever indicator, refresh or load-more, belongs to this request.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // The empty view depends on the adapter's final count, not on this
                        // response. A failed refresh that still has rows keeps showing them.
                        if (mAdapter.getItemCount() == 0) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }

                    }
                });
    }
}
