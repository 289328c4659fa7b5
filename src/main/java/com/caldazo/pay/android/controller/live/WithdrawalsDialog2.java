/*
 * Runs the cash withdrawal screen, where the user enters a whole amount up to the withdrawable
 * balance and sends it for conversion into the currency shown in currencyTv. On start it loads the
 * per-currency balance list for display and the withdrawable amount into mMoneyBalance. From then
 * on, every amount edit, currency pick or balance load asks the server for the converted sum and
 * shows it in exchangeMsgTv. The text watcher parses and caps the input into mGoldMoney, which the
 * withdraw click later submits, so that click relies on the watcher having run. The agreement
 * checkbox and the amount field switch the withdraw button on and off, and a successful withdrawal
 * posts a refresh event and closes the screen.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollazo.beibei.common.pref.AppPref;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
import com.caldazo.pay.android.common.thirdpay.BaseDataBindingPayActivity;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.DialogWithdrawalsBinding;
import com.caldazo.pay.android.entity.currency.Balance;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;
import com.caldazo.pay.android.utils.DateUtils;
import com.caldazo.pay.android.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 現金提取
 */
public class WithdrawalsDialog2 extends BaseDataBindingPayActivity<DialogWithdrawalsBinding> implements ClickBinder {


    /**
     * Whole part of the withdrawable amount from accAbleCash, e.g. "12.9" becomes 12; it stays 0
     * until that request succeeds, and it caps what the amount field accepts.
     */
    private int mMoneyBalance;//账户余额
    /**
     * Amount last parsed from the input and capped at mMoneyBalance; the withdraw click submits
     * this value, not the raw text.
     */
    private int mGoldMoney;//金币数量
    /**
     * Currency codes from the currency request, kept in the order received and handed to the
     * picker as its choices.
     */
    private List<String> mCurrencyList;//可转换货币列表


    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        //沉浸式状态栏
        setTranslucentStatusBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawals;
    }


    @Override
    protected void setWidgets() {
        super.setWidgets();
        // Takes the second space-separated token of the stored value, e.g. "x USD" gives "USD";
        // this field's text is the currency sent with every calculate and withdraw request.
        String currencyCode = CommonPreference.getSymbolCurrencyCode().split(" ")[1];
        // When the token is empty the field keeps its layout text; if that is empty too, the
        // balance load skips the first estimate and the withdraw click stops at the currency
        // check.
        if (!TextUtils.isEmpty(currencyCode)) {
            mDataBinding.currencyTv.setText(currencyCode);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests start together and answer independently; only reqSelectBalance shows the
        // progress indicator.
        reqSelectBalance();
        reqAccAbleCash();
        // Checked before the listener is attached, so this initial state does not run the
        // listener, and the button keeps its layout state until the user types or toggles.
        mDataBinding.checkBox.setChecked(true);
        mDataBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The button is enabled only when the box is checked and the trimmed amount is
                // non-empty, so unchecking always disables it.
                if (b && !TextUtils.isEmpty(getGoldMoneyEt())) {
                    mDataBinding.withdrawalsBt.setEnabled(true);
                } else {
                    mDataBinding.withdrawalsBt.setEnabled(false);
                }
            }
        });
        mDataBinding.goldMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit lands here and recomputes button state, mGoldMoney and the estimate,
                // including text set by the all-withdraw link and by the cap below.
                if (!TextUtils.isEmpty(getGoldMoneyEt())){
                    if (mDataBinding.checkBox.isChecked()){
                        mDataBinding.withdrawalsBt.setEnabled(true);
                    }else {
                        mDataBinding.withdrawalsBt.setEnabled(false);
                    }
                    // Input that does not fit an int is taken as the largest int, which the cap
                    // below reduces to the balance.
                    try {
                        mGoldMoney = Integer.parseInt(getGoldMoneyEt());
                    } catch (NumberFormatException e) {
                        mGoldMoney = Integer.MAX_VALUE;
                    }
                    // Zero or a negative number disables the button, shows the toast and skips the
                    // estimate; e.g. "0" leaves the button off even with the box checked.
                    if (mGoldMoney < 1) {
                        mDataBinding.withdrawalsBt.setEnabled(false);
                        OnlyToast.show(I18nPreference.getText("2974"));
                        return;
                    }
                    // Setting the capped text runs this watcher again for the new text, which then
                    // passes the cap; e.g. balance 50 and input 80 leave "50" in the field and 50
                    // in mGoldMoney.
                    if (mGoldMoney > mMoneyBalance) {
                        mDataBinding.goldMoneyEt.setText(mMoneyBalance + "");
                        mGoldMoney = mMoneyBalance;
                    }
                    reqAccPurchaseCalculate(mGoldMoney);
                }else {
                    mDataBinding.withdrawalsBt.setEnabled(false);
                    reqAccPurchaseCalculate(mMoneyBalance);
                }


            }
        });
    }


    /**
     * 获取余额
     */
    private void reqSelectBalance() {
        // Shown before the request and hidden again in onFinally.
        showProgress();
        RetrofitClient.getApiService().balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> balanceList) {
                        super.onSuccess(balanceList);
                        setBalance(balanceList);
                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        OnlyToast.show(errmsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    /**
     * Rebuilds the balance rows by removing the old views first, so a repeated load does not stack
     * them. Each entry whose currency name lacks "金币" then becomes one TextView that reads the
     * currency, two spaces, then the balance.
     */
    private void setBalance(List<Balance> balanceList) {
        mDataBinding.layoutBalance.removeAllViews();
        for (Balance balance : balanceList) {
            if (!balance.getCurrency().contains("金币")){
                TextView tv = new TextView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are given in dp and converted to pixels for the device density.
                layoutParams.leftMargin = UIUtils.dip2px(30);
                layoutParams.topMargin = UIUtils.dip2px(5);
                tv.setLayoutParams(layoutParams);
                tv.setTextColor(getResources().getColor(R.color.gray_06));
                tv.setText(balance.getCurrency() + "  " + balance.getBalance());
                mDataBinding.layoutBalance.addView(tv);
            }

        }
    }



    /**
     * 查询账户余额
     */
    private void reqAccAbleCash() {
        RetrofitClient.getApiService().accAbleCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String resultCode, String info) {
                        super.onSuccess(resultCode, info);
                        if (info != null) {
                            // The string is parsed as a float, and the cast drops the fraction
                            // toward zero, e.g. "99.99" gives 99, so the cap and the all-withdraw
                            // link work in whole units.
                            mMoneyBalance = (int) Float.parseFloat(info);
                            mDataBinding.moneyBalanceTv.setText(mMoneyBalance + "");
                            // The first estimate covers the full balance and is sent only when a
                            // currency is already shown.
                            if (!TextUtils.isEmpty(getCurrencyTv())){
                                reqAccPurchaseCalculate(mMoneyBalance);
                            }

                        } else {
                            // A null answer shows 0 but leaves mMoneyBalance as it was.
                            mDataBinding.moneyBalanceTv.setText("0");
                        }

                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        OnlyToast.show(errmsg);
                        mDataBinding.moneyBalanceTv.setText("0");
                    }


                });
    }


    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view, R.id.user_agreement_tv, R.id.withdrawals_bt, R.id.all_withdrawals_tv})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.all_withdrawals_tv:
                // A balance of 1 or less gets the toast. Otherwise, writing the balance into the
                // field runs the text watcher, which sets mGoldMoney and requests the estimate.
                if (mMoneyBalance <= 1) {
                    OnlyToast.show(I18nPreference.getText("2974"));
                    return;
                }
                mDataBinding.goldMoneyEt.setText(mMoneyBalance + "");
                break;
            case R.id.title_bar_left_view:
                finish();
                break;
            case R.id.title_bar_right_view:
                showWithdrawalsRecordDialog();
                break;
            case R.id.user_agreement_tv:
                showWithdrawalsDialog();
                break;
            case R.id.withdrawals_bt:
                // Checks run in order: empty amount, then empty currency, then mGoldMoney below 1.
                // The first failure shows its toast and nothing is sent.
                if (TextUtils.isEmpty(getGoldMoneyEt())) {
                    OnlyToast.show(I18nPreference.getText("1328"));
                    return;
                }
                if (TextUtils.isEmpty(getCurrencyTv())) {
                    OnlyToast.show(I18nPreference.getText("1038"));
                    return;
                }
                if (mGoldMoney < 1) {
                    OnlyToast.show(I18nPreference.getText("2974"));
                    return;
                }
                reqDoAccPurchase(mGoldMoney);
                break;
        }
    }


    /**
     * 提现记录
     */
    private void showWithdrawalsRecordDialog() {
        WithdrawalsRecordDialog2 dialog = new WithdrawalsRecordDialog2();
        FragmentManager manager = getFragmentManager();
        dialog.show(manager, "");
    }

    /**
     * 提现协议
     */
    private void showWithdrawalsDialog() {
        WithdrawalsProtocolDialog2 dialog = new WithdrawalsProtocolDialog2();
        // Any language code containing "zh" maps to "zh" and all others map to "en"; the argument
        // then becomes e.g. "en/withdrawals", which the protocol dialog loads as an asset page.
        String language = AppPref.INSTANCE.getLanguageCode().contains("zh") ? "zh" : "en";
        Bundle bundle = new Bundle();
        bundle.putString("name", language + "/withdrawals");
        dialog.setArguments(bundle);
        FragmentManager manager = getFragmentManager();
        dialog.show(manager, "");
    }


    /**
     * 字表单展示
     */
    private void showCurrencyDialog() {
        // Preselects the shown currency, falling back to the stored currency code when the field
        // is empty.
        String currency = getCurrencyTv();
        if (TextUtils.isEmpty(currency)) {
            currency = CommonPreference.getCurrencyCode();
        }
        SelectDailog dialog = new SelectDailog(WithdrawalsDialog2.this, new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView pickerView, String name) {
                // A pick updates the field, then re-estimates with the entered amount, or with the
                // whole balance when the field is empty.
                mDataBinding.currencyTv.setText(name);
                if (!TextUtils.isEmpty(getGoldMoneyEt())) {
                    reqAccPurchaseCalculate(mGoldMoney);
                }else {
                    reqAccPurchaseCalculate(mMoneyBalance);
                }
            }
        }, mCurrencyList);
        // mCurrencyList must already be filled; reqCurrency fills it just before calling this
        // method.
        dialog.setSelectType(SelectDailog.SelectType.CURRENCY);
        dialog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object o) {
                dialog.dismiss();
            }
        });
        dialog.setTitle(I18nPreference.getText("1036"));
        dialog.show(currency);
    }


    /**
     * 货币类型
     */
    private void reqCurrency() {
        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfo) {
                        super.onSuccess(currencyTypeInfo);
                        // A fresh list is built on each load, so repeated loads do not duplicate
                        // codes, and the picker then opens with it.
                        mCurrencyList = new ArrayList<>();
                        for (CurrencyTypeInfo currency : currencyTypeInfo) {
                            mCurrencyList.add(currency.code);
                        }
                        showCurrencyDialog();
                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        OnlyToast.show(errmsg);
                    }


                });
    }


    /**
     * 提现申请 完成提现操作
     */
    private void reqDoAccPurchase(int score) {
        // Off until the answer, so a second tap cannot send the withdrawal again.
        mDataBinding.withdrawalsBt.setEnabled(false);
        RetrofitClient.getApiService().doAccPurchase(score, getCurrencyTv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object entityList) {
                        super.onSuccess(msg, entityList);
                        OnlyToast.show(msg);
                        // Other subscribers to this event can reload the withdrawable amount; the
                        // screen then closes.
                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_ACC_ABLECASH));
                        finish();
                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        OnlyToast.show(errmsg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        // Restores the button from the checkbox alone, so after a failure the user
                        // can tap again.
                        mDataBinding.withdrawalsBt.setEnabled(mDataBinding.checkBox.isChecked());
                    }


                });
    }


    /**
     * 提现金额计算
     */
    private void reqAccPurchaseCalculate(int exchangeScore) {
        // The estimate uses the currency text at send time, and the answer is formatted by
        // DateUtils.getAmountTwo.
        RetrofitClient.getApiService().accPurchaseCalculate(exchangeScore, getCurrencyTv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String msg, Object entityList) {
                        super.onSuccess(msg, entityList);
                        if (entityList != null) {
                            // The result object is turned into text and parsed as a float before
                            // formatting.
                            float exchangeMoney = Float.parseFloat(String.valueOf(entityList));
                            mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " ："
                                    + DateUtils.getAmountTwo(exchangeMoney) + ", ");
                        } else {
                            mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " ："
                                    + "0" + ", ");
                        }

                    }

                    @Override
                    public void onFail(int resultCode, String errmsg) {
                        super.onFail(resultCode, errmsg);
                        OnlyToast.show(errmsg);
                        // A failed estimate shows 0, so a figure from an earlier answer is not
                        // left on screen.
                        mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " ："
                                + "0" + ", ");
                    }


                });
    }

    /**
     * 全部提现输入框
     */
    private String getGoldMoneyEt() {
        // Trimmed, so spaces alone count as empty in every check that uses it.
        return mDataBinding.goldMoneyEt.getText().toString().trim();
    }

    /**
     * 當前選擇的貨幣類型
     */
    private String getCurrencyTv() {
        // Not trimmed, unlike the amount; the text goes into both server requests as is.
        return mDataBinding.currencyTv.getText().toString();
    }
}
