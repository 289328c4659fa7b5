/*
 * Shows a vertical list of LiveMsg streams for the category held in the "dictValue" argument,
 * paged by offset. The first page loads from initData, again whenever the fragment becomes visible
 * to the user once its view exists, on pull-down, and after an admin shutdown. Pull-up requests
 * the next page, using the current row count as the offset. Tapping a row opens LiveWatchActivity
 * for that stream. For admin users, a long press asks for confirmation and then calls
 * liveShutDownSuper.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.databinding.FragmentLiveFollowBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveHotBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveFollowFragment extends BaseDataBindingSupportFragment<FragmentLiveFollowBinding> {
    /**
     * Holds the loaded streams; its item count is the offset for the next page and the test for
     * the empty state.
     */
    private DataBindingRecyclerAdapter<LiveMsg> mAdapter;
    /**
     * Kept across setWidgets calls so the same decoration instance can be removed before it is
     * added again.
     */
    private CommonItemDecoration mCommon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_follow;
    }

    /**
     * Set once in onViewCreated and never cleared. It keeps setUserVisibleHint, which may be
     * called before the view exists, from starting a load too early.
     */
    private boolean isViewCreate;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A fragment that becomes visible before its view exists does not load here; initData
        // covers that first load.
        if (isVisibleToUser && isViewCreate) {
            refreshList(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList(false);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<LiveMsg>() {

            @Override
            public void convertView(DataBindingViewHolder holder, final int position, int itemViewType, final LiveMsg item) {
                RecyclerItemLiveHotBinding dataBinding = (RecyclerItemLiveHotBinding) holder.getDataBinding();
                dataBinding.setLiveMsg(item);

                // The cover image is forced square at full screen width, so a 1080px-wide screen
                // gives a 1080x1080 image. New RelativeLayout params replace any width or height
                // set in the layout.
                int width = DensityUtils.getScreenWidth();
                dataBinding.liveImageIv.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                // The click listener is set again on every bind because holders are reused for
                // different items; the listener captures this bind's item.
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveWatchActivity.openLiveWatchActivity(getActivity(), item.getId());
                    }
                });

                // Putting the literal first means a null isAdmin simply counts as not admin.
                if ("1".equals(LoginPreference.getUserInfo().isAdmin)) {
                    holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            // The confirmation text is looked up by its i18n code. The stream is
                            // shut down only after the user confirms, using the item's stream id
                            // and customer id.
                            new ConfirmCancelDialog(getContext())
                                    .msgI18nCode("2716")
                                    .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(final ConfirmCancelDialog dialog) {
                                            reqLiveShutDownSuper(item.getId(), item.getCustomerId());
                                        }
                                    }).show();

                            // Returning true consumes the long press, so no click is delivered
                            // after it.
                            return true;
                        }
                    });
                } else {
                    // Clearing the listener stops a reused holder from keeping an admin long-press
                    // handler.
                    holder.setOnItemLongClickListener(null);
                }
            }

            @Override
            public int getItemLayoutId(int viewType, LiveMsg liveMsg) {
                return R.layout.recycler_item_live_hot;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The decoration is created once per fragment instance and added once per list view, so
        // repeated calls do not stack gaps.
        if (mCommon == null) {
            mCommon = new CommonItemDecoration().color(getResources().getColor(R.color.gray_06)).dpSize(10);
        }
        // Removing a decoration that is not attached does nothing, so this is safe on the first
        // pass too.
        recyclerView.removeItemDecoration(mCommon);
        recyclerView.addItemDecoration(mCommon);
        recyclerView.setAdapter(mAdapter);

        // Pull-down restarts at offset 0; pull-up continues from the current row count.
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

    /**
     * Asks the server to shut down the given stream. On success it shows the server's message and
     * reloads the first page so the list matches the server. The spinner spans from subscription
     * until onFinally.
     */
    private void reqLiveShutDownSuper(String id, String customerId) {

        RetrofitClient.getApiService()
                .liveShutDownSuper(id, customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String msg, Object list) {
                        super.onSuccess(msg, list);
                        OnlyToast.show(msg);
                        refreshList(false);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Offsets are counted in rows. With 20 rows loaded, load-more asks from offset 20, while a
     * refresh always asks from offset 0. The category is read from the arguments on every call,
     * and timeFlag is always empty.
     */
    private void refreshList(boolean append) {
        if (append) {
            reqSelectLiveListUnified(getArguments().getString("dictValue"), mAdapter.getItemCount(), "", append);
        } else {
            reqSelectLiveListUnified(getArguments().getString("dictValue"), 0, "", append);
        }
    }

    private void reqSelectLiveListUnified(String dictValue, int startNum, String timeFlag, final boolean append) {
        // Here the spinner is shown before subscribing, not in onStart.
        showProgress();
        // delay holds a successful response for one second before it reaches the subscriber on the
        // main thread.
        RetrofitClient.getApiService().selectLiveListUnified(dictValue, startNum, timeFlag)
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<LiveNew>() {
                    @Override
                    public void onSuccess(LiveNew liveNew) {
                        super.onSuccess(liveNew);
                        // Logs how many streams the page returned.
                        Log.i("记录条数"+3,""+liveNew.getLiveList().size());
                        if (append) {
                            // Load-more adds the page after the existing rows; a refresh replaces
                            // them all.
                            mAdapter.add(liveNew.getLiveList());
                        } else {
                            mAdapter.refresh(liveNew.getLiveList());
                        }
                    }

                    // A failure shows no message here; it only reaches the base handler and then
                    // onFinally.
                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        if (append) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // The empty view is shown only when the adapter holds no rows after the
                        // request, so a failed load-more over existing rows keeps the list
                        // visible.
                        if (mAdapter.getItemCount() == 0) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

}
