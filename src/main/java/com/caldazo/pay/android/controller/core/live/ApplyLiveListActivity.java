/*
 * Lists the user's live-streaming applications and opens ApplyLiveActivity to file a new one. The
 * list loads once in initData, again on pull-to-refresh, and again when the apply screen returns
 * RESULT_OK for request code 100; each load replaces the adapter's whole contents with the
 * server's list.
 */
package com.caldazo.pay.android.controller.core.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.live.LiveApply;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.ActivityApplyLiveListBinding;
import com.caldazo.pay.android.databinding.ItemApplyLiveBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 视频申请列表
 */
public class ApplyLiveListActivity extends BaseDataBindingActivity<ActivityApplyLiveListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_live_list;
    }

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.setAdapter(adapter = new DataBindingRecyclerAdapter<LiveApply>() {
            @Override
            public void convertView(DataBindingViewHolder viewHolder, int viewType, int pos, LiveApply item) {
                ItemApplyLiveBinding binding = (ItemApplyLiveBinding) viewHolder.getDataBinding();
                // Each row only sets its LiveApply on the binding; what is shown comes from the
                // item layout.
                binding.setLiveApply(item);
            }

            @Override
            public int getItemLayoutId(int viewType, LiveApply item) {
                return R.layout.item_apply_live;
            }
        });
        /**
         * 刷新
         */
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout helper) {
                super.onRefresh(helper);
                refreshList();
            }

            // liveApplyList takes no paging arguments and every load fetches the full list, so
            // load-more only calls the base handler.
            @Override
            public void onLoadMore(RefreshLayout helper) {
                super.onLoadMore(helper);

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList();
    }

    /**
     * 刷新请求列表
     */
    private void refreshList() {
        // Both initData and pull-to-refresh come through here, while onActivityResult calls
        // refreshData directly.
        refreshData();
    }

    private void refreshData() {
        // The progress dialog is shown even when a pull gesture started the load; the request runs
        // on the io scheduler and results arrive on the main thread.
        RetrofitClient.getApiService().liveApplyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<LiveApply>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Both the dialog and the pull-to-refresh indicator are stopped here, so
                        // neither stays on screen once the request ends.
                        mDataBinding.refreshLayout.finishRefreshing();
                    }

                    @Override
                    public void onSuccess(List<LiveApply> o) {
                        super.onSuccess(o);
                        // The server list replaces the adapter's contents rather than being
                        // appended.
                        adapter.refresh(o);
                    }
                });
    }

    @BindClick({R.id.title_bar_left_view,R.id.tv_apply})
    public void onClickView(View v){
        switch (v.getId()){
            case R.id.title_bar_left_view:
                onBackPressed();
                break;
            case R.id.tv_apply:
                ApplyLiveActivity.jump(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the code ApplyLiveActivity.jump starts with; leaving that screen without
        // submitting gives no RESULT_OK, so nothing reloads.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            refreshData();
        }
    }

    /**
     * Takes any Context and starts without expecting a result.
     */
    public static void jump(Context act) {
        act.startActivity(new Intent(act, ApplyLiveListActivity.class));
    }

    private DataBindingRecyclerAdapter<LiveApply> adapter;
}
