/*
 * Shows one month of orders for one currency as a list, with income and payout totals. setWidgets
 * builds the adapter and list, and initData puts the current time, "USD" and zero totals into the
 * binding before the first fetch. reqGetOrdersByPage reads month and currency back from the
 * binding, so each picker writes its choice there before fetching again. On success the adapter is
 * refilled and setOverall recomputes the totals. The currency list is loaded from the server on
 * the first currency tap and then cached.
 */
package com.caldazo.pay.android.controller.expensebook;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.ordermanage.OrdersByPage;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.MonthPicker;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.databinding.FragmentExpenseBookAccountsBinding;
import com.caldazo.pay.android.databinding.RecyclerItemExpenseBookAccountsBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账单统计
 */

public class ExpenseBookAccountsFragment extends BaseDataBindingFragment<FragmentExpenseBookAccountsBinding>{

    /**
     * Created in setWidgets and refilled from each successful fetch.
     */
    private DataBindingRecyclerAdapter<OrdersByPage> mAdapter;

    /**
     * Currency codes cache, null until reqCurrency succeeds; onClickView reuses it when non-empty
     * instead of asking the server again.
     */
    private List<String> currencyList;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // Each row binds its position and order onto the row layout.
        mAdapter = new DataBindingRecyclerAdapter<OrdersByPage>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, OrdersByPage item) {
                RecyclerItemExpenseBookAccountsBinding dataBinding = (RecyclerItemExpenseBookAccountsBinding) holder.getDataBinding();
                dataBinding.setPosition(position);
                dataBinding.setOrder(item);
            }

            @Override
            public int getItemLayoutId(int viewType, OrdersByPage po) {
                return R.layout.recycler_item_expense_book_accounts;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds transparent 10dp gaps between rows.
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void initData() {
        super.initData();

        // Only year and month matter, because reqGetOrdersByPage reduces this time to a "yyyy-MM"
        // string.
        mDataBinding.setSelectDate(System.currentTimeMillis());
        mDataBinding.setCurrency("USD");

        mDataBinding.setIncomeTotal("0.0");
        mDataBinding.setPayoutTotal("0.0");

        reqGetOrdersByPage();
    }

    /**
     * 获取当月账单
     */
    private void reqGetOrdersByPage() {
        // Turns the selected millisecond time into a year-month key, so any time inside the same
        // month yields the same request.
        String month = DateUtils.formatDate(mDataBinding.getSelectDate(), "yyyy-MM");
        // The page argument is fixed at 1, and there is no onFail override here, so a failure is
        // left to SimpleSubscriber's own handling and the list keeps its old contents.
        RetrofitClient.getApiService()
                .getOrdersByPage(1,month,mDataBinding.getCurrency())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<OrdersByPage>>() {
                    @Override
                    public void onSuccess(List<OrdersByPage> data) {
                        super.onSuccess(data);
                        // The list and the totals both come from the same response, so they stay
                        // consistent.
                        mAdapter.refresh(data);
                        setOverall(data);
                    }
                });

    }

    /**
     * 设置汇总
     *
     * @param data
     */
    private void setOverall(List<OrdersByPage> data){
        // The sign decides the bucket: amounts below zero go to payout, and zero or positive
        // amounts go to income. For example, 12.5, -3 and 0 give income "12.50" and payout
        // "-3.00", so the payout total stays negative.
        float income = 0;
        float payout = 0;
        for (OrdersByPage po : data){
            float amount = po.getAmount();
            if (amount < 0){
                payout += amount;
            }else {
                income += amount;
            }
        }
        // String.format without a locale uses the device's default format locale, so the decimal
        // separator follows the device settings.
        mDataBinding.setIncomeTotal(String.format("%.2f", income));
        mDataBinding.setPayoutTotal(String.format("%.2f", payout));
    }

    /**
     * 获取最新的币种列表
     */
    private void reqCurrency() {
        RetrofitClient.getApiService().currency().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
            @Override
            public void onSuccess(List<CurrencyTypeInfo> data) {
                super.onSuccess(data);
                // Rebuilt on every success, keeping only each entry's code in server order.
                currencyList = new ArrayList<>();
                for (CurrencyTypeInfo info : data){
                    currencyList.add(info.code);
                }
                // Opens the picker straight away, with the current currency preselected.
                showCurrencyDialog(currencyList,mDataBinding.getCurrency());
            }

            @Override
            public void onFail(int code, String error) {
                super.onFail(code, error);
                OnlyToast.show(error);
            }
        });
    }

    /**
     * 显示币种选择
     *
     * @param list
     * @param selected
     */
    private void showCurrencyDialog(List<String> list, String selected) {
        SelectDailog dailog = new SelectDailog(getActivity(), new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView pickerView, String result) {
                // The currency is stored before fetching again, because reqGetOrdersByPage reads
                // it from the binding.
                mDataBinding.setCurrency(result);
                reqGetOrdersByPage();
            }
        }, list);
        dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        dailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object object) {
                // The dialog button only closes the picker; a choice takes effect through
                // onPickerResult.
                dialog.dismiss();
            }
        });
        dailog.setTitle(I18nPreference.getText("1036"));
        dailog.show(selected);
    }

    /**
     * Income and payout share one branch, and both open the currency choice.
     */
    @BindClick({R.id.income_layout, R.id.payout_layout, R.id.month_layout})
    public void onClickView (View v){
        switch (v.getId()){
            case R.id.month_layout:
                // The picker starts at the current selectDate; a picked month is stored and then
                // refetched.
                new MonthPicker(getActivity(), new MonthPicker.OnMonthSelectedListener() {
                    @Override
                    public void onMonthSelected(long date) {
                        mDataBinding.setSelectDate(date);
                        reqGetOrdersByPage();
                    }
                }).show(mDataBinding.getSelectDate());
                break;
            case R.id.income_layout:
            case R.id.payout_layout:
                if (currencyList != null && currencyList.size() > 0){
                    showCurrencyDialog(currencyList,mDataBinding.getCurrency());
                }else {
                    reqCurrency();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expense_book_accounts;
    }
}
