/*
 * Runs a payment screen opened with a scanned URL whose values are read by position into
 * listParameter. The second value sets the target currency, and the payee's name and avatar are
 * loaded either as a merchant from the first value or as a member from the fourth. The user enters
 * an amount in the source currency, which starts as the stored currency code. Each edit or
 * currency pick calls reqQuery, whose latest answer fills payAmt. confirmPayMent hands off to
 * PayChannelView.prePay, whose callback builds the payment request in reqScanPayGloble and passes
 * it to mPayHandler. Success for the listed pay types returns to the main screen.
 */
package com.caldazo.pay.android.controller.currency;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.sollazo.beibei.App;
import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.thirdpay.BaseDataBindingPayActivity;
import com.caldazo.pay.android.common.thirdpay.PayAPI;
import com.caldazo.pay.android.common.thirdpay.PayHandler;
import com.caldazo.pay.android.common.thirdpay.PayInputParams;
import com.caldazo.pay.android.common.thirdpay.PayType;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.controller.mine.fragment.BalanceSupportFragment;
import com.caldazo.pay.android.databinding.ActivityScanPayGlobleBinding;
import com.caldazo.pay.android.entity.friend.Member;
import com.caldazo.pay.android.entity.home.CurrencyTypeInfo;
import com.caldazo.pay.android.entity.home.ProduceInfo;
import com.caldazo.pay.android.preference.CommonPreference;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ScanPayGlobleActivity extends BaseDataBindingPayActivity<ActivityScanPayGlobleBinding> implements ClickBinder, TextWatcher, IOnClickListerner, IPickerResultHandler {

    /**
     * Null until reqCurrency succeeds, and selectCurrencyType uses null as the signal to fetch.
     */
    private List<String> currencys;
    /**
     * URL values by position: index 0 is the merchant id, 1 the target currency and 3 the member
     * id.
     */
    private List<String> listParameter;
    /**
     * Raised by each reqQuery, so only the most recent query may write its result.
     */
    private int queryRequestId;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();
        mDataBinding.fromAmtEt.addTextChangedListener(this);
        mDataBinding.fromCurrencyTv.setText(CommonPreference.getCurrencyCode());
        refreshList();
    }

    @Override
    protected void initData() {
        super.initData();
        String url = getIntent().getStringExtra("url");
        listParameter = new ArrayList<>();
        Boolean flag = true;
        // Keys are dropped and only values are kept, in order. For "x?a=M1&b=USD&c=&d=U9" the
        // passes give "M1", "USD", "" and then "U9", the last one when no "&" is left. If no "="
        // remains, indexOf returns -1 and the whole remainder becomes the value.
        while (flag) {
            url = url.substring(url.indexOf("=") + 1, url.length());
            int equals = url.indexOf("&");
            if (equals >= 0) {
                listParameter.add(url.substring(0, url.indexOf("&")));
                url = url.substring(equals + 1);
            } else {
                flag = false;
                listParameter.add(url.substring(0, url.length()));
            }
        }
        // A URL with too few values throws IndexOutOfBoundsException at get(1) or get(3), which
        // shows a toast and closes the screen. The requests are asynchronous, so their own errors
        // are not caught here.
        try {
            if (listParameter != null && listParameter.size() > 0) {
                mDataBinding.toCurrencyTv.setText(listParameter.get(1));

                // An empty first value means the payee is a member named by the fourth value;
                // otherwise it is the merchant named by the first.
                if (TextUtils.isEmpty(listParameter.get(0))) {
                    reqSelectMemberById(listParameter.get(3));
                } else {
                    reqSelectMchByMchId(listParameter.get(0));
                }
            }
        } catch (Exception e) {
            OnlyToast.showI18nText("3255");
            finish();
        }
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payAPI, int payType, Object data) {
                // Balance, Alipay, WeChat, PayPal and Stripe return to the main screen. Other pay
                // types, failure and cancel leave this screen open.
                switch (payType) {
                    case PayType.BALANCE:
                    case PayType.ALIPAY:
                    case PayType.WX:
                    case PayType.PAYPAL:
                        App.Companion.getInstance().backToMain();
                        finish();
                        break;
                    case PayType.STRIPE:
                        App.Companion.getInstance().backToMain();
                        finish();
                        break;
                }
            }

            @Override
            public void onFail() {

            }

            @Override
            public void onCancel() {

            }
        });

        // Only the channel type, password and token are used; currencies and amount are read again
        // from the views inside reqScanPayGloble.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String password, String currency, String fromAmt, String token) {
                reqScanPayGloble(payChannel.getType(), password, token);
            }
        });
    }

    private void refreshList() {
        // The layout must hold a BalanceSupportFragment under fragment_balance, or the cast or
        // call fails.
        BalanceSupportFragment balanceFragment = (BalanceSupportFragment) getFragmentManager().findFragmentById(R.id.fragment_balance);
        balanceFragment.refreshList();
    }

    private void reqCurrency() {
        RetrofitClient.getApiService().currency()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<CurrencyTypeInfo>>() {
                    @Override
                    public void onSuccess(List<CurrencyTypeInfo> currencyTypeInfos) {
                        super.onSuccess(currencyTypeInfos);
                        // A fresh list replaces any earlier one. On failure currencys stays null,
                        // so the next tap on the currency selector fetches again.
                        currencys = new ArrayList<>();
                        for (CurrencyTypeInfo cy : currencyTypeInfos) {
                            currencys.add(cy.code);
                        }
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    public void selectCurrencyType(View v) {
        // The first tap only starts the fetch. The picker appears on a later tap once the list has
        // arrived.
        if (currencys == null) {
            reqCurrency();
            return;
        }
        SelectDailog selectDailog = new SelectDailog(ScanPayGlobleActivity.this,
                ScanPayGlobleActivity.this, currencys);
        // Tag 400 lets onPickerResult tell this picker's result applies to the source currency.
        selectDailog.setTag(400);
        selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);
        selectDailog.setOnClickListerner(ScanPayGlobleActivity.this);
        selectDailog.setTitle(I18nPreference.getText("1036"));
        selectDailog.show();
    }

    @Override
    public void onClickButton(View View, Dialog dialog, Object extra) {
        dialog.dismiss();
    }

    @Override
    public void onPickerResult(PickerView pickerView, String currencyCode) {
        // Pickers reporting here must carry an Integer tag for this unboxing cast; results with
        // tags other than 400 are ignored.
        int tag = (int) pickerView.getTag();
        if (tag == 400) {
            mDataBinding.fromCurrencyTv.setText(currencyCode);
            mDataBinding.fromCurrencyTv.postInvalidate();
            // A new source currency changes the conversion, so the current amount is queried
            // again.
            reqQuery(getFromAmtEt(), getToCurrencyTv(), getFromCurrencyTv());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        View imageView = findViewById(R.id.from_amt_iv);
        // result is 1 only when the amount field has text, and that alone decides whether pay is
        // enabled. Clearing the field does not reset payAmt here.
        int result = 0;
        if (TextUtils.isEmpty(getFromAmtEt())) {
            imageView.setVisibility(View.INVISIBLE);
            result = 0;
        } else {
            imageView.setVisibility(View.VISIBLE);
            result = 1;
            reqQuery(getFromAmtEt(), getToCurrencyTv(), getFromCurrencyTv());
        }
        imageView.postInvalidate();

        View pay_bt = findViewById(R.id.payment_bt);
        if (result < 1)
            pay_bt.setEnabled(false);
        else {
            pay_bt.setEnabled(true);
        }
        pay_bt.postInvalidate();
    }

    private void reqQuery(String amt, String toCurrency, String fromCurrency) {
        final int requestId = ++queryRequestId;
        // Arguments go as 0, target currency, source currency, amount, with the shown amount
        // expressed in the target currency's terms by the server's reply.
        RetrofitClient.getApiService().query(0, toCurrency, fromCurrency, amt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<String>() {
                    @Override
                    public void onSuccess(String amt) {
                        // Typing "1" then "12" sends requests 1 and 2. If request 1 answers after
                        // request 2, its id 1 no longer equals the counter 2, so it is dropped and
                        // "12"'s result stays.
                        if (requestId != queryRequestId) {
                            return;
                        }
                        mDataBinding.payAmt.setText(amt);
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        // On failure payAmt keeps its previous value.
                        super.onFail(status, msg);
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                    }
                });
    }


    public void confirmPayMent(View view) {
        PayChannel payChannel = mDataBinding.payChanelView.getPayChannel();
        // WeChat and Alipay are accepted only when the source currency is exactly "CNY"; otherwise
        // a toast is shown and nothing is sent.
        if ((payChannel == PayChannel.WECHAT || payChannel == PayChannel.ALIPAY) && !"CNY".equals(getFromCurrencyTv())) {
            OnlyToast.show(I18nPreference.getText("2131"));
            return;
        }
        String amt = mDataBinding.payAmt.getText().toString();
        // The converted payAmt is passed as the amount, with source currency first and target
        // currency third.
        mDataBinding.payChanelView.prePay(getFromCurrencyTv(), amt, getToCurrencyTv(), true);
    }

    private String getToCurrencyTv() {
        return mDataBinding.toCurrencyTv.getText().toString();
    }

    private String getFromAmtEt() {
        return mDataBinding.fromAmtEt.getText().toString();
    }

    private String getFromCurrencyTv() {
        return mDataBinding.fromCurrencyTv.getText().toString();
    }

    private void reqSelectMchByMchId(String merchantId) {
        RetrofitClient.getApiService().selectMchByMchId(merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ProduceInfo>() {
                    @Override
                    public void onSuccess(ProduceInfo produceInfo) {
                        super.onSuccess(produceInfo);
                        // merchantImage can hold several entries separated by "|"; only the first
                        // is shown. The bar is escaped because split takes a regular expression.
                        // Failures use only SimpleSubscriber's own onFail.
                        mDataBinding.setImageAvatar(produceInfo.getMerchantImage().split("\\|")[0]);
                        mDataBinding.textName.setText(produceInfo.getMerchantName());
                    }
                });
    }

    private void reqSelectMemberById(String memberId) {
        RetrofitClient.getApiService().selectMemberById(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Member>() {
                    @Override
                    public void onSuccess(Member member) {
                        super.onSuccess(member);
                        mDataBinding.setImageAvatar(member.getAvatar());
                        mDataBinding.textName.setText(member.getNickname());
                    }

                    @Override
                    public void onFail(int status, String msg) {
                        super.onFail(status, msg);
                        OnlyToast.show(msg);
                    }
                });
    }

    private void reqScanPayGloble(final int payChannel, final String password, final String token) {
        final String fromCurrency = getFromCurrencyTv();
        final String toCurrency = getToCurrencyTv();
        // The typed source amount is sent here, not the converted payAmt that confirmPayMent
        // passed to prePay.
        final String currencyAmt = getFromAmtEt();
        String merId = "";
        String userId = "";
        // The user id is read only when a fourth value was parsed. Both ids stay empty when
        // nothing was parsed.
        if (listParameter != null && listParameter.size() > 0) {
            merId = listParameter.get(0);
            // The member id is sent as well as the merchant id, whichever of them the URL filled.
            userId = listParameter.size() > 3 ? listParameter.get(3) : "";
        }

        PayInputParams payInputParams = new PayInputParams();
        payInputParams.setPayAPI(PayAPI.scanPayGloble);
        payInputParams.setPayType(payChannel);
        payInputParams.setCurrency(getFromCurrencyTv());
        payInputParams.setAmount(currencyAmt);

        // The Observable is only built here; mPayHandler.doPay receives it with the input params
        // and runs the payment, reporting through the listener set in initData.
        Observable<Resp<String>> beginPay = RetrofitClient.getApiService().scanPayGloble(fromCurrency, toCurrency, currencyAmt, merId,
                userId, payChannel+"", password, token);
        mPayHandler.doPay(payInputParams, beginPay);
    }

    public void clearText(final View v) {
        // Any view passed in ends up hidden; only from_amt_iv also clears the amount and sets
        // payAmt to a single space.
        switch (v.getId()) {
            case R.id.from_amt_iv:
                // An empty text makes afterTextChanged hide this icon and disable pay.
                mDataBinding.fromAmtEt.setText("");
                mDataBinding.payAmt.setText(" ");
                break;
        }
        v.setVisibility(View.INVISIBLE);
        v.postInvalidate();
    }

    @BindClick(R.id.title_bar_left_view)
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pay_globle;
    }
}
