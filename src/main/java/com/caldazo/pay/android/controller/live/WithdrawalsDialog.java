/*
 * Shows a full-screen withdrawal dialog that loads the user's balances and withdrawable amount,
 * takes an amount from the user, shows a server-calculated figure for it and submits the
 * withdrawal. Setup starts the balance and withdrawable-amount requests, then wires a check box
 * and the amount field so the submit button is enabled only while the box is checked and the field
 * is not empty. mMoneyBalance, set when the withdrawable-amount reply arrives, caps the entered
 * amount, and mGoldMoney holds the parsed entry that submit sends. Network calls run on the io
 * scheduler and deliver their results on the main thread, where all view updates happen.
 */
package com.caldazo.pay.android.controller.live;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.component.BaseDataBindingPayDialogFragment;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbus.RxBus;
import com.caldazo.pay.android.common.rxbus.event.RxEvent;
import com.caldazo.pay.android.common.rxbus.event.RxEventType;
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

public class WithdrawalsDialog extends BaseDataBindingPayDialogFragment<DialogWithdrawalsBinding> implements ClickBinder {

    private List<String> mCurrencyList;
    /**
     * mMoneyBalance is the withdrawable amount cut to a whole number and stays 0 until
     * reqAccAbleCash succeeds; mGoldMoney is the last amount parsed from the field and keeps its
     * old value when the field is cleared.
     */
    private int mMoneyBalance,mGoldMoney;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A light theme with no title in normal style; onStart then makes the window fill the
        // screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns null when the fragment is not shown as a dialog, and then there is
        // no window to adjust.
        if (getDialog() == null) {
            return;
        }
        // This changes the dialog's own window.
        Window dialogWindow = getDialog().getWindow();

