/*
 * Edits an existing expense-book record or creates a new one. When the launching intent carries an
 * "expenseBook" parcelable, the form is prefilled from it and confirm sends an update with its id;
 * otherwise confirm sends an add. Currency codes are fetched from the currency endpoint into
 * currencyList on demand and offered in a picker dialog, whose choice is written to the binding.
 * The binding holds the currency and income flag, the two edit texts hold amount and remark, and
 * dealExpenseBook reads all four, rejects empty ones and then picks add or update. On a successful
 * save the activity sets RESULT_FIRST_USER and finishes.
 */
package com.caldazo.pay.android.controller.expensebook;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.customer.ExpenseBookRecord;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingActivity;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityExpenseEntryBinding;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ExpenseEntryActivity extends BaseDataBindingActivity<ActivityExpenseEntryBinding> {

    /**
     * Currency codes offered in the picker. It is created empty in initData and filled only by
     * dealCurrencyTypeList, so it stays empty until a currency request succeeds.
     */
    private List<String> currencyList;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        // The record is read from the intent on each call rather than cached, so setWidgets and
        // dealExpenseBook always see the same extra.
        ExpenseBookRecord expenseBook = getExpenseBook();
        if (expenseBook != null) {
            mDataBinding.setCurrency(expenseBook.getCurrency());
            // Type 1 selects the income side and any other value selects payout, matching
            // dealExpenseBook, which writes 1 for income and 0 otherwise.
            mDataBinding.setIsIncoming(expenseBook.getType() == 1);
            // Concatenating with an empty string turns the amount into its text form whatever its
            // numeric type.
            mDataBinding.amountEt.setText("" + expenseBook.getAmount());
            mDataBinding.remarkEt.setText(expenseBook.getRemark());
        }
    }

    @Override
    protected void initData() {
        super.initData();
        currencyList = new ArrayList<>();
    }

    private ExpenseBookRecord getExpenseBook() {
        return getIntent().getParcelableExtra("expenseBook");
    }

    /**
     * Payout and income only flip the binding's flag, which dealExpenseBook later turns into type
     * 0 or 1.
     */
    @BindClick({R.id.title_bar_left_view, R.id.confirm_btn, R.id.currency_btn, R.id.payout_btn, R.id.income_btn})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.confirm_btn:
                dealExpenseBook();
                break;
            case R.id.currency_btn:
                dealCurrencyClick();
                break;
            case R.id.payout_btn:
                mDataBinding.setIsIncoming(false);
                break;
            case R.id.income_btn:
                mDataBinding.setIsIncoming(true);
                break;
            default:
                break;
        }
    }

    private void dealCurrencyClick() {
        // With codes already loaded a picker opens over them. With none, the tap only starts
        // reqCurrency, and the picker opens on a later tap once the list is filled.
        if (currencyList.size() > 0) {
            SelectDailog selectDailog = new SelectDailog(this, new IPickerResultHandler() {
                @Override
                public void onPickerResult(PickerView pickerView, String result) {
                    mDataBinding.setCurrency(result);
                }
            }, currencyList);
            selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);
            selectDailog.setOnClickListerner(new IOnClickListerner() {
                @Override
                public void onClickButton(View view, Dialog dialog, Object item) {
                    // The button only closes the dialog, because the chosen code has already been
                    // written to the binding through onPickerResult.
                    dialog.dismiss();
                }
            });
            selectDailog.setTitle(I18nPreference.getText("1036"));
            selectDailog.show();
        } else {
            reqCurrency();
        }
    }

    private void reqCurrency() {
        // The request runs on the IO scheduler and its callbacks run on the main thread, so
        // dealCurrencyTypeList fills the list on the same thread the click handler reads it from.
        RetrofitClient.getApiService().currency().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);
                        dealCurrencyTypeList(currencyTypeInfos);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void dealCurrencyTypeList(List<CurrencyTypeInfo> currencyTypeInfos) {
        // Clearing first keeps a repeated fetch from duplicating codes. An empty response leaves
        // the list empty, so the next tap fetches again.
        currencyList.clear();
        for (CurrencyTypeInfo currencyTypeInfo : currencyTypeInfos) {
            currencyList.add(currencyTypeInfo.code);
        }
    }

    private void dealExpenseBook() {
        String amount = mDataBinding.amountEt.getText().toString().trim();
        String currency = mDataBinding.getCurrency();
        String remark = mDataBinding.remarkEt.getText().toString().trim();
        int type = mDataBinding.getIsIncoming() ? 1 : 0;
        // Checks run in the order currency, amount, remark, and the first empty one shows its own
        // localized message and stops. Amount and remark are trimmed, so whitespace-only input
        // counts as empty.
        if (TextUtils.isEmpty(currency)) {
            OnlyToast.showI18nText("1270");
            return;
        }
        if (TextUtils.isEmpty(amount)) {
            OnlyToast.showI18nText("1328");
            return;
        }
        if (TextUtils.isEmpty(remark)) {
            OnlyToast.showI18nText("1428");
            return;
        }
        // A record in the intent means this screen edits it, so its id goes to the update call;
        // with no record a new entry is added.
        ExpenseBookRecord expenseBook = getExpenseBook();
        if (expenseBook == null) {
            reqAddAccountBooks(amount, currency, remark, type);
        } else {
            reqUpdateAccountBooks(amount, currency, remark, type, expenseBook.getId());
        }
    }

    private void reqAddAccountBooks(String amount, String currency, String remark, int type) {
        RetrofitClient.getApiService().addAccountBooks(amount, currency, remark, type).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        // The same result code is set after both a successful add and a
                        // successful update, and only on success.
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        // On failure the server message is shown and the activity stays open with
                        // the form intact, so the user can confirm again.
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqUpdateAccountBooks(String amount, String currency, String remark, int type, String id) {
        RetrofitClient.getApiService().updateAccountBooks(amount, currency, remark, type, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object o) {
                        super.onSuccess(msg, o);
                        OnlyToast.show(msg);
                        setResult(RESULT_FIRST_USER);
                        finish();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        super.onFail(code, msg);
                        OnlyToast.show(msg);
                    }
                });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_expense_entry;
    }
}
