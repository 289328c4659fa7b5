/*
 * Shows the user's purchase records in a pull-to-refresh list. initData and every pull-down call
 * refreshList, which fetches the list and gives it to the adapter; load-more does nothing beyond
 * its superclass. After each request, whether it succeeds or fails, the progress dialog and
 * refresh spinner close. The binding's isShow flag is then set when the adapter holds no items, so
 * the layout can show an empty state.
 */
package com.caldazo.pay.android.controller.mine;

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
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.ActivityConsumptionBinding;
import com.caldazo.pay.android.databinding.ItemConsumptionBinding;
import com.caldazo.pay.android.entity.mine.Purchases;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConsumptionActivity extends BaseDataBindingActivity<ActivityConsumptionBinding> implements ClickBinder {

    /**
     * Holds the displayed purchases. Its item count decides the empty flag after each request.
     */
    private DataBindingRecyclerAdapter<Purchases> mAdapter;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Each row binds one Purchases object to the item layout through data binding, and every
        // row uses the same layout.
        mAdapter = new DataBindingRecyclerAdapter<Purchases>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, Purchases purchases) {
                ((ItemConsumptionBinding) holder.getDataBinding()).setPurchases(purchases);
            }

            @Override
            public int getItemLayoutId(int position, Purchases purchases) {
                return R.layout.item_consumption;
            }
        };
        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Transparent 10dp decorations act as spacing between rows rather than visible divider
        // lines.
        recyclerView.addItemDecoration(new CommonItemDecoration()
                .color(Color.TRANSPARENT)
                .dpSize(10)
                .drawTop(true));
        recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void refreshList() {
        reqGetPurchases();
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList();
    }

    private void reqGetPurchases() {
        showProgress();
        // The progress dialog is opened before the request is built and closed in onFinally. delay
        // holds each emitted result for one second before it reaches the subscriber.
        RetrofitClient.getApiService()
                .getPurchases()
                .delay(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Purchases>>() {
                    @Override
                    public void onSuccess(List<Purchases> list) {
                        super.onSuccess(list);
                        // The adapter's refresh is given the whole list returned by the server.
                        mAdapter.refresh(list);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();

                        // This check runs in onFinally, so a failed request also updates the flag.
                        // A failure with no earlier data sets isShow true, while a failure after a
                        // successful load keeps the old rows and sets isShow false.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        if (v.getId() == R.id.title_bar_left_view) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption;
    }
}
