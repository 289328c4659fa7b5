/*
 * Shows the member's expenditure records in a pull-to-refresh list. The first load in initData and
 * every pull-down refresh go through the same request, which hands the returned list to the
 * adapter and then updates the empty-state flag. Tapping a row opens MyExpenditureDetailActivity,
 * passing that row's OutAccount as a serializable extra under the key "outAccount".
 */
package com.caldazo.pay.android.controller.expendituremanage;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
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
import com.caldazo.pay.android.databinding.ActivityMyExpenditureBinding;
import com.caldazo.pay.android.databinding.RecyclerItemMyExpenditureBinding;
import com.caldazo.pay.android.entity.home.OutAccount;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyExpenditureActivity extends BaseDataBindingActivity<ActivityMyExpenditureBinding> implements ClickBinder {
    /**
     * Created in setWidgets and used by the request callbacks, so it has to exist before a
     * response arrives.
     */
    private DataBindingRecyclerAdapter<OutAccount> mAdapter;
    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_expenditure;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10 dp of transparent spacing between items.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        mAdapter = new DataBindingRecyclerAdapter<OutAccount>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final OutAccount item) {
                ((RecyclerItemMyExpenditureBinding)holder.getDataBinding()).setOutAccount(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presentExpendDetail(item);
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, OutAccount obj) {
                return R.layout.recycler_item_my_expenditure;
            }
        };
        mDataBinding.recyclerView.setAdapter(mAdapter);
        mDataBinding.refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshList();
            }

            // Load-more only runs the base handling, because the whole list arrives in one
            // request.
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }
        });
    }

    private void refreshList(){
        reqGetOrderListByMemberId();
    }
    @Override
    protected void initData() {
        super.initData();
        reqGetOrderListByMemberId();
    }

    /**
     * The progress indicator shown here is dismissed in onFinally, together with the refresh
     * spinner.
     */
    private void reqGetOrderListByMemberId() {
        showProgress();
        RetrofitClient.getApiService()
                .getOrderListByMemberId("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<OutAccount>>(){
                    @Override
                    public void onSuccess(List<OutAccount> outAccounts) {
                        super.onSuccess(outAccounts);
                        // The adapter is given the complete list returned by the server.
                        mAdapter.refresh(outAccounts);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        mDataBinding.refreshLayout.finishRefreshing();
                        if(mAdapter.getItemCount()<1){
                            mDataBinding.setIsShow(true);
                        }else{
                            mDataBinding.setIsShow(false);
                        }
                    }
                });
    }

    /**
     * The key "outAccount" has to match the one MyExpenditureDetailActivity reads, and OutAccount
     * has to be Serializable for putExtra to accept it here.
     */
    private void presentExpendDetail(OutAccount outAccount) {
        Intent intent = new Intent(this,MyExpenditureDetailActivity.class);
        intent.putExtra("outAccount",outAccount);
        startActivity(intent);
    }

    @Override
    @BindClick({R.id.title_bar_left_view})
    public void onClickView(View v) {
        if (v.getId() == R.id.title_bar_left_view) {
            finish();
        }
    }
}
