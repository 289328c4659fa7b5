/*
 * Shows a single unpaged list of LiveMsg streams for the "dictValue" category, fetched from
 * selectLiveListUnifiedHot, above a RecommendFragment hosted in layout_recommend. The list reloads
 * from initData, on every onResume, on pull-down and after an admin shutdown; each load replaces
 * the whole list. Tapping a row opens LiveWatchActivity only after a login check passes. For admin
 * users, a long press asks for confirmation and then calls liveShutDownSuper.
 */
package com.caldazo.pay.android.controller.live.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveMsg;
import com.caldazo.pay.android.common.click.ClickChecker;
import com.caldazo.pay.android.common.component.BaseDataBindingSupportFragment;
import com.caldazo.pay.android.common.dialog.ConfirmCancelDialog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.core.live.LiveWatchActivity;
import com.caldazo.pay.android.databinding.FragmentLiveHotBinding;
import com.caldazo.pay.android.databinding.RecyclerItemLiveHotBinding;
import com.caldazo.pay.android.preference.LoginPreference;
import com.caldazo.pay.android.utils.DensityUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LiveHotFragment extends BaseDataBindingSupportFragment<FragmentLiveHotBinding> {
    /**
     * Holds the current streams; each successful load replaces its whole contents.
     */
    private DataBindingRecyclerAdapter<LiveMsg> mAdapter;
    private CommonItemDecoration mCommon;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_hot;
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the list and attaches the recommendation child fragment.
        refreshList();
        showFragment();
    }

    private void showFragment() {
        // R.id.layout_recommend is in this fragment's own layout, so the child fragment manager
        // holds it. replace leaves a single RecommendFragment in that container, even when
        // initData runs again.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        RecommendFragment recommendFragment = new RecommendFragment();
        Bundle bundle = new Bundle();
        // The child is told it is not in detail mode through the "isDetail" argument.
        bundle.putBoolean("isDetail", false);
        recommendFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.layout_recommend, recommendFragment);
        // commit schedules the transaction, so the child is attached asynchronously rather than
        // right away.
        fragmentTransaction.commit();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<LiveMsg>() {

            @Override
            public void convertView(DataBindingViewHolder holder, final int position, int itemViewType, final LiveMsg item) {
                RecyclerItemLiveHotBinding dataBinding = (RecyclerItemLiveHotBinding) holder.getDataBinding();
                dataBinding.setLiveMsg(item);

                // The cover image is forced square at full screen width; a 720px-wide screen gives
                // 720x720.
                int width = DensityUtils.getScreenWidth();
                dataBinding.liveImageIv.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If checkLogin returns false, the tap does nothing here.
                        if (ClickChecker.checkLogin(getContext())){
                            LiveWatchActivity.openLiveWatchActivity(getActivity(), item.getId());
                        }
                    }
                });
                // Putting the literal first means a null isAdmin simply counts as not admin; for
                // non-admins any earlier long-press handler is cleared from the reused holder.
                if ("1".equals(LoginPreference.getUserInfo().isAdmin)) {
                    holder.setOnItemLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {

                            new ConfirmCancelDialog(getContext())
                                    .msgI18nCode("2716")
                                    .confirmListener(new ConfirmCancelDialog.ConfirmListener() {
                                        @Override
                                        public void onConfirm(final ConfirmCancelDialog dialog) {
                                            reqLiveShutDownSuper(item.getId(),item.getCustomerId());
                                        }
                                    }).show();

                            // Returning true consumes the long press, so no click is delivered
                            // after it.
                            return true;
                        }
                    });
                }else{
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

        // Rows are separated by a 10dp gap in gray_06.
        mCommon = new CommonItemDecoration().color(getResources().getColor(R.color.gray_06)).dpSize(10);
        recyclerView.addItemDecoration(mCommon);

        recyclerView.setAdapter(mAdapter);

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            // No request is made on pull-up, because this list is not paged; only the listener's
            // base behaviour runs.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    /**
     * Asks the server to shut down the given stream. On success it shows the server's message and
     * reloads the list. The spinner spans from subscription until onFinally.
     */
    private void reqLiveShutDownSuper(String id,String customerId) {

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
                        super.onSuccess(msg,list);
                        OnlyToast.show(msg);
                        refreshList();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * The category is read from the fragment arguments on every load.
     */
    private void refreshList() {
        reqSelectLiveListUnifiedHot(getArguments().getString("dictValue"));
    }

    /**
     * Reloads each time the fragment resumes, such as on returning from LiveWatchActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    private void reqSelectLiveListUnifiedHot(String dictValue) {
        showProgress();
        // The start value is fixed at 1 and timeFlag is empty, so every call asks for the same
        // single page. delay holds a successful response for one second.
        RetrofitClient.getApiService().selectLiveListUnifiedHot(dictValue, 1, "")
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveMsg>>() {
                    @Override
                    public void onSuccess(List<LiveMsg> list) {
                        super.onSuccess(list);
                        // Every load replaces the list outright; nothing is ever appended here.
                        mAdapter.refresh(list);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);

                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Only the refresh indicator is stopped, because every load here is a
                        // refresh. This fragment sets no empty-state flag.
                        mDataBinding.refreshLayout.finishRefreshing();
                    }
                });
    }

}
