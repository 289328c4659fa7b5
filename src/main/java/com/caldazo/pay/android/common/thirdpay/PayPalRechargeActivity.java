/*
 * Screen for topping up through PayPal. The user types an amount, can pick a currency from the
 * server's PayPal list, and taps recharge. recharge() calls prePay on the channel view, whose
 * callback runs reqPaypalRecharge; that builds the request and hands it to the inherited
 * PayHandler. The handler's listener shows a localized toast on success or failure. The currency
 * list is fetched the first time the picker opens and then kept in mCurrencyList.
 */
package com.caldazo.pay.android.common.thirdpay;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.caldazo.pay.android.R;
import com.caldazo.pay.android.api.req.RetrofitClient;
import com.caldazo.pay.android.api.req.SimpleSubscriber;
import com.caldazo.pay.android.api.resp.Resp;
import com.caldazo.pay.android.api.resp.constants.SubConstant;
import com.caldazo.pay.android.common.PickerView;
import com.caldazo.pay.android.common.click.ClickBinder;
import com.caldazo.pay.android.common.click.annotation.BindClick;
import com.caldazo.pay.android.common.dialog.IOnClickListerner;
import com.caldazo.pay.android.common.dialog.IPickerResultHandler;
import com.caldazo.pay.android.common.dialog.SelectDailog;
import com.caldazo.pay.android.common.rxbinding.view.RxView;
import com.caldazo.pay.android.common.rxbinding.widget.RxTextView;
import com.caldazo.pay.android.common.thirdpay.type.PayChannel;
import com.caldazo.pay.android.common.thirdpay.view.PayChannelView;
import com.caldazo.pay.android.common.view.OnlyToast;
import com.caldazo.pay.android.databinding.ActivityPaypalRechargeBinding;
import com.caldazo.pay.android.entity.redpacket.SaveRedPacket;
import com.caldazo.pay.android.preference.I18nPreference;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * @desc paypal充值
 * @project pay-android
 */

public class PayPalRechargeActivity extends BaseDataBindingPayActivity<ActivityPaypalRechargeBinding> implements ClickBinder {

    /**
     * Null until the first successful fetch; after that the picker reuses it without another
     * request.
     */
    private List<String> mCurrencyList;

    @Override
    protected void setActivityAttributes() {
        super.setActivityAttributes();
        setTranslucentStatusBar();
    }

