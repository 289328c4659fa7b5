/*
 * Shows a list of PraiseBean entries fetched from the server for the "commentId" carried by the
 * launching intent. setWidgets builds the adapter, the recycler view and the pull-to-refresh
 * listener. Both initData and a pull-to-refresh call refreshList, which issues the request. On
 * success the response goes to the adapter, and onFinally sets the empty-state flag, ends the
 * refresh animation and hides the progress indicator. The title bar's left view closes the screen.
 */
package com.caldazo.pay.android.controller.region.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.controller.dynamic.bean.PraiseBean;
import com.caldazo.pay.android.databinding.ActivityMerchantPraiseListBinding;
import com.caldazo.pay.android.databinding.ItemMerchantPraiseListBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantPraiseListActivity extends BaseDataBindingActivity<ActivityMerchantPraiseListBinding> implements ClickBinder{

    /**
     * Assigned in setWidgets; onFinally reads its item count, so it has to be set before a request
     * can finish.
     */
    private DataBindingRecyclerAdapter<PraiseBean> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_praise_list;
    }

    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // All rows share one layout, and each row's binding just receives its PraiseBean, so the
        // layout does the formatting.
        mAdapter = new DataBindingRecyclerAdapter<PraiseBean>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, PraiseBean item) {
                ItemMerchantPraiseListBinding binding = (ItemMerchantPraiseListBinding) holder.getDataBinding();
                binding.setPraiseBean(item);
            }

            @Override
            public int getItemLayoutId(int position, PraiseBean datas) {
                return R.layout.item_merchant_praise_list;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Transparent 10 dp spacing between rows instead of a visible divider.
        RecyclerView.ItemDecoration itemDecoration=new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(mAdapter);

        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No further page is requested, so the list shows only the result of the most
                // recent refresh.
                super.onLoadMore(refreshLayout);

            }
        });
    }

    /**
     * Single entry point for the initial load and for pull-to-refresh, keeping their progress and
     * empty-state behaviour identical.
     */
    private void refreshList() {
        reqMmerchantPraiseList();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList();
    }

    /**
     * Yields null if the intent has no "commentId" extra, and that value is sent unchanged to the
     * API.
     */
    private String getCommentId(){
        return getIntent().getStringExtra("commentId");
    }

    private void reqMmerchantPraiseList() {
        showProgress();
        // The request is made on an IO thread and the results are delivered on the main thread,
        // which the view updates below need.
        RetrofitClient.getApiService().merchantPraiseList(getCommentId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<PraiseBean>>() {

                    @Override
                    public void onSuccess(List<PraiseBean> response) {
                        super.onSuccess(response);
                        mAdapter.refresh(response);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Uses the displayed item count, not the response size; with 0 items
                        // isShow becomes true, otherwise false.
                        if (mAdapter.getItemCount() < 1){
                            mDataBinding.setIsShow(true);
                        }else {
                            mDataBinding.setIsShow(false);
                        }

                        // Stops the pull-to-refresh animation as well as the progress indicator,
                        // so neither is left running after a request.
                        mDataBinding.refreshLayout.finishRefreshing();
                        dismissProgress();
                    }
                });
    }

    /**
     * Only the title bar's left view is bound to this handler; it finishes the activity, and other
     * ids do nothing.
     */
    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            default:
                break;
        }
    }
}
