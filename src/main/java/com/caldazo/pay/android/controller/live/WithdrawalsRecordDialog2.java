/*
 * Shows a full-screen dialog with no dim, listing CurrencyInfo records fetched from the
 * accCashList endpoint, with pull-to-refresh and load-more. setWidgets builds the adapter and
 * wires the refresh gestures to refreshList. initData loads the first page. refreshList picks the
 * paging cursor, and reqAccCashList runs the request and then updates the adapter, the refresh
 * indicators and the empty-state flag. mAdapter is shared by all of these, so it must exist before
 * the first refreshList call.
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
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment2;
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

public class WithdrawalsRecordDialog2 extends BaseDataBindingPayDialogFragment2<DialogWithdrawalsRecordBinding> implements ClickBinder {

    /**
     * Holds the loaded records; its contents supply both the load-more cursor (the last item's id)
     * and the empty-state test.
     */
    private DataBindingRecyclerAdapter<CurrencyInfo> mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate; the theme has no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only once the dialog is built, so sizing happens in onStart: it
        // fills the screen, has a transparent background and no dimming behind it.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0.0f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawals_record;
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mAdapter = new DataBindingRecyclerAdapter<CurrencyInfo>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int itemViewType, final CurrencyInfo item) {
                // The cast holds because getItemLayoutId returns item_withdrawals_record for every
                // view type.
                ItemWithdrawalsRecordBinding dataBinding = (ItemWithdrawalsRecordBinding) holder.getDataBinding();
                dataBinding.setCurrencyInfo(item);
            }

            @Override
            public int getItemLayoutId(int viewType, CurrencyInfo currencyInfo) {
                return R.layout.item_withdrawals_record;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A transparent 10dp gap between rows, and drawTop is set here, unlike in the live list
        // fragments.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        recyclerView.setAdapter(mAdapter);

        // Pull-down reloads from the start and replaces the list; pull-up asks for the records
        // after the last one shown and appends them.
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

    private void refreshList(boolean append) {
        // When loading more, page from the id of the last loaded record
        String lastId = "";
        // If load-more fires on an empty list, lastId stays empty and the result is appended to
        // nothing, which has the same effect as a refresh.
        if (append && mAdapter.getItemCount() > 0) {
            // Appending "" turns the id into its string form, so a last record with id 57 gives
            // the cursor "57".
            lastId = mAdapter.getItem(mAdapter.getItemCount() - 1).getId() + "";
        }
        reqAccCashList(lastId, append);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList(false);
    }

    private void reqAccCashList(String lastId, final boolean append) {
        // The request runs on the io scheduler and results come back on the main thread, so the
        // adapter and binding are only touched on the UI thread.
        RetrofitClient.getApiService()
                .accCashList(lastId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyInfo>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The spinner appears when the subscription starts and is hidden in
                        // onFinally, on success and on failure alike.
                        showProgress();
                    }

                    @Override
                    public void onSuccess(String msg, List<CurrencyInfo> list) {
                        super.onSuccess(msg, list);
                        if (append) {
                            mAdapter.add(list);
                        } else {
                            mAdapter.refresh(list);
                        }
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
                        // This runs after every request, whether it succeeds or fails. A failed
                        // refresh leaves the earlier rows in place, so isShow stays false unless
                        // nothing was ever loaded.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                    @Override
                    public void onFail(int code, String message) {
                        super.onFail(code, message);
                        // Server-reported failures are shown to the user as a toast. onError only
                        // defers to the base subscriber.
                        OnlyToast.show(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * The title bar's left view closes the dialog.
     */
    @BindClick({R.id.title_bar_left_view})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }
}
