/*
 * Loads every ledger record in one request and groups the records by "yyyy-MM" month. It then
 * shows one month and one currency at a time, with income and payout totals. reqSelectAccountBooks
 * clears all state first, and dealGetData fills mMonthData and shows the first month inserted.
 * refreshMonth takes that month's first record's currency, and refreshCurrency filters and sums
 * the records. The month and currency pickers reuse the cached map without another request, while
 * returning from the editor or deleting a record reloads everything. The binding's selectDate is
 * the shared state that ties the chosen month to later currency choices.
 */
package com.caldazo.pay.android.controller.expensebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.ExpenseBookRecord;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingFragment;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.common.view.recyclerview.CommonItemDecoration;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingRecyclerAdapter;
import com.caldazo.pay.android.common.view.recyclerview.DataBindingViewHolder;
import com.caldazo.pay.android.common.view.recyclerview.ItemSlideHelper;
import com.caldazo.pay.android.common.view.recyclerview.SimpleItemSlideCallback;
import com.caldazo.pay.android.databinding.FragmentExpenseBookBinding;
import com.caldazo.pay.android.databinding.RecyclerItemExpenseBookBinding;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 账单明细
 */

public class ExpenseBookFragment extends BaseDataBindingFragment<FragmentExpenseBookBinding> {

    /**
     * Rows open the entry screen on tap and delete on their delete button.
     */
    private DataBindingRecyclerAdapter<ExpenseBookRecord> mAdapter;

    /**
     * Maps each month key to its records in response order. LinkedHashMap keeps insertion order,
     * so getAllMonth lists months as first seen, and index 0 is the first record's month.
     */
    private Map<String,List<ExpenseBookRecord>> mMonthData;

