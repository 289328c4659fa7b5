/*
 * Lists the user's withdrawal records full screen in a RecyclerView with pull-to-refresh and
 * load-more. A refresh requests accCashList with an empty cursor, while load-more passes the id of
 * the last item the adapter holds, so pages chain by id. Each answer goes to the adapter, and
 * onFinally then stops the matching indicator, hides progress and sets the empty-state flag from
 * the adapter's size.
 */
package com.caldazo.pay.android.controller.live;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.refresh.RefreshLayout;
import com.caldazo.pay.android.databinding.DialogWithdrawalsRecordBinding;
import com.caldazo.pay.android.databinding.ItemWithdrawalsRecordBinding;
import com.caldazo.pay.android.entity.home.CurrencyInfo;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalsRecordDialog extends BaseDataBindingPayDialogFragment<DialogWithdrawalsRecordBinding> implements ClickBinder {


    /**
     * Holds every loaded page; its last item supplies the cursor for the next page.
     */
    private DataBindingRecyclerAdapter<CurrencyInfo> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawals_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's own window, which exists once the dialog is started.
        Window window = getDialog().getWindow();
        // Stretches the window to the full screen with a transparent background and no dimming.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // One item layout serves all rows, and each row's binding gets its CurrencyInfo as a
        // variable.
        mAdapter = new DataBindingRecyclerAdapter<CurrencyInfo>() {
            @Override
            public int getItemLayoutId(int viewType, CurrencyInfo dataBean) {
                return R.layout.item_withdrawals_record;
            }

            @Override
            public void convertView(DataBindingViewHolder holder, int position, int itemViewType, CurrencyInfo item) {
                ((ItemWithdrawalsRecordBinding) holder.getDataBinding()).setCurrencyInfo(item);
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 10 dp spacing between rows.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        recyclerView.setAdapter(mAdapter);
        // Pulling down reloads from the start; pulling up asks for the next page.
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
     * Builds the cursor: it is empty on refresh or when no items are loaded, and otherwise it is
     * the last item's id as text, e.g. a last id of 28 gives "28".
     */
    private void refreshList(boolean loadMore) {
        String lastId = "";
        if (loadMore && mAdapter.getItemCount() > 0) {
            lastId = "" + mAdapter.getItem(mAdapter.getItemCount() - 1).getId();
        }
        reqAccCashList(lastId, loadMore);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the first page when the dialog opens.
        refreshList(false);
    }


    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }


    //提现/汇兑明细
    private void reqAccCashList(String lastId, final boolean isLoadMore) {

        // An empty lastId asks for the first page; otherwise the server gets the id of the last
        // row already shown.
        RetrofitClient.getApiService().accCashList(lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyInfo>>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Progress appears as soon as the subscription starts.
                        showProgress();
                    }



                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stops the indicator matching the request kind, so a refresh does not
                        // leave load-more spinning, or the other way round.
                        if (isLoadMore) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }
                        // isShow is true when the adapter holds no items after the answer, e.g. a
                        // first page with no records.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                    @Override
                    public void onSuccess(String msg, List<CurrencyInfo> currencyInfoList) {
                        super.onSuccess(msg, currencyInfoList);
                        // Load-more pages go to add and refreshes go to refresh, matching the
                        // cursor that refreshList chose.
                        if (isLoadMore) {
                            mAdapter.add(currencyInfoList);
                        } else {
                            mAdapter.refresh(currencyInfoList);
                        }
                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        // The server message is shown, and the list keeps the rows it already had.
                        OnlyToast.show(errmsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