    @Override
    protected void setWidgets() {
        super.setWidgets();

        //默认usd
        mDataBinding.setCurrency("USD");

        // Each text change emits whether the amount field is non-empty, so typing "10" enables the
        // button and clearing the field disables it again. A field holding only spaces also
        // enables it, while recharge() trims that to an empty amount.
        RxTextView.textChanges(mDataBinding.currencyEt)
                .map(new Func1<CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence) {
                        return !TextUtils.isEmpty(charSequence);
                    }
                })
                .subscribe(RxView.enabled(mDataBinding.rechargeBtn));

        //默认paypal
        mDataBinding.payChanelView.setSelected(PayChannel.PAYPAL);

        // Callback registered with the channel view, on which recharge() calls prePay; only
        // coinType and amount are used to place the recharge.
        mDataBinding.payChanelView.setPrePayCallback(new PayChannelView.PrePayCallback() {
            @Override
            public void onPrePayCallback(PayChannel payChannel, String payWay, String coinType, String amount, String s) {

                reqPaypalRecharge(coinType,amount);

            }
        });



        // The listener is set during widget setup, before any recharge can start; a cancel is
        // ignored.
        mPayHandler.setPayResultListener(new PayHandler.PayResultListener() {
            @Override
            public void onPaySuccess(int payAPI, int payType, Object data) {
                OnlyToast.showI18nText("1795");
            }

            @Override
            public void onFail() {
                OnlyToast.showI18nText("2188");
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * One handler serves the back button, the currency picker and the recharge button, told apart
     * by view id.
     */
    @BindClick({R.id.title_bar_left_view, R.id.currency_tv, R.id.recharge_btn})
    @Override
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.title_bar_left_view:
                finish();
                break;

            case R.id.recharge_btn:
                //充值
                recharge();
                break;

            case R.id.currency_tv:
                //显示支持的币种
                reqPayPalSupportCurrency();
                break;
            default:
                break;
        }
    }

    /**
     * 充值
     */
    private void recharge() {
        // The amount is trimmed, so " 10 " is sent as "10". The currency comes from the binding:
        // "USD" at first, then whatever the picker wrote.
        String amount = mDataBinding.currencyEt.getText().toString().trim();
        mDataBinding.payChanelView.prePay(mDataBinding.getCurrency(), amount);
    }

    /**
     * show币种
     */
    private void reqPayPalSupportCurrency() {

        //显示某项中的值
        if (mCurrencyList != null) {
            // The list was cached by an earlier fetch, so no network call is made.
            showCurrencyDialog();

        } else {
            // On first open, fetch the PayPal constants, then show the picker. A failed request
            // leaves the cache null, so the next tap tries again.
            RetrofitClient
                    .getApiService()
                    .selectSubConstantsListByCode("1", "PayPal")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleSubscriber<List<SubConstant>>() {
                        @Override
                        public void onSuccess(String message, List<SubConstant> data) {
                            super.onSuccess(message, data);

                            // Assigned before filling, so even an empty result is cached and the
                            // picker opens with no entries.
                            mCurrencyList = new ArrayList<>();

                            // Observable.from runs synchronously here, so every dict value is
                            // added before doAfterTerminate opens the dialog. For example,
                            // ["USD","EUR"] adds both, then the dialog is shown.
                            Observable.from(data)
                                    .map(new Func1<SubConstant, String>() {
                                        @Override
                                        public String call(SubConstant subConstant) {
                                            return subConstant.getDictValue();
                                        }
                                    }).doAfterTerminate(new Action0() {
                                @Override
                                public void call() {

                                    showCurrencyDialog();
                                }
                            }).subscribe(new Action1<String>() {
                                @Override
                                public void call(String value) {
                                    mCurrencyList.add(value);
                                }
                            });
                        }
                    });
        }
    }

    /**
     * Builds a new picker each time over the cached list, preselecting the current currency.
     * Picking writes the choice back to the binding, where recharge() reads it.
     */
    private void showCurrencyDialog() {
        SelectDailog selectDailog = new SelectDailog(this, new IPickerResultHandler() {
            @Override
            public void onPickerResult(PickerView view, String data) {
                mDataBinding.setCurrency(data);
            }
        }, mCurrencyList);

        selectDailog.setOnClickListerner(new IOnClickListerner() {
            @Override
            public void onClickButton(View view, Dialog dialog, Object result) {
                //取消
                dialog.dismiss();
            }
        });

        selectDailog.setSelectType(SelectDailog.SelectType.CURRENCY);

        selectDailog.setTitle(I18nPreference.getText("1036"));

        selectDailog.show(mDataBinding.getCurrency());
    }

    /**
     * 充值
     */
    private void reqPaypalRecharge(String currency, String amount) {

        // The request is only built here; PayHandler subscribes to it, so nothing is sent until
        // paypalRecharge runs.
        Observable<Resp<SaveRedPacket>> orderObservable = RetrofitClient.getApiService().paypalRecharge(currency, amount);

        PayInputParams payInputParams = new PayInputParams();
        // The handler stores these codes, uses them to dispatch the returned order and reports
        // them with the result.
        payInputParams.setPayAPI(PayAPI.paypalRecharge);
        payInputParams.setPayType(PayChannel.PAYPAL.getType());
        payInputParams.setCurrency(currency);
        payInputParams.setAmount(amount);

        // Goes straight to the recharge request, without the PayPal currency check that doPay
        // applies.
        mPayHandler.paypalRecharge(payInputParams,orderObservable);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_paypal_recharge;
    }


}
