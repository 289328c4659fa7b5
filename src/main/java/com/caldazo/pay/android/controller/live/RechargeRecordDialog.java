/*
 * Shows a full-screen dialog of recharge records loaded page by page from the API. Pull-down
 * reloads the list and pull-up appends the next page. setWidgets builds the adapter and wires the
 * refresh layout, and initData starts the first load. Both the first load and the refresh
 * callbacks go through refreshList, which picks the offset and passes it to the request method.
 * The request callbacks share mAdapter and mDataBinding: success replaces or extends the list, and
 * onFinally stops the matching refresh animation and sets the empty-state flag from the adapter
 * count.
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
import com.caldazo.pay.android.databinding.DialogRechargeRecordBinding;
import com.caldazo.pay.android.databinding.ItemRechargeRecordBinding;
import com.caldazo.pay.android.entity.mine.Recharge;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RechargeRecordDialog extends BaseDataBindingPayDialogFragment<DialogRechargeRecordBinding> implements ClickBinder {

    /**
     * Holds every record shown so far; its item count is also the offset for the next load-more
     * request.
     */
    private DataBindingRecyclerAdapter<Recharge> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_recharge_record;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a no-title light theme leaves the dialog without a system title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's own window, which exists once the dialog is started.
        Window window = getDialog().getWindow();
        // MATCH_PARENT in both directions, a transparent background and zero dim make the dialog
        // cover the screen without darkening what lies behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setDimAmount(0f);
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Each row binds one Recharge to the same item layout, so the list has a single view type.
        mAdapter = new DataBindingRecyclerAdapter<Recharge>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int position, int viewtype, Recharge item) {
                ItemRechargeRecordBinding binding = (ItemRechargeRecordBinding) holder.getDataBinding();
                binding.setRecharge(item);
            }

            @Override
            public int getItemLayoutId(int position, Recharge item) {
                return R.layout.item_recharge_record;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Transparent 10dp gaps separate the rows, and drawTop adds one above the first row as
        // well.
        recyclerView.addItemDecoration(new CommonItemDecoration().color(Color.TRANSPARENT).dpSize(10).drawTop(true));
        recyclerView.setAdapter(mAdapter);
        // Pull-down reloads from offset zero; pull-up asks for the rows after those already shown.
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
     * When loading more, the offset is the current row count; otherwise it is 0. For example, with
     * 20 rows shown, load-more requests offset 20 and appends the reply, while a refresh requests
     * offset 0 and replaces the list.
     */
    private void refreshList(boolean more) {
        int offset = more ? mAdapter.getItemCount() : 0;
        reqSelectPurchaseAccByCustomerId(offset, more);
    }

    @Override
    protected void initData() {
        super.initData();
        refreshList(false);
    }

    private void reqSelectPurchaseAccByCustomerId(int offset, final boolean more) {
        // The call runs on the IO scheduler and its callbacks run on the main thread because they
        // touch the adapter and views. more is final so the anonymous subscriber can read it.
        RetrofitClient.getApiService().selectPurchaseAccByCustomerId(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Recharge>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgress();
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                        // Stops whichever animation started this request, chosen by the same more
                        // flag.
                        if (more) {
                            mDataBinding.refreshLayout.finishLoadmore();
                        } else {
                            mDataBinding.refreshLayout.finishRefreshing();
                        }

                        // The empty-state flag is set when the adapter holds no rows at this
                        // point, such as after a reload that returned an empty list, and cleared
                        // otherwise.
                        if (mAdapter.getItemCount() < 1) {
                            mDataBinding.setIsShow(true);
                        } else {
                            mDataBinding.setIsShow(false);
                        }
                    }

                    @Override
                    public void onSuccess(String msg, List<Recharge> recharges) {
                        super.onSuccess(msg, recharges);
                        // add keeps the existing rows and appends the page; refresh drops them.
                        // Either way, the result matches the offset that refreshList chose.
                        if (more) {
                            mAdapter.add(recharges);
                        } else {
                            mAdapter.refresh(recharges);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // The server message is shown as a toast, and the list is left as it was.
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
    }

    /**
     * Only the title bar's left view is bound, and tapping it closes the dialog.
     */
    @BindClick(R.id.title_bar_left_view)
    @Override
    public void onClickView(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
        }
    }
}
