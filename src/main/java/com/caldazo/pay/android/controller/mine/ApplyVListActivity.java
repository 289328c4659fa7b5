/*
 * Lists the user's submitted applications from customerGradeQuery in a single column, replacing
 * the whole list on each load. It loads on start, on pull-to-refresh, and when ApplyVActivity
 * returns RESULT_OK for request code 1. The apply button opens ApplyVActivity for result; the back
 * arrow leaves.
 */
package com.caldazo.pay.android.controller.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.v.VApply;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.ActivityApplyVlistBinding;
import com.caldazo.pay.android.databinding.ItemApplyVBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApplyVListActivity extends BaseDataBindingActivity<ActivityApplyVlistBinding>{
  private DataBindingRecyclerAdapter<VApply> adapter;

  @Override
  protected void setActivityAttributes() {
    super.setActivityAttributes();
    setTranslucentStatusBar();
  }

  @Override
  protected void setWidgets() {
    super.setWidgets();
    mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Each row binds one VApply to item_apply_v through data binding.
    mDataBinding.recyclerView.setAdapter(adapter = new DataBindingRecyclerAdapter<VApply>() {
      @Override public void convertView(DataBindingViewHolder holder, int viewType, int position,
          VApply vApply) {
        ((ItemApplyVBinding)holder.getDataBinding()).setVApply(vApply);
      }

      @Override public int getItemLayoutId(int viewType, VApply vApply) {
        return R.layout.item_apply_v;
      }
    });
    mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
      @Override public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        refreshList();
      }

      // Load-more adds nothing beyond the base call; the list has no paging.
      @Override public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
      }
    });
  }

  @Override
  protected void initData() {
    super.initData();
    refreshList();
  }

  /**
   * Pull-to-refresh and first load go through here, while the activity result calls refreshData
   * directly.
   */
  private void refreshList() {
    refreshData();
  }

  private void refreshData(){
    RetrofitClient.getApiService().customerGradeQuery()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SimpleSubscriber<List<VApply>>() {
      @Override public void onStart() {
        super.onStart();
        showProgress();
      }

      // Stops both the progress dialog and the pull-to-refresh spinner, so the spinner is not left
      // running after a request.
      @Override public void onFinally() {
        super.onFinally();
        dismissProgress();
        mDataBinding.refreshLayout.finishRefreshing();
      }

      @Override public void onSuccess(List<VApply> vApplies) {
        super.onSuccess(vApplies);
        // The response replaces the adapter's contents instead of being appended.
        adapter.refresh(vApplies);
      }
    });
  }

  @BindClick({R.id.title_bar_left_view,R.id.tv_apply})
  public void onClickView(View view){
    switch (view.getId()) {
      case R.id.title_bar_left_view:
        onBackPressed();
        break;
      case R.id.tv_apply:
        ApplyVActivity.jump(this);
        break;
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 1 matches ApplyVActivity.jump, and RESULT_OK is set there only after a
    // successful submission.
    if (RESULT_OK==resultCode && 1==requestCode){
      refreshData();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_apply_vlist;
  }

  /**
   * Started without a result, so the caller is not told when this screen closes.
   */
  public static void jump(Context context) {
    context.startActivity(new Intent(context,ApplyVListActivity.class));
  }
}