        // Full width and height with a transparent background and no dimming, so the layout itself
        // draws the whole screen.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        dialogWindow.setDimAmount(0.0f);
    }

    private String getGoldMoneyEt() {
        // Trimmed, so an entry of only spaces counts as empty in the checks that enable the
        // button.
        return mDataBinding.goldMoneyEt.getText().toString().trim();
    }

    private String getCurrencyTv(){
        // Not trimmed; this label is sent as the currency with every calculate and withdraw
        // request.
        return mDataBinding.currencyTv.getText().toString();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        // The stored value is split on spaces and its second piece becomes the label, so it needs
        // at least one space; for "X USD" the label becomes USD.
        String type = CommonPreference.getSymbolCurrencyCode().split(" ")[1];
        if (!TextUtils.isEmpty(type)){
            mDataBinding.currencyTv.setText(type);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests start together and may finish in either order; the withdrawable-amount
        // reply also starts the first calculation.
        reqSelectBalance();
        reqAccAbleCash();

        // Checked before the listener is attached, so this initial check does not change the
        // button.
        mDataBinding.checkBox.setChecked(true);
        mDataBinding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling can re-enable the button while the entry is 0, which is why the
                // withdraw click checks the amount again.
                if (isChecked&&!TextUtils.isEmpty(getGoldMoneyEt())){
                    mDataBinding.withdrawalsBt.setEnabled(true);
                }else{
                    mDataBinding.withdrawalsBt.setEnabled(false);
                }
            }
        });
        mDataBinding.goldMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(getGoldMoneyEt())){
                    if (mDataBinding.checkBox.isChecked()){
                        mDataBinding.withdrawalsBt.setEnabled(true);
                    }else{
                        mDataBinding.withdrawalsBt.setEnabled(false);
                    }
                    // Input that does not fit an int is taken as the largest int, which the clamp
                    // below reduces to the balance.
                    try {
                        mGoldMoney = Integer.parseInt(getGoldMoneyEt());
                    } catch (NumberFormatException e) {
                        mGoldMoney = Integer.MAX_VALUE;
                    }

                    // An entry of 0 stops here with a toast and a disabled button, and no
                    // calculation is requested.
                    if (mGoldMoney<1){
                        mDataBinding.withdrawalsBt.setEnabled(false);
                        OnlyToast.show(I18nPreference.getText("2974"));
                        return;
                    }
                    // clamp the amount to the available balance
                    if (mGoldMoney>mMoneyBalance){
                        // setText runs this watcher again before returning. Example: with a
                        // balance of 50, an entry of 80 becomes 50; the nested pass requests a
                        // calculation for 50, then this pass does too. With the balance still 0,
                        // the nested pass disables the button and shows the toast, and this pass
                        // still requests a calculation for 0.
                        mDataBinding.goldMoneyEt.setText(mMoneyBalance+"");
                        mGoldMoney = mMoneyBalance;
                    }
                    reqAccPurchaseCalculate(mGoldMoney);
                }else{
                    // Clearing the field shows the calculation for the whole withdrawable balance
                    // instead.
                    mDataBinding.withdrawalsBt.setEnabled(false);
                    reqAccPurchaseCalculate(mMoneyBalance);
                }
            }
        });
    }

    private void reqSelectBalance() {
        // Only this request shows the progress indicator, and it is dismissed in onFinally.
        showProgress();
        RetrofitClient.getApiService()
                .balance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<Balance>>() {
                    @Override
                    public void onSuccess(List<Balance> list) {
                        super.onSuccess(list);
                        setBalance(list);
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        dismissProgress();
                    }
                });
    }

    private void setBalance(List<Balance> list) {
        // Cleared first so the rows mirror only the latest list.
        mDataBinding.layoutBalance.removeAllViews();
        for (Balance bean : list){
            // skip the gold coin entry
            if (!bean.getCurrency().contains("\u91d1\u5e01")) {
                // The label shows the withdrawable amount, so it stays the same whichever reply
                // arrives last.
                mDataBinding.moneyBalanceTv.setText(mMoneyBalance+"");

                // One row per kept entry, indented and spaced by dp values converted to pixels,
                // showing the currency and its balance separated by two spaces.
                TextView textView = new TextView(getActivity());

                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams1.leftMargin = UIUtils.dip2px(30);
                layoutParams1.topMargin = UIUtils.dip2px(5);
                textView.setLayoutParams(layoutParams1);
                textView.setTextColor(getResources().getColor(R.color.gray_06));
                textView.setText(bean.getCurrency() + "  " + bean.getBalance());
                mDataBinding.layoutBalance.addView(textView);
            }
        }
    }

    private void reqAccAbleCash() {
        // No progress indicator here; the reply is parsed as a float and cut to an int, so "12.7"
        // becomes 12, and that value caps later entries.
        RetrofitClient.getApiService()
                .accAbleCash()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String code, String o) {
                        super.onSuccess(code, o);
                        if (o!=null){
                            mMoneyBalance = (int) Float.parseFloat(o);
                            mDataBinding.moneyBalanceTv.setText(mMoneyBalance+"");

                            // The first calculation covers the full balance and runs only while a
                            // currency label is shown, because the request sends that label.
                            if (!TextUtils.isEmpty(getCurrencyTv())){
                                reqAccPurchaseCalculate(mMoneyBalance);
                            }
                        }else{
                            // A null reply shows 0, while mMoneyBalance keeps its earlier value.
                            mDataBinding.moneyBalanceTv.setText("0");
                        }
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                        // On failure the label shows 0 and mMoneyBalance is left unchanged.
                        mDataBinding.moneyBalanceTv.setText("0");
                    }
                });
    }

    @BindClick({R.id.title_bar_left_view, R.id.title_bar_right_view,R.id.all_withdrawals_tv,R.id.user_agreement_tv,R.id.withdrawals_bt})
    @Override
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.title_bar_left_view:
                dismiss();
                break;
            case R.id.title_bar_right_view:
                showWithdrawalsRecordDialog();
                break;
            case R.id.all_withdrawals_tv:
                if (mMoneyBalance<=1){
                    OnlyToast.show(I18nPreference.getText("2974"));
                    return;
                }
                // Filling the field runs the text watcher, which stores the amount and requests
                // its calculation.
                mDataBinding.goldMoneyEt.setText(mMoneyBalance+"");
                break;
            case R.id.user_agreement_tv:
                showWithdrawalsDialog();
                break;
            case R.id.withdrawals_bt:
                // Checks run in this order: empty amount, empty currency, amount below 1; each
                // shows its own message and stops before any request.
                if (TextUtils.isEmpty(getGoldMoneyEt())){
                    OnlyToast.show(I18nPreference.getText("1328"));
                    return;
                }
                if (TextUtils.isEmpty(getCurrencyTv())){
                    OnlyToast.show(I18nPreference.getText("1038"));
                    return;
                }
                if (mGoldMoney<1){
                    OnlyToast.show(I18nPreference.getText("2974"));
                    return;
                }
                // mGoldMoney is sent rather than the field text; it already holds the value
                // clamped to the balance.
                reqDoAccPurchase(mGoldMoney);
                break;
        }
    }
    private void showWithdrawalsRecordDialog(){
        WithdrawalsRecordDialog dialog = new WithdrawalsRecordDialog();
        // The child fragment manager nests the record dialog inside this fragment.
        dialog.show(getChildFragmentManager(), "");
    }
    private void showWithdrawalsDialog() {
        WithdrawalsProtocolDialog dialog = new WithdrawalsProtocolDialog();
        String[] instrctionWithdrawals = {"zh","en"};

        // any language other than Chinese falls back to English
        String instruction = CommonPreference.getLanguageCode();
        // Example: code zh stays zh and gives zh/withdrawals; code fr becomes en and gives
        // en/withdrawals.
        if (!instrctionWithdrawals[0].equals(instruction)){
            instruction = instrctionWithdrawals[1];
        }
        Bundle bundle = new Bundle();
        // The combined language and page path is passed under the key name.
        bundle.putString("name", instruction + "/" + "withdrawals");
        dialog.setArguments(bundle);
        dialog.show(getChildFragmentManager(), "");
    }

    private void showCurrencyDialog() {

        String defaultCurrency = getCurrencyTv();
        if (TextUtils.isEmpty(defaultCurrency)){
            defaultCurrency = CommonPreference.getCurrencyCode();
        }
        SelectDailog dailog = new SelectDailog(getContext(), new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView picker, String value) {
                mDataBinding.currencyTv.setText(value);

                if (!TextUtils.isEmpty(getGoldMoneyEt())){
                    reqAccPurchaseCalculate(mGoldMoney);
                }else{
                    reqAccPurchaseCalculate(mMoneyBalance);
                }
            }
        }, mCurrencyList);
        dailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        dailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object info) {
                dialog.dismiss();
            }
        });
        dailog.setTitle(I18nPreference.getText("1036"));
        dailog.show(defaultCurrency);
    }

    private void reqCurrency() {
        RetrofitClient.getApiService()
                .currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);

                        mCurrencyList = new ArrayList<>();
                        for (CurrencyTypeInfo bean : currencyTypeInfos){
                            mCurrencyList.add(bean.code);
                        }

                        showCurrencyDialog();
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqDoAccPurchase(int usableCash) {
        // Sends the amount with the current currency label; on success it shows the server
        // message, posts REFRESH_ACC_ABLECASH on RxBus for any subscriber and then closes, while
        // on failure the dialog stays open with the entry intact.
        RetrofitClient.getApiService()
                .doAccPurchase(usableCash,getCurrencyTv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        super.onSuccess(s, o);
                        OnlyToast.show(s);

                        RxBus.get().post(new RxEvent(RxEventType.REFRESH_ACC_ABLECASH));

                        dismiss();
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqAccPurchaseCalculate(int usableCash) {
        // Each call stands alone and earlier ones are not cancelled, so the label shows whichever
        // reply lands last.
        RetrofitClient.getApiService()
                .accPurchaseCalculate(usableCash,getCurrencyTv())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber() {
                    @Override
                    public void onSuccess(String s, Object o) {
                        super.onSuccess(s, o);
                        if (o!=null){
                            // The result object is turned into text, parsed as a float and
                            // formatted by DateUtils.getAmountTwo; a null result and a failed
                            // request both show 0.
                            float api = Float.parseFloat(String.valueOf(o));
                            mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " \uff1a" + DateUtils.getAmountTwo(api)+", ");
                        }else{
                            mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " \uff1a0, ");
                        }
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                        mDataBinding.exchangeMsgTv.setText(I18nPreference.getText("2973") + " \uff1a0, ");
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The layout resource whose generated binding class is DialogWithdrawalsBinding.
        return R.layout.dialog_withdrawals;
    }
}