    @Override
    protected void setWidgets() {
        super.setWidgets();

        mAdapter = new DataBindingRecyclerAdapter<ExpenseBookRecord>() {
            @Override
            public void convertView(DataBindingViewHolder holder, int viewType, int position, final ExpenseBookRecord item) {
                RecyclerItemExpenseBookBinding dataBinding = (RecyclerItemExpenseBookBinding) holder.getDataBinding();
                dataBinding.setPosition(position);
                dataBinding.setExpenseBook(item);
                holder.setOnItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes this row's record so the entry screen opens in edit mode.
                        openEntryActivity(item);
                    }
                });
                holder.setOnViewClickListener(R.id.delete_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes by id on the server; success triggers a full reload rather than
                        // a local removal.
                        reqDeteleAccountBooks(item.getId());
                    }
                });
            }

            @Override
            public int getItemLayoutId(int viewType, ExpenseBookRecord po) {
                return R.layout.recycler_item_expense_book;
            }
        };

        RecyclerView recyclerView = mDataBinding.recyclerView;
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDataBinding.recyclerView.addItemDecoration(new CommonItemDecoration().dpSize(10).color(Color.TRANSPARENT));
        recyclerView.setAdapter(mAdapter);
        // Attaches sliding touch handling to the list rows.
        recyclerView.addOnItemTouchListener(new ItemSlideHelper(getActivity(),
                new SimpleItemSlideCallback(recyclerView)));
    }

    @Override
    protected void initData() {
        super.initData();

        // Created only here; resetData, refreshMonth and the pickers all assume initData has
        // already run.
        mMonthData = new LinkedHashMap<>();

        mDataBinding.setSelectDate(System.currentTimeMillis());
        mDataBinding.setCurrency("USD");
        mDataBinding.setIncomeTotal("0.00");
        mDataBinding.setPayoutTotal("0.00");

        // These defaults are set again by resetData inside reqSelectAccountBooks.
        reqSelectAccountBooks();
    }

    /**
     * 格式化选择的月份
     *
     * @return
     */
    private String getFormatSelectedMonth(){
        // Uses the same pattern as dealGetData, so the result matches keys in mMonthData.
        return DateUtils.formatDate(mDataBinding.getSelectDate(), "yyyy-MM");
    }

    /**
     * 重置数据
     */
    private void resetData(){
        mDataBinding.setSelectDate(System.currentTimeMillis());
        mDataBinding.setCurrency("USD");
        mDataBinding.setIncomeTotal("0.00");
        mDataBinding.setPayoutTotal("0.00");

        // Clears the map and hands the adapter null, so no stale rows or pickers remain while the
        // request is pending.
        mMonthData.clear();
        mAdapter.refresh(null);
    }

    /**
     * 显示指定月份数据
     *
     * @param month
     */
    private void refreshMonth(String month){
        //取该月第一个数据的币种
        ExpenseBookRecord record = getDataByMonth(month).get(0);
        // Precondition: month must be a key, and dealGetData creates a key only while adding a
        // record, so get(0) has an element. selectDate takes the record's time so
        // getFormatSelectedMonth later yields this same month for currency picks.
        mDataBinding.setSelectDate(record.getCreateDate());
        refreshCurrency(month,record.getCurrency());
    }

    /**
     * 显示指定币种的数据
     *
     * @param month
     * @param currency
     */
    private void refreshCurrency(String month,String currency){
        // Only records in the given currency are kept; type 0 adds to payout, type 1 adds to
        // income, and other types are listed but not summed. For example, USD type 1 of 10, USD
        // type 0 of 4 and EUR type 1 of 5, filtered by USD, give two rows, income "10.0" and
        // payout "4.0".
        List<ExpenseBookRecord> list = new ArrayList<>();
        float income = 0;
        float payout = 0;
        for (ExpenseBookRecord record : getDataByMonth(month)){
            // currency must be non-null; a record with a null currency simply fails the test.
            if (currency.equals(record.getCurrency())){
                list.add(record);
                switch (record.getType()){
                    case 0://付款
                        payout += record.getAmount();
                        break;
                    case 1://收款
                        income += record.getAmount();
                        break;
                }
            }
        }
        mDataBinding.setCurrency(currency);
        // Plain float concatenation gives forms such as "10.0", not the two-decimal "0.00" used by
        // resetData.
        mDataBinding.setIncomeTotal("" + income);
        mDataBinding.setPayoutTotal("" + payout);
        mAdapter.refresh(list);
    }

    /**
     * 获取指定月份下的所有数据
     *
     * @param month
     * @return
     */
    private List<ExpenseBookRecord> getDataByMonth(String month){
        // Returns null for a month that is not a key.
        return mMonthData.get(month);
    }

    /**
     * 获取全部的月份
     *
     * @return
     */
    private List<String> getAllMonth(){
        // Copies the keys in insertion order.
        List<String> allMonth = new ArrayList<>();
        Set<String> keySet = mMonthData.keySet();
        for (String s : keySet){
            allMonth.add(s);
        }
        return allMonth;
    }

    /**
     * 获取指定月份所有的币种数据
     *
     * @param month
     */
    private List<String> getAllCurrencyByMonth(String month){
        // The HashSet removes duplicates, so the order of the returned list is not defined.
        Set<String> currencySet = new HashSet<>();
        List<ExpenseBookRecord> list = mMonthData.get(month);
        for (ExpenseBookRecord record : list){
            currencySet.add(record.getCurrency());
        }
        List<String> allCurrency = new ArrayList<>();
        allCurrency.addAll(currencySet);
        return allCurrency;
    }

    /**
     * 获取账单数据
     */
    private void reqSelectAccountBooks() {
        // Resets before the request, so the screen returns to the current month and USD even if
        // the request fails.
        resetData();
        RetrofitClient.getApiService().selectAccountBooks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<ExpenseBookRecord>>() {
                    @Override
                    public void onSuccess(List<ExpenseBookRecord> data) {
                        super.onSuccess(data);
                        dealGetData(data);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        super.onFail(code, error);
                        OnlyToast.show(error);
                    }
                });
    }

    /**
     * 统计接口返回数据
     *
     * @param data
     */
    private void dealGetData(List<ExpenseBookRecord> data) {
        for(ExpenseBookRecord record : data){
            //统计月份数据
            String month = DateUtils.formatDate(record.getCreateDate(), "yyyy-MM");
            if (!mMonthData.containsKey(month)){
                mMonthData.put(month,new ArrayList<ExpenseBookRecord>());
            }
            mMonthData.get(month).add(record);
        }

        //默认展示第一个月份的数据
        if (!mMonthData.isEmpty()){
            refreshMonth(getAllMonth().get(0));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload happens only for request 1, which openEntryActivity uses, together with result
        // RESULT_FIRST_USER.
        if (requestCode == 1 && resultCode == Activity.RESULT_FIRST_USER){
            reqSelectAccountBooks();
        }
    }

    @BindClick({R.id.layout_entry_btn, R.id.income_layout, R.id.payout_layout, R.id.month_layout})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.layout_entry_btn://录入
                // A null record opens the entry screen for a new entry.
                openEntryActivity(null);
                break;
            case R.id.month_layout://选择月份
                // Pickers open only once data has loaded.
                if (!mMonthData.isEmpty()){
                    showSelectDialog(1,I18nPreference.getText("1877"),getAllMonth(),getFormatSelectedMonth());
                }
                break;
            case R.id.income_layout:
            case R.id.payout_layout://选择币种
                if (!mMonthData.isEmpty()){
                    // Offers only the currencies found in the currently selected month.
                    showSelectDialog(2,I18nPreference.getText("1036"),getAllCurrencyByMonth(getFormatSelectedMonth()),mDataBinding.getCurrency());
                }
                break;
        }
    }

    /**
     * 显示选择 1：月份 2：币种
     *
     * @param title
     * @param list
     * @param selected
     */
    private void showSelectDialog(final int type,String title,List<String> list, String selected) {
        SelectDailog dailog = new SelectDailog(getActivity(), new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView pickerView, String result) {
                // The captured type picks the handler: 1 switches the month, and 2 filters the
                // current month by currency.
                switch (type){
                    case 1:
                        refreshMonth(result);
                        break;
                    case 2:
                        refreshCurrency(getFormatSelectedMonth(),result);
                        break;
                }
            }
        }, list);
        // Only the currency picker sets the CURRENCY select type; the tag carries the type on the
        // dialog.
        if (type == 2){
            dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        }
        dailog.setTag(type);
        dailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object object) {
                dialog.dismiss();
            }
        });
        dailog.setTitle(title);
        dailog.show(selected);
    }

    /**
     * 打开录入页面
     */
    private void openEntryActivity(ExpenseBookRecord expenseBook){
        Intent intent = new Intent(getActivity(), ExpenseEntryActivity.class);
        if (expenseBook != null){
            intent.putExtra("expenseBook",expenseBook);
        }
        // Request code 1 is the one onActivityResult checks before reloading.
        startActivityForResult(intent,1);
    }

    /**
     * 删除账单数据
     *
     * @param id
     */
    private void reqDeteleAccountBooks(String id) {
        RetrofitClient.getApiService().deteleAccountBooks(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess() {
                        super.onSuccess();
                        // Reloads the whole ledger, which also resets month and currency to their
                        // defaults.
                        reqSelectAccountBooks();
                    }

                    @Override
                    public void onFail(int code, String error) {
                        super.onFail(code, error);
                        OnlyToast.show(error);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expense_book;
    }
}
